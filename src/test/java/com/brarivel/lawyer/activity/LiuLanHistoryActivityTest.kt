/*
 * Tests the browsing history reached from the Mine tab, with one fragment for contracts and one
 * for articles. Views are recorded by calling the contract and article info endpoints; each list
 * is expected newest first, so row 1 is the first item viewed, and an empty history shows the
 * empty image and text.
 */
package com.brarivel.lawyer.activity

import android.view.View
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.fragment.LiuLanContractFragment
import com.brarivel.lawyer.fragment.LiuLanZiXunFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LiuLanHistoryActivityTest : AppTest() {
    private fun history(): LiuLanHistoryActivity {
        val main = mine()
        main.tap(R.id.rlLiuLan)
        return next(main, LiuLanHistoryActivity::class.java)
    }

    @Test
    fun rowsOpenTheItemTapped() {
        val token = loggedIn("13900000071")
        postAs(token, "/api/contractInfo", "cid" to "3")
        postAs(token, "/api/contractInfo", "cid" to "8")
        postAs(token, "/api/articleInfo", "id" to "5")
        postAs(token, "/api/articleInfo", "id" to "7")
        val h = history()
        // single() also asserts the screen holds exactly one fragment of each kind.
        val contracts = h.supportFragmentManager.fragments.filterIsInstance<LiuLanContractFragment>().single()
        val articles = h.supportFragmentManager.fragments.filterIsInstance<LiuLanZiXunFragment>().single()
        waitFor("history") { contracts.list.size == 2 && articles.list.size == 2 }
        // Contract 8 was viewed last, so its title comes first and row 1 is contract 3.
        assertEquals(listOf("商铺租赁合同", "非全日制用工合同"), contracts.list.map { it.contractTitle })
        tapRow(contracts.bind.rv, 1)
        assertEquals(3, next(h, ContractDetailActivity::class.java).intent.getIntExtra("id", 0))
        assertEquals(listOf("公司拖欠工资，员工可以怎么做", "交通事故责任认定书有异议怎么办"), articles.list.map { it.articleTitle })
        tapRow(articles.bind.rv, 1)
        // Article 5 was viewed first, so it sits in row 1.
        assertEquals(5, next(h, LawArticleDetailActivity::class.java).intent.getIntExtra("id", 0))
    }

    @Test
    fun nothingViewedShowsTheEmptyLook() {
        loggedIn("13900000072")
        val h = history()
        val contracts = h.supportFragmentManager.fragments.filterIsInstance<LiuLanContractFragment>().single()
        waitFor("empty look") { contracts.bind.ivEmpty.visibility == View.VISIBLE }
        assertTrue(contracts.bind.tvEmpty.isShown)
    }
}
