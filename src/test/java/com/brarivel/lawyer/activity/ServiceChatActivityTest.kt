/*
 * Robolectric tests for the customer-service chat, opened from the home page's service button
 * against the test backend's socket. openChat logs in only when no token is stored, keeps the
 * activity controller in chat so closeChat can destroy the screen after each test, and optionally
 * waits for binding. Progress is detected from the app's own log lines under one tag: a bindUser
 * line when the socket is bound, and a queryHistroy== line for each history load. Rows are laid
 * out at a fixed size so every view holder exists, and a row counts as the user's own when its
 * avatar sits in the right half. The image picker is bypassed by calling its result listener
 * directly.
 */
package com.brarivel.lawyer.activity

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.socket.IMClient
import com.brarivel.lawyer.utils.PermissionManager
import com.brarivel.lawyer.utils.UserManager
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

class ServiceChatActivityTest : AppTest() {
    private var chat: ActivityController<ServiceChatActivity>? = null

    /** Destroying the screen ends the IMClient session (socket and heartbeat). */
    @After
    fun closeChat() {
        chat?.pause()?.stop()?.destroy()
    }

    /** Opens the chat from the home page's service button as the logged-in [mobile]; waits until the socket is bound. */
    private fun openChat(mobile: String, bound: Boolean = true): ServiceChatActivity {
        if (MMKV.defaultMMKV().decodeString("token").isNullOrEmpty()) loggedIn(mobile)
        UserManager.setPrivacyReady(true)
        val main = launch(MainActivity::class.java)
        main.tap(R.id.ivKeFu)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ServiceChatActivity::class.java.name, intent.component?.className)
        chat = Robolectric.buildActivity(ServiceChatActivity::class.java, intent).setup()
        // bound = false skips the wait, for tests where the first connection is meant to fail.
        if (bound) waitFor("bindUser") { bindAnswer() != null }
        return chat!!.get()
    }

    private fun bindAnswer() = ShadowLog.getLogsForTag("zhang").firstOrNull { it.msg.startsWith("bindUser") }?.msg

    /** The chat rows as laid out on the screen. */
    private fun ServiceChatActivity.rows(): List<View> {
        val rv = bind.recyclerView
        // Measuring at an exact 1080 x 20000 lays out every row, so
        // findViewHolderForAdapterPosition returns a holder for each one instead of null, which
        // would make the !! on the next lines throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun ServiceChatActivity.waitRows(n: Int) = waitFor("$n messages") { bind.recyclerView.adapter!!.itemCount == n }
    private fun View.content() = findViewById<TextView>(R.id.tv_content).text.toString()
    /**
     * Own messages put the avatar on the right. For example, with a row width of 1080, an avatar
     * left edge of 900 is greater than 540, so the row counts as the user's own.
     */
    private fun View.isSelf() = findViewById<View>(R.id.iv_avatar).left > width / 2

    /** The picker ignores an open within 600 ms of its last one by SystemClock, which starts near 0 under Robolectric. */
    private fun pickerReady() = DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600)

    /** Plays the picker's part: hands a picked PNG to the app's result listener. */
    private fun pick(a: ServiceChatActivity) {
        // A real 8x8 PNG is written so the picked path points at an existing image file.
        val file = File(a.cacheDir, "pick.png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        // Both realPath and path are set to the same file, so whichever field the app reads is a
        // valid path.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = file.path; path = file.path }))
    }

    /**
     * Handles both the AppCompat and the platform AlertDialog, since the latest dialog may be
     * either type.
     */
    private fun clickDialog(d: android.app.Dialog, which: Int) {
        (d as? androidx.appcompat.app.AlertDialog)?.getButton(which)?.performClick() ?: (d as android.app.AlertDialog).getButton(which).performClick()
        // Idling the main looper runs whatever the button click posted before the caller makes its
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun connectBindsSocketAndFetchesAgent() {
        val a = openChat("13900000301")
        assertTrue(bindAnswer()!!.contains("\"code\":200"))
        assertTrue(IMClient.get().isConnecting)
        // The agent id arrives after binding, so it is polled for rather than asserted at once.
        waitFor("agent") { a.serviceId == "9001" }
    }

    @Test
    fun pullLoadsEarlierHistoryUntilNoMore() {
        loggedIn("13900000302")
        // m0 is sent first, then a pause of over a second separates it in time from the 20 later
        // messages. The first screen should therefore show m1..m20, one pull should prepend m0 to
        // make 21 rows, and a second pull should find nothing more.
        backend.sendAgentMessage("13900000302", "m0")
        Thread.sleep(1100)
        for (i in 1..20) backend.sendAgentMessage("13900000302", "m$i")
        val a = openChat("13900000302")
        val refresh = a.bind.refreshLayout
        // Reflection reads SmartRefreshLayout's private flag that marks the footer as having no
        // more data.
        val noMore = SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }
        fun loads() = ShadowLog.getLogsForTag("zhang").count { it.msg.startsWith("queryHistroy==") }
        fun pull() {
            val n = loads()
            // Starting from the idle state makes the next return to None belong to this pull, not
            // to an earlier one.
            waitFor("idle") { refresh.state == RefreshState.None }
            refresh.autoRefresh()
            waitFor("history") { loads() > n && refresh.state == RefreshState.None }
        }
        a.waitRows(20)
        assertEquals("m1", a.rows()[0].content())
        pull()
        assertEquals((0..20).map { "m$it" }, a.rows().map { it.content() })
        assertFalse(noMore.getBoolean(refresh))
        pull()
        assertEquals(21, a.rows().size)
        assertTrue(noMore.getBoolean(refresh))
    }

    @Test
    fun sendTextWithEmojiShowsAsOwnMessage() {
        val a = openChat("13900000303")
        a.tap(R.id.iv_face)
        // This is a depth-first search for the first GridView inside the emoji panel.
        fun grid(v: View): GridView? = v as? GridView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { grid(g.getChildAt(it)) } }
        a.type(R.id.et_input, "你好")
        // The caret goes at the end of "你好" (length 2), so the emoji picked from grid position 0
        // is appended after it.
        a.view<EditText>(R.id.et_input).setSelection(2)
        grid(a.view(R.id.emojiLayout))!!.performItemClick(null, 0, 0)
        assertEquals("你好😀", a.text(R.id.et_input))
        a.tap(R.id.tv_send)
        a.waitRows(1)
        val row = a.rows()[0]
        assertEquals("你好😀", row.content())
        assertTrue(row.isSelf())
        // The backend's stored record for this user must contain the sent text, so the message
        // reached the server and did not only appear on screen.
        assertTrue(backend.userJson("13900000303")!!.contains("\"content\":\"你好😀\""))
    }

    @Test
    fun sendImageFromGalleryAndOpenIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionManager.galleryPermissions)
        val a = openChat("13900000304")
        a.tap(R.id.iv_files)
        pickerReady()
        a.tap(R.id.iv_choose_image)
        // The picker activity is only started here; pick on the next line supplies its result.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        pick(a)
        a.waitRows(1)
        val row = a.rows()[0]
        assertTrue(row.isSelf())
        assertTrue(backend.userJson("13900000304")!!.contains("\"message_type\":2"))
        val image = row.findViewById<View>(R.id.imageView)
        assertEquals(View.VISIBLE, image.visibility)
        image.performClick()
        // Tapping the image opens the full-size viewer, and its close button must finish that
        // viewer.
        val look = next(a, BigPictureLookActivity::class.java)
        look.tap(R.id.iv_close)
        assertTrue(look.isFinishing)
    }

    @Test
    fun sendImageFromCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionManager.cameraPermissions)
        val a = openChat("13900000305")
        a.tap(R.id.iv_files)
        pickerReady()
        a.tap(R.id.iv_open_camera)
        // The camera path shows a fragment with this tag in the chat screen instead of starting a
        // separate activity.
        assertTrue(a.supportFragmentManager.findFragmentByTag("PictureOnlyCameraFragment") != null)
        pick(a)
        a.waitRows(1)
        assertEquals(View.VISIBLE, a.rows()[0].findViewById<View>(R.id.imageView).visibility)
    }

    @Test
    fun pickingAsksPermissionAndOffersSettingsWhenDenied() {
        val a = openChat("13900000306")
        a.tap(R.id.iv_files)
        a.tap(R.id.iv_choose_image)
        // With no permission granted, an explanation dialog comes first; only its positive button
        // triggers the permission request.
        clickDialog(ShadowAlertDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE)
        val asked = shadowOf(a).lastRequestedPermission
        assertEquals(PermissionManager.galleryPermissions.toList(), asked.requestedPermissions.toList())
        pickerReady()
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)

        // Waiting 600 ms clears the picker's double-open guard, instead of resetting it with
        // pickerReady.
        settle(600)
        a.tap(R.id.iv_files)
        a.tap(R.id.iv_open_camera)
        clickDialog(ShadowAlertDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE)
        assertEquals(PermissionManager.cameraPermissions.toList(), shadowOf(a).lastRequestedPermission.requestedPermissions.toList())
        // Denying the camera request must show the "权限被拒绝" dialog, whose positive button opens
        // this app's details page in system settings.
        a.onRequestPermissionsResult(1001, PermissionManager.cameraPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val denied = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("权限被拒绝", shadowOf(denied).title)
        clickDialog(denied, DialogInterface.BUTTON_POSITIVE)
        val settings = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + a.packageName, settings.dataString)
    }

    @Test
    fun agentMessageShowsAsOtherSide() {
        val a = openChat("13900000307")
        backend.sendAgentMessage("13900000307", "您好，请问有什么可以帮您")
        a.waitRows(1)
        val row = a.rows()[0]
        assertEquals("您好，请问有什么可以帮您", row.content())
        assertFalse(row.isSelf())
    }

    @Test
    fun staleTokenOpensLoginAndUnboundSendShowsServerError() {
        // With a token the server rejects, the chat opens login and never binds, so a send then
        // fails with the server's unbound-user message.
        MMKV.defaultMMKV().encode("token", "Bearer stale")
        val a = openChat("13900000308")
        waitFor("login page") { shadowOf(a).peekNextStartedActivity()?.component?.className == OneKeyLoginActivity::class.java.name }
        a.type(R.id.et_input, "在吗")
        a.tap(R.id.tv_send)
        waitFor("error toast") { toast() != null }
        assertEquals("未绑定用户，请重新连接(-1)", toast())
    }

    @Test
    fun sendWithoutConnectionShowsSendFailed() {
        loggedIn("13900000309")
        // Inside backendAt, no connection is made, and the send fails at once with a toast.
        backendAt {
            val a = openChat("13900000309", bound = false)
            a.type(R.id.et_input, "在吗")
            a.tap(R.id.tv_send)
            assertEquals("发送失败(-1)", toast())
        }
    }

    @Test
    fun emojiReplacesTheSelectedText() {
        val a = openChat("13900000310")
        a.tap(R.id.iv_face)
        fun grid(v: View): GridView? = v as? GridView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { grid(g.getChildAt(it)) } }
        a.type(R.id.et_input, "你好啊")
        // Selecting 0..3 covers all of "你好啊", so the emoji replaces the text. The caret ends at 2
        // because 😀 is a surrogate pair: two UTF-16 chars.
        a.view<EditText>(R.id.et_input).setSelection(0, 3)
        grid(a.view(R.id.emojiLayout))!!.performItemClick(null, 0, 0)
        assertEquals("😀", a.text(R.id.et_input))
        assertEquals(2, a.view<EditText>(R.id.et_input).selectionStart)
    }

    @Test
    fun chatReconnectsWhenTheNetworkReturns() {
        loggedIn("13900000311")
        // The chat opens while requests go elsewhere, then the block ends. Within 15 s the client
        // must rebind on its own, and a send must then show as a row.
        val a = backendAt { openChat("13900000311", bound = false).also { settle(1000) } }
        waitFor("reconnect", 15) { bindAnswer() != null }
        a.type(R.id.et_input, "在吗")
        a.tap(R.id.tv_send)
        a.waitRows(1)
        assertEquals("在吗", a.rows()[0].content())
    }

    @Test
    fun aStalledConnectIsReplacedSoMessagesShowOnce() {
        loggedIn("13900000312")
        // A slow network: connections are taken but never answered, so the 2 s tick finds the handshake pending.
        val stalled = java.net.ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"))
        var start = 0L
        val a = backendAt("http://127.0.0.1:" + stalled.localPort) {
            openChat("13900000312", bound = false).also {
                start = System.currentTimeMillis()
                settle(3000)
            }
        }
        waitFor("reconnect", 15) { bindAnswer() != null }
        // Settling until 15 s after opening lets any leftover connect attempts finish. A second
        // live connection would then show the agent's message twice instead of once.
        while (System.currentTimeMillis() - start < 15000) settle(1000)
        backend.sendAgentMessage("13900000312", "您好")
        waitFor("message") { a.bind.recyclerView.adapter!!.itemCount > 0 }
        settle(1000)
        assertEquals(listOf("您好"), a.rows().map { it.content() })
        stalled.close()
    }

    @Test
    fun aFailedHistoryPullEndsAndSaysSo() {
        val a = openChat("13900000313")
        val refresh = a.bind.refreshLayout
        // Waiting for the first history load to finish makes the pull below a separate request.
        waitFor("history") { refresh.state == RefreshState.None && ShadowLog.getLogsForTag("zhang").any { it.msg.startsWith("queryHistroy==") } }
        // The pull made inside backendAt fails; it must show "加载失败" and return the refresh layout
        // to idle rather than leave it spinning.
        backendAt {
            refresh.autoRefresh()
            waitFor("failure shown") { toast() == "加载失败" }
            waitFor("pull ended") { refresh.state == RefreshState.None }
        }
    }
}
