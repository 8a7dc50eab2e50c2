/*
 * Shows the account security screen, with phone binding, real-name verification and WeChat
 * binding, and sends each tap to the screen that changes it. Binding WeChat is a chain of steps.
 * wxlogin sends an auth request through the WeChat SDK, and a MessageEvent of type 101 then brings
 * back the auth code. onMessageEvent trades that code for tokens, refreshToken gets a fresh access
 * token and openid, getWxUserInfo fetches the profile, and wechatAppLogin posts the profile to the
 * app server and updates the row. The activity stays registered on EventBus from initView until
 * onDestroy, which is how the code reaches it.
 */
package com.brarivel.lawyer.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.brarivel.lawyer.R
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.WxLoginResponse
import com.brarivel.lawyer.colorRes
import com.brarivel.lawyer.databinding.ActivityAccountSafeBinding
import com.brarivel.lawyer.event.MessageEvent
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.utils.Util
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.security.SecureRandom

class AccountSafeActivity : BaseActivity() {
    private var api: IWXAPI? = null
     lateinit var bind: ActivityAccountSafeBinding

    override fun getRootView(): View {
        bind = ActivityAccountSafeBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // Read once here: the click handlers below test this captured value, not a fresh read of
        // UserManager.user.
        val mobile = UserManager.user.mobile
        if (mobile.isNullOrEmpty()) {
            bind.tvModify.text = "绑定"
            bind.tvMobile.text = "未绑定"
        }
        val appWechatNickname = UserManager.user.app_wechat_nickname
        // An empty nickname gives the red "去绑定" button. Otherwise the button gets the white "换绑"
        // style, the same one wechatAppLogin applies after a successful bind.
        if (appWechatNickname.isNullOrEmpty()) {
            bind.tvBindWxState.text = "去绑定"
            bind.tvBindWxState.setTextColor(colorRes(R.color.white))
            bind.tvBindWxState.setBackgroundDrawable(resources.getDrawable(R.drawable.rect_red_12))
        } else {
            bind.tvBindWxState.text = "换绑"
            bind.tvBindWxState.setTextColor(colorRes(R.color.red_fb0b0b))
            bind.tvBindWxState.setBackgroundDrawable(resources.getDrawable(R.drawable.rect_white_12))
        }
        bind.tvWechatName.text = UserManager.user.app_wechat_nickname
        // Without a mobile number this goes to BindMobileActivity with is_need_real_auth set. With
        // one, it picks the verification form or the detail screen by whether real_name is set.
        bind.rlRealAuth.setOnClickListener {
            if (mobile.isNullOrEmpty()){
                startActivity(Intent(this,BindMobileActivity::class.java).putExtra("is_need_real_auth",true))
            }else{
                val realName = UserManager.user.real_name
                if (realName.isNullOrEmpty()){
                    startActivity(Intent(this, RealNameAuthActivity::class.java))
                }else{
                    startActivity(Intent(this, RealAuthDetailActivity::class.java))
                }
            }
        }

        if (!mobile.isNullOrEmpty()) bind.tvMobile.text = mobile

        bind.tvModify.setOnClickListener {
            if (mobile.isNullOrEmpty()){
                startActivity(Intent(this,BindMobileActivity::class.java))
            }else{
                // Request code 200. onActivityResult ignores request codes and treats any result
                // code 201 with data as carrying the new "mobile" extra.
                startActivityForResult(Intent(this,ModifyMobileActivity::class.java),200)
            }
        }
        bind.tvDelete.setOnClickListener {
            // Any result code 101 that comes back makes this activity also finish with 101,
            // passing the cancellation up to its caller.
            startActivityForResult(Intent(this, CancelAccountActivity::class.java),100)
        }
        bind.rlModifyPwd.setOnClickListener {
            if (mobile.isNullOrEmpty()){
                Util.toast("请先绑定手机号")
            }else{
                startActivity(Intent(this, ModifyPasswordActivity::class.java))
            }
        }
        bind.tvBindWxState.setOnClickListener {
            wxlogin(this)
        }
    }

    /**
     * real_name is read again on every resume, so the label changes after the user comes back from
     * the verification screens.
     */
    override fun onResume() {
        super.onResume()
        val realName = UserManager.user.real_name
        if (realName.isNullOrEmpty()){
            bind.tvRealNameState.text = "去认证"
            bind.tvRealNameState.setBackgroundDrawable(getDrawable(R.drawable.rect_red_12))
        }else{
            bind.tvRealNameState.text = "已认证"
            bind.tvRealNameState.setBackgroundDrawable(getDrawable(R.drawable.rect_green_12))
        }
    }

    /**
     * One IWXAPI is created lazily and reused, but registerApp runs on every tap. The state is a
     * random decimal with "_vec" added, for example "0.4821..._vec".
     */
    fun wxlogin(context: Activity) {
        if (api == null) api = WXAPIFactory.createWXAPI(context, APP_ID, true)
        api?.registerApp(APP_ID)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = SecureRandom().nextDouble().toString() + "_vec"
        val flag = api?.sendReq(req)
        Log.d("AccountSafe", "flag==$flag")
    }

