/*
 * Shows one image full screen. ImmersionBar is set up before the layout is inflated, and Glide
 * then loads the "url" extra into the layout's ImageView.
 */
package com.brarivel.lawyer.activity

import android.view.View
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.databinding.ActivityBigImageBinding

class BigImageActivity : BaseActivity() {
    lateinit var bind: ActivityBigImageBinding
    override fun getRootView(): View {
        ImmersionBar.with(this).init()
        bind = ActivityBigImageBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        val url = intent.getStringExtra("url")
        Glide.with(bind.imageView).load(url).into(bind.imageView)
    }
}
