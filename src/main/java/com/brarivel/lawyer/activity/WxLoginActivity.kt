/*
 * Runs WeChat sign-in for the app. When the agreement checkbox is ticked, it sends an auth request
 * through the WeChat SDK. It then waits on EventBus for a MessageEvent of type 101, whose msg is
 * used as the authorization code. From there, five asynchronous HTTP calls run in a fixed chain:
 * code exchange, token refresh, WeChat profile fetch, app-server login and app user-info fetch.
 * Each success callback starts the next call, and every onError hides the loading indicator and
 * shows a failure toast. On full success the server token is saved, the user is stored,
 * MainActivity opens, result 101 is set and the screen finishes.
 */
package com.brarivel.lawyer.activity

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View

import com.google.gson.Gson
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.UserResponse
import com.brarivel.lawyer.bean.UserinfoResponse
import com.brarivel.lawyer.bean.WxLoginResponse
import com.brarivel.lawyer.constant.GlobalConstant
import com.brarivel.lawyer.databinding.ActivityWxloginBinding
import com.brarivel.lawyer.dialog.InfoProtectGuideDialog
import com.brarivel.lawyer.event.MessageEvent
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.utils.toast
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

class WxLoginActivity : BaseActivity() {

    private var _binding: ActivityWxloginBinding? = null
    /**
     * The non-null assertion means any access before getRootView assigns _binding throws.
     */
    private val bind: ActivityWxloginBinding get() = _binding!!

    /**
     * Created on the first wxlogin call and reused on later calls.
     */
    private var api: IWXAPI? = null

    override fun getRootView(): View {
        _binding = ActivityWxloginBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initWindow() {
    }

    override fun initView() {
        bind.toolBar.setNavigationOnClickListener { finish() }
        bind.btnLogin.setOnClickListener { gotoAuth() }
        bind.tvMobileLogin.setOnClickListener {
            startActivity(Intent(this, PasswordLoginActivity::class.java))
            // Finishing here makes the password screen replace this one rather than stack on top
            // of it.
            finish()
        }

        // Ticks the agreement box only when the "protocol_state" flag stored in MMKV is true;
        // otherwise the layout's default state stays.
        if (MMKV.defaultMMKV().decodeBool("protocol_state")) bind.cbProtocol.isChecked = true

        bind.tvUserProtocal.setOnClickListener {
            // This listener and the privacy-agreement listener below open the same webview
            // activity and differ only in the "type" extra.
            startActivity(
                Intent(
                    this,
                    MinePageWebviewActivity::class.java
                ).putExtra("type", "app_user")
            )
        }

        bind.tvPrivacyProtocal.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    MinePageWebviewActivity::class.java
                ).putExtra("type", "privacy")
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the activity returns to the foreground, and EventBus throws
        // when an already registered subscriber registers again, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun gotoAuth() {
        // Login is blocked with a toast until the agreement box is ticked, and no loading
        // indicator is shown in that case.
        if (!bind.cbProtocol.isChecked) {
            "请阅读并同意《用户协议》和《隐私协议》".toast()
            return
        }
        // This loading indicator is hidden only by an onError callback in the chain or by
        // onDestroy.
        showLoading()
        wxlogin(this)
    }

    //微信登录
    fun wxlogin(context: Activity) {
        if (api == null) {
            // The SDK handle keeps the Activity passed on the first call.
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
        }
        // registerApp runs on every login attempt, not only when the handle is first created.
        api?.registerApp("YOUR_WX_APP_ID")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // Math.random() gives a value in [0, 1), so the state looks like "0.4271..._vec".
        req.state = Math.random().toString() + "_vec"
        // The boolean returned by sendReq, which tells whether the request was dispatched, is only
        // logged and not checked.
        Log.d("devlog", "flag==" + api?.sendReq(req))
    }

    /**
     * MAIN mode delivers the event on the main thread, so the HTTP chain, toasts and loading calls
     * begin there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        Log.d("devlog", "onMessageEvent...")
        // Only type 101 starts the login chain, and every other event type is ignored.
        when (event.type) {
            101 -> {
                // The event's msg is used as the authorization code in the code-for-token
                // exchange.
                val url =
                    "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=${event.msg}&grant_type=authorization_code"
                OkHttpUtils.get().url(url).build().execute(
                    object : StringCallback() {
                        override fun onError(call: Call?, e: Exception, id: Int) {
                            Log.d("devlog", "onMessageEvent...onError..." + e.message)
                            hideLoading()
                            "登录失败".toast()
                        }

                        override fun onResponse(response: String, id: Int) {
                            Log.d("devlog", "onMessageEvent...response")
                            val loginResp =
                                Gson().fromJson(response, WxLoginResponse::class.java)
                            // Only the refresh token from this response is used; the access token
                            // and openid come from the refresh step instead.
                            refreshToken(loginResp.refreshToken)
                        }
                    }
                )
            }
        }
    }

    /**
     * Exchanges the refresh token for a fresh access token and openid, then passes both to
     * getWxUserInfo.
     */
    fun refreshToken(refreshToken: String) {
        val url =
            "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=YOUR_WX_APP_ID&grant_type=refresh_token&refresh_token=${refreshToken}"
        OkHttpUtils.get().url(url).build().execute(
            object : StringCallback() {
                override fun onError(call: Call?, e: Exception, id: Int) {
                    Log.d("devlog", "refreshToken...onError..." + e.message)
                    hideLoading()
                    "登录失败".toast()
                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("devlog", "refreshToken...onResponse")
                    val loginResp =
                        Gson().fromJson(response, WxLoginResponse::class.java)
                    getWxUserInfo(loginResp.accessToken, loginResp.openid)
                }
            }
        )
    }

