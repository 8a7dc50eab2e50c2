/*
 * Binds a phone number to the logged-in account using an SMS code. The timer view checks the typed
 * number and requests a code for it; a successful reply starts a 60-second countdown that keeps
 * the view unclickable until it ends. The bind button checks number and code, stores them in the
 * mobile and code fields, and then bindMobile posts them with the saved token. On success the
 * number is saved through UserManager and the activity finishes, first opening
 * RealNameAuthActivity when the launching intent set is_need_real_auth. Both requests treat
 * response code 401 as a lost session: they clear the token and open the login page.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.View

import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.databinding.ActivityBindMobileBinding
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.utils.Util
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.json.JSONObject

class BindMobileActivity : BaseActivity() {
    lateinit var bind: ActivityBindMobileBinding
    /**
     * Filled by the bind button just before bindMobile runs; bindMobile reads them, and the !! in
     * its callback relies on that order.
     */
    var mobile: String? = null
    var code: String? = null

    override fun getRootView(): View {
        bind = ActivityBindMobileBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        // Defaults to false when the launching intent carries no such extra.
        isNeedRealAuth = intent.getBooleanExtra("is_need_real_auth", false)
        bind.tvTimer.setOnClickListener {
            // This local value shadows the mobile field, so requesting a code leaves the field
            // untouched; the bind button reads the text again.
            val mobile = bind.etMobile.text.toString()
            if (mobile.isEmpty()) {
                Util.toast("手机号不能为空！")
                return@setOnClickListener
            }
            if (!Util.matchMobile(mobile)) {
                Util.toast("请检查手机号是否正确")
                return@setOnClickListener
            }
            httpSmsCode(mobile)
        }

        bind.btnBind.setOnClickListener {
            // Assigned before the checks, so the field keeps the typed text even when validation
            // rejects it. toString never returns null, so the !! below cannot throw.
            mobile = bind.etMobile.text.toString()
            if (mobile!!.isEmpty()) {
                Util.toast("手机号不能为空！")
                return@setOnClickListener
            }
            if (!Util.matchMobile(mobile!!)) {
                Util.toast("请检查手机号是否正确")
                return@setOnClickListener
            }
            code = bind.etSms.text.toString()
            if (code!!.isEmpty()) {
                Util.toast("验证码不能为空")
                return@setOnClickListener
            }
            // Reached only after the number is non-empty, matches Util.matchMobile, and the code
            // is non-empty.
            bindMobile()
        }
    }

    var isNeedRealAuth = false

    private fun bindMobile() {
        // The authorization header is the value saved under the MMKV key "token"; mobile and code
        // come from the fields set by the bind button.
        OkHttpUtils.post()
            .url("https://api.lawhelper.example/api/bindMobile")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addHeader("platform", "android")
            .addParams("mobile", mobile)
            .addParams("smsCode", code)
            .build().execute(
                object : StringCallback() {


                    override fun onError(call: Call?, e: Exception, id: Int) {
                        Log.d("zhang", "bindMobile...onError==${e.message}")
                        Util.toast("绑定失败")
                    }

                    override fun onResponse(response: String, id: Int) {
                        Log.d("zhang", "bindMobile...response==$response")
                        val jsonObject = JSONObject(response)
                        // This local code shadows the code field, which still holds the SMS code.
                        val code = jsonObject.getInt("code")
                        if (code == 401) {
                            UserManager.setUser("token", "")
                            UserManager.goLoginPage(this@BindMobileActivity)
                            return
                        }
                        if (code != 200) {
                            val msg = jsonObject.getString("msg")
                            Util.toast(msg)
                            return
                        }
                        // Saves the field value captured at the tap, which can differ from the
                        // edit text if the user changed it while the request ran.
                        UserManager.setUser("mobile", mobile!!)
                        Util.toast("绑定成功")
                        // Either way the activity finishes; with real-name auth needed,
                        // RealNameAuthActivity is started first, so it opens in place of this
                        // screen.
                        if (isNeedRealAuth) {
                            startActivity(
                                Intent(
                                    this@BindMobileActivity,
                                    RealNameAuthActivity::class.java
                                )
                            )
                            finish()
                        } else {
                            finish()
                        }
                    }


                }
            )
    }

    /**
     * A failure is told. The countdown is not started, so the button stays clickable for another
     * try.
     */
    fun httpSmsCode(mobile: String) {
        // Unlike bindMobile, this request sends no authorization header, yet it still handles 401
        // the same way.
        OkHttpUtils.post()
            .url("https://api.lawhelper.example/api/sms/sendSms")
            .addHeader("platform", "android")
            .addParams("mobile", mobile)
            .build().execute(
                object : StringCallback() {
                    override fun onResponse(response: String, id: Int) {
                        Log.d("zhang", "httpSmsCode...response==$response")
                        val jsonObject = JSONObject(response)
                        val code = jsonObject.getInt("code")
                        if (code == 401) {
                            UserManager.setUser("token", "")
                            UserManager.goLoginPage(this@BindMobileActivity)
                            return
                        }
                        if (code != 200) {
                            val msg = jsonObject.getString("msg")
                            Util.toast(msg)
                            return
                        }
                        // Only a 200 reply starts the countdown.
                        startTimer(60)
                    }

                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        Util.toast("获取验证码失败")
                    }
                })

    }

    fun startTimer(time: Int) {
        // Blocks further code requests for the length of the countdown; onFinish makes the view
        // clickable again.
        bind.tvTimer.isClickable = false
        // Cancels any countdown still running so that two timers never write to the same view.
        mCountTimer?.cancel()
        // first tick shows one second less than the full time
        var secondsLeft = time - 1
        // Makes sure the colour change in onTick happens only once.
        var isCounting = false
        // For time = 60 this runs 60000 ms, ticking about every 1000 ms. secondsLeft counts down on
        // every tick regardless of millisUntilFinished, so the first tick shows "59s". The red colour
        // is applied only once, on the first tick.
        mCountTimer = object : CountDownTimer((time * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                bind.tvTimer.text = "${secondsLeft--}s"
                if (!isCounting) {
                    bind.tvTimer?.setTextColor(Color.parseColor("#FF3F30"))
                    isCounting = true
                }
            }

            // Restores the label, the grey colour and clickability, so another code can be
            // requested.
            override fun onFinish() {
                bind.tvTimer.text = "获取验证码"
                bind.tvTimer.setTextColor(Color.parseColor("#9397A0"))
                bind.tvTimer.isClickable = true
            }

        }
        mCountTimer!!.start()
    }

    /**
     * Kept so that a restarted countdown or onDestroy can cancel the running timer.
     */
    private var mCountTimer: CountDownTimer? = null

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks and onFinish from touching the views after the activity is gone.
        mCountTimer?.cancel()
    }

}
