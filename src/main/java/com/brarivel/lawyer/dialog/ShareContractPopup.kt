/*
 * Offers the same WeChat mini program share as the other bottom popups, but for a contract. The
 * whole share runs on a new background thread started for each tap. There the contract image is
 * turned into thumbnail bytes from its address with AppUtils, the message pointing at the contract
 * detail page is built, and it is sent to a WeChat chat. Closing the popup is posted back to the
 * view's thread.
 */
package com.brarivel.lawyer.dialog

import android.content.Context
import android.util.Log
import android.widget.ImageView
import com.brarivel.lawyer.R
import com.brarivel.lawyer.bean.ContractDetailResponse
import com.brarivel.lawyer.utils.AppUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ShareContractPopup(
    var contractDetail: ContractDetailResponse?, context: Context
) : BottomPopupView(context) {
    /**
     * Created on the first share and kept for later taps on this popup.
     */
    private var api: IWXAPI? = null

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.6f).toInt()
    }
    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivShareWx).setOnClickListener { shareToWx() }
    }

    fun shareToWx() {
        // A separate thread keeps the image work in compressImageToByteArray off the main thread.
        Thread {
            if (api == null) api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
            api?.registerApp("YOUR_WECHAT_APP_ID")
            //创建一个WXMiniProgramObject对象,用于封装跟小程序相关的数据；如小程序的原始ID、小程序页面的路径
            val miniProgramObj = WXMiniProgramObject()
            //设置低版本微信的兼容链接
            miniProgramObj.webpageUrl = contractDetail?.image
            //设置小程序类型为线上版本
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"
            // A null contractDetail or id produces "id=null" through the string template.
            miniProgramObj.path =
                "pages/contract/contractDetail?id=${contractDetail?.id}"//拉起的小程序页面的可带参路径
            miniProgramObj.withShareTicket = true//分享到微信群聊是否携带shareTicket
            //用WXMiniProgramObj对象初始化一个WXMediaMessage对象
            val msg = WXMediaMessage(miniProgramObj)
            //小程序消息title
            msg.title = contractDetail?.title
            //小程序消息desc
            msg.description = "123"
            // The same image address serves both as the fallback web page URL above and as the
            // thumbnail source.
            val bytes = AppUtils.compressImageToByteArray(contractDetail?.image)
            Log.d("devlog", "bytes的长度==${bytes.size}")
            //小程序消息封面图片
            msg.thumbData = bytes
            val req = SendMessageToWX.Req().apply {
                transaction = "miniProgram"
                message = msg
                scene = SendMessageToWX.Req.WXSceneSession
            }
            api?.sendReq(req)
            // dismiss touches views, so it is posted back to the view's thread instead of being
            // called from the worker thread.
            post { dismiss() }
        }.start()

    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_bottom_popup
    }

}
