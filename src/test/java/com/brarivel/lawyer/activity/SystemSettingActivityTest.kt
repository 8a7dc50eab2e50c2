/*
 * Robolectric tests for the settings screen, reached from the Mine tab. settingsFromMine leaves
 * Main stopped behind the settings screen, so a test can later bring it back and check the Mine
 * tab. The tests cover the version label, cache size and clearing, the push switch, gates for
 * logged-out users, the about and guide pages, and logout with its confirmation dialog. The push
 * switch only reacts to clicks while pressed, so pressPush wraps the click in isPressed. Logout is
 * checked on both sides: the backend's reply to the old token and the user fields stored on the
 * device.
 */
package com.brarivel.lawyer.activity

import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.BuildConfig
import com.brarivel.lawyer.R
import com.brarivel.lawyer.fragment.MineFragment
import com.brarivel.lawyer.utils.UserManager
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

class SystemSettingActivityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Mine tab, then its 系统设置 row: Main (paused behind) and the settings screen. */
    private fun settingsFromMine(): Pair<ActivityController<MainActivity>, SystemSettingActivity> {
        UserManager.setPrivacyReady(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().tap(R.id.llMine)
        main.get().tap(R.id.rlSystemSetting)
        main.pause().stop()
        return main to next(main.get(), SystemSettingActivity::class.java)
    }

    /** The user's finger on the push switch (the app ignores changes made while it is not pressed). */
    private fun SystemSettingActivity.pressPush() = bind.swAll.run { isPressed = true; performClick(); isPressed = false }

    /**
     * The flag lives in the "jpush" shared preferences and reads false when it was never written.
     */
    private fun pushStopped() = app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getBoolean("pushStopped", false)

    private fun confirmLogout(s: SystemSettingActivity, button: Int) {
        s.tap(R.id.tvLogout)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("确定退出登录吗", shadowOf(dialog).message)
        dialog.getButton(button).performClick()
        // Idling the main looper runs the dialog's click handler before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pushSwitchVersionAndCache() {
        loggedIn("13900003001")
        // A 3 MiB file (3 x 1048576 bytes) makes the cache label read at least 3.0M.
        File(app.cacheDir, "old.bin").writeBytes(ByteArray(3 * 1048576))
        val s = settingsFromMine().second
        assertEquals(BuildConfig.VERSION_NAME, s.text(R.id.tvVersionName))
        assertTrue(s.text(R.id.tvCache).removeSuffix("M").toDouble() >= 3.0)
        s.tap(R.id.tvCache)
        // Clearing must remove the file, reset the label to 0.00M and toast "清除成功".
        assertEquals(listOf("0.00M", "清除成功"), listOf(s.text(R.id.tvCache), toast()))
        assertFalse(File(app.cacheDir, "old.bin").exists())

        assertTrue(s.bind.swAll.isChecked)
        s.pressPush()
        assertTrue(!UserManager.isOpenMsg() && pushStopped())
        val again = launch(SystemSettingActivity::class.java)
        assertFalse(again.bind.swAll.isChecked)
        again.pressPush()
        assertTrue(UserManager.isOpenMsg() && !pushStopped())
    }

    @Test
    fun aboutUsGuideAndLoggedOutGates() {
        // With nobody logged in, the logout button is hidden, and the modify and account rows open
        // one-key login instead.
        val s = settingsFromMine().second
        assertFalse(s.bind.tvLogout.isShown)
        for (row in listOf(R.id.rlModify, R.id.rlAccount)) {
            s.tap(row)
            assertEquals(OneKeyLoginActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
        }
        s.tap(R.id.rlAboutUs)
        val about = next(s, MinePageWebviewActivity::class.java)
        waitFor("about page") { about.bind.webview.url?.endsWith("/page/text/about.html") == true }
        assertTrue("关于我们" in about.shownTexts())
        s.tap(R.id.rlProtocal)
        val guide = next(s, PersonalInfoProtectGuideActivity::class.java)
        guide.tap(R.id.rlPrivacyProtocal)
        assertEquals("privacy", next(guide, MinePageWebviewActivity::class.java).intent.getStringExtra("type"))
    }

    @Test
    fun logoutTellsTheBackendClearsTheUserAndMineShowsLoggedOut() {
        val token = loggedIn("13900003002")
        val (main, s) = settingsFromMine()
        confirmLogout(s, BUTTON_POSITIVE)
        waitFor("logout") { s.isFinishing }
        // After logout, the backend must reject the old token with 401, and the locally stored
        // token, mobile and nickname must be empty.
        assertEquals(401, JSONObject(postAs(token, "/api/getUserInfo")).getInt("code"))
        val user = UserManager.getUser()
        assertEquals(listOf("", "", ""), listOf(user.token, user.mobile, user.nickname))
        // Bringing Main back must refresh the Mine tab into its logged-out layout.
        main.restart().resume()
        val mine = (main.get().supportFragmentManager.findFragmentByTag("tab3") as MineFragment).bind
        assertTrue(mine.tvLogin.isShown && !mine.tvName.isShown && !mine.tvPhone.isShown)
    }

    @Test
    fun logoutCancelledStaysAndAnEndedSessionGoesToLogin() {
        val token = loggedIn("13900003003")
        val s = settingsFromMine().second
        confirmLogout(s, BUTTON_NEGATIVE)
        assertFalse(s.isFinishing)
        // Cancelling the dialog must leave the session alive, so the old token still gets 200.
        assertEquals(200, JSONObject(postAs(token, "/api/getUserInfo")).getInt("code"))
        // Ending the session on the server behind the app's back means the confirmed logout below
        // must still clear the token and open login.
        postAs(token, "/api/logout")
        confirmLogout(s, BUTTON_POSITIVE)
        waitFor("login") { MMKV.defaultMMKV().decodeString("token") == "" }
        assertEquals(OneKeyLoginActivity::class.java.name, shadowOf(s).nextStartedActivity.component!!.className)
    }
}
