/*
 * Builds the settings screen: the logout entry is hidden when no token is stored, and the profile
 * and account entries send logged-out users to the login page. The message switch saves its state
 * through UserManager and stops or resumes push delivery. Logging out goes through a confirm
 * dialog and then a POST carrying the token; only a 200 reply clears the token and user data and
 * closes the screen. The screen also closes on a FinishEvent, which it receives only between
 * onStart and onStop, and whenever a launched activity returns a result.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.view.View
import cn.jpush.android.api.JPushInterface
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.constant.GlobalConstant
import com.brarivel.lawyer.databinding.ActivitySystemSettingBinding
import com.brarivel.lawyer.event.FinishEvent
import com.brarivel.lawyer.utils.AppUtils
import com.brarivel.lawyer.utils.CacheUtils
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.utils.Util
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SystemSettingActivity : BaseActivity() {

    lateinit var bind: ActivitySystemSettingBinding

    override fun getRootView(): View {
        bind = ActivitySystemSettingBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        val savedToken = MMKV.defaultMMKV().decodeString("token")
        if (savedToken.isNullOrEmpty()) {
            bind.tvLogout.visibility = View.GONE
        }
        // The switch starts from the saved preference; this runs before the listener is attached,
        // so it does not trigger it.
        bind.swAll.isChecked = UserManager.isOpenMsg()
        bind.swAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!bind.swAll.isPressed) {
                return@setOnCheckedChangeListener
            }
            UserManager.setOpenMsg(isChecked)
            if (isChecked) {
                resumeJPush()
            } else {
                stopJPush()
            }
        }

        bind.rlModify!!.setOnClickListener {
            val token = MMKV.defaultMMKV().decodeString("token")
            if (token.isNullOrEmpty()) {
                UserManager.goLoginPage(this)
            } else {
                startActivity(
                    Intent(
                        this,
                        ModifyPersonalInfoActivity::class.java
                    )
                )
            }
        }

        bind.tvLogout?.setOnClickListener {
            showDialog()
        }

        bind.rlProtocal!!.setOnClickListener {
            startActivity(
                Intent(this, PersonalInfoProtectGuideActivity::class.java)
            )
        }

        bind.rlAboutUs!!.setOnClickListener {
            startActivity(
                Intent(this, MinePageWebviewActivity::class.java).putExtra("type", "about"))
        }

        bind.rlAccount!!.setOnClickListener {
            val token = MMKV.defaultMMKV().decodeString("token")
            if (token.isNullOrEmpty()) {
                UserManager.goLoginPage(this)
            } else {
                startActivityForResult(
                    Intent(this, AccountSafeActivity::class.java),100
                )
            }
        }

        bind.tvVersionName!!.setText(AppUtils.getAppVersionName(this))
        //获取缓存大小
        val cache = CacheUtils.getCacheSize(this)
        // The size is shown with an M suffix, so a size of 1.25 displays as "1.25M".
        bind.tvCache.text = "${cache}M"
        bind.tvCache.setOnClickListener {
            CacheUtils.clearCache(this)
            // After clearing, the label is set to zero directly instead of measuring the cache
            // again.
            bind.tvCache.text = "0.00M"
            Util.toast("清除成功")
        }
    }

    fun stopJPush() {
        JPushInterface.stopPush(applicationContext)
    }

    fun resumeJPush() {
        JPushInterface.resumePush(getApplicationContext())
    }

    private fun logout() {
        OkHttpUtils.post()
            .url("https://api.app.example/api/logout")
            .addHeader("platform", "android")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .build()
            .execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    // 401 clears the stored token and opens login; any other code except 200
                    // leaves the user logged in with no message.
                    val code = JSONObject(response).getInt("code")
                    if (code == 401) {
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@SystemSettingActivity)
                        return
                    } else if (code != 200) {
                        return
                    }
                    // The global token and the stored user are both cleared before finish, so
                    // screens opened later see a logged-out state.
                    GlobalConstant.setToken("")
                    UserManager.clearUser()
                    finish()
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Util.toast("退出登录失败")
                }

            })
    }

    fun showDialog() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .asConfirm("提示",
                "确定退出登录吗", "取消", "确定",
                object : OnConfirmListener {
                    override fun onConfirm() {
                        logout()
                    }
                }, null, false)
            .show()
    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onFinishEvent(event: FinishEvent) {
        finish()
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps the calls paired, so a
        // FinishEvent posted while this screen is stopped is not delivered.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning result closes settings, whatever the request or result code, so coming
        // back from the account page with request 100 also ends this screen.
        finish()
    }
}
