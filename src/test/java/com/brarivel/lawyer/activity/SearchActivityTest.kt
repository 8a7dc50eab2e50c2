package com.brarivel.lawyer.activity

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.bean.JingXuanWenDaInfoResponse
import com.brarivel.lawyer.fragment.AnliFragment
import com.brarivel.lawyer.fragment.SearchContractFragment
import com.brarivel.lawyer.fragment.SearchWenDaFragment
import com.brarivel.lawyer.fragment.SearchZiXunFragment
import com.brarivel.lawyer.utils.UserManager
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SearchActivityTest : AppTest() {
    @Before
    fun setUp() {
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
        waitFor("first page of tab $tab") { shown() == 10 }
        submit(key)
    }

    private fun SearchActivity.submit(key: String) {
        type(R.id.etSearch, key)
        view<EditText>(R.id.etSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun searchesContractsFromHomeAndOpensOne() {
        loggedIn("13900000041")
        val search = fromHome()
        val page = search.page<SearchContractFragment>()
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
        main.supportFragmentManager.fragments.filterIsInstance<AnliFragment>().first().bind.tvSearch.performClick()
        val search = next(main, SearchActivity::class.java)
        search.search(1, "多久") { search.page<SearchWenDaFragment>().items.size }
        val page = search.page<SearchWenDaFragment>()
        waitFor("results") { page.items.map { it.problem } == listOf("工伤认定时限是多久", "试用期最长多久") }
        tapRow(page.bind.recyclerView, 1)
        val item = next(search, WenDaDetailActivity::class.java).intent.getSerializableExtra("item") as JingXuanWenDaInfoResponse
        assertEquals("试用期最长多久", item.problem)
    }

    @Test
    fun searchesArticlesOpensOneAndKeepsTheKeywordOnBack() {
        val main = launch(MainActivity::class.java)
        main.tap(R.id.rlBigSearch)
        val screen = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val search = screen.get()
        search.search(2, "遗嘱") { search.supportFragmentManager.fragments.filterIsInstance<SearchZiXunFragment>().firstOrNull()?.items?.size ?: 0 }
        val page = search.page<SearchZiXunFragment>()
        val found = listOf("遗嘱有几种形式，哪种最有效")
        waitFor("results") { page.items.map { it.title } == found }
        tapRow(page.bind.recyclerView, 0)
        assertEquals(8, next(search, LawArticleDetailActivity::class.java).intent.getIntExtra("id", 0))
        // The article covers the search screen; Back brings it to the front again.
        screen.pause().stop().restart().resume()
        waitFor("list reloaded") { page.items.isNotEmpty() }
        assertEquals(found, page.items.map { it.title })
    }

    @Test
    fun pagingKeywordResetLoginGateAndTabSwitchKeepsKeyword() {
        val search = fromHome()
        val page = search.page<SearchContractFragment>()
        waitFor("first page") { page.items.size == 10 }
        page.bind.refreshLayout.autoLoadMore()
        waitFor("second page") { page.items.size == 12 }
        search.submit("买卖")
        waitFor("new keyword from page 1") { page.items.map { it.title } == listOf("货物买卖合同", "二手车买卖合同") && page.page == 1 }
        tapRow(page.bind.recyclerView, 0)
        next(search, OneKeyLoginActivity::class.java)
        search.view<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        val articles = search.page<SearchZiXunFragment>()
        waitFor("articles by the typed keyword") { articles.items.map { it.title } == listOf("二手房买卖中定金和订金的区别", "房屋买卖纠纷典型案例评析") }
    }
}
