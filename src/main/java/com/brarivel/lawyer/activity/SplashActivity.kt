/*
 * Routes the app on launch: a non-empty stored token opens the main screen, otherwise the password
 * login screen opens.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.view.View
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.databinding.ActivitySplashBinding
import com.tencent.mmkv.MMKV

class SplashActivity : BaseActivity() {

    lateinit var bind: ActivitySplashBinding

    override fun getRootView(): View {
        bind = ActivitySplashBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        val token = MMKV.defaultMMKV().decodeString("token")
        if (token.isNullOrEmpty()) {
            startActivity(Intent(this, PasswordLoginActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // leaves the app instead of returning here.
        finish()
    }
}
