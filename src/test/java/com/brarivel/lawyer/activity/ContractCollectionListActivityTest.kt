/*
 * Tests the collection list opened from the Mine tab: collections added through the API appear
 * with their titles and open the tapped contract, an empty list shows the empty view, an expired
 * token is cleared and leads to login, and a list that fails to load on return must not keep the
 * rows it showed before.
 */
package com.brarivel.lawyer.activity

import android.view.View
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog

class ContractCollectionListActivityTest : AppTest() {
    /** Mine tab → 收藏, as the user opens the list. */
    private fun openFromMine(): ContractCollectionListActivity =
        mine().let { it.tap(R.id.rlCollect); next(it, ContractCollectionListActivity::class.java) }

    @Test
    fun listsCollectionsAndOpensOne() {
        val token = loggedIn("13900000031")
        postAs(token, "/api/addCollection", "cid" to "3")
        postAs(token, "/api/addCollection", "cid" to "9")
        val list = openFromMine()
        waitFor("list") { list.collectAdapter.itemCount == 2 }
        assertTrue(list.shownTexts().containsAll(listOf("货物买卖合同", "非全日制用工合同")))
        // Row 0 is cid 9, added last, and tapping it opens detail id 9, so the newest collection
        // comes first.
        assertEquals("货物买卖合同", list.collectAdapter.data[0].contractTitle)
        tapRow(list.bind.recyclerView, 0)
        assertEquals(9, next(list, ContractDetailActivity::class.java).intent.getIntExtra("id", 0))
    }

    @Test
    fun emptyViewWhenNoneAndLoginWhenExpired() {
        loggedIn("13900000032")
        val list = openFromMine()
        waitFor("empty view") { list.llEmptyView.visibility == View.VISIBLE }
        MMKV.defaultMMKV().encode("token", "Bearer expired")
        val expired = launch(ContractCollectionListActivity::class.java)
        waitFor("login") { MMKV.defaultMMKV().decodeString("token") == "" }
        next(expired, OneKeyLoginActivity::class.java)
        assertEquals(View.GONE, expired.llEmptyView.visibility)
    }

    @Test
    fun noStaleRowsWhenTheListFailsToLoadOnReturn() {
        val token = loggedIn("13900000033")
        postAs(token, "/api/addCollection", "cid" to "9")
        val screen = Robolectric.buildActivity(ContractCollectionListActivity::class.java).setup()
        val list = screen.get()
        waitFor("row") { "货物买卖合同" in list.shownTexts() }
        screen.pause()
        // The resume runs inside backendAt, where the reload is expected to fail, as the wait for
        // the AppLog error line checks.
        backendAt {
            screen.resume()
            waitFor("failed load") { ShadowLog.getLogsForTag("AppLog").any { it.msg.startsWith("异常::") } }
        }
        // A short settle lets the failure update the list before checking that the old row is
        // gone.
        settle(100)
        assertFalse("货物买卖合同" in list.shownTexts())
    }
}
