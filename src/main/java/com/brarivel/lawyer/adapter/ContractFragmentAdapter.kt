/*
 * Base pager adapter for contract category tabs. Titles and page count come from mTitles, while
 * subclasses supply the fragments and keep currentFragment and mCurrentView up to date. Only the
 * visible fragment is resumed.
 */
package com.brarivel.lawyer.adapter

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.brarivel.lawyer.base.BaseFragment
import com.brarivel.lawyer.bean.ContractCategoryResponse

import java.lang.ref.WeakReference

abstract class ContractFragmentAdapter(
    context: Context?,
    public var mTitles: ArrayList<ContractCategoryResponse>,
    manager: FragmentManager
): FragmentPagerAdapter(
    manager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    var currentFragment: BaseFragment? = null
    var mCurrentView: View? = null

    var mWeakContext: WeakReference<Context?>? = null

    init {
        mWeakContext = WeakReference<Context?>(context)
    }

    fun getPrimaryItem(): View? {
        return mCurrentView
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles[position].title
    }

    override fun getCount(): Int {
        return mTitles.size
    }

    /**
     * Reporting POSITION_UNCHANGED for every page means notifyDataSetChanged keeps existing pages
     * rather than destroying and re-creating them.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_UNCHANGED
    }
}
