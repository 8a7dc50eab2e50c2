package com.brarivel.lawyer.activity

import android.content.Intent
import android.util.Log
import android.view.View
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.databinding.ActivityOneKeyLoginBinding
import com.brarivel.lawyer.widget.OneKeyUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.TokenRet

/**
 * Host for the carrier's one-key sign-in page, which OneKeyUIConfig sets up. When no login token
 * can be had, the user is sent to password login instead, or back to the login screen that opened
 * this one for a result; a user who backed out of the page is not.
 */
class OneKeyLoginActivity : BaseActivity() {

    lateinit var bind: ActivityOneKeyLoginBinding
    private var authHelper: PhoneNumberAuthHelper? = null

    override fun getRootView(): View {
        bind = ActivityOneKeyLoginBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        val helper = PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(ret: String?) {
                Log.d("onekey", "onTokenSuccess...$ret")
            }

            override fun onTokenFailed(ret: String?) {
                Log.d("onekey", "onTokenFailed...$ret")
                authHelper?.quitLoginPage()
                if (callingActivity == null && TokenRet.fromJson(ret)?.code != ResultCode.CODE_ERROR_USER_CANCEL) {
                    startActivity(Intent(this@OneKeyLoginActivity, PasswordLoginActivity::class.java))
                }
                finish()
            }
        })
        authHelper = helper
        helper.setAuthSDKInfo("YOUR_AUTH_SECRET")
        OneKeyUIConfig(this, helper).configAuthPage()
        helper.getLoginToken(this, 5000)
    }
}
