/*
 * Tests lawyer screens reached from Home's more-lawyers entry once privacy consent is set. A
 * logged-in user opens a lawyer, sees the firm, licence number and cases, pages that lawyer's
 * articles from 10 to 11 rows and opens one, and consults with the lawyer's name as source; a
 * logged-out tap opens login instead, and a failed load-more of articles is retried with the same
 * page.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.fragment.HomeFragment
import com.brarivel.lawyer.utils.UserManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LawyerDetailActivityTest : AppTest() {
    @Before
    fun ready() = UserManager.setPrivacyReady(true)

    /** The lawyer list as reached from Home's "more lawyers". */
    private fun lawyerList(): LawyerListActivity {
        val main = launch(MainActivity::class.java).also { shadowOf(it).nextStartedActivity }
        // Home is the fragment tagged tab0; the more-lawyers tap is made only after its lawyer
        // data has arrived.
        val home = main.supportFragmentManager.findFragmentByTag("tab0") as HomeFragment
        waitFor("lawyers") { home.lawyerStr.isNotEmpty() }
        main.tap(R.id.rlMoreLawyer)
        return next(main, LawyerListActivity::class.java)
    }

    @Test
    fun lawyerFromTheListWithCasesAndPagedArticles() {
        loggedIn("13900000921")
        val list = lawyerList()
        assertTrue(list.shownTexts().containsAll(listOf("张明", "擅长: 婚姻家庭,继承纠纷", "王芳")))
        tapRow(list.view(R.id.rv), 0)
        val detail = next(list, LawyerDetailActivity::class.java)
        waitFor("detail") { "律师文集" in detail.shownTexts() && "如何写一份有效的借条" in detail.shownTexts() }
        assertTrue(detail.shownTexts().containsAll(listOf("明正律师事务所", "执业证号: 11101201010000001", "公司法务", "股东知情权纠纷获支持。")))
        detail.tap(R.id.rlMoreCase)
        val cases = next(detail, LawyerCaseActivity::class.java)
        waitFor("cases") { cases.mList.size == 4 && "代理买方追回货款及违约金。" in cases.shownTexts() }
        detail.tap(R.id.rlMoreWenJi)
        val articles = next(detail, LawyerArticleListActivity::class.java)
        waitFor("page 1") { articles.mArticleList.size == 10 }
        articles.view<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitFor("page 2") { articles.mArticleList.size == 11 }
        tapRow(articles.view(R.id.rvZiXun), 10)
        // The detail opened from row 10 must carry that row's article id.
        assertEquals(articles.mArticleList[10].id, next(articles, LawArticleDetailActivity::class.java).id)
        detail.tap(R.id.llConsult)
        val chat = shadowOf(detail).nextStartedActivity
        // Screen and source text are compared as one pair so a failure shows both.
        assertEquals(ServiceChatActivity::class.java.name to "律师:张明", chat.component!!.className to chat.getStringExtra("source_text"))
    }

    @Test
    fun listOpensADetailOnlyWhenLoggedIn() {
        val list = lawyerList()
        tapRow(list.view(R.id.rv), 0)
        next(list, OneKeyLoginActivity::class.java)
    }

    @Test
    fun aFailedLoadMoreOfArticlesEndsAndTheSamePageComesNext() {
        // Opened directly with lawyer id 1, without going through the list.
        val articles = launch(LawyerArticleListActivity::class.java, Intent().putExtra("id", 1))
        waitFor("page 1") { articles.mArticleList.size == 10 }
        val refresh = articles.view<SmartRefreshLayout>(R.id.refreshLayout)
        failLoadMore(refresh)
        refresh.autoLoadMore()
        waitFor("page 2") { articles.mArticleList.size == 11 }
    }
}
