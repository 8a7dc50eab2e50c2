/*
 * Checks WeChat binding on the account-safety screen: a logged-in user taps the bind label, a
 * successful auth response carrying a code is fed to WXEntryActivity's onResp, and the screen must
 * then show a nickname and switch its label to rebinding.
 */
package com.brarivel.lawyer.activity

import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class AccountSafeActivityTest : AppTest() {
    @Test
    fun bindsWeChatAndShowsItsNickname() {
        loggedIn("13900000051")
        val screen = Robolectric.buildActivity(AccountSafeActivity::class.java).setup()
        val safe = screen.get()
        assertEquals("去绑定", safe.text(R.id.tvBindWxState))
        safe.tap(R.id.tvBindWxState)
        // WeChat's approval page covers the app, which stops the screen; WeChat answers through the app's entry screen.
        screen.pause().stop()
        Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
            .onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-bind-1" })
        waitFor("WeChat bound") { toast() == "绑定成功" }
        assertTrue(safe.text(R.id.tvWechatName).startsWith("微信用户"))
        assertEquals("换绑", safe.text(R.id.tvBindWxState))
        // The nickname shown must also appear in the backend's user record, so the label cannot
        // have been filled in locally alone.
        assertTrue(backend.userJson("13900000051")!!.contains(safe.text(R.id.tvWechatName)))
    }
}
