/*
 * Covers MainActivity's contracts tab (llAnli), where AnliFragment shows category tabs and each
 * category has an InnerCaseFragment with a left subcategory list and a right contract list. The
 * tests check the loaded titles and row colours, a contract tap opening the detail when logged in
 * and the login screen when not, and the search entry. They also check that two quick subcategory
 * taps keep only the last one's contracts, and that destroying the screen before data arrives does
 * not throw.
 */
package com.brarivel.lawyer.fragment

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.ContractDetailActivity
import com.brarivel.lawyer.activity.MainActivity
import com.brarivel.lawyer.activity.OneKeyLoginActivity
import com.brarivel.lawyer.activity.SearchActivity
import com.brarivel.lawyer.utils.UserManager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric

class AnliFragmentTest : AppTest() {
    /**
     * Applies to every test here, including the direct Robolectric launch at the end.
     */
    @Before
    fun privacyAgreed() = UserManager.setPrivacyReady(true)

    private fun contractsTab(): MainActivity = launch(MainActivity::class.java).apply { tap(R.id.llAnli) }

    /**
     * Finds a category's page by categoryId; first throws if that page does not exist yet, which
     * is why each call is preceded by a wait.
     */
    private fun inner(main: MainActivity, category: Int) = main.supportFragmentManager.fragments
        .filterIsInstance<InnerCaseFragment>().first { it.categoryId == category }

    @Test
    fun categoriesSubcategoriesAndContracts() {
        loggedIn("13900000011")
        val main = contractsTab()
        // The backend supplies three categories; tab 2 is 买卖合同, whose page has categoryId 3.
        waitFor("tabs") { main.view<TabLayout>(R.id.tabLayout).tabCount == 3 }
        assertEquals("买卖合同", main.view<TabLayout>(R.id.tabLayout).getTabAt(2)!!.text)
        main.view<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        waitFor("page") { main.supportFragmentManager.fragments.any { it is InnerCaseFragment && it.categoryId == 3 } }
        val page = inner(main, 3)
        // Two contracts means the first subcategory's list has loaded.
        waitFor("contracts") { page.bind.rvRight.adapter?.itemCount == 2 }
        assertEquals(listOf("货物买卖", "二手车买卖"), page.leftTabAdapter!!.data.map { it.title })
        assertEquals(listOf("货物买卖合同", "采购框架协议"), page.rightAdapter!!.data.map { it.title })
        tapRow(page.bind.rvLeft, 1)
        // Tapping subcategory 1 reloads the right list, and its first title becomes 二手车买卖合同.
        waitFor("second subcategory") { page.rightAdapter?.data?.firstOrNull()?.title == "二手车买卖合同" }
        fun bg(i: Int) = (page.bind.rvLeft.findViewHolderForAdapterPosition(i)!!.itemView.background as ColorDrawable).color
        // After that tap, the selected row 1 is white (0xFFFFFFFF) and row 0 is 0xFFF6F7F9.
        assertEquals(listOf(0xFFF6F7F9.toInt(), 0xFFFFFFFF.toInt()), listOf(bg(0), bg(1)))
        tapRow(page.bind.rvRight, 1)
        // Row 1 of the second subcategory is expected to pass id 12 to ContractDetailActivity.
        assertEquals(12, next(main, ContractDetailActivity::class.java).intent.getIntExtra("id", 0))
    }

    @Test
    fun loggedOutContractTapOpensLoginAndSearchOpens() {
        val main = contractsTab()
        // While logged out, the page with categoryId 1 is awaited, and a non-null rightAdapter
        // means its contracts can be tapped.
        waitFor("contracts") { main.supportFragmentManager.fragments.any { it is InnerCaseFragment && it.categoryId == 1 && it.rightAdapter != null } }
        // When logged out, a contract tap goes to OneKeyLoginActivity instead of the detail.
        tapRow(inner(main, 1).bind.rvRight, 0)
        next(main, OneKeyLoginActivity::class.java)
        main.supportFragmentManager.fragments.filterIsInstance<AnliFragment>().first().bind.tvSearch.performClick()
        next(main, SearchActivity::class.java)
    }

    @Test
    fun twoQuickSubcategoryTapsShowOnlyTheLastOnesContracts() {
        val main = contractsTab()
        waitFor("tabs") { main.view<TabLayout>(R.id.tabLayout).tabCount == 3 }
        main.view<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        waitFor("page") { main.supportFragmentManager.fragments.any { it is InnerCaseFragment && it.categoryId == 3 } }
        val page = inner(main, 3)
        waitFor("contracts") { page.bind.rvRight.adapter?.itemCount == 2 }
        val left = page.bind.rvLeft
        // Measuring and laying out by hand creates the row view holders without running the
        // looper, so the second tap follows the first with no answer handled in between.
        fun tapQuickly(i: Int) {
            left.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            left.layout(0, 0, 1080, 5000)
            left.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        }
        tapQuickly(1)
        tapQuickly(0)
        settle(1000)
        // Row 0's contracts must remain, whichever answer comes last.
        assertEquals(listOf("货物买卖合同", "采购框架协议"), page.rightAdapter!!.data.map { it.title })
    }

    @Test
    fun leavingBeforeTheCategoriesArriveIsNoCrash() {
        // setup brings the activity to resumed; opening the tab and running pending transactions
        // creates AnliFragment, and the screen is destroyed before the categories are handled.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        screen.get().view<View>(R.id.llAnli).performClick()
        screen.get().supportFragmentManager.executePendingTransactions()
        screen.pause().stop().destroy()
        // settle lets the late answers be delivered; the test passes if nothing throws.
        settle(1000)
    }
}
