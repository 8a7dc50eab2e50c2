/*
 * Tests MainActivity's start and tabs. Tabs are fragments tagged tab0 to tab3, and a tab counts as
 * shown when it is found and not hidden. The tests check tab switching with colours, icons and a
 * Mine reload, the privacy guide that must be agreed before notifications are asked for, how a
 * refused notification permission is remembered in UserManager, and the update dialog that
 * downloads a package, checks its MD5 and offers the install.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.base.BaseDialog
import com.brarivel.lawyer.dialog.InfoProtectGuideDialog
import com.brarivel.lawyer.dialog.UpdateDialog
import com.brarivel.lawyer.utils.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

class MainActivityTest : AppTest() {
    private val notify = "android.permission.POST_NOTIFICATIONS"

    private fun ready(): MainActivity {
        UserManager.setPrivacyReady(true)
        return launch(MainActivity::class.java)
    }

    /**
     * False when the tab was never added as well as when it is hidden.
     */
    private fun MainActivity.tabShown(i: Int) = supportFragmentManager.findFragmentByTag("tab$i")?.isHidden == false

    @Test
    fun tabsSwitchTheirFragmentsAndMark() {
        val token = loggedIn("13900001401")
        val main = ready()
        main.tap(R.id.llMine)
        waitFor("mine") { "用户1401" in main.shownTexts() }
        assertEquals(listOf(false, false, false, true), (0..3).map { main.tabShown(it) })
        assertEquals(main.getColor(R.color.red_E62129), main.view<TextView>(R.id.tvMine).currentTextColor)
        assertEquals(main.getColor(R.color.gray_999999), main.view<TextView>(R.id.tvHome).currentTextColor)
        assertEquals(R.mipmap.mine_select, shadowOf(main.view<ImageView>(R.id.ivMine).drawable).createdFromResId)
        assertEquals(R.mipmap.home, shadowOf(main.view<ImageView>(R.id.ivHome).drawable).createdFromResId)
        // Changes the nickname on the backend while another tab is shown, so returning to Mine
        // proves it reloads.
        postAs(token, "/api/changeInfo", "nickname" to "新昵称")
        main.tap(R.id.llWenda)
        main.tap(R.id.llAnli)
        assertEquals(listOf(false, false, true, false), (0..3).map { main.tabShown(it) })
        main.tap(R.id.llMine)
        waitFor("mine reloaded") { "新昵称" in main.shownTexts() }
    }

    @Test
    fun privacyGuideComesFirstAndDisagreeingCloses() {
        val main = launch(MainActivity::class.java)
        val guide = ShadowDialog.getLatestDialog() as InfoProtectGuideDialog
        // Waiting a second shows the guide stays on top and no permission is requested before
        // consent.
        settle(1000)
        assertEquals(guide, ShadowDialog.getLatestDialog())
        assertNull(shadowOf(main).lastRequestedPermission)
        guide.findViewById<View>(R.id.tv_agree)!!.performClick()
        assertTrue(UserManager.isPrivacyReady())
        assertEquals(listOf(notify), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        waitFor("update offer") { ShadowDialog.getLatestDialog() is BaseDialog }
        // Clearing consent makes the next launch show the guide again; disagreeing finishes the
        // activity without storing consent.
        UserManager.setPrivacyReady(false)
        val other = launch(MainActivity::class.java)
        (ShadowDialog.getLatestDialog() as InfoProtectGuideDialog).findViewById<View>(R.id.tv_disagree)!!.performClick()
        assertTrue(other.isFinishing)
        assertFalse(UserManager.isPrivacyReady())
    }

    @Test
    fun notificationRefusalIsRemembered() {
        val main = ready()
        // Delivers a denial of the notification request directly; the refusal must be stored as
        // huaWeiNotity false.
        main.onRequestPermissionsResult(1001, arrayOf(notify), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertFalse(UserManager.huaWeiNotity)
        // With the flag false, a new launch must neither request again nor show an AlertDialog,
        // even though a rationale is reported.
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(notify, true)
        val again = ready()
        assertNull(shadowOf(again).lastRequestedPermission)
        assertTrue(ShadowDialog.getShownDialogs().none { it is AlertDialog })
        // With the flag true and a rationale reported, the launch shows one AlertDialog; its
        // negative button stores the refusal again.
        UserManager.huaWeiNotity = true
        ready()
        val ask = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().single()
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor("refusal stored") { !UserManager.huaWeiNotity }
    }

    @Test
    fun updateDownloadsChecksAndOffersTheInstall() {
        val main = ready()
        waitFor("update offer") { ShadowDialog.getLatestDialog() is BaseDialog }
        val offer = ShadowDialog.getLatestDialog()
        assertEquals("1.0.7", offer.findViewById<TextView>(R.id.tv_version_num).text.toString())
        assertTrue(offer.findViewById<TextView>(R.id.tv_content).text.startsWith("1. 新增电话咨询记录"))
        val button = offer.findViewById<TextView>(R.id.tv_update)
        button.performClick()
        waitFor("download") { button.text == "下载完成，点击安装" }
        // The package is saved in the app's external downloads folder, named with the app name and
        // the offered version.
        val apk = File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "崇辩律师_v1.0.7.apk")
        assertTrue(apk.readText().startsWith("Stand-in update package"))
        // After the download the app starts a view intent for the package-archive type, with a URI
        // under the app's provider authority.
        val install = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.brarivel.lawyer.provider", install.data!!.authority)
    }

    @Test
    fun aDownloadWithAnotherMd5IsDropped() {
        val main = ready()
        // Builds the dialog directly with a digest the served file does not have, so the check
        // after download must fail.
        val dialog = UpdateDialog.Builder(main).setVersionName("9.9").setDownloadUrl(backend.url() + "/files/app-release.apk")
            .setFileMd5("0123456789abcdef0123456789abcdef").show()
        val button = dialog.findViewById<TextView>(R.id.tv_update)!!
        button.performClick()
        waitFor("check") { button.text == "下载失败，点击重试" }
        assertFalse(File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "崇辩律师_v9.9.apk").exists())
        // Drains every started activity to show none is an install view intent.
        assertNull(generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW })
    }
}
