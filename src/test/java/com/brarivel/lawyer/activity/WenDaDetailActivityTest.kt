/*
 * Tests that a Q&A item serialized into the detail screen's "item" extra, built with an empty
 * third argument and 0 as the last, shows an empty answer-time label.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.bean.JingXuanWenDaInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class WenDaDetailActivityTest : AppTest() {
    @Test
    fun unansweredShowsNoAnswerTime() {
        val item = JingXuanWenDaInfoResponse(5, "问题", "", "2024-06-20 10:00:00", 0)
        val d = launch(WenDaDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WenDaDetailActivity::class.java).putExtra("item", item))
        assertEquals("", d.text(R.id.tvAnswerTime))
    }
}
