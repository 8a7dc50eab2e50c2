/*
 * Tests the article list opened from Home's more link. The first page brings 10 rows and loading
 * more brings 13; tapping the last row opens its web page and adds its title to the user's record
 * on the backend, and the consult entry carries the article title.
 */
package com.brarivel.lawyer.activity

import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.utils.UserManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LawArticleListActivityTest : AppTest() {
    @Test
    fun pagedListOpensTheArticlePage() {
        loggedIn("13900000931")
        UserManager.setPrivacyReady(true)
        // Drains the activity MainActivity starts on launch, so the next started one is the list.
        val main = launch(MainActivity::class.java).also { shadowOf(it).nextStartedActivity }
        main.tap(R.id.tvMoreZiXun)
        val list = next(main, LawArticleListActivity::class.java)
        waitFor("page 1") { list.mArticleList.size == 10 }
        list.view<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitFor("page 2") { list.mArticleList.size == 13 }
        val article = list.mArticleList[12]
        tapRow(list.view(R.id.rvZiXun), 12)
        val detail = next(list, LawArticleDetailActivity::class.java)
        waitFor("page") { detail.view<WebView>(R.id.webview).url != null }
        assertEquals(backend.url() + "/page/article/${article.id}.html", detail.view<WebView>(R.id.webview).url)
        assertTrue(backend.userJson("13900000931").contains(article.title!!))
        detail.tap(R.id.llConsult)
        assertEquals("资讯:${article.title}", shadowOf(detail).nextStartedActivity.getStringExtra("source_text"))
    }

    @Test
    fun aFailedLoadMoreEndsAndTheSamePageComesNext() {
        UserManager.setPrivacyReady(true)
        val main = launch(MainActivity::class.java).also { shadowOf(it).nextStartedActivity }
        main.tap(R.id.tvMoreZiXun)
        val list = next(main, LawArticleListActivity::class.java)
        waitFor("page 1") { list.mArticleList.size == 10 }
        val refresh = list.view<SmartRefreshLayout>(R.id.refreshLayout)
        // After the load-more set up to fail, the next one must still bring the size to 13, so the
        // same second page is asked for again rather than skipped.
        failLoadMore(refresh)
        refresh.autoLoadMore()
        waitFor("page 2") { list.mArticleList.size == 13 }
    }
}
