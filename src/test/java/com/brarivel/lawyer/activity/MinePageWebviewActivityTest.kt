/*
 * Checks that the agreement and about-us entries on the log-in, register, WeChat log-in, settings
 * and personal-info-guide screens open MinePageWebviewActivity with the right title and load the
 * matching text page. The private opens helper taps the entry, checks the title and waits for the
 * URL, so each test is a chain of screen hops followed by opens calls.
 */
package com.brarivel.lawyer.activity

import android.app.Activity
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MinePageWebviewActivityTest : AppTest() {
    /**
     * Keys are the page type used in the URL path and values the titles expected on screen; a type
     * missing here gives null, and the title check then fails.
     */
    private val titles = mapOf("app_user" to "用户协议", "privacy" to "隐私协议", "about" to "关于我们")

    /** Taps [id] on [from] and checks the page it opens shows the stand-in's [type] text page. */
    private fun opens(from: Activity, id: Int, type: String) {
        from.press(id)
        val page = next(from, MinePageWebviewActivity::class.java)
        assertTrue(page.shownTexts().contains(titles[type]))
        // The X5 WebView's inner view is cast to the platform WebView because Robolectric's
        // shadowOf reads lastLoadedUrl only from that class.
        val web = page.view<WebView>(R.id.webview).view as android.webkit.WebView
        // The expected URL joins the backend base and the type, e.g. "privacy" gives base +
        // "/page/text/privacy.html". Polling instead of asserting once gives an asynchronous load
        // time to finish.
        waitFor("$type page") { shadowOf(web).lastLoadedUrl == backend.url() + "/page/text/$type.html" }
    }

    @Test
    fun agreementsFromLogInRegisterAndWeChat() {
        val login = launch(PasswordLoginActivity::class.java)
        opens(login, R.id.tvUserProtocal, "app_user")
        opens(login, R.id.tvPrivacyProtocal, "privacy")
        login.tap(R.id.tvGoRegist)
        val regist = next(login, RegistActivity::class.java)
        opens(regist, R.id.tvUserProtocal, "app_user")
        opens(regist, R.id.tvPrivacyProtocal, "privacy")
        // The WeChat entry is pressed on login, not on regist, so next looks at what login
        // started.
        login.press(R.id.icGotoWx)
        val wx = next(login, WxLoginActivity::class.java)
        opens(wx, R.id.tvUserProtocal, "app_user")
        opens(wx, R.id.tvPrivacyProtocal, "privacy")
    }

    @Test
    fun aboutUsAndGuideRowsFromSettings() {
        val settings = launch(SystemSettingActivity::class.java)
        opens(settings, R.id.rlAboutUs, "about")
        settings.tap(R.id.rlProtocal)
        val guide = next(settings, PersonalInfoProtectGuideActivity::class.java)
        opens(guide, R.id.rlUserProtocal, "app_user")
        opens(guide, R.id.rlPrivacyProtocal, "privacy")
    }
}
