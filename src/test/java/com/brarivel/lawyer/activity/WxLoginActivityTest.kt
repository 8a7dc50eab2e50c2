/*
 * Walks the WeChat sign-in from the password login screen: the WeChat login screen first refuses
 * with a toast until its protocol box is ticked. A successful SendAuth answer is then handed to
 * WXEntryActivity, which must finish at once. The login screen must finish with result code 101
 * and open MainActivity, leaving an MMKV nickname starting with 微信用户 and a token equal to
 * GlobalConstant.token.
 */
package com.brarivel.lawyer.activity

import android.widget.CheckBox
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.constant.GlobalConstant
import com.brarivel.lawyer.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WxLoginActivityTest : AppTest() {
    @Test
    fun weChatAnswerLogsIn() {
        val login = launch(PasswordLoginActivity::class.java)
        login.press(R.id.icGotoWx)
        val a = next(login, WxLoginActivity::class.java)
        a.tap(R.id.btnLogin)
        assertEquals("请阅读并同意《用户协议》和《隐私协议》", toast())
        a.view<CheckBox>(R.id.cbProtocol).isChecked = true
        a.tap(R.id.btnLogin)
        // WeChat answers the sign-in request through the app's entry screen.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code-1" })
        assertTrue(entry.isFinishing)
        // The login screen does not finish right after onResp, so the test polls for it.
        waitFor("WeChat login") { a.isFinishing }
        next(a, MainActivity::class.java)
        assertEquals(101, shadowOf(a).resultCode)
        assertTrue(MMKV.defaultMMKV().decodeString("nickname")!!.startsWith("微信用户"))
        assertEquals(MMKV.defaultMMKV().decodeString("token"), GlobalConstant.token)
    }
}
