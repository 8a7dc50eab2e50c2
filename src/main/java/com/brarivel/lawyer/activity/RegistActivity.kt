/*
 * Registers an account with a mobile number, an SMS code and a password entered twice, and
 * requires the agreement checkbox to be ticked. The send-code button is validated and then calls
 * httpSmsCode. On code 200 that starts a 60-second countdown, which disables the button, turns its
 * text red while counting and returns it to grey at the end. The register button checks fields in
 * a fixed order and calls httpRegist. On success, httpRegist stores a "Bearer "-prefixed token in
 * GlobalConstant and MMKV, opens MainActivity, sets result 301 and finishes. Any reply other than
 * 200, including 401, only shows the server's msg.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.UserResponse
import com.brarivel.lawyer.click
import com.brarivel.lawyer.constant.GlobalConstant
import com.brarivel.lawyer.databinding.ActivityRegistBinding
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.matchMobile
import com.brarivel.lawyer.utils.toast
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

/**
 * @ Description 注册
 */
class RegistActivity : BaseActivity() {
    /**
     * Backing field set in getRootView; bind throws through !! if it is read before that.
     */
    private var _binding: ActivityRegistBinding? = null
    private val bind get() = _binding!!
    private var mCountTimer: CountDownTimer? = null

    override fun getRootView(): View {
        _binding = ActivityRegistBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        // The listener body is empty; the checkbox state is read only when register is tapped.
        bind.cbProtocol.setOnCheckedChangeListener { buttonView, isChecked ->

        }
        bind.tvTimer.setOnClickListener {
            val mobile = bind.etPhone.text.toString()
            if (mobile.isEmpty()) {
                toast("手机号不能为空！")
                return@setOnClickListener
            }
            if (!matchMobile(mobile)) {
                toast("请检查手机号是否正确")
                return@setOnClickListener
            }
            httpSmsCode(mobile)
        }

        // The "type" extra tells MinePageWebviewActivity which agreement to show: "app_user" here,
        // "privacy" below.
        bind.tvUserProtocal.setOnClickListener {
            startActivity(
                Intent(
                    this@RegistActivity,
                    MinePageWebviewActivity::class.java
                ).putExtra("type", "app_user")
            )
        }

        bind.tvPrivacyProtocal.setOnClickListener {
            startActivity(
                Intent(
                    this@RegistActivity,
                    MinePageWebviewActivity::class.java
                ).putExtra("type", "privacy")
            )
        }

        // Checks stop at the first failure, in this order: empty mobile, empty code, bad mobile
        // format, empty password, empty confirm, mismatch, unticked checkbox. So an empty code is
        // reported before a malformed number.
        bind.btnRegist.click({

            var mobile = bind.etPhone.text.toString()
            var code = bind.etVCode.text.toString()
            var password = bind.etPassword.text.toString()
            var confirm = bind.etConfirmPassword.text.toString()
            if (mobile.isEmpty()) {
                toast("手机号不能为空！")
                return@click
            }
            if (code.isEmpty()) {
                toast("验证码不能为空！")
                return@click
            }
            if (!matchMobile(mobile)) {
                toast("请检查手机号是否正确")
                return@click
            }
            if (password.isEmpty()) {
                toast("密码不能为空！")
                return@click
            }
            if (confirm.isEmpty()) {
                toast("确认密码不能为空！")
                return@click
            }
            if (password != confirm) {
                toast("两次输入密码不一致！")
                return@click
            }
            if (!bind.cbProtocol.isChecked) {
                toast("请阅读并同意用户协议和隐私协议！")
                return@click
            }
            httpRegist(mobile, code, password)
        })
    }

    fun httpSmsCode(mobile: String) {
        OkHttpUtils.post().url("https://api.legalhelper.example/api/sms/sendSms").addHeader("platform", "android")
            .addParams("mobile", mobile).build().execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("lawyerlog", "httpSmsCode...response==" + response)
                    var json = JSONObject(response)
                    // Any status other than 200 shows the server's msg and does not start the
                    // timer.
                    if (json.getInt("code") != 200) {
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

    fun startTimer(time: Int) {
        bind.tvTimer.isClickable = false
        mCountTimer?.cancel()
        var isCounting = false
        // For time = 60 the first tick shows "59s", and the label counts down from there.
        var secondsLeft = time - 1
        mCountTimer = object : CountDownTimer((1000 * time).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                bind.tvTimer.text = "${secondsLeft--}s"
                if (!isCounting) {
                    bind.tvTimer.setTextColor(Color.parseColor("#FF3F30"))
                    isCounting = true
                }
            }

            override fun onFinish() {
                bind.tvTimer.text = "获取验证码"
                bind.tvTimer.setTextColor(Color.parseColor("#9397A0"))
                bind.tvTimer.isClickable = true
            }

        }.start()
    }

    fun httpRegist(mobile: String, code: String, pwd: String) {
        OkHttpUtils.post().url("https://api.legalhelper.example/api/index/register").addHeader("platform", "android")
            .addParams("mobile", mobile)
            .addParams("smsCode", code)
            .addParams("password", pwd)
            .build().execute(object : StringCallback() {

                override fun onResponse(response: String, id: Int) {
                    Log.d("lawyerlog", "onResponse..." + response)
                    var json = JSONObject(response)
                    // json.get returns a boxed value, so this is true only when code parses as the
                    // integer 200; a string "200" would not match.
                    var success = json.get("code") == 200
                    if (!success) {
                        var msg = json.getString("msg")
                        toast(msg)
                        return;
                    }
                    toast("注册成功")

                    // The body is parsed a second time into UserResponse to read data.token, which
                    // must be present or the !! throws.
                    var res = JsonUtils.fromJsonObject(response, UserResponse::class.java)
                    GlobalConstant.token = "Bearer " + res.data?.token!!
                    // The stored value includes the "Bearer " prefix, and RealNameAuthActivity
                    // sends it as its authorization header.
                    MMKV.defaultMMKV().encode("token", GlobalConstant.token)
                    MMKV.defaultMMKV().encode("mobile", mobile)

                    startActivity(
                        Intent(
                            this@RegistActivity,
                            MainActivity::class.java
                        ).putExtra("isLogin", true)
                    )
                    // Result code 301 tells the caller that registration succeeded; MainActivity
                    // has already been started with isLogin = true.
                    setResult(301)
                    finish()
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    toast("注册失败")
                }

            })
    }

    /**
     * Cancels the countdown so its callbacks do not touch views after the page is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountTimer?.cancel()
    }
}
