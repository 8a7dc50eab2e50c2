/*
 * Covers RegistActivity. A full registration with a real SMS code logs the user in, opens
 * MainActivity and returns 301, which makes the login screen underneath finish. The second test
 * taps btnRegist once per check and fixes one field after each message, proving the order of the
 * checks. open() reaches the register screen from a fresh login screen.
 */
package com.brarivel.lawyer.activity

import android.os.Looper
import android.widget.CheckBox
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.constant.GlobalConstant
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class RegistActivityTest : AppTest() {
    private fun open(): RegistActivity = next(launch(PasswordLoginActivity::class.java).apply { tap(R.id.tvGoRegist) }, RegistActivity::class.java)

    @Test
    fun registerLogsInAndClosesLogin() {
        val login = launch(PasswordLoginActivity::class.java)
        login.tap(R.id.tvGoRegist)
        // peek leaves the request queued for next, while started keeps its intent for replaying
        // the result to login.
        val started = shadowOf(login).peekNextStartedActivityForResult()
        val a = next(login, RegistActivity::class.java)
        a.type(R.id.etPhone, "13900000011")
        a.tap(R.id.tvTimer)
        waitFor("countdown") { a.text(R.id.tvTimer) == "59s" }
        a.type(R.id.etVCode, backend.smsCode("13900000011"))
        a.type(R.id.etPassword, "abc123")
        a.type(R.id.etConfirmPassword, "abc123")
        a.view<CheckBox>(R.id.cbProtocol).isChecked = true
        a.tap(R.id.btnRegist)
        waitFor("register") { a.isFinishing }
        assertEquals("注册成功", toast())
        next(a, MainActivity::class.java)
        // The stored user record must contain the password as entered.
        assertTrue(backend.userJson("13900000011").contains("abc123"))
        assertEquals(MMKV.defaultMMKV().decodeString("token"), GlobalConstant.token)
        assertEquals(301, shadowOf(a).resultCode)
        // Robolectric does not pass a result back by itself, so the 301 is replayed to login,
        // which must then finish.
        shadowOf(login).receiveResult(started.intent, 301, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(login.isFinishing)
    }

    @Test
    fun registerChecksInOrder() {
        val a = open()
        a.tap(R.id.tvTimer)
        assertEquals("手机号不能为空！", toast())
        // 2380013800 has ten digits and starts with 2, so it fails the format check.
        a.type(R.id.etPhone, "2380013800")
        a.tap(R.id.tvTimer)
        assertEquals("请检查手机号是否正确", toast())
        // The phone is cleared again so that the btnRegist sequence starts from the empty-phone
        // message.
        a.type(R.id.etPhone, "")
        // Each pair holds the toast expected on the tap and the fix that moves to the next check.
        // The order shows that an empty code is reported before a badly formed phone number.
        val steps = listOf(
            "手机号不能为空！" to { a.type(R.id.etPhone, "2380013800") },
            "验证码不能为空！" to { a.type(R.id.etVCode, "123456") },
            "请检查手机号是否正确" to { a.type(R.id.etPhone, "13800138000") },
            "密码不能为空！" to { a.type(R.id.etPassword, "abc123") },
            "确认密码不能为空！" to { a.type(R.id.etConfirmPassword, "abc124") },
            "两次输入密码不一致！" to { a.type(R.id.etConfirmPassword, "abc123") },
            "请阅读并同意用户协议和隐私协议！" to { a.view<CheckBox>(R.id.cbProtocol).isChecked = true })
        for ((message, fix) in steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the button's 500 ms lock
            a.tap(R.id.btnRegist)
            assertEquals(message, toast())
            fix()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the button's 500 ms lock
        a.tap(R.id.btnRegist)
        // All local checks pass; 13800138000 is already registered, so the server refuses.
        waitFor("refusal") { toast() == "该手机号已注册" }
        assertFalse(a.isFinishing)
    }
}
