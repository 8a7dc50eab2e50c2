/*
 * Robolectric tests for a user's own Q&A records: opening the list from the Mine page, the empty
 * view, and opening a record by id. ask logs in, requests an SMS code, submits a question with the
 * code read from the test backend, and returns the id of the first qa entry in that user's stored
 * record.
 */
package com.brarivel.lawyer.activity

import android.content.Intent
import android.view.View
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class WendaRecordListActivityTest : AppTest() {
    private fun ask(mobile: String, problem: String): String {
        val token = loggedIn(mobile)
        post("/api/sms/sendSms", "mobile" to mobile)
        // The code comes from the backend's record of the SMS it sent, so the submission passes
        // the same check a real user's would.
        postAs(token, "/api/subQa", "problem" to problem, "mobile" to mobile, "code" to backend.smsCode(mobile)!!)
        return JSONObject(backend.userJson(mobile)).getJSONArray("qa").getJSONObject(0).getString("id")
    }

    @Test
    fun myRecordsOpenTheirDetail() {
        ask("13900000121", "邻居噪音扰民怎么办")
        val main = mine()
        main.tap(R.id.rlWenda)
        val list = next(main, WendaRecordListActivity::class.java)
        // The list is filled asynchronously, so the test waits for mRecordList before tapping.
        waitFor("records") { list.mRecordList.isNotEmpty() }
        tapRow(list.bind.rv, 0)
        val detail = next(list, WenDaRecordDetailActivity::class.java)
        assertEquals("Q: 邻居噪音扰民怎么办", detail.text(R.id.tvQuestion))
    }

    @Test
    fun noRecordsShowTheEmptyView() {
        loggedIn("13900000122")
        val list = launch(WendaRecordListActivity::class.java)
        waitFor("empty view") { list.bind.tvEmpty.visibility == View.VISIBLE }
    }

    @Test
    fun detailByIdFetchesTheRecordOrShowsTheRefusal() {
        val id = ask("13900000123", "合同违约金过高怎么办")
        fun byId(id: String) = launch(WenDaRecordDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), WenDaRecordDetailActivity::class.java).putExtra("id", id))
        val d = byId(id)
        waitFor("record") { d.text(R.id.tvQuestion) == "Q: 合同违约金过高怎么办" }
        // An id with no record must show the refusal toast "问答记录不存在".
        byId("99999")
        waitFor("refusal") { toast() == "问答记录不存在" }
    }
}
