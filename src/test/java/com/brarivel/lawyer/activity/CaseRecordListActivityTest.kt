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
        MMKV.defaultMMKV().encode("token", "Bearer expired")
        val d = launch(CaseRecordListActivity::class.java)
        waitFor("login page") { MMKV.defaultMMKV().decodeString("token") == "" }
        // Robolectric reports a SIM card, so the one-key log-in opens.
        assertEquals(OneKeyLoginActivity::class.java.name, shadowOf(d).nextStartedActivity.component!!.className)
    }
}
