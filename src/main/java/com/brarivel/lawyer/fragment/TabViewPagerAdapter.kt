/*
 * Builds one InnerCaseFragment per page position and hands it the id of the category at that
 * position in a Bundle under "category_id".
 */
package com.brarivel.lawyer.fragment

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.brarivel.lawyer.adapter.ContractFragmentAdapter
import com.brarivel.lawyer.bean.ContractCategoryResponse

class TabViewPagerAdapter(
    context: Context,
    titles: ArrayList<ContractCategoryResponse>,
    fragmentManager: FragmentManager
) :
    ContractFragmentAdapter(context, titles, fragmentManager) {

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle().apply {
            // position indexes mTitles, so it must be below that list's size.
            putInt("category_id", mTitles[position].id)
        }
        return InnerCaseFragment.newInstance(bundle)
    }

}
