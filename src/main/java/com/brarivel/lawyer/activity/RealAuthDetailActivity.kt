/*
 * Reads the user once in initView through UserManager.getUser and copies three of its fields into
 * text views. Changes made later do not show until the screen is created again.
 */
package com.brarivel.lawyer.activity

import android.view.View
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.databinding.ActivityRealAuthDetailBinding
import com.brarivel.lawyer.utils.UserManager

/**
 * Shows the stored real-name record: name, ID card number and phone.
 */
class RealAuthDetailActivity : BaseActivity() {

    lateinit var bind: ActivityRealAuthDetailBinding

    override fun getRootView(): View {
        bind = ActivityRealAuthDetailBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        val user = UserManager.getUser()
        bind.tvName.text = user.real_name
        bind.tvIdCard.text = user.id_card
        bind.tvPhone.text = user.mobile
    }
}
