/*
 * Tests the case-record list reached from the Mine tab. Records are created through the entrust
 * endpoint, each after requesting an SMS code and reading it back from the backend. The tests
 * check row texts, enlarging a nested image, the empty look, the move to login on an expired
 * token, and that rows without images show none while scrolling.
 */
package com.brarivel.lawyer.activity

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CaseRecordListActivityTest : AppTest() {
    @Test
    fun recordsShowWithImagesAndATapEnlargesOne() {
        val token = loggedIn("13900000081")
        post("/api/sms/sendSms", "mobile" to "13900000081")
        // Two image URLs joined by commas; the second, case-b, is the one tapped later.
        val images = listOf("a", "b").joinToString(",") { backend.url() + "/img/case-$it.png" }
        postAs(token, "/api/entrust", "type" to "2", "desc" to "拖欠工资三个月", "mobile" to "13900000081",
            "smsCode" to backend.smsCode("13900000081")!!, "name" to "李四", "images" to images)
        val main = mine()
        main.tap(R.id.rlCaseWeiTuo)
        val c = next(main, CaseRecordListActivity::class.java)
        waitFor("records") { c.mRecordList.isNotEmpty() }
        tapRow(c.bind.rv, 0)
        assertTrue(c.shownTexts().containsAll(listOf("李四", "劳动纠纷", "联系方式: 13900000081", "拖欠工资三个月")))
        val row = c.bind.rv.findViewHolderForAdapterPosition(0)!!.itemView
        // Each record row holds its own RecyclerView of images under the same id; position 1 is
        // the second URL, so the enlarged screen must get case-b.
        tapRow(row.findViewById<RecyclerView>(R.id.rv), 1)
        val big = next(c, BigImageActivity::class.java)
        assertEquals(backend.url() + "/img/case-b.png", big.intent.getStringExtra("url"))
        waitFor("enlarged image") { big.view<ImageView>(R.id.imageView).drawable != null }
    }

    @Test
    fun noRecordsShowTheEmptyLookAndAnExpiredLoginGoesToLogIn() {
        loggedIn("13900000082")
        val c = launch(CaseRecordListActivity::class.java)
        waitFor("empty look") { c.bind.ivEmpty.visibility == View.VISIBLE }
        // An unknown token; the list opened next must clear it and start the login screen.
        MMKV.defaultMMKV().encode("token", "Bearer expired")
        val d = launch(CaseRecordListActivity::class.java)
        waitFor("login page") { MMKV.defaultMMKV().decodeString("token") == "" }
        // Robolectric reports a SIM card, so the one-key log-in opens.
        assertEquals(OneKeyLoginActivity::class.java.name, shadowOf(d).nextStartedActivity.component!!.className)
    }

    @Test
    fun recordsWithoutImagesShowNoneInRowsScrolledIntoView() {
        val token = loggedIn("13900000083")
        // Nine records without images and a tenth with one; since row 0 is asserted to have an
        // image, the newest record is listed first.
        for (images in List(9) { "" } + (backend.url() + "/img/case-a.png")) {
            post("/api/sms/sendSms", "mobile" to "13900000083")
            postAs(token, "/api/entrust", "type" to "2", "desc" to "拖欠工资", "mobile" to "13900000083",
                "smsCode" to backend.smsCode("13900000083")!!, "name" to "李四", "images" to images)
        }
        val c = launch(CaseRecordListActivity::class.java)
        waitFor("records") { c.mRecordList.size == 10 }
        val rv = c.bind.rv
        // A 400-pixel-high list holds only a few rows at once, so scrolling rebinds row views; a
        // view reused from row 0 must not keep its image.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 400)
        fun images(row: Int) = rv.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(R.id.rv).adapter?.itemCount ?: 0
        assertEquals(1, images(0))
        while (rv.canScrollVertically(1)) {
            rv.scrollBy(0, 100)
            for (i in 0 until rv.childCount) {
                val row = rv.getChildAdapterPosition(rv.getChildAt(i))
                if (row > 0) assertEquals("row $row", 0, images(row))
            }
        }
    }
}
