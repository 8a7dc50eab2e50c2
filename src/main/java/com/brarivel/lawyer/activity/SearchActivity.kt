/*
 * Builds a search screen with a tab pager and a text field, and tells other components what to
 * search through a sticky SearchEvent. The selected tab index is kept in tabIndex. Each tab change
 * and each IME search action posts that index together with the field's current text, so
 * subscribers always get the latest tab and query pair.
 */
package com.brarivel.lawyer.activity

import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.material.tabs.TabLayout
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.databinding.ActivitySearchBinding
import com.brarivel.lawyer.event.SearchEvent
import org.greenrobot.eventbus.EventBus

class SearchActivity : BaseActivity() {
    lateinit var bind: ActivitySearchBinding
    /**
     * Tab titles handed to the pager adapter, one page per entry; the position of each title is
     * the tab index that goes into SearchEvent.
     */
    val items = arrayListOf("合同", "问答","资讯")

    /**
     * Starts at 0 to match the first tab. It is updated only on selection and is read by the
     * search action, so searching before any tab change targets page 0.
     */
    var tabIndex = 0
    override fun getRootView(): View {
        bind = ActivitySearchBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {

        bind.viewPager.adapter = TabViewPagerAdapter2(this, items, supportFragmentManager)
        // Linking the tabs to the pager takes the tab titles from the adapter and keeps the swipe
        // position and the tab selection in step.
        bind.tabLayout.setupWithViewPager(bind.viewPager)

        bind.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                Log.d("zhang", "选中tab:${tab.position}")
                tabIndex = tab.position

                // A sticky post with the typed keyword, so a subscriber that registers later still
                // receives the currently selected tab.
                EventBus.getDefault()?.postSticky(SearchEvent(tabIndex,bind.etSearch.text.toString()))
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        bind.etSearch.requestFocus()
        // Returning true consumes the search action. Any other action returns false, so the
        // field's default handling still runs.
        bind.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                EventBus.getDefault()?.postSticky(SearchEvent(tabIndex,bind.etSearch.text.toString()))
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

    }
}
