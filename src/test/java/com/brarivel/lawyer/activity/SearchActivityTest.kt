/*
 * Robolectric tests for the search screen, reached from the home search bar or the case tab,
 * covering its three tabs: contracts (0), Q&A (1) and articles (2). A typical test selects a tab,
 * waits for that tab's unfiltered 10-row first page, then submits a keyword through the editor's
 * search action. It then checks the rows held by that tab's fragment and the screen opened by
 * tapping one. Fragments are looked up by type in the activity's fragment manager, so a tab's
 * fragment is only reachable once that tab has been shown. Other tests cover the keyword carrying
 * over to another tab, load-more and keyword resets, pages kept after returning from a detail
 * screen, and failed requests.
 */
package com.brarivel.lawyer.activity

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.bean.JingXuanWenDaInfoResponse
import com.brarivel.lawyer.fragment.AnliFragment
import com.brarivel.lawyer.fragment.SearchContractFragment
import com.brarivel.lawyer.fragment.SearchWenDaFragment
import com.brarivel.lawyer.fragment.SearchZiXunFragment
import com.brarivel.lawyer.utils.UserManager
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SearchActivityTest : AppTest() {
    @Before
    fun setUp() {
        // Dropping sticky EventBus events keeps an event posted during an earlier test from
        // reaching the screens built in this one.
        UserManager.setPrivacyReady(true)
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun fromHome(): SearchActivity {
        val main = launch(MainActivity::class.java)
        main.tap(R.id.rlBigSearch)
        return next(main, SearchActivity::class.java)
    }

    private inline fun <reified F> SearchActivity.page(): F = supportFragmentManager.fragments.filterIsInstance<F>().first()

    /** Picks tab [tab], waits for its first page ([shown] items), then types [key] and presses the keyboard's search key. */
    private fun SearchActivity.search(tab: Int, key: String, shown: () -> Int) {
        view<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        // Submitting only after the 10-row unfiltered page has arrived makes the keyword search a
        // separate, later request rather than one racing the initial load.
        waitFor("first page of tab $tab") { shown() == 10 }
        submit(key)
    }

    private fun SearchActivity.submit(key: String) {
        type(R.id.etSearch, key)
        // The search runs off the editor action, the same path the keyboard's search key takes, so
        // typing alone is not what this helper relies on.
        view<EditText>(R.id.etSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun searchesContractsFromHomeAndOpensOne() {
        loggedIn("13900000041")
        val search = fromHome()
        val page = search.page<SearchContractFragment>()
        // "协议" narrows contracts to 4 rows; tapping the first row must open the contract detail
        // with id 5.
        search.search(0, "协议") { page.items.size }
        waitFor("results") { page.items.size == 4 }
        assertEquals("员工保密协议", page.items[0].title)
        tapRow(page.bind.recyclerView, 0)
        assertEquals(5, next(search, ContractDetailActivity::class.java).intent.getIntExtra("id", 0))
    }

    @Test
    fun searchesQaFromContractsTabAndOpensOne() {
        val main = launch(MainActivity::class.java)
        main.tap(R.id.llAnli)
        // The case tab's search box opens the same search screen as the home search bar.
        main.supportFragmentManager.fragments.filterIsInstance<AnliFragment>().first().bind.tvSearch.performClick()
        val search = next(main, SearchActivity::class.java)
        // The lambda looks the Q&A fragment up on every poll, because it may not exist until tab 1
        // has been selected.
        search.search(1, "多久") { search.page<SearchWenDaFragment>().items.size }
        val page = search.page<SearchWenDaFragment>()
        waitFor("results") { page.items.map { it.problem } == listOf("工伤认定时限是多久", "试用期最长多久") }
        tapRow(page.bind.recyclerView, 1)
        // The Q&A detail receives the whole serialized item under "item", not an id.
        val item = next(search, WenDaDetailActivity::class.java).intent.getSerializableExtra("item") as JingXuanWenDaInfoResponse
        assertEquals("试用期最长多久", item.problem)
    }

    @Test
    fun searchesArticlesOpensOneAndKeepsTheKeywordOnBack() {
        val main = launch(MainActivity::class.java)
        main.tap(R.id.rlBigSearch)
        val screen = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val search = screen.get()
        // Before the articles tab has been built there is no fragment, so the count falls back to
        // 0 and waitFor keeps polling.
        search.search(2, "遗嘱") { search.supportFragmentManager.fragments.filterIsInstance<SearchZiXunFragment>().firstOrNull()?.items?.size ?: 0 }
        val page = search.page<SearchZiXunFragment>()
        val found = listOf("遗嘱有几种形式，哪种最有效")
        waitFor("results") { page.items.map { it.title } == found }
        tapRow(page.bind.recyclerView, 0)
        assertEquals(8, next(search, LawArticleDetailActivity::class.java).intent.getIntExtra("id", 0))
        // The article covers the search screen; Back brings it to the front again.
        screen.pause().stop().restart().resume()
        // After the lifecycle round trip, the list must come back filtered by the same keyword,
        // still exactly the one row in found.
        waitFor("list reloaded") { page.items.isNotEmpty() }
        assertEquals(found, page.items.map { it.title })
    }

    @Test
    fun pagingKeywordResetLoginGateAndTabSwitchKeepsKeyword() {
        val search = fromHome()
        val page = search.page<SearchContractFragment>()
        // No keyword has been typed, so page 1 is the unfiltered contract list.
        waitFor("first page") { page.items.size == 10 }
        page.bind.refreshLayout.autoLoadMore()
        // 12 rows means page 2 added 2 rows to the first 10.
        waitFor("second page") { page.items.size == 12 }
        search.submit("买卖")
        // A new keyword must replace the rows and reset the page counter to 1, not append to page
        // 2.
        waitFor("new keyword from page 1") { page.items.map { it.title } == listOf("货物买卖合同", "二手车买卖合同") && page.page == 1 }
        // Nobody is logged in here, so tapping a contract opens one-key login instead of the
        // contract detail.
        tapRow(page.bind.recyclerView, 0)
        next(search, OneKeyLoginActivity::class.java)
        // Switching to articles after the submit must apply the same typed keyword there without
        // submitting again.
        search.view<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        val articles = search.page<SearchZiXunFragment>()
        waitFor("articles by the typed keyword") { articles.items.map { it.title } == listOf("二手房买卖中定金和订金的区别", "房屋买卖纠纷典型案例评析") }
    }

    @Test
    fun anEarlierKeywordIsNotMixedWithTheEmptyFirstLoad() {
        val main = launch(MainActivity::class.java)
        main.tap(R.id.rlBigSearch)
        // The first screen submits "协议" and is then finished; the test opens a fresh search screen
        // afterwards.
        next(main, SearchActivity::class.java).apply { submit("协议") }.finish()
        main.tap(R.id.rlBigSearch)
        val page = next(main, SearchActivity::class.java).page<SearchContractFragment>()
        waitFor("results") { page.items.any { it.title == "员工保密协议" } }
        settle(1000)
        assertEquals(listOf("员工保密协议", "合租协议", "采购框架协议", "车辆转让协议"), page.items.map { it.title })
    }

    @Test
    fun loadedPagesStayAfterOpeningOneAndComingBack() {
        loggedIn("13900000043")
        val main = launch(MainActivity::class.java)
        main.tap(R.id.rlBigSearch)
        val screen = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val search = screen.get()
        // For one tab, this loads two pages, opens the first row, brings the search screen back
        // and checks the loaded row count is unchanged. A reload on return would drop the count
        // back to 10.
        fun pagesStay(tab: Int, items: () -> List<*>, list: () -> RecyclerView, refresh: () -> RefreshLayout, opens: Class<*>) {
            search.view<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
            waitFor("first page of tab $tab") { items().size == 10 }
            refresh().autoLoadMore()
            waitFor("second page of tab $tab") { items().size > 10 }
            val loaded = items().size
            tapRow(list(), 0)
            // Only the started intent is checked; the detail screen itself is never built.
            assertEquals(opens.name, shadowOf(search).nextStartedActivity.component!!.className)
            // This lifecycle sequence mimics the detail screen being closed and the search screen
            // returning to the front.
            screen.pause().stop().restart().resume()
            settle(500)
            assertEquals(loaded, items().size)
        }
        // Each lambda looks the fragment up afresh, since a tab's fragment only exists after its
        // tab has been selected inside pagesStay.
        pagesStay(2, { search.page<SearchZiXunFragment>().items }, { search.page<SearchZiXunFragment>().bind.recyclerView },
            { search.page<SearchZiXunFragment>().bind.refreshLayout }, LawArticleDetailActivity::class.java)
        pagesStay(1, { search.page<SearchWenDaFragment>().items }, { search.page<SearchWenDaFragment>().bind.recyclerView },
            { search.page<SearchWenDaFragment>().bind.refreshLayout }, WenDaDetailActivity::class.java)
        pagesStay(0, { search.page<SearchContractFragment>().items }, { search.page<SearchContractFragment>().bind.recyclerView },
            { search.page<SearchContractFragment>().bind.refreshLayout }, ContractDetailActivity::class.java)
    }

    @Test
    fun aFailedSearchShowsNoOldRowsAndAFailedPageIsAskedAgain() {
        val search = fromHome()
        val tabs = search.view<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(2)!!.select()
        val articles = search.page<SearchZiXunFragment>()
        val row = "劳动合同到期不续签，能拿到经济补偿吗"
        waitFor("articles shown") { row in search.shownTexts() }
        backendAt {
            search.submit("借条")
            settle(500)
        }
        assertFalse(row in search.shownTexts())
        // Clearing the keyword lets each tab list unfiltered rows for the paging checks below.
        search.type(R.id.etSearch, "")
        // One load-more is made to fail, and a second one must still fetch page 2. Index 10, the
        // eleventh row, is the first row of page 2, so a skipped page would put a different title
        // there.
        fun failedPageAskedAgain(tab: Int, items: () -> List<String?>, refresh: () -> RefreshLayout, eleventh: String) {
            tabs.getTabAt(tab)!!.select()
            waitFor("first page of tab $tab") { items().size == 10 }
            backendAt {
                refresh().autoLoadMore()
                // The wait lets the failed load-more finish before the block ends and the next
                // request goes out.
                settle(1500)
            }
            refresh().autoLoadMore()
            waitFor("second page of tab $tab") { items().size > 10 }
            assertEquals(eleventh, items()[10])
        }
        val qa = search.page<SearchWenDaFragment>()
        failedPageAskedAgain(1, { qa.items.map { it.problem } }, { qa.bind.refreshLayout }, "试用期最长多久")
        val contracts = search.page<SearchContractFragment>()
        failedPageAskedAgain(0, { contracts.items.map { it.title } }, { contracts.bind.refreshLayout }, "二手车买卖合同")
        failedPageAskedAgain(2, { articles.items.map { it.title } }, { articles.bind.refreshLayout }, "个人信息被泄露，可以追究谁的责任")
    }
}
