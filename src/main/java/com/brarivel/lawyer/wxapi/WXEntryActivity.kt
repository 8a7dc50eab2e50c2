/*
 * Passes each incoming intent to the WeChat SDK, which calls back onReq or onResp; both close the
 * screen once handled.
 */
package com.brarivel.lawyer.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brarivel.lawyer.event.MessageEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * Where WeChat returns to. A granted sign-in posts MessageEvent(101, code) for WxLoginActivity and
 * AccountSafeActivity; every answer, and any intent WeChat does not recognise, closes this screen.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The API object is created once per screen and reused by onNewIntent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that getIntent returns this latest intent.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Cancelled, denied or non-sign-in responses post nothing and only close the screen.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(MessageEvent(101, resp.code))
        }
        finish()
    }
}