    /**
     * The profile response is parsed into the same WxLoginResponse class, and its openid, unionid,
     * nickname and headimgurl fields feed the app-server login.
     */
    private fun getWxUserInfo(accessToken: String?, openId: String?) {
        val url =
            "https://api.weixin.qq.com/sns/userinfo?access_token=${accessToken}&openid=${openId}"
        OkHttpUtils.get().url(url).build().execute(
            object : StringCallback() {
                override fun onError(call: Call?, e: Exception, id: Int) {
                    Log.d("devlog", "getWxUserInfo...onError..." + e.message)
                    hideLoading()
                    "登录失败".toast()
                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("devlog", "getWxUserInfo...onResponse==$response")
                    val loginResp =
                        Gson().fromJson(response, WxLoginResponse::class.java)
                    wechatAppLogin(loginResp)
                }
            }
        )
    }

    /**
     * Posts the WeChat identity to the app server as form parameters, and the response carries the
     * app's own token.
     */
    private fun wechatAppLogin(loginResp: WxLoginResponse) {
        OkHttpUtils.post().url(
            "https://api.appserver.example/api/index/wechatAppLogin"
        )
            .addHeader("platform", "android")
            .addParams(
                "openid",
                loginResp.openid
            )
            .addParams("unionid", loginResp.unionid)
            .addParams("nickname", loginResp.nickname)
            .addParams("image", loginResp.headimgurl)
            .build().execute(
                object : StringCallback() {
                    override fun onError(call: Call?, e: Exception, id: Int) {
                        Log.d("devlog", "wechatAppLogin...onError==" + e.message)
                        hideLoading()
                        "登录失败".toast()
                    }

                    override fun onResponse(response: String, id: Int) {
                        Log.d("devlog", "wechatAppLogin...response")
                        val data =
                            JsonUtils.fromJsonObject(
                                response,
                                UserResponse::class.java
                            )
                        // When the server reports failure, the chain stops here without any
                        // further call.
                        if (!data.isSuccess()) return
                        // Prefixes the server token, so "abc" becomes "Bearer abc"; that full
                        // string is the authorization header value.
                        GlobalConstant.token = "Bearer ${data.data?.token!!}"
                        // This must be written before httpUserInfo runs, because that method reads
                        // the header from MMKV rather than from GlobalConstant.
                        MMKV.defaultMMKV().encode("token", GlobalConstant.token)
                        httpUserInfo()
                    }
                }
            )
    }

    /**
     * Also callable on its own, but it depends on a token already stored in MMKV under "token".
     */
    fun httpUserInfo() {
        Log.d("devlog", "httpUserInfo...")
        OkHttpUtils.get().addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addHeader("platform", "android")
            .url("https://api.appserver.example/api/getUserInfo").build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    hideLoading()
                    "登录失败".toast()
                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("devlog", "httpUserInfo...response==${response}")
                    val json = JSONObject(response)
                    // Response codes other than 200 and 401 fall through with no action.
                    when (json.getInt("code")) {
                        200 -> {
                            val data = JsonUtils.fromJsonObject(
                                response,
                                UserinfoResponse::class.java
                            )
                            // The user is stored before MainActivity starts, so it is available
                            // when the new screen opens.
                            UserManager.setUser(data.data?.info!!)
                            startActivity(
                                Intent(
                                    this@WxLoginActivity,
                                    MainActivity::class.java
                                ).putExtra("isLogin", true)
                            )
                            // Result code 101 reports a completed login to the activity that
                            // started this one for a result.
                            setResult(101)
                            finish()
                        }
                        401 -> {
                            // On a 401 the stored token is cleared through UserManager before the
                            // login page opens.
                            UserManager.setUser("token", "")
                            UserManager.goLoginPage(this@WxLoginActivity)
                        }
                    }
                }
            })
    }

    private fun showInfoProtectDialog() {
        InfoProtectGuideDialog(this) {
            // The dialog's boolean result becomes the checkbox state.
            bind.cbProtocol?.isChecked = it
        }.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the loading indicator in case the activity is destroyed while a request in the
        // chain is still pending.
        hideLoading()
        // Pairs with the registration done in onStart.
        EventBus.getDefault().unregister(this)
    }

}
