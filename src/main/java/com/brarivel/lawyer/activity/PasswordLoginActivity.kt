/*
 * Runs a login screen with two modes, password and SMS code, which the user toggles with a sliding
 * animation, plus links to registration, password recovery, the protocol pages, WxLoginActivity
 * and OneKeyLoginActivity. Clicks go through onClickEvent, which checks the input fields and the
 * protocol checkbox before calling one of the HTTP helpers. Both login requests store a "Bearer
 * "-prefixed token in GlobalConstant.token and MMKV, then call httpUserInfo, which reads that
 * token back from MMKV, saves the user and opens MainActivity. Requesting an SMS code starts a
 * countdown that keeps the timer label disabled until it finishes. This screen closes on result
 * codes 101, 201 or 301, whether a child returns them or its own login succeeds.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.brarivel.lawyer.OnClickEvent
import com.brarivel.lawyer.R
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.BannerResponse
import com.brarivel.lawyer.bean.UserResponse
import com.brarivel.lawyer.bean.UserinfoResponse
import com.brarivel.lawyer.clickEvent
import com.brarivel.lawyer.constant.GlobalConstant
import com.brarivel.lawyer.databinding.ActivityLoginPasswordBinding
import com.brarivel.lawyer.listener.AbsAnimationListener
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.utils.Util
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class PasswordLoginActivity : BaseActivity(), OnClickEvent {
    private lateinit var bind: ActivityLoginPasswordBinding
    private var anim_in_sms: Animation? = null
    private var anim_out_sms: Animation? = null
    private var anim_in_pwd: Animation? = null
    private var anim_out_pwd: Animation? = null
    /**
     * These are built once, and initView colours their last four characters. exchangeAnim swaps
     * them into tvSwitchWay, so the label names the mode that is not showing.
     */
    private var toPasswordText = SpannableStringBuilder("切换到密码登录")
    private var toSmsText = SpannableStringBuilder("切换到短信登录")
    var isGoBack = false
    /**
     * Holds the running SMS countdown, so startTimer can cancel an earlier one and onDestroy can
     * stop it.
     */
    private var mCountTimer: CountDownTimer? = null
    /**
     * This is the backing value for title_2. initView sets the toolbar title directly and does not
     * read it.
     */
    private var title = "密码登录"


    override fun getRootView(): View {
        bind = ActivityLoginPasswordBinding.inflate(layoutInflater)
        return bind.root
    }


    override fun initView() {
        bind.toolBar.setCenterTitle("密码登录")

        //默认切换到密码登录，切换到短信登录
        toPasswordText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_fb0b0b)),
            toPasswordText.length - 4,
            toPasswordText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The labels are seven characters long, so length - 4 is 3 and the span covers indices 3
        // to 7, the last four characters. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge uncoloured.
        toSmsText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_fb0b0b)),
            toSmsText.length - 4,
            toSmsText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Each control routed through clickEvent lands in onClickEvent, keyed by view id. The
        // registration link below uses a plain click listener instead.
        bind.tvForgetPassword?.clickEvent(this)
        bind.btnLogin?.clickEvent(this)
        bind.btnLoginSms?.clickEvent(this)
        bind.icGotoWx?.clickEvent(this)
        bind.icGoOneKey?.clickEvent(this)
        bind.tvTimer?.clickEvent(this)
        bind.tvUserProtocal?.clickEvent(this)
        bind.tvPrivacyProtocal?.clickEvent(this)
        // LinkMovementMethod makes clickable spans in msgProtocol respond to taps.
        bind.msgProtocol?.setMovementMethod(LinkMovementMethod.getInstance())
        bind.cbProtocol?.setOnCheckedChangeListener { _, _ ->
        }


        // The screen starts in password mode, so the switch label offers SMS, and tvSwitchWay's
        // isSelected stays false until the first toggle.
        bind.tvSwitchWay?.apply {
            text = toSmsText
            clickEvent(this@PasswordLoginActivity)
        }

        bind.tvGoRegist?.apply {
            setOnClickListener {
                // Request codes are 300 for registration, 100 for WeChat and 200 for one-key
                // login. Each result is handled in onActivityResult, which uses only the result
                // code. Called on the activity, not the TextView this block runs on.
                this@PasswordLoginActivity.startActivityForResult(
                    Intent(this@PasswordLoginActivity, RegistActivity::class.java),
                    300
                )
            }
            // Only the last four characters, "立即注册", are coloured.
            val sb = SpannableStringBuilder("没有账号，立即注册")
            sb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.red_fb0b0b)),
                sb.length - 4,
                sb.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = sb
        }
    }

    /**
     * Dispatches by view id. Each branch that needs input checks its fields in a fixed order and
     * stops at the first failure with a toast, so a request is sent only when every check passes.
     */
    override fun onClickEvent(v: View) {
        when (v.id) {
            R.id.tvForgetPassword -> {
                startActivity(Intent(this, ForgetPasswordActivity::class.java))
            }

            // Password login checks only that the phone is non-empty, not its format, and then
            // requires the protocol checkbox to be ticked.
            R.id.btnLogin -> {
                val phone = bind.etMobilePwd?.text?.toString()
                val password = bind.etPassword?.text?.toString()
                if (phone.isNullOrEmpty()) {
                    Util.toast("手机号不能为空！")
                    return
                }
                if (password.isNullOrEmpty()) {
                    Util.toast("密码不能为空！")
                    return
                }
                if (bind.cbProtocol?.isChecked != true) {
                    Util.toast("请阅读并同意用户协议和隐私协议")
                    return
                }
                httpPasswordLogin(phone, password)
            }

            // Requesting a code needs no protocol consent, but Util.matchMobile must accept the
            // number. The countdown begins only after the server reports success.
            R.id.tvTimer -> {
                val mobile = bind.etMobileSms?.text.toString()
                if (mobile.isNullOrEmpty()) {
                    Util.toast("手机号不能为空！")
                    return
                }
                if (!Util.matchMobile(mobile)) {
                    Util.toast("请检查手机号是否正确")
                    return
                }

                httpSmsCode(mobile)
            }

            // The code is checked only for being non-empty, and the server decides whether it
            // matches.
            R.id.btn_login_sms -> {
                val mobile = bind.etMobileSms?.text?.toString()
                val smsCode = bind.etSms?.text?.toString()
                if (mobile.isNullOrEmpty()) {
                    Util.toast("手机号不能为空！")
                    return
                }
                if (smsCode.isNullOrEmpty()) {
                    Util.toast("验证码不能为空！")
                    return
                }
                if (bind.cbProtocol?.isChecked != true) {
                    Util.toast("请阅读并同意用户协议和隐私协议")
                    return
                }
                httpSmsLogin(mobile, smsCode)
            }

            R.id.tvSwitchWay -> {
                exchangeAnim()
            }

            R.id.tvUserProtocal -> {
                startActivity(
                    Intent(this, MinePageWebviewActivity::class.java)
                        .putExtra("type", "app_user")
                )
            }

            R.id.tvPrivacyProtocal -> {
                startActivity(
                    Intent(this, MinePageWebviewActivity::class.java)
                        .putExtra("type", "privacy")
                )
            }

            R.id.icGotoWx -> {
                startActivityForResult(Intent(this, WxLoginActivity::class.java), 100)
            }

            R.id.icGoOneKey -> {
                startActivityForResult(Intent(this, OneKeyLoginActivity::class.java), 200)
            }
        }
    }

    /**
     * 获取验证码
     */
    fun httpSmsCode(mobile: String) {
        OkHttpUtils.post().url("https://api.lawhelper.example/api/sms/sendSms")
            .addHeader("platform", "android")
            .addParams("mobile", mobile)
            .build().execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("lawyer_log", "httpSmsCode...response==$response")
                    val jsonObject = JSONObject(response)
                    val code = jsonObject.getInt("code")
                    // Any code other than 200 shows the server's msg field and leaves tvTimer
                    // clickable.
                    if (code != 200) {
                        val msg = jsonObject.getString("msg")
                        Util.toast(msg)
                        return
                    }
                    JsonUtils.fromJsonArray(response, BannerResponse::class.java)
                    // This is reached only after code 200, so a failed send never locks the label.
                    startTimer(60)
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Util.toast("获取验证码失败")
                }
            })
    }

    /**
     * 开始倒计时
     * @param time 秒
     */
    fun startTimer(time: Int) {
        // The label is driven by this counter, not by millisUntilFinished. For time = 60 the first
        // tick shows 59s, the next 58s, and so on until onFinish restores the text.
        var secondsLeft = time - 1
        // Disabling clicks blocks a second request during the countdown; only onFinish turns them
        // back on.
        bind.tvTimer.isClickable = false
        // Cancelling first means a restarted countdown never leaves an older timer writing to the
        // same label.
        mCountTimer?.cancel()
        // This flag makes the colour change run once, on the first tick, rather than every second.
        var isCounting = false
        // time * 1000 is computed as an Int and then widened. With a one-second interval, time =
        // 60 gives 60000 ms in total.
        mCountTimer = object : CountDownTimer((time * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                bind.tvTimer?.text = "${secondsLeft--}s"
                if (!isCounting) {
                    bind.tvTimer?.setTextColor(Color.parseColor("#FF3F30"))
                    isCounting = true
                }
            }

            // Restores the idle text, the grey colour and the clickability that startTimer
            // removed.
            override fun onFinish() {
                bind.tvTimer?.text = "获取验证码"
                bind.tvTimer?.setTextColor(Color.parseColor("#9397A0"))
                bind.tvTimer?.isClickable = true
            }
        }
        mCountTimer?.start()
    }

    //密码登录
    fun httpPasswordLogin(mobile: String, password: String) {
        OkHttpUtils.post()
            .url("https://api.lawhelper.example/api/index/login")
            .addHeader("platform", "android")
            .addParams("mobile", mobile)
            .addParams("password", password)
            .build().execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("lawyer_log", "httpPasswordLogin...onResponse")
                    // Any non-200 code gives one fixed wrong-credentials toast. Unlike the SMS
                    // paths, the server's message is not shown.
                    if (JSONObject(response).getInt("code") != 200) {
                        Util.toast("手机号或密码错误")
                        return
                    }

                    val userResponse = JsonUtils.fromJsonObject(response, UserResponse::class.java)
                    // The stored token already includes the "Bearer " prefix, so httpUserInfo
                    // sends it unchanged as the authorization header.
                    val token = "Bearer ${userResponse.data?.token!!}"
                    GlobalConstant.token = token
                    // This MMKV write must happen before httpUserInfo, which reads the header
                    // value from MMKV rather than from GlobalConstant.
                    MMKV.defaultMMKV().encode("token", token)
                    MMKV.defaultMMKV().encode("mobile", mobile)
                    httpUserInfo()
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Util.toast("登录失败")
                }
            })
    }

    //短信登录
    fun httpSmsLogin(mobile: String, smsCode: String) {
        OkHttpUtils.post()
            .url("https://api.lawhelper.example/api/index/mobileLogin")
            .addHeader("platform", "android")
            .addParams("mobile", mobile)
            .addParams("smsCode", smsCode)
            .build().execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("lawyer_log", "httpPasswordLogin...onResponse")
                    val jsonObject = JSONObject(response)
                    val code = jsonObject.getInt("code")
                    // Failures here show the server's msg text rather than a fixed message.
                    if (code != 200) {
                        val msg = jsonObject.getString("msg")
                        Util.toast(msg)
                        return
                    }

                    val userResponse = JsonUtils.fromJsonObject(response, UserResponse::class.java)
                    // Like the password path, keeps the prefixed token in GlobalConstant.token.
                    GlobalConstant.token = "Bearer ${userResponse.data?.token!!}"
                    MMKV.defaultMMKV().encode("token", GlobalConstant.token)
                    MMKV.defaultMMKV().encode("mobile", mobile)
                    httpUserInfo()
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Util.toast("登录失败")
                }
            })
    }

    /**
     * 获取个人信息
     */
    fun httpUserInfo() {
        Log.d("lawyer_log", "httpUserInfo...")
        // The token is read from MMKV, so this request carries it only after a login path has
        // encoded it there.
        OkHttpUtils.get().addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addHeader("platform", "android")
            .url("https://api.lawhelper.example/api/getUserInfo").build()
            .execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("lawyer_log", "httpUserInfo...response==$response")
                    val json = JSONObject(response)
                    val code = json.getInt("code")
                    //token过期
                    if (code == 401) {
                        // A 401 blanks the stored token through UserManager and hands off to
                        // UserManager's login page.
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@PasswordLoginActivity)
                        return
                    }

                    // Other non-200 codes end silently. The user stays on this screen with the
                    // token already saved.
                    if (code != 200) {
                        return
                    }

                    val userinfoResponse = JsonUtils.fromJsonObject(response, UserinfoResponse::class.java)
                    UserManager.setUser(userinfoResponse.data?.info!!)
                    // MainActivity receives isLogin = true. Result 201 is one of the codes this
                    // class's own onActivityResult treats as a reason to close, and finish then
                    // closes this screen.
                    startActivity(Intent(this@PasswordLoginActivity,MainActivity::class.java).putExtra("isLogin",true))
                    setResult(201)
                    finish()
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Util.toast("登录失败")
                }
            })
    }

    var title_2: String
        get() = title
        @JvmName("setTitle")
        set(value) {
            title = value
        }


    /**
     * 变换效果
     */
    private fun exchangeAnim() {
        // isSelected is the mode flag: true means SMS and false means password. A null view counts
        // as false, so the first toggle always selects SMS.
        bind.tvSwitchWay?.isSelected = !(bind.tvSwitchWay?.isSelected ?: false)

        if (bind.tvSwitchWay?.isSelected == true) {
            //切换到短信
            bind.tvSwitchWay?.text = toPasswordText
            bind.layoutSms?.visibility = View.VISIBLE
            bind.layoutPwd?.visibility = View.GONE
            // Each animation is created on first use and reused on later toggles, so its listener
            // is attached only once.
            if (anim_in_sms == null) {
                // makeInAnimation with false slides in from the right, and makeOutAnimation with
                // false slides out to the left. The password branch passes true for the mirror
                // direction. All four animations last 300 ms.
                anim_in_sms = AnimationUtils.makeInAnimation(this, false)
                anim_in_sms!!.duration = 300
            }
            if (anim_out_pwd == null) {
                anim_out_pwd = AnimationUtils.makeOutAnimation(this, false)
                anim_out_pwd!!.duration = 300
                // When the outgoing slide finishes, the listener sets the password layout GONE
                // again.
                anim_out_pwd!!.setAnimationListener(object : AbsAnimationListener() {
                    override fun onAnimationEnd(animation: Animation?) {
                        bind.layoutPwd?.visibility = View.GONE
                    }
                })
            }

            bind.layoutSms?.startAnimation(anim_in_sms)
            bind.layoutPwd?.startAnimation(anim_out_pwd)

            // The toolbar title follows the mode that is now visible.
            bind.toolBar.setCenterTitle("短信登录")

        } else {
            //切换到密码
            bind.layoutPwd?.visibility = View.VISIBLE
            bind.layoutSms?.visibility = View.GONE

            if (anim_in_pwd == null) {
                anim_in_pwd = AnimationUtils.makeInAnimation(this, true)
                anim_in_pwd!!.duration = 300
            }
            if (anim_out_sms == null) {
                anim_out_sms = AnimationUtils.makeOutAnimation(this, true)
                anim_out_sms!!.duration = 300
                // This is the mirror of the SMS branch: the SMS layout is set GONE again when its
                // slide-out ends.
                anim_out_sms!!.setAnimationListener(object : AbsAnimationListener() {
                    override fun onAnimationEnd(animation: Animation?) {
                        bind.layoutSms?.visibility = View.GONE
                    }
                })
            }

            bind.layoutPwd?.startAnimation(anim_in_pwd)
            bind.layoutSms?.startAnimation(anim_out_sms)

            // The switch label goes back to offering SMS, matching the state that initView sets
            // up.
            bind.tvSwitchWay?.text = toSmsText

            bind.toolBar.setCenterTitle("密码登录")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to the binding after the screen is
        // destroyed.
        mCountTimer?.cancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code and data are ignored. Results 101, 201 and 301 from any child close
        // this screen, and any other result, such as a cancelled child, keeps it open.
        if (resultCode == 101 || resultCode == 201 || resultCode == 301) {
            finish()
        }
    }
}
