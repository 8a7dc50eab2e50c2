/*
 * Tests HomeFragment, MainActivity's tab0. The tests cover the feed of services, lawyers,
 * articles, banners and the hot ticker, article paging when the NestedScrollView reaches bottom,
 * and a retry after a failed page. They also cover banner taps by type, the entries to chat and
 * the form, logged-out redirects, entries that switch tabs, and a screen destroyed before the feed
 * answers. main() discards the notification permission start, so opened() reads the next real
 * navigation.
 */
package com.brarivel.lawyer.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.*
import com.brarivel.lawyer.utils.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class HomeFragmentTest : AppTest() {
    @Before
    fun ready() = UserManager.setPrivacyReady(true)

    /** MainActivity, past the notification permission request it starts with. */
    private fun main() = launch(MainActivity::class.java).also { shadowOf(it).nextStartedActivity }
    /**
     * The cast fails unless the fragment tagged tab0 is a HomeFragment.
     */
    private fun MainActivity.home() = supportFragmentManager.findFragmentByTag("tab0") as HomeFragment
    /**
     * Pops the next started activity and pairs its class name with its extras; it throws when
     * nothing was started.
     */
    private fun MainActivity.opened() = shadowOf(this).nextStartedActivity.let { it.component!!.className to it.extras }

    @Test
    fun feedShowsEverythingAndPagesArticlesAtTheBottom() {
        val main = main()
        val home = main.home()
        // The first page holds 10 articles, and the ticker line confirms the hot list has arrived
        // too.
        waitFor("feed") { home.articleList.size == 10 && home.lawyerList.isNotEmpty() && "用户138****1234 刚刚咨询了劳动争议问题" in main.shownTexts() }
        val texts = main.shownTexts()
        assertTrue(texts.containsAll(listOf("合同起草", "婚姻家事", "张明", "王芳", "劳动合同到期不续签，能拿到经济补偿吗")))
        assertEquals(3, (main.view<ViewGroup>(R.id.banner).getChildAt(0) as ViewPager2).adapter!!.itemCount)
        val sv = main.view<NestedScrollView>(R.id.nestedSV)
        // The child's height minus the view's own height is the furthest scroll, that is, the
        // bottom that asks for the next page.
        sv.scrollTo(0, sv.getChildAt(0).measuredHeight - sv.measuredHeight)
        // The backend's second page adds 3 articles: 10 + 3 = 13.
        waitFor("page 2") { home.articleList.size == 13 }
    }

    @Test
    fun aFailedArticlePageIsAskedAgainAtTheNextBottomHit() {
        val main = main()
        val home = main.home()
        waitFor("feed") { home.articleList.size == 10 && home.lawyerList.isNotEmpty() && "用户138****1234 刚刚咨询了劳动争议问题" in main.shownTexts() }
        val sv = main.view<NestedScrollView>(R.id.nestedSV)
        val bottom = sv.getChildAt(0).measuredHeight - sv.measuredHeight
        // Inside backendAt with no address the page request is expected to fail, and settle lets
        // that failure be handled.
        backendAt {
            sv.scrollTo(0, bottom)
            settle(500)
        }
        // Moving up one pixel and back down is a fresh bottom hit, and the failed page 2 must be
        // requested again rather than skipped.
        sv.scrollTo(0, bottom - 1)
        sv.scrollTo(0, bottom)
        waitFor("page 2") { home.articleList.size == 13 }
    }

    @Test
    fun bannerTapsOpenWhatTheirTypeNames() {
        val main = main()
        val pager = main.view<ViewGroup>(R.id.banner).getChildAt(0) as ViewPager2
        waitFor("banners") { pager.adapter!!.itemCount == 3 }
        @Suppress("UNCHECKED_CAST") val adapter = pager.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val opened = (0..2).map {
            // View holders are created and bound by hand for positions 0 to 2, so that banners off
            // the current page can be clicked too.
            val holder = adapter.createViewHolder(pager.getChildAt(0) as RecyclerView, 0)
            adapter.bindViewHolder(holder, it)
            holder.itemView.findViewById<View>(R.id.ivImage).performClick()
            main.opened().let { (cls, extras) -> cls.substringAfterLast('.') + ":" + extras!!.getInt("id") }
        }
        // Each banner type opens its own screen: lawyer 1, article 101, service item 201.
        assertEquals(listOf("LawyerDetailActivity:1", "LawArticleDetailActivity:101", "ServiceItemDetailActivity:201"), opened)
    }

    @Test
    fun entriesOpenChatAndFormsInTheirModes() {
        loggedIn("13900000911")
        val main = main()
        main.tap(R.id.ivKeFu)
        // The chat entry passes 首页客服 as source_text, naming where the chat was opened from.
        assertEquals(ServiceChatActivity::class.java.name to "首页客服", main.opened().let { it.first to it.second!!.getString("source_text") })
        main.tap(R.id.rlPhone)
        // Both entries open ZiXunWeiTuoActivity, and the shown title tells the phone mode from the
        // entrust mode.
        assertTrue("电话畅聊" in next(main, ZiXunWeiTuoActivity::class.java).shownTexts())
        main.tap(R.id.llWeiTuo)
        assertTrue("案件委托" in next(main, ZiXunWeiTuoActivity::class.java).shownTexts())
    }

    @Test
    fun loggedOutEntriesGoToLogin() {
        val main = main()
        waitFor("lawyers") { main.home().lawyerList.isNotEmpty() }
        tapRow(main.view(R.id.rvLawyer), 0)
        for (id in intArrayOf(R.id.ivKeFu, R.id.rlPhone, R.id.llWeiTuo)) main.tap(id)
        // A lawyer row plus three entries make four starts, and each one is OneKeyLoginActivity.
        assertEquals(List(4) { OneKeyLoginActivity::class.java.name }, List(4) { main.opened().first })
    }

    @Test
    fun qaAndContractEntriesSwitchTabs() {
        val main = main()
        val tabs = main.supportFragmentManager
        main.tap(R.id.rlWenDa)
        // rlWenDa shows tab1 and hides Home, so Home is tapped again before each later entry.
        assertTrue(tabs.findFragmentByTag("tab1") is WendaFragment && main.home().isHidden)
        main.tap(R.id.llHome)
        main.tap(R.id.ivAnLi)
        assertFalse(tabs.findFragmentByTag("tab2")!!.isHidden)
        main.tap(R.id.llHome)
        // ivGongLve also leads to tab1, the Q&A tab.
        main.tap(R.id.ivGongLve)
        assertFalse(tabs.findFragmentByTag("tab1")!!.isHidden)
    }

    @Test
    fun leavingBeforeTheFeedAnswersLetsTheTickerLoadWithoutACrash() {
        // The stand-in answers nothing while the test holds it, so the answers come after the screen is gone.
        val home = synchronized(backend) {
            val c = Robolectric.buildActivity(MainActivity::class.java).setup()
            // The screen is destroyed while the lock is still held, so every feed answer reaches a
            // fragment whose screen is gone.
            c.get().home().also { c.pause().stop().destroy() }
        }
        // The ticker's current TextView must still receive text after destruction, with nothing
        // thrown.
        waitFor("ticker") { (home.bind.scrollHot1.currentView as TextView).text.isNotEmpty() }
    }
}
