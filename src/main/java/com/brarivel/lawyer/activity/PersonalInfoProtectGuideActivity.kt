/*
 * Opens MinePageWebviewActivity for either document, naming it through the "type" extra: "privacy"
 * for the policy and "app_user" for the agreement.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.view.View
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.databinding.ActivityPersonalInfoProtectGuideBinding

/**
 * Links to the privacy policy and the user agreement pages.
 */
class PersonalInfoProtectGuideActivity : BaseActivity() {

    lateinit var bind: ActivityPersonalInfoProtectGuideBinding

    override fun getRootView(): View {
        bind = ActivityPersonalInfoProtectGuideBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        // Both rows start the same activity, and the extra is the only difference between them.
        bind.rlPrivacyProtocal.setOnClickListener {
            startActivity(Intent(this, MinePageWebviewActivity::class.java).putExtra("type", "privacy"))
        }
        bind.rlUserProtocal.setOnClickListener {
            startActivity(Intent(this, MinePageWebviewActivity::class.java).putExtra("type", "app_user"))
        }
    }
}
