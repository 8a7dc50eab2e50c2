/*
 * Supplies the pages for a two-tab pager built on LiuLanFragmentAdapter: position 0 gets a new
 * LiuLanContractFragment and every other position gets a new LiuLanZiXunFragment, created fresh on
 * each getItem call.
 */
package com.brarivel.lawyer.activity

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brarivel.lawyer.adapter.LiuLanFragmentAdapter
import com.brarivel.lawyer.fragment.LiuLanContractFragment
import com.brarivel.lawyer.fragment.LiuLanZiXunFragment

class TabViewPagerAdapter(
    context: Context,
    titles: ArrayList<String>,
    fragmentManager: FragmentManager
) : LiuLanFragmentAdapter(context, titles, fragmentManager)
{
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            LiuLanContractFragment()
        } else {
            LiuLanZiXunFragment()
        }
    }
}
