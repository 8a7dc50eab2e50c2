/*
 * Creates a phone-consultation record through the API for a logged-in user. It then opens
 * PhoneServiceListActivity from the Mine tab and checks that the tapped record shows its contact
 * number and the 待联系 state.
 */
package com.brarivel.lawyer.activity

import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneServiceListActivityTest : AppTest() {
    @Test
    fun recordsShowWithTheirState() {
        val token = loggedIn("13900000091")
        // An SMS code is requested first because subMobile takes one for the number, read back
        // with backend.smsCode.
        post("/api/sms/sendSms", "mobile" to "13900000091")
        postAs(token, "/api/subMobile", "type" to "1", "desc" to "离婚财产怎么分", "mobile" to "13900000091",
            "smsCode" to backend.smsCode("13900000091")!!)
        val main = mine()
        main.tap(R.id.rlPhoneRecord)
        val p = next(main, PhoneServiceListActivity::class.java)
        waitFor("records") { p.mRecordList.isNotEmpty() }
        tapRow(p.bind.rv, 0)
        assertTrue(p.shownTexts().containsAll(listOf("联系方式: 13900000091", "待联系")))
    }
}