    /**
     * Runs on the main thread. Only type 101 is handled, and event.msg is put into the token URL
     * as the authorization code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        Log.d("AccountSafe", "onMessageEvent...")
        if (event.type == 101) {
            val weChatTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + APP_ID + "&secret=" + SECRET + "&code=" + event.msg + "&grant_type=authorization_code"
            OkHttpUtils.get().url(weChatTokenUrl).build().execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Util.toast("绑定失败")
                }

                override fun onResponse(response: String, id: Int) {
                    // The response carries access and refresh tokens, so its body is not logged
                    Log.d("AccountSafe", "onMessageEvent...response received")
                    val loginResponse = Gson().fromJson(response, WxLoginResponse::class.java)
                    // Only the refresh token from this exchange is used; the access token and
                    // openid come from the refresh call's response.
                    refreshToken(loginResponse.refreshToken)
                }
            })
        }
    }

    /**
     * Calls the refresh endpoint with the refresh token and passes the access token and openid
     * from its response to getWxUserInfo. Any failure shows the same "绑定失败" toast as the other
     * steps.
     */
    fun refreshToken(refreshToken: String) {
        val refreshTokenUrl = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=" + APP_ID + "&grant_type=refresh_token&refresh_token=" + refreshToken
        OkHttpUtils.get().url(refreshTokenUrl).build().execute(object : StringCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                Util.toast("绑定失败")
            }

            override fun onResponse(response: String, id: Int) {
                // The response carries access and refresh tokens, so its body is not logged
                Log.d("AccountSafe", "refreshToken...response received")
                val tokenResponse = Gson().fromJson(response, WxLoginResponse::class.java)
                getWxUserInfo(tokenResponse.accessToken, tokenResponse.openid)
            }
        })
    }

    /**
     * Both values are nullable, and a Kotlin string template writes null as the text "null" in the
     * URL.
     */
    private fun getWxUserInfo(accessToken: String?, openid: String?) {
        val uri =
            "https://api.weixin.qq.com/sns/userinfo?access_token=$accessToken&openid=$openid"
        OkHttpUtils.get().url(uri).build().execute(object : StringCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                Util.toast("绑定失败")
            }

            override fun onResponse(response: String, id: Int) {
                Log.d("AccountSafe", "getWxUserInfo...response==$response")
                val userInfo = Gson().fromJson(response, WxLoginResponse::class.java)
                wechatAppLogin(userInfo)
            }
        })
    }

    /**
     * Sends the WeChat profile to the app server, authorized by the "token" stored in MMKV. A JSON
     * code of 401 clears the token and opens the login page. A code of 200 saves the nickname,
     * sets the avatar only when none exists, and switches the button to "换绑". Any other code
     * changes nothing.
     */
    private fun wechatAppLogin(loginResp: WxLoginResponse) {
        OkHttpUtils.post()
            .url("https://api.lawyer-app.example/api/appBindWechat")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addHeader("platform", "android")
            .addParams("openid", loginResp.openid)
            .addParams("unionid", loginResp.unionid)
            .addParams("nickname", loginResp.nickname)
            .addParams("image", loginResp.headimgurl)
            .build().execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("AccountSafe", "wechatAppLogin...response==$response")
                    val json = JSONObject(response)
                    val code = json.getInt("code")
                    when (code) {
                        401 -> {
                            UserManager.setUser("token", "")
                            UserManager.goLoginPage(this@AccountSafeActivity)
                        }

                        200 -> {
                            if (UserManager.user.avatar.isNullOrEmpty()){
                                UserManager.setUser("avatar",loginResp.headimgurl)
                            }
                            UserManager.setUser("app_wechat_nickname",loginResp.nickname)
                            Util.toast("绑定成功")
                            bind.tvWechatName.text = loginResp.nickname
                            bind.tvBindWxState.text = "换绑"
                            bind.tvBindWxState.setTextColor(colorRes(R.color.red_fb0b0b))
                            bind.tvBindWxState.setBackgroundDrawable(resources.getDrawable(R.drawable.rect_white_12))
                        }
                    }

                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Util.toast("绑定失败")
                }
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only the result code decides the branch here: 201 with data shows the returned mobile
     * number, and 101 finishes with 101.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 201 && data != null){
            bind.tvMobile.text = data.getStringExtra("mobile")
        }else if (resultCode == 101){
            setResult(101)
            finish()
        }
    }

    /**
     * Both are put into the WeChat request URLs: APP_ID in all three, SECRET only in the code
     * exchange.
     */
    companion object {
        private const val APP_ID = "YOUR_WECHAT_APP_ID"
        private const val SECRET = "YOUR_WECHAT_APP_SECRET"
    }
}
