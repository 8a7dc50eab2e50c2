/*
 * Tests password reset, reached from the password login screen. One test sends an SMS code, reads
 * it from the backend, resets the password and logs in with the new one to reach MainActivity; the
 * other submits the form one gap at a time and expects each validation toast in order, ending with
 * the backend rejecting a wrong code.
 */
package com.brarivel.lawyer.activity

import android.widget.CheckBox
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ForgetPasswordActivityTest : AppTest() {
    private fun open(): ForgetPasswordActivity =
        next(launch(PasswordLoginActivity::class.java).apply { press(R.id.tvForgetPassword) }, ForgetPasswordActivity::class.java)

    @Test
    fun resetThenLogInWithNewPassword() {
        val a = open()
        a.type(R.id.etMobile, "13800138000")
        a.tap(R.id.tvGetSms)
        waitFor("countdown") { a.text(R.id.tvGetSms) == "59s" }
        a.type(R.id.etSmsCode, backend.smsCode("13800138000"))
        a.type(R.id.etPassword, "654321")
        a.type(R.id.etConfirmPassword, "654321")
        a.tap(R.id.tvSubmit)
        waitFor("reset") { a.isFinishing }
        assertEquals("重置密码成功", toast())
        val login = launch(PasswordLoginActivity::class.java)
        login.type(R.id.et_mobile_pwd, "13800138000")
        login.type(R.id.et_password, "654321")
        login.view<CheckBox>(R.id.cbProtocol).isChecked = true
        login.press(R.id.btnLogin)
        waitFor("login") { login.isFinishing }
        next(login, MainActivity::class.java)
    }

    @Test
    fun resetChecksInOrder() {
        val a = open()
        a.tap(R.id.tvGetSms)
        assertEquals("手机号不能为空！", toast())
        // Each pair is the toast expected on submit and the input that clears it, so the next
        // submit reaches the following check; the mobile is first typed with 10 digits to reach
        // the format check.
        val steps = listOf(
            "手机号不能为空！" to { a.type(R.id.etMobile, "1380013800") },
            "请检查手机号是否正确" to { a.type(R.id.etMobile, "13800138000") },
            "验证码不能为空！" to { a.type(R.id.etSmsCode, "000000") },
            "登录密码不能为空！" to { a.type(R.id.etPassword, "654321") },
            "确认密码不能为空！" to { a.type(R.id.etConfirmPassword, "654320") },
            "两次密码不一致！" to { a.type(R.id.etConfirmPassword, "654321") })
        for ((message, fix) in steps) {
            a.tap(R.id.tvSubmit)
            assertEquals(message, toast())
            fix()
        }
        a.tap(R.id.tvSubmit)
        waitFor("refusal") { toast() == "验证码错误" }
        assertFalse(a.isFinishing)
    }
}
