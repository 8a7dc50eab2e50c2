/*
 * Checks OneKeyLoginActivity with one-tap sign-in refused. Started normally it goes on to
 * PasswordLoginActivity and finishes; started for a result it just finishes, leaving the caller's
 * login screen in use. rows() reaches the static PhoneNumberAuthHelper instance by reflection to
 * get the custom row with the WeChat and password switches, so the test can click them although
 * the auth page is never drawn.
 */
package com.brarivel.lawyer.activity

import android.telephony.TelephonyManager
import android.view.View
import android.widget.CheckBox
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class OneKeyLoginActivityTest : AppTest() {
    /**
     * getDeclaredField looks only at the runtime class, not its superclasses, so the field must be
     * declared there.
     */
    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /** The row of other sign-in ways that OneKeyUIConfig put on the sign-in page. */
    private fun rows(): View {
        // sInstance is static, hence get(null). The !! fails the test if no helper exists yet, so
        // rows() must run after OneKeyLoginActivity has started.
        val helper = PhoneNumberAuthHelper::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.get(null)!!
        // "switch_msg" is the key under which the row's view config is stored in mViewConfigs.
        return (helper.field("mViewConfigs") as Map<*, *>)["switch_msg"]!!.field("mView") as View
    }

    @Test
    fun refusedSignInLeadsToPasswordLoginAndRowsSwitch() {
        val settings = launch(SystemSettingActivity::class.java)
        // The SIM is marked ready before the tap, so the one-key screen starts with a SIM present.
        shadowOf(settings.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)
        settings.tap(R.id.rlAccount)
        val oneKey = next(settings, OneKeyLoginActivity::class.java)
        // The stand-in answers as a phone without mobile data: password log-in instead.
        next(oneKey, PasswordLoginActivity::class.java)
        assertTrue(oneKey.isFinishing)
        rows().findViewById<View>(R.id.tv_weixin_login).performClick()
        next(oneKey, WxLoginActivity::class.java)
        rows().findViewById<View>(R.id.tv_password_login).performClick()
        next(oneKey, PasswordLoginActivity::class.java)
    }

    @Test
    fun oneKeyFromLoginScreenLeadsBackToItAndNoLoginScreenStays() {
        val login = launch(PasswordLoginActivity::class.java)
        login.press(R.id.icGoOneKey)
        // Opened for a result, as Android marks it.
        val screen = Robolectric.buildActivity(OneKeyLoginActivity::class.java, shadowOf(login).nextStartedActivity)
        // The calling activity is set before setup so that it is already in place while onCreate
        // runs.
        shadowOf(screen.get()).setCallingActivity(login.componentName)
        val oneKey = screen.setup().get()
        waitFor("sign-in refused") { oneKey.isFinishing }
        // No new activity is started: the one-key screen opened for a result just finishes, and
        // login is used directly below.
        assertNull(shadowOf(oneKey).nextStartedActivity)
        login.type(R.id.et_mobile_pwd, "13800138000")
        login.type(R.id.et_password, "123456")
        login.view<CheckBox>(R.id.cbProtocol).isChecked = true
        login.press(R.id.btnLogin)
        waitFor("login") { login.isFinishing }
        next(login, MainActivity::class.java)
    }
}
