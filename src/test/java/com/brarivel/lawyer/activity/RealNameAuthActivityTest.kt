/*
 * Covers RealNameAuthActivity. A successful verification stores the ID number on the backend,
 * after which AccountSafeActivity, RealAuthDetailActivity and the Mine tab show the verified
 * state. The second test walks the local checks in order and ends with the server refusing a wrong
 * code.
 */
package com.brarivel.lawyer.activity

import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class RealNameAuthActivityTest : AppTest() {
    @Test
    fun authenticatesThenDetailAndBadgesFollow() {
        loggedIn("13900000041")
        val safeScreen = Robolectric.buildActivity(AccountSafeActivity::class.java).setup()
        val safe = safeScreen.get()
        assertEquals("去认证", safe.text(R.id.tvRealNameState))
        safe.tap(R.id.rlRealAuth)
        val r = next(safe, RealNameAuthActivity::class.java)
        // The phone field starts filled with the logged-in number.
        assertEquals("13900000041", r.text(R.id.etPhone))
        r.type(R.id.etName, "张三")
        r.type(R.id.etIdCard, "110101199001011234")
        r.type(R.id.etCode, r.smsFor(R.id.tvGetSms, "13900000041"))
        r.says(R.id.tvSubmit, "实名认证成功")
        assertTrue(r.isFinishing)
        assertTrue(backend.userJson("13900000041")!!.contains("110101199001011234"))
        // The badge is checked only after a pause and resume, the point at which safe shows the
        // new state.
        safeScreen.pause().resume()
        assertEquals("已认证", safe.text(R.id.tvRealNameState))
        // Once verified, the same row opens RealAuthDetailActivity instead of the form.
        safe.tap(R.id.rlRealAuth)
        val d = next(safe, RealAuthDetailActivity::class.java)
        assertEquals(listOf("张三", "110101199001011234", "13900000041"), listOf(d.text(R.id.tvName), d.text(R.id.tvIdCard), d.text(R.id.tvPhone)))
        val main = mine()
        waitFor("Mine's badge") { main.text(R.id.tvRealNameState) == "已认证" }
    }

    @Test
    fun checksInOrderThenAWrongCode() {
        loggedIn("13900000042")
        val r = launch(RealNameAuthActivity::class.java)
        r.says(R.id.tvSubmit, "姓名不能为空")
        r.type(R.id.etName, "张三")
        r.says(R.id.tvSubmit, "证件号不能为空")
        r.type(R.id.etIdCard, "110101199001011234")
        // The phone field is cleared because it starts filled; otherwise the empty-phone check
        // could not be reached.
        r.type(R.id.etPhone, "")
        r.says(R.id.tvSubmit, "手机号不能为空")
        r.says(R.id.tvGetSms, "手机号不能为空")
        r.type(R.id.etPhone, "139")
        r.says(R.id.tvSubmit, "请检查手机号是否正确")
        r.says(R.id.tvGetSms, "请检查手机号是否正确")
        r.type(R.id.etPhone, "13900000042")
        r.says(R.id.tvSubmit, "验证码不能为空")
        r.type(R.id.etCode, "000000")
        // 000000 was not issued for this number, so the server refuses.
        r.says(R.id.tvSubmit, "实名认证失败")
    }
}
