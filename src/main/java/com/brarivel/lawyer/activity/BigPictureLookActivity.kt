/*
 * Shows a list of image addresses full screen in a paged ViewPager2, opened at a chosen page. The
 * companion open() packs the start index, as a string, and the address list into a Bundle and
 * launches this activity. When a source view is given, it is passed on to ActivityUtils as a
 * shared element. initView reads both extras back, builds an ImageAdapter from the list and jumps
 * to the start page. Tapping an image or the close view finishes the activity.
 */
package com.brarivel.lawyer.activity

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.brarivel.lawyer.R
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.databinding.ActivityBigpictureLookBinding
import com.brarivel.lawyer.photoview.PhotoView
import com.brarivel.lawyer.tryCatch
import com.brarivel.lawyer.utils.Util

class BigPictureLookActivity : BaseActivity() {
    /**
     * Assigned only in getRootView; because the field is lateinit, any read before that throws.
     */
    lateinit var bind: ActivityBigpictureLookBinding
    override fun getRootView(): View {
        bind = ActivityBigpictureLookBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        // The start index travels as a string, not an int, so it is parsed before setCurrentItem
        // below.
        val start = intent.getStringExtra("start")
        val src = intent.getStringArrayListExtra("src")
        ImmersionBar.with(this).navigationBarDarkIcon(true).init()
        bind.ivClose?.setOnClickListener { finish() }
        bind.viewpager2?.apply {
            // Without a "src" extra no adapter is set, and the pager stays empty.
            if (src != null) {
                adapter = ImageAdapter(src).apply {
                    setOnItemChildClickListener { _, _, _ -> finish() }
                }
            }
            // A missing start gives 0. A value that does not parse is handed to tryCatch with 0 as
            // its fallback argument. Passing false jumps straight to the page without a scroll
            // animation.
            setCurrentItem(tryCatch({ start?.toInt() ?: 0 }, 0), false)
        }
    }

    /**
     * The passed list is the adapter's backing data, one page per address.
     */
    class ImageAdapter(src: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_item_picture, src) {
        init {
            // Registering R.id.iv as a child click view is what makes the listener set in initView
            // fire when the image is tapped.
            addChildClickViewIds(R.id.iv)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<PhotoView>(R.id.iv).apply {
                // Loads at the image's original size. RGB_565 uses 2 bytes per pixel instead of 4
                // but has no alpha channel. centerCrop fills the view and cuts off edges that do
                // not fit its aspect ratio.
                Glide.with(Util.context)
                    .load(item)
                    .override(Target.SIZE_ORIGINAL)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .centerCrop()
                    .into(this)
            }
        }
    }

    companion object {
        /**
         * Both branches put the same two extras; they differ only in whether srcView is passed as
         * a shared element.
         */
        fun open(activity: Activity, srcView: View?, start: String, src: ArrayList<String>) {
            if (srcView != null) {
                ActivityUtils.startActivity(
                    Bundle().apply {
                        putString("start", start)
                        putStringArrayList("src", src)
                    },
                    activity,
                    BigPictureLookActivity::class.java,
                    srcView
                )
            } else {
                ActivityUtils.startActivity(
                    Bundle().apply {
                        putString("start", start)
                        putStringArrayList("src", src)
                    },
                    activity,
                    BigPictureLookActivity::class.java
                )
            }
        }
    }
}
