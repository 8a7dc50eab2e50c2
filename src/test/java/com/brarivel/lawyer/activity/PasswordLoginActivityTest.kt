/*
 * Covers PasswordLoginActivity in both modes. Password and SMS sign-in succeed, store the user in
 * MMKV and GlobalConstant, open MainActivity with isLogin and set result 201. The form-check tests
 * list the toasts in the order the fields are validated, ending with the server's refusal. tick
 * checks the agreement box, and loggedInFrom gathers the shared success checks.
 */
package com.brarivel.lawyer.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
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

class PasswordLoginActivityTest : AppTest() {
    /**
     * The agreement is the last local check, so tests tick it only when they want to get past it.
     */
    private fun Activity.tick() { view<CheckBox>(R.id.cbProtocol).isChecked = true }

    private fun loggedInFrom(a: Activity) {
        // The login is asynchronous, so this waits for the finish. MainActivity must then be the
        // next start with isLogin true, and the result code must be 201.
        waitFor("login") { a.isFinishing }
        assertTrue(next(a, MainActivity::class.java).intent.getBooleanExtra("isLogin", false))
        assertEquals(201, shadowOf(a).resultCode)
    }

    @Test
    fun passwordLoginStoresUserAndToken() {
        // Clearing the global token first means the final equality can pass only if login set it.
        GlobalConstant.token = ""
        val a = launch(PasswordLoginActivity::class.java)
        a.type(R.id.et_mobile_pwd, "13800138000")
        a.type(R.id.et_password, "123456")
        a.tick()
        a.press(R.id.btnLogin)
        loggedInFrom(a)
        assertEquals("演示用户", MMKV.defaultMMKV().decodeString("nickname"))
        // An article read now is recorded for this user: the token it sends is the stored one.
        launch(LawArticleDetailActivity::class.java, Intent().putExtra("id", 1))
        waitFor("browse record") { backend.userJson("13800138000").contains("browse_article") }
        assertEquals(MMKV.defaultMMKV().decodeString("token"), GlobalConstant.token)
    }

    @Test
    fun passwordFormChecks() {
        val a = launch(PasswordLoginActivity::class.java)
        a.press(R.id.btnLogin)
        assertEquals("手机号不能为空！", toast())
        a.type(R.id.et_mobile_pwd, "13800138000")
        a.press(R.id.btnLogin)
        assertEquals("密码不能为空！", toast())
        // 000000 is the wrong password, so after the agreement is ticked the server answers
        // 手机号或密码错误.
        a.type(R.id.et_password, "000000")
        a.press(R.id.btnLogin)
        assertEquals("请阅读并同意用户协议和隐私协议", toast())
        a.tick()
        a.press(R.id.btnLogin)
        waitFor("refusal") { toast() == "手机号或密码错误" }
        assertFalse(a.isFinishing)
    }

    @Test
    fun smsLogin() {
        val a = launch(PasswordLoginActivity::class.java)
        a.press(R.id.tvSwitchWay)
        assertTrue(a.view<View>(R.id.layout_sms).isShown)
        a.type(R.id.et_mobile_sms, "13900000002")
        a.press(R.id.tvTimer)
        // 59s means the countdown has ticked once, and the button must not be clickable while it
        // runs.
        waitFor("countdown") { a.text(R.id.tvTimer) == "59s" }
        assertFalse(a.view<View>(R.id.tvTimer).isClickable)
        a.type(R.id.et_sms, backend.smsCode("13900000002"))
        a.tick()
        a.press(R.id.btn_login_sms)
        loggedInFrom(a)
        assertEquals("13900000002", MMKV.defaultMMKV().decodeString("mobile"))
        // Moving the main looper 60 seconds ahead lets the countdown run out, so the label returns
        // to 获取验证码.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("获取验证码", a.text(R.id.tvTimer))
    }

    @Test
    fun smsFormChecks() {
        val a = launch(PasswordLoginActivity::class.java)
        a.press(R.id.tvSwitchWay)
        a.press(R.id.tvTimer)
        assertEquals("手机号不能为空！", toast())
        // A seven-digit number fails the format check before any code is requested.
        a.type(R.id.et_mobile_sms, "1390000")
        a.press(R.id.tvTimer)
        assertEquals("请检查手机号是否正确", toast())
        a.press(R.id.btn_login_sms)
        assertEquals("验证码不能为空！", toast())
        a.type(R.id.et_sms, "000000")
        a.press(R.id.btn_login_sms)
        assertEquals("请阅读并同意用户协议和隐私协议", toast())
        // A valid number lets the request go out; 000000 was never issued for it, so the server
        // answers 验证码错误.
        a.type(R.id.et_mobile_sms, "13900000003")
        a.tick()
        a.press(R.id.btn_login_sms)
        waitFor("refusal") { toast() == "验证码错误" }
        assertFalse(a.isFinishing)
    }
}
