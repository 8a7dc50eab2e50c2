/*
 * Resets a forgotten password in two server steps: the get-code button checks the phone number and
 * posts it to the SMS endpoint, and the submit button checks phone, code and both password fields
 * before posting phone, code and new password to the reset endpoint. Both replies are handled the
 * same way: code 401 blanks the stored token and opens the login page, any other non-200 code
 * shows the server's msg, and 200 either starts the resend countdown or closes the screen. The
 * mobile, smsCode and password fields carry the checked input from the click handlers into the
 * request builders, so each request depends on its handler running first. A single countdown timer
 * is kept between calls and cancelled on restart and on destroy.
 */
package com.brarivel.lawyer.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.BannerResponse
import com.brarivel.lawyer.databinding.ActivityForgetPasswordBinding
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.utils.Util
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class ForgetPasswordActivity : BaseActivity() {
    /**
     * Holds the one running resend countdown so a new start or onDestroy can cancel it; it stays
     * null until the first SMS request succeeds.
     */
    private var mCountTimer: CountDownTimer? = null
    lateinit var bind: ActivityForgetPasswordBinding
    override fun getRootView(): View {
        bind = ActivityForgetPasswordBinding.inflate(layoutInflater)
        return bind.root
    }

    /**
     * Filled by the click handlers just before the requests read them, so they are null until the
     * first click.
     */
    var mobile: String? = null
    var smsCode: String? = null
    var password: String? = null
    var confirmPassword: String? = null
    override fun initView() {
        // The phone is read again on every click, so the number in the field at that moment is the
        // one sent.
        bind.tvGetSms.setOnClickListener {
            mobile = bind.etMobile.text.toString()
            // toString never returns null, so the !! only satisfies the nullable field type; the
            // real check is for an empty field.
            if (mobile!!.isEmpty()) {
                Util.toast("手机号不能为空！")
                return@setOnClickListener
            }
            if (!Util.matchMobile(mobile)) {
                Util.toast("请检查手机号是否正确")
                return@setOnClickListener
            }
            httpSmsCode()
        }
        // Checks run in screen order and stop at the first failure, so one click shows one toast;
        // for example, a filled phone with an empty code reports only the code.
        bind.tvSubmit.setOnClickListener {
            mobile = bind.etMobile.text.toString()
            if (mobile!!.isEmpty()) {
                Util.toast("手机号不能为空！")
                return@setOnClickListener
            }
            if (!Util.matchMobile(mobile)) {
                Util.toast("请检查手机号是否正确")
                return@setOnClickListener
            }
            smsCode = bind.etSmsCode.text.toString()
            if (smsCode!!.isEmpty()) {
                Util.toast("验证码不能为空！")
                return@setOnClickListener
            }
            password = bind.etPassword.text.toString()
            if (password!!.isEmpty()) {
                Util.toast("登录密码不能为空！")
                return@setOnClickListener
            }
            confirmPassword = bind.etConfirmPassword.text.toString()
            if (confirmPassword.isNullOrEmpty()) {
                Util.toast("确认密码不能为空！")
                return@setOnClickListener
            }
            // A plain string comparison, so a trailing space or different case counts as a
            // mismatch and blocks the request.
            if (password != confirmPassword) {
                Util.toast("两次密码不一致！")
                return@setOnClickListener
            }
            httpSubmit()
        }
    }

    private fun httpSubmit() {
        OkHttpUtils.post().url("https://api.lawapp.example/api/resetPassword").addHeader("platform", "android")
            .addParams("mobile", mobile)
            .addParams("smsCode", smsCode)
            .addParams("password", password)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception, id: Int) {
                    Log.d("devlog", "httpSubmit...onError==" + e.message)
                    Util.toast("重置密码失败")
                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("devlog", "httpSubmit...onResponse==" + response)
                    val json = JSONObject(response)
                    val code = json.getInt("code")
                    // A 401 reply sets the saved token to empty before the login page opens.
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@ForgetPasswordActivity)
                        return
                    }
                    if (code != 200) {
                        val msg = json.getString("msg")
                        Util.toast(msg)
                        return
                    }
                    Util.toast("重置密码成功")
                    // Closing the screen after a successful reset returns the user to whatever
                    // opened it.
                    finish()
                }
            })
    }

    fun httpSmsCode() {
        OkHttpUtils.post().url("https://api.lawapp.example/api/sms/sendSms")
            .addHeader("platform", "android")
            .addParams("mobile", mobile)
            .build()
            .execute(object : StringCallback() {
                // A failure is told, and the button stays clickable so the user can retry.
                override fun onError(call: Call?, e: Exception, id: Int) {
                    Util.toast("获取验证码失败")
                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("devlog", "httpSmsCode...response==" + response)
                    val json = JSONObject(response)
                    val code = json.getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@ForgetPasswordActivity)
                        return
                    }
                    if (code != 200) {
                        val msg = json.getString("msg")
                        Util.toast(msg)
                        return
                    }
                    JsonUtils.fromJsonArray(response, BannerResponse::class.java)
                    // Only a 200 reply starts the 60-second lockout, so a rejected number leaves
                    // the button usable at once.
                    startTimer(60)
                }
            })
    }

    fun startTimer(time: Int) {
        // Clicks are blocked before the timer starts and allowed again only in onFinish, and any
        // earlier timer is cancelled so two countdowns never write the label together.
        bind.tvGetSms.isClickable = false
        mCountTimer?.cancel()
        // Runs for time seconds with one tick per second; with time 60 the first tick shows 59s
        // and each later tick one second less, until onFinish puts the button text back.
        mCountTimer = object : CountDownTimer((time * 1000).toLong(), 1000) {
            var secondsLeft = time - 1;
            var isCounting = false
            override fun onFinish() {
                bind.tvGetSms.text = "获取验证码"
                bind.tvGetSms.setTextColor(Color.parseColor("#FFFFFF"))
                bind.tvGetSms.isClickable = true
            }

            override fun onTick(millisUntilFinished: Long) {
                bind.tvGetSms.setText((secondsLeft--).toString() + "s")
                // isCounting limits the colour change to the first tick.
                if (!isCounting) {
                    if (bind.tvGetSms != null) {
                        bind.tvGetSms.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    isCounting = true
                }

            }
        }.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops ticks and onFinish from touching the binding after the activity is
        // gone.
        mCountTimer?.cancel()
    }
}
