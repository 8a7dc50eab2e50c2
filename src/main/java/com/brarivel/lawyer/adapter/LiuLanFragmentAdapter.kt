/*
 * Base pager adapter that supplies one page per title and leaves page creation to subclasses. The
 * title list sets both the page count and each page's title, and any data change makes the pager
 * rebuild its pages.
 */
package com.brarivel.lawyer.adapter

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.brarivel.lawyer.base.BaseFragment
import java.lang.ref.WeakReference

abstract class LiuLanFragmentAdapter(
        context: Context?,
        titles: ArrayList<String>,
        manager: FragmentManager
) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var mCurrentView: View? = null
    var currentFragment: BaseFragment? =null
    /**
     * Holds the context weakly, so the adapter does not keep it alive.
     */
    var mWeakContext: WeakReference<Context>? = WeakReference(context)
    var mTitles: ArrayList<String> = titles

    override fun getPageTitle(position: Int): CharSequence? {
        // Throws if position is outside the title list.
        return mTitles[position]
    }
    //当前页面的视图
    fun getPrimaryItem(): View? {
        return mCurrentView
    }
    override fun getCount(): Int {
        return mTitles.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reports every page as changed, so notifyDataSetChanged makes the pager destroy and
        // recreate all current pages.
        return POSITION_NONE
    }
}
