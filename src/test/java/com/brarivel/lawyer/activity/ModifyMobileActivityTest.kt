/*
 * Drives the change-mobile flow from AccountSafeActivity into ModifyMobileActivity: it gets SMS
 * codes for the old and new numbers, submits, hands the result back, and checks that the screen,
 * MMKV and the backend all hold the new number. The second test walks the form's messages one
 * field at a time, showing the order in which the activity checks fields before the server
 * answers.
 */
package com.brarivel.lawyer.activity

import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ModifyMobileActivityTest : AppTest() {
    @Test
    fun changesMobileAndShowsTheNewOneOnReturn() {
        loggedIn("13900000021")
        val safe = launch(AccountSafeActivity::class.java)
        assertEquals("13900000021", safe.text(R.id.tvMobile))
        safe.tap(R.id.tvModify)
        val m = next(safe, ModifyMobileActivity::class.java)
        m.type(R.id.etOldMobile, "13900000021")
        // smsFor yields the code for the given number, using the old-number button here and the
        // new-number button two lines below.
        m.type(R.id.etOldCode, m.smsFor(R.id.tvGetOldCode, "13900000021"))
        m.type(R.id.etNewMobile, "13900000022")
        m.type(R.id.etNewCode, m.smsFor(R.id.tvGetNewCode, "13900000022"))
        m.says(R.id.tvSubmit, "修改手机号成功")
        // Robolectric does not pass m's result back to safe by itself, so it is replayed here; the
        // tvMobile assertion below relies on this delivered result.
        shadowOf(safe).receiveResult(m.intent, shadowOf(m).resultCode, shadowOf(m).resultIntent)
        assertEquals("13900000022", safe.text(R.id.tvMobile))
        assertEquals("13900000022", MMKV.defaultMMKV().decodeString("mobile"))
        assertNotNull(backend.userJson("13900000022"))
    }

    @Test
    fun checksInOrderThenTheStandInsRefusal() {
        loggedIn("13900000023")
        val m = launch(ModifyMobileActivity::class.java)
        // With every field empty, submit and the old-code button both report the old number. The
        // new-code button reports the new number instead, so it checks only its own field.
        m.says(R.id.tvSubmit, "原手机号不能为空")
        m.says(R.id.tvGetOldCode, "原手机号不能为空")
        m.says(R.id.tvGetNewCode, "新手机号不能为空")
        // A seven-digit number is not empty but fails the format check.
        m.type(R.id.etOldMobile, "1390000")
        m.says(R.id.tvSubmit, "请检查原手机号是否正确")
        m.says(R.id.tvGetOldCode, "请检查原手机号是否正确")
        m.type(R.id.etOldMobile, "13900000023")
        m.says(R.id.tvSubmit, "原手机号验证码不能为空")
        // The old code is only checked for being empty at this stage, so 111111 moves the checks
        // on to the new number.
        m.type(R.id.etOldCode, "111111")
        m.says(R.id.tvSubmit, "新手机号不能为空")
        m.type(R.id.etNewMobile, "1390000")
        m.says(R.id.tvSubmit, "请检查新手机号是否正确")
        m.says(R.id.tvGetNewCode, "请检查新手机号是否正确")
        m.type(R.id.etNewMobile, "13900000024")
        m.says(R.id.tvSubmit, "新手机号验证码不能为空")
        m.type(R.id.etNewCode, "222222")
        // Every local check passes, so this refusal comes from the server: 222222 was not issued
        // for 13900000024.
        m.says(R.id.tvSubmit, "验证码错误")
    }
}
