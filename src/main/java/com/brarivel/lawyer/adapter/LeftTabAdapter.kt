/*
 * Lists contract categories as a tab strip, painting the row at pos white and every other row
 * light gray.
 */
package com.brarivel.lawyer.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.brarivel.lawyer.R
import com.brarivel.lawyer.bean.ContractCategoryResponse

class LeftTabAdapter(layoutResId: Int, data: MutableList<ContractCategoryResponse>?) : BaseQuickAdapter<ContractCategoryResponse, BaseViewHolder>(layoutResId, data) {


    var pos = 0

    override fun convert(helper: BaseViewHolder, item: ContractCategoryResponse) {
        helper.setText(R.id.tvName, item.title)
        if (helper.layoutPosition == pos) {
            helper.setBackgroundColor(R.id.rlContainer, Color.parseColor("#FFFFFF"))
        } else {
            helper.setBackgroundColor(R.id.rlContainer, Color.parseColor("#F6F7F9"))
        }

    }


    /**
     * Rebinds every row so that both the old and the new selection repaint. pos is compared with
     * each holder's layout position, so it must index into the current data.
     */
    fun setSelectPosition(selectPosition: Int) {
        pos = selectPosition
        notifyDataSetChanged()
    }



}
