/*
 * Hosts a detail screen built on ActivityMessageDetailBinding. initView and open are empty. The
 * companion holds string keys that name agreement and policy documents, and BDrawable is a
 * BitmapDrawable variant.
 */
package com.brarivel.lawyer.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.databinding.ActivityMessageDetailBinding

class ArticleDetailActivity : BaseActivity(){

    private var _binding: ActivityMessageDetailBinding?= null
    /**
     * Throws if read before getRootView has set _binding.
     */
    private val bind get() = _binding!!
    override fun getRootView(): View {
        _binding = ActivityMessageDetailBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
    }
    @JvmField
    var mNameType: String? = null

    companion object {
        @JvmStatic fun open(name:String){
        }


        const val privacy = "privacy"

        const val qiyou_protocol = "qiyou_agree" //用户协议

        const val user_info_collection = "user_info_collection" //个人信息收集清单


        const val vip_open_protocol = "vip_xieyi" //VIP开通服务协议

        const val app_permission = "app_permission" //APP权限申请说明

        const val user_info_protect = "user_info_protect"

        const val tihrd_info = "tihrd_info"//第三方信息共享清单
        const val app_user = "app_user"//互联网用户服务使用协议
        const val permit_relief = "permit_relief"//电子申请书及委托代理书申请说明

    }

    class BDrawable : BitmapDrawable() {
        /**
         * The bitmap is drawn once by BitmapDrawable within its bounds, then again unscaled at the
         * canvas origin with the same paint.
         */
        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0f, 0f, paint);
            }

        }

        override fun setBitmap(bitmap: Bitmap?) {
            super.setBitmap(bitmap)
        }
    }
}
