/*
 * Lets a signed-in user change their phone number after SMS checks on both the old and new
 * numbers. Each get-code button validates its own number field and calls httpSmsCode, which posts
 * the number to sendSms and, on code 200, runs a 60-second countdown on that button. The submit
 * button re-reads and validates all four fields into the properties, then submit() posts the old
 * code, new number and new code with the stored token. On success the new number is saved,
 * returned to the caller with result 201 and the screen closes. A 401 from any request clears the
 * token and opens login, and other non-200 codes toast the server's msg.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.BannerResponse
import com.brarivel.lawyer.databinding.ActivityModifyMobileBinding
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.utils.Util
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class ModifyMobileActivity : BaseActivity() {
    lateinit var bind: ActivityModifyMobileBinding
    /**
     * These four hold the latest values read from the inputs. submit() reads oldCode, newMobile
     * and newCode from here, so the submit click handler must fill them before calling it.
     */
    var oldMobile: String? = null
    var oldCode: String? = null
    var newMobile: String? = null
    var newCode: String? = null
    override fun getRootView(): View {
        bind = ActivityModifyMobileBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        // The get-code handlers check only that the number is non-empty and passes
        // Util.matchMobile; codes are not looked at here.
        bind.tvGetOldCode.setOnClickListener {
            oldMobile = bind.etOldMobile.text.toString()
            if (oldMobile.isNullOrEmpty()) {
                Util.toast("原手机号不能为空")
                return@setOnClickListener
            }
            if (!Util.matchMobile(oldMobile)) {
                Util.toast("请检查原手机号是否正确")
                return@setOnClickListener
            }
            // The !! holds because isNullOrEmpty has already ruled out null.
            httpSmsCode(bind.tvGetOldCode, oldMobile!!)
        }
        bind.tvGetNewCode.setOnClickListener {
            newMobile = bind.etNewMobile.text.toString()
            if (newMobile.isNullOrEmpty()) {
                Util.toast("新手机号不能为空")
                return@setOnClickListener
            }
            if (!Util.matchMobile(newMobile)) {
                Util.toast("请检查新手机号是否正确")
                return@setOnClickListener
            }
            httpSmsCode(bind.tvGetNewCode, newMobile!!)
        }
        // The checks run in screen order, and the first one that fails toasts and stops. submit()
        // is reached only when both numbers are valid and both codes are non-empty.
        bind.tvSubmit.setOnClickListener {
            oldMobile = bind.etOldMobile.text.toString()
            if (oldMobile.isNullOrEmpty()) {
                Util.toast("原手机号不能为空")
                return@setOnClickListener
            }
            if (!Util.matchMobile(oldMobile)) {
                Util.toast("请检查原手机号是否正确")
                return@setOnClickListener
            }
            oldCode = bind.etOldCode.text.toString()
            if (oldCode.isNullOrEmpty()) {
                Util.toast("原手机号验证码不能为空")
                return@setOnClickListener
            }
            newMobile = bind.etNewMobile.text.toString()
            if (newMobile.isNullOrEmpty()) {
                Util.toast("新手机号不能为空")
                return@setOnClickListener
            }
            if (!Util.matchMobile(newMobile)) {
                Util.toast("请检查新手机号是否正确")
                return@setOnClickListener
            }
            newCode = bind.etNewCode.text.toString()
            if (newCode.isNullOrEmpty()) {
                Util.toast("新手机号验证码不能为空")
                return@setOnClickListener
            }
            submit()
        }
    }

    /**
     * view is the button that was tapped. It is passed through so the countdown locks and relabels
     * only that button, leaving the other one usable.
     */
    fun httpSmsCode(view: TextView, mobile: String) {
        OkHttpUtils.post()
            .addHeader("platform", "android")
            .url("https://api.lawyer.example/api/sms/sendSms")
            .addParams("mobile", mobile).build()
            .execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("zhang", "httpSmsCode...response==" + response)
                    val json = JSONObject(response)
                    val code = json.getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@ModifyMobileActivity)
                        return
                    }
                    if (code != 200) {
                        val msg = json.getString("msg")
                        Util.toast(msg)
                        return
                    }
                    JsonUtils.fromJsonArray(response, BannerResponse::class.java)
                    // The countdown starts only after a 200 reply, so a failed or rejected send
                    // leaves the button clickable for another try.
                    startTimer(view, 60)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    Util.toast("获取验证码失败")
                }

            })
    }

    /**
     * Example with time 60: the timer runs 60000 ms with 1000 ms ticks, and duration starts at 59.
     * The post-decrement makes the first tick show "59s", the next "58s", and so on, while the
     * button stays unclickable until onFinish.
     */
    fun startTimer(view: TextView, time: Int) {
        view.isClickable = false // 设置按钮不可用
        var duration = time - 1 // 设置倒计时时间
        // This flag makes the colour change happen on the first tick only, not on every tick.
        var isCounting = false // 是否正在倒计时
        object : CountDownTimer(time * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                view.text = "${duration--}s"
                if (!isCounting) {
                    view.setTextColor(Color.parseColor("#FFFFFF"))
                    isCounting = true
                }
            }

            /**
             * Restores the label and the click, so the button can request a new code.
             */
            override fun onFinish() {
                view.text = "获取验证码"
                view.setTextColor(Color.parseColor("#FFFFFF"))
                view.isClickable = true // 设置按钮可用
            }
        }.start()
    }

    /**
     * The token is read from the default MMKV instance under "token" and sent as the authorization
     * header. oldMobile is not part of this request.
     */
    private fun submit() {
        OkHttpUtils.post()
            .url("https://api.lawyer.example/api/changeMobile")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addHeader("platform", "android")
            .addParams("old_smsCode", oldCode)
            .addParams("new_mobile", newMobile)
            .addParams("new_smsCode", newCode).build().execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("zhang", "onResponse..." + response)
                    val json = JSONObject(response)
                    val code = json.getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@ModifyMobileActivity)
                        return
                    }
                    if (code != 200) {
                        val msg = json.getString("msg")
                        Util.toast(msg)
                        return
                    }
                    // newMobile is non-null here because the submit click handler set and checked
                    // it before calling submit().
                    UserManager.setUser("mobile", newMobile!!)
                    Util.toast("修改手机号成功")
                    // The caller gets result code 201 with the new number under the "mobile"
                    // extra.
                    setResult(
                        201,
                        Intent().putExtra("mobile", newMobile)
                    )
                    finish()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.d("zhang", "onError..." + e.message)
                    Util.toast("修改手机号失败")
                }

            })
    }
}
