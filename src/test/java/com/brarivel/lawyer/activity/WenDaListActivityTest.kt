/*
 * Robolectric tests for the full Q&A list, opened from the home Q&A tab's "more" link.
 * openWithFirstPage waits for the 10-row first page; one test then loads page 2, and the other
 * checks that a failed load-more does not skip that page.
 */
package com.brarivel.lawyer.activity

import androidx.recyclerview.widget.RecyclerView
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.utils.UserManager
import org.junit.Assert.assertEquals
import org.junit.Test

class WenDaListActivityTest : AppTest() {
    private fun openWithFirstPage(): WenDaListActivity {
        UserManager.setPrivacyReady(true)
        val main = launch(MainActivity::class.java)
        main.tap(R.id.llWenda)
        main.tap(R.id.tvMore)
        val list = next(main, WenDaListActivity::class.java)
        waitFor("first page") { list.view<RecyclerView>(R.id.rvJingXuanWenDa).adapter!!.itemCount == 10 }
        return list
    }

    @Test
    fun fullListPagesAndOpensDetail() {
        val list = openWithFirstPage()
        val rv = list.view<RecyclerView>(R.id.rvJingXuanWenDa)
        list.bind.refreshLayout.autoLoadMore()
        // Page 2 adds a single row, so row index 10 is its first row and must open "试用期最长多久".
        waitFor("second page") { rv.adapter!!.itemCount == 11 }
        tapRow(rv, 10)
        assertEquals("Q: 试用期最长多久", next(list, WenDaDetailActivity::class.java).text(R.id.tvQuestion))
    }

    @Test
    fun aFailedLoadMoreEndsAndTheSamePageComesNext() {
        val list = openWithFirstPage()
        val rv = list.view<RecyclerView>(R.id.rvJingXuanWenDa)
        val refresh = list.bind.refreshLayout
        // After this one load-more fails, the next one must still bring page 2, giving 11 rows
        // rather than skipping to a later page.
        failLoadMore(refresh)
        refresh.autoLoadMore()
        waitFor("second page") { rv.adapter!!.itemCount == 11 }
    }
}
