/*
 * Shows banner images in a RecyclerView-based pager, one page per BannerResponse, and turns a tap
 * on a page into an analytics call plus a jump to a detail screen. The secondary constructor and
 * setData both replace the backing list and refresh the whole adapter. onBindViewHolder loads the
 * image and attaches a click handler that reads the item's type and typeId. The context is held
 * only weakly, so taps after it has been collected do nothing.
 */
package com.brarivel.lawyer.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.LawArticleDetailActivity
import com.brarivel.lawyer.activity.LawyerDetailActivity
import com.brarivel.lawyer.activity.ServiceItemDetailActivity
import com.brarivel.lawyer.bean.BannerResponse
import com.brarivel.lawyer.click
import com.brarivel.lawyer.srcLarge
import com.brarivel.lawyer.utils.AppUtils

import java.lang.ref.WeakReference

class BannerFullViewPagerAdapter(context: Context) :
    RecyclerView.Adapter<BannerFullViewPagerAdapter.ViewHolder>() {

    /**
     * Held weakly so the adapter does not keep the context alive; set once in init from the
     * primary constructor's argument.
     */
    private var mWeakContext: WeakReference<Context>? = null

    constructor(context: Context, list: List<BannerResponse>?) : this(context) {
        // Only an ArrayList is taken over, and it is stored as the same instance. Any other List
        // leaves the adapter empty.
        if (list != null && list is ArrayList) {
            mData = list
            notifyDataSetChanged()
        }
    }

    init {
        mWeakContext = WeakReference(context)
    }

    class ViewHolder(item: View) :
        RecyclerView.ViewHolder(item) {
        var ivImage: ImageView = item.findViewById(R.id.ivImage)
    }

    private var mData = arrayListOf<BannerResponse>()


    fun setData(list: List<BannerResponse>?) {
        // Unlike the constructor, this also ignores an empty list, so it can never clear banners
        // that are already shown.
        if (list != null && list.isNotEmpty() && list is ArrayList) {
            mData = list
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_banner_full, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mData[position]
        holder.ivImage.srcLarge(data.image)
        holder.ivImage.click({
            // A typeId of 0 makes the banner inert: no analytics event and no navigation.
            if (mData[position].typeId != 0) {
                AppUtils.uploadBurialPointData(
                    "17",
                    "2", "${mData[position].typeId}"
                )
                // Each of the three type labels opens a different detail activity with typeId as
                // the "id" extra. Any other label records the analytics event but opens nothing.
                if (mData[position].type == "律师介绍") {
                    mWeakContext?.get()?.startActivity(
                        Intent(
                            mWeakContext?.get(), LawyerDetailActivity::class.java
                        ).putExtra("id", mData[position].typeId)
                    )
                } else if (mData[position].type == "律师文章") {
                    mWeakContext?.get()?.startActivity(
                        Intent(
                            mWeakContext?.get(), LawArticleDetailActivity::class.java
                        ).putExtra("id", mData[position].typeId)
                    )
                } else if (mData[position].type == "普法课堂") {
                    mWeakContext?.get()?.startActivity(
                        Intent(
                            mWeakContext?.get(), ServiceItemDetailActivity::class.java
                        ).putExtra("id", mData[position].typeId)
                    )
                }
            }
        })
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}
