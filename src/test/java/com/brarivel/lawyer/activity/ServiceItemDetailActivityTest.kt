/*
 * Robolectric tests for the service-item detail screen. When logged in, the test opens an item
 * from the home page's service list, checks its web page and title, and follows the two consult
 * buttons. When logged out, the screen is opened directly with id 201; sharing must show no dialog
 * and both consult buttons must lead to login.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.fragment.HomeFragment
import com.brarivel.lawyer.utils.UserManager
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ServiceItemDetailActivityTest : AppTest() {
    @Test
    fun itemFromHomeShowsItsPageAndOpensConsultations() {
        loggedIn("13900000941")
        UserManager.setPrivacyReady(true)
        // Consuming the activity started during launch keeps it from being read by the next() call
        // below.
        val main = launch(MainActivity::class.java).also { shadowOf(it).nextStartedActivity }
        val home = main.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment
        // The home fragment creates the adapter only once the service items have loaded.
        waitFor("items") { home.serviceItemAdapter != null }
        tapRow(main.view(R.id.rvServiceItem), 0)
        val item = next(main, ServiceItemDetailActivity::class.java)
        waitFor("page") { item.view<WebView>(R.id.webview).url != null }
        assertTrue("合同起草" in item.shownTexts())
        // The web view loads the article page for the same id 201 that the second test passes
        // directly.
        assertEquals(backend.url() + "/page/article/201.html", item.view<WebView>(R.id.webview).url)
        item.tap(R.id.llConsult)
        // The text consult forwards the item title as source_text.
        assertEquals("服务项目:合同起草", shadowOf(item).nextStartedActivity.getStringExtra("source_text"))
        item.tap(R.id.llPhoneConsult)
        assertTrue("电话畅聊" in next(item, ZiXunWeiTuoActivity::class.java).shownTexts())
    }

    @Test
    fun fromABannerLoggedOutItSharesNothingAndConsultsGoToLogin() {
        val item = launch(ServiceItemDetailActivity::class.java, Intent().putExtra("id", 201))
        // getArticleDetail stays null until the detail request has returned.
        waitFor("detail") { item.getArticleDetail() != null }
        item.tap(R.id.llShareWx)
        assertNull(ShadowDialog.getLatestDialog())
        item.tap(R.id.llConsult)
        next(item, OneKeyLoginActivity::class.java)
        item.tap(R.id.llPhoneConsult)
        next(item, OneKeyLoginActivity::class.java)
    }
}
