/*
 * Tests the contract detail screen, opened with an id extra as the contract list does and taken as
 * loaded once its title is set. It checks collecting and uncollecting against the backend record,
 * the share dialog, the consult entry's source text, and that logged-out or expired-token users
 * who tap collect or consult go to the one-key login.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ContractDetailActivityTest : AppTest() {
    /** Opens a contract as the contract list does. */
    private fun open(id: Int): ContractDetailActivity = launch(ContractDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ContractDetailActivity::class.java).putExtra("id", id)).also { d ->
        waitFor("contract") { d.title != null }
    }

    @Test
    fun showsCollectsAndUncollects() {
        loggedIn("13900000021")
        val detail = open(5)
        assertTrue(detail.shownTexts().containsAll(listOf("员工保密协议", "收藏")))
        assertTrue(detail.text(R.id.textView).contains("甲方"))
        detail.tap(R.id.llCollection)
        waitFor("collect") { toast() == "收藏成功" }
        assertEquals("已收藏", detail.text(R.id.tvCollectionName))
        assertTrue(backend.userJson("13900000021")!!.contains("\"cid\":5"))
        // A fresh screen for the same id must read the collected state back from the backend, not
        // from the first screen.
        assertEquals("已收藏", open(5).text(R.id.tvCollectionName))
        detail.tap(R.id.llCollection)
        waitFor("uncollect") { toast() == "取消收藏成功" }
        assertEquals("收藏", detail.text(R.id.tvCollectionName))
        assertFalse(backend.userJson("13900000021")!!.contains("\"cid\":5"))
    }

    @Test
    fun shareAndConsultEntries() {
        loggedIn("13900000022")
        val detail = open(8)
        detail.tap(R.id.llTransfer)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        detail.tap(R.id.llConsult)
        val chat = shadowOf(detail).nextStartedActivity
        assertEquals(ServiceChatActivity::class.java.name, chat.component!!.className)
        // The source text joins a prefix with the title of contract 8.
        assertEquals("案例:商铺租赁合同", chat.getStringExtra("source_text"))
    }

    @Test
    fun loggedOutCollectAndConsultOpenLogin() {
        val detail = open(3)
        assertEquals("非全日制用工合同", detail.title)
        detail.tap(R.id.llCollection)
        next(detail, OneKeyLoginActivity::class.java)
        detail.tap(R.id.llConsult)
        next(detail, OneKeyLoginActivity::class.java)
    }

    @Test
    fun expiredTokenOnCollectClearsItAndOpensLogin() {
        MMKV.defaultMMKV().encode("token", "Bearer expired")
        val detail = open(3)
        detail.tap(R.id.llCollection)
        waitFor("login") { MMKV.defaultMMKV().decodeString("token") == "" }
        next(detail, OneKeyLoginActivity::class.java)
        // The label stays uncollected because the collect request did not succeed.
        assertEquals("收藏", detail.text(R.id.tvCollectionName))
    }
}
