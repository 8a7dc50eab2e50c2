/*
 * Shows a bottom sheet whose WeChat icon shares the given article to a WeChat chat as a
 * mini-program card, then closes the sheet. On tap, the thumbnail is loaded first, and the message
 * is built and sent only inside the loader's callback. The article's id, title, click count and
 * thumb are serialized into the mini-program page path. The WeChat API handle is created on the
 * first share and kept for later ones.
 */
package com.brarivel.lawyer.dialog

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import com.google.gson.Gson
import com.brarivel.lawyer.R
import com.brarivel.lawyer.bean.LawArticleDetailResponse
import com.brarivel.lawyer.utils.AppUtils
import com.brarivel.lawyer.utils.ImageLoader
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * articleDetail may be null when the sheet is built, but it must be non-null by the time the share
 * callback runs, because the path map dereferences it with !!.
 */
class ShareServiceItemPopup(var articleDetail: LawArticleDetailResponse?, context: Context) : BottomPopupView(context) {

    /**
     * Stays null until the first image callback, then is reused by every later share from this
     * popup.
     */
    private var api: IWXAPI? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivShareWx).setOnClickListener {
            shareToWx()
        }
    }

    fun shareToWx() {

        // Every step below waits for the loader's callback, so nothing reaches WeChat until that
        // callback fires.
        ImageLoader.loadAndCompressImage(context, articleDetail?.thumb, 300, 300, object : ImageLoader.OnImageLoadedListener {
            override fun onImageLoaded(bitmap: Bitmap?) {
                if (api == null) {
                    api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
                }
                // registerApp runs on every share, not only when the handle is first created.
                api?.registerApp("YOUR_WX_APP_ID")

                val miniObj = WXMiniProgramObject()


                miniObj.webpageUrl = articleDetail?.thumb // 兼容低版本的网页链接
                miniObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2
                miniObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" // 小程序原始id
                //路径（传小程序页面路径）
                val map = HashMap<String, Any>()
                map["id"] = articleDetail!!.id
                map["title"] = articleDetail!!.title
                map["click"] = articleDetail!!.click
                map["thumb"] = articleDetail!!.thumb
                // The JSON is embedded as-is, with no URL encoding. For example, id 5 yields a
                // path like pages/plate/plate?item={..."id":5...}.
                miniObj.path = "pages/plate/plate?item=${Gson().toJson(map)}" //小程序页面路径
                miniObj.withShareTicket = true

                val msg = WXMediaMessage(miniObj)
                msg.title = articleDetail?.title
                msg.description = "123"

                // thumbData is filled from the bundled default image resource, and its byte count
                // is logged just below.
                val bytes = AppUtils.convertImageToByteArray(context, R.mipmap.default_service_item_img)
                Log.d("debug", "bytes的长度==" + bytes.size)
                msg.thumbData = bytes

                val req = SendMessageToWX.Req()
                req.transaction = "miniProgram"
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession // 会话
                api?.sendReq(req)
                // The sheet closes right after sendReq, whatever sendReq returns.
                dismiss()
            }
        })
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_bottom_popup
    }
    override fun getMaxHeight(): Int {
        // Caps the sheet at 60% of screen height, so a 2000 px screen allows at most 1200 px.
        return (XPopupUtils.getScreenHeight(context) * .6f).toInt()
    }
}
