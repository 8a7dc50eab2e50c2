/*
 * Browsing-history screen with two tabs named by items; TabViewPagerAdapter supplies the pages and
 * the tab layout is linked to that pager.
 */
package com.brarivel.lawyer.activity

import android.view.View
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.databinding.ActivityLiuLanHistoryBinding

class LiuLanHistoryActivity : BaseActivity() {
    lateinit var bind: ActivityLiuLanHistoryBinding
    val items = arrayListOf("合同", "资讯")
    override fun getRootView(): View {
        bind = ActivityLiuLanHistoryBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        bind.viewPager.adapter = TabViewPagerAdapter(this, items, supportFragmentManager)
        bind.tabLayout.setupWithViewPager(bind.viewPager)
    }
}
