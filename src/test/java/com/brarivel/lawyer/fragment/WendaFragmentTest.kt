/*
 * Tests WendaFragment, MainActivity's tab1. It covers the featured Q&A list, its paging at the
 * NestedScrollView bottom and its retry after a failed page, plus the detail with its answer time.
 * It also covers the logged-in user's own records, the logged-out view and an expired login.
 * wenda() opens the tab and returns both the screen and the fragment.
 */
package com.brarivel.lawyer.fragment

import android.view.View
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.MainActivity
import com.brarivel.lawyer.activity.WenDaDetailActivity
import com.brarivel.lawyer.activity.WenDaRecordDetailActivity
import com.brarivel.lawyer.utils.UserManager
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

class WendaFragmentTest : AppTest() {
    @Before
    fun ready() = UserManager.setPrivacyReady(true)

    /** MainActivity on its Q&A tab, and that tab's fragment. */
    private fun wenda(): Pair<MainActivity, WendaFragment> {
        val main = launch(MainActivity::class.java)
        main.tap(R.id.llWenda)
        return main to main.supportFragmentManager.findFragmentByTag("tab1") as WendaFragment
    }

    @Test
    fun featuredQaPagesAndOpensDetailWithAnswerTime() {
        val (main, f) = wenda()
        val rv = f.bind.rvJingXuanWenDa
        // The first featured page holds 10 items.
        waitFor("first page") { rv.adapter!!.itemCount == 10 }
        val sv = f.bind.nestedSV
        // Scrolling has no effect until the content is taller than the view, so the test waits for
        // layout.
        waitFor("laid out") { sv.getChildAt(0).height > sv.height }
        sv.scrollTo(0, sv.getChildAt(0).height - sv.height)
        // The second page adds a single item: 10 + 1 = 11.
        waitFor("second page") { rv.adapter!!.itemCount == 11 }
        tapRow(rv, 0)
        val detail = next(main, WenDaDetailActivity::class.java)
        // The answer time is formatted here in the JVM's default zone with the same pattern the
        // detail is expected to show.
        assertEquals(listOf("问答详情", "Q: 公司不交社保合法吗", "2024-06-20 10:00:00", "A: 不合法。用人单位应依法为劳动者缴纳社会保险，劳动者可向社保部门投诉。",
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(1718884800000))), detail.shownTexts())
    }

    @Test
    fun aFailedPageIsAskedAgainAtTheNextBottomHit() {
        val (_, f) = wenda()
        val rv = f.bind.rvJingXuanWenDa
        waitFor("first page") { rv.adapter!!.itemCount == 10 }
        val sv = f.bind.nestedSV
        waitFor("laid out") { sv.getChildAt(0).height > sv.height }
        val bottom = sv.getChildAt(0).height - sv.height
        // The bottom hit inside backendAt fails; leaving by one pixel and returning must request
        // page 2 again.
        backendAt {
            sv.scrollTo(0, bottom)
            settle(500)
        }
        sv.scrollTo(0, bottom - 1)
        sv.scrollTo(0, bottom)
        waitFor("second page") { rv.adapter!!.itemCount == 11 }
    }

    @Test
    fun myRecordsShowAndOpenTheirDetail() {
        val token = loggedIn("13900000111")
        post("/api/sms/sendSms", "mobile" to "13900000111")
        // subQa is posted directly with a fresh SMS code before the tab opens, so one record of
        // the user's own exists.
        postAs(token, "/api/subQa", "problem" to "试用期辞退有补偿吗", "mobile" to "13900000111", "code" to backend.smsCode("13900000111")!!)
        val (main, f) = wenda()
        // An unanswered record shows 未解答.
        waitFor("my record") { main.shownTexts().containsAll(listOf("Q: 试用期辞退有补偿吗", "未解答")) }
        tapRow(f.bind.rvMineWenDa, 0)
        val detail = next(main, WenDaRecordDetailActivity::class.java)
        assertEquals("Q: 试用期辞退有补偿吗", detail.text(R.id.tvQuestion))
    }

    @Test
    fun loggedOutShowsEmptyAndAskGoesToLogInAsDoesAnExpiredLogin() {
        val (main, f) = wenda()
        // When logged out, the empty view shows in place of the user's records.
        assertEquals(View.VISIBLE, f.bind.rlEmpty.visibility)
        f.bind.ivZiXun2.performClick()
        assertTrue(shadowOf(main).nextStartedActivity.component!!.className.endsWith("LoginActivity"))
        // A second MainActivity with an expired token is expected to clear the token and start a
        // login screen.
        MMKV.defaultMMKV().encode("token", "Bearer expired")
        val again = wenda().first
        waitFor("token cleared") { MMKV.defaultMMKV().decodeString("token") == "" }
        assertTrue(shadowOf(again).nextStartedActivity.component!!.className.endsWith("LoginActivity"))
    }
}
