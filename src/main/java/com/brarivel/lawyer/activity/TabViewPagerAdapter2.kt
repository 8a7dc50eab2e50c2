/*
 * Supplies the pages for a search pager built on LiuLanFragmentAdapter, creating a new fragment on
 * each getItem call.
 */
package com.brarivel.lawyer.activity

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brarivel.lawyer.adapter.LiuLanFragmentAdapter
import com.brarivel.lawyer.fragment.SearchContractFragment
import com.brarivel.lawyer.fragment.SearchWenDaFragment
import com.brarivel.lawyer.fragment.SearchZiXunFragment

class TabViewPagerAdapter2(
    context: Context,
    titles: ArrayList<String>,
    fragmentManager: FragmentManager
) : LiuLanFragmentAdapter(context, titles, fragmentManager)
{
    override fun getItem(position: Int): Fragment {
        // Position 0 gives SearchContractFragment and 1 gives SearchWenDaFragment; any other
        // position, including values past 2, falls through to SearchZiXunFragment.
        return if (position == 0) {
            SearchContractFragment()
        }else if (position == 1) {
            SearchWenDaFragment()
        } else {
            SearchZiXunFragment()
        }
    }
}
