/*
 * Checks that the share popups on four detail screens hand a mini program card to the WeChat SDK.
 * For each screen, share waits for the detail to load, opens the popup, taps its WeChat icon, and
 * reads Robolectric's log for the SDK's sendReq line and the logged thumbnail length. Every screen
 * must give the same refusal with a thumbnail present.
 */
package com.brarivel.lawyer.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** Under Robolectric WeChat is not installed, so the real SDK refuses each request as such a phone does. */
class SharePopupTest : AppTest() {
    /** Shares from [screen] once its detail has loaded: the SDK's answer to the request, and whether it had a thumbnail. */
    private fun share(screen: Activity, button: Int, loaded: () -> Boolean): Pair<String, Boolean> {
        waitFor("detail", done = loaded)
        screen.tap(button)
        val popup = ShadowDialog.getLatestDialog()
        // Logs are cleared after the popup opens, so only lines written by this share are
        // searched.
        ShadowLog.clear()
        popup.findViewById<View>(R.id.ivShareWx).performClick()
        // Waiting for the popup to close gives the share time to write its log lines before they
        // are read.
        waitFor("popup closed") { !popup.isShowing }
        val logs = ShadowLog.getLogs()
        // single throws unless exactly one sendReq line from WXApiImplV10 and exactly one
        // byte-length line appear; the Boolean is true for any length other than 0.
        return logs.single { it.tag == "MicroMsg.SDK.WXApiImplV10" && it.msg.startsWith("sendReq") }.msg to
            (logs.single { it.msg.startsWith("bytes的长度==") }.msg != "bytes的长度==0")
    }

    @Test
    fun popupsHandTheMiniProgramCardToWeChat() {
        // The expected result pairs the SDK's refusal line with true, meaning a thumbnail was
        // present.
        val refused = "sendReq failed for wechat app signature check failed" to true
        val lawyer = launch(LawyerDetailActivity::class.java, Intent().putExtra("id", 1))
        assertEquals(refused, share(lawyer, R.id.llShareWx) { lawyer.lawyerDetailBean != null })
        val article = launch(LawArticleDetailActivity::class.java, Intent().putExtra("id", 1))
        assertEquals(refused, share(article, R.id.llShareWx) { article.articleDetail != null })
        val contract = launch(ContractDetailActivity::class.java, Intent().putExtra("id", 1))
        assertEquals(refused, share(contract, R.id.llTransfer) { contract.contractDetailBean != null })
        // Besides its id, the service item screen is also given a source_text extra.
        val item = launch(ServiceItemDetailActivity::class.java, Intent().putExtra("id", 201).putExtra("source_text", "服务项目:合同起草"))
        assertEquals(refused, share(item, R.id.llShareWx) { item.getArticleDetail() != null })
    }
}
