/*
 * Collects a name, ID number, phone and SMS code, and submits them to the server for real-name
 * verification. initView wires two buttons. The send-code button calls httpSmsCode, which on a 200
 * reply runs startTimer(60) to lock the button during a countdown. The submit button checks each
 * field in turn and then calls submit. Both requests respond to code 401 by clearing the stored
 * token and opening the login page. The name, idcard, phone and code fields are filled only by the
 * submit click handler, and submit reads them, so submit must only run from that handler.
 */
package com.brarivel.lawyer.activity

import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.databinding.ActivityRealNameAuthBinding
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.utils.matchMobile
import com.brarivel.lawyer.utils.toast
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

/**
 * @ Description 实名认证页面
 */
class RealNameAuthActivity : BaseActivity() {
    /**
     * Assigned in getRootView; reading it earlier throws because it is lateinit.
     */
    lateinit var bind : ActivityRealNameAuthBinding
    /**
     * Filled from the inputs when submit is tapped. submit sends name, idcard and code, but not
     * phone.
     */
    var name : String? = null
    var idcard : String? = null
    var phone : String? = null
    var code : String? = null
    /**
     * Kept so a restart and onDestroy can cancel the running countdown.
     */
    private var mCountTimer: CountDownTimer? = null

    override fun getRootView() : View {
        bind = ActivityRealNameAuthBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        // Pre-fills the phone input with the logged-in user's mobile, which can still be edited.
        bind.etPhone.setText(UserManager.getUser().mobile)
        bind.tvGetSms.setOnClickListener {
            phone = bind.etPhone.text.toString()
            if (phone.isNullOrEmpty()) {
                toast("手机号不能为空")
                return@setOnClickListener
            }
            // The !! cannot throw here, because a null or empty phone already returned above.
            if (!phone?.let { mobile -> matchMobile(mobile) }!!) {
                toast("请检查手机号是否正确")
                return@setOnClickListener
            }
            httpSmsCode(phone!!)
        }

        bind.tvSubmit.setOnClickListener {
            name = bind.etName.text.toString()
            if (name.isNullOrEmpty()) {
                toast("姓名不能为空")
                return@setOnClickListener
            }

            idcard = bind.etIdCard.text.toString()
            if (idcard.isNullOrEmpty()) {
                toast("证件号不能为空")
                return@setOnClickListener
            }

            // Phone is read again because the user may have edited it after requesting the code.
            phone = bind.etPhone.text.toString()
            if (phone.isNullOrEmpty()) {
                toast("手机号不能为空")
                return@setOnClickListener
            }

            if (!phone?.let { mobile -> matchMobile(mobile) }!!) {
                toast("请检查手机号是否正确")
                return@setOnClickListener
            }

            code = bind.etCode.text.toString()
            if (code.isNullOrEmpty()) {
                toast("验证码不能为空")
                return@setOnClickListener
            }
            submit()
        }
    }

    fun httpSmsCode(mobile: String) {
        OkHttpUtils.post().url("https://api.legalhelper.example/api/sms/sendSms").addHeader("platform", "android")
            .addParams("mobile", mobile).build().execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("lawyerlog", "httpSmsCode...response==" + response)
                    var json = JSONObject(response)
                    // This local code shadows the SMS-code field of the same name.
                    var code = json.getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@RealNameAuthActivity)
                        return;
                    } else if (code != 200) {
                        var msg = json.getString("msg")
                        toast(msg)
                        return
                    }
                    startTimer(60)
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    toast("获取验证码失败")
                }

            })
    }

    /**
     * Runs for time seconds and ticks once per second. secondsLeft starts at time-1, so for 60 the
     * labels read 59s, 58s and so on.
     */
    fun startTimer(time: Int) {
        bind.tvGetSms.isClickable = false
        mCountTimer?.cancel()
        var isCounting = false
        var secondsLeft = time - 1
        mCountTimer = object : CountDownTimer((1000 * time).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                bind.tvGetSms.text = "${secondsLeft--}s"
                // isCounting makes the colour change happen once, on the first tick, rather than
                // on every tick.
                if (!isCounting) {
                    bind.tvGetSms.setTextColor(Color.parseColor("#FFFFFF"))
                    isCounting = true
                }
            }

            override fun onFinish() {
                bind.tvGetSms.text = "获取验证码"
                bind.tvGetSms.setTextColor(Color.parseColor("#FFFFFF"))
                // The button becomes usable again only when the countdown ends.
                bind.tvGetSms.isClickable = true
            }

        }.start()
    }

    private fun submit() {
        // The authorization header is the token saved in MMKV under "token", such as the "Bearer
        // …" value written after registration.
        OkHttpUtils.post().url("https://api.legalhelper.example/api/realAuth").addHeader("platform", "android")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addParams("real_name", name)
            .addParams("id_card", idcard)
            .addParams("smsCode", code)
            .build().execute(object : StringCallback() {

                override fun onResponse(response: String, id: Int) {
                    Log.d("lawyerlog", "submit...onResponse==" + response)
                    // The field code has already been sent as smsCode; this local only holds the
                    // reply status.
                    var code = JSONObject(response).getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@RealNameAuthActivity)
                        return;
                    } else if (code != 200) {
                        toast("实名认证失败")
                        return
                    }
                    toast("实名认证成功")
                    // The !! holds because the submit handler set name and idcard before calling
                    // submit.
                    UserManager.setUser("real_name",name!!)
                    UserManager.setUser("id_card",idcard!!)
                    finish()
                }

                override fun onError(call: Call?, e: Exception, id: Int) {
                    Log.d("lawyerlog", "submit...onError==" + e.message)
                    toast("实名认证失败")
                }

            })
    }

    /**
     * Cancelling stops tick callbacks from writing to this page's views after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountTimer?.cancel()
    }
}
