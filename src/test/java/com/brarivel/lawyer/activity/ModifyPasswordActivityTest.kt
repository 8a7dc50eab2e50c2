/*
 * Covers ModifyPasswordActivity. A successful change is proved by logging in through the API with
 * the new password. The second test walks the form checks in the order the activity applies them
 * and ends with the server refusing a wrong old password.
 */
package com.brarivel.lawyer.activity

import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ModifyPasswordActivityTest : AppTest() {
    @Test
    fun newPasswordLogsIn() {
        loggedIn("13900000031", "123456")
        val safe = launch(AccountSafeActivity::class.java)
        safe.tap(R.id.rlModifyPwd)
        val p = next(safe, ModifyPasswordActivity::class.java)
        p.type(R.id.etOldPassword, "123456")
        p.type(R.id.etNewPassword, "654321")
        p.type(R.id.etConfirmPassword, "654321")
        p.says(R.id.tvSubmit, "修改密码成功")
        assertTrue(p.isFinishing)
        // The login endpoint is called directly, so this check depends only on the backend having
        // stored 654321; code 200 means it was accepted.
        val login = post("/api/index/login", "mobile" to "13900000031", "password" to "654321")
        assertEquals(200, JSONObject(login).getInt("code"))
    }

    @Test
    fun checksInOrderThenAWrongOldPassword() {
        loggedIn("13900000032", "123456")
        val p = launch(ModifyPasswordActivity::class.java)
        p.says(R.id.tvSubmit, "旧密码不能为空")
        p.type(R.id.etOldPassword, "999999")
        p.says(R.id.tvSubmit, "新密码不能为空")
        p.type(R.id.etNewPassword, "654321")
        p.says(R.id.tvSubmit, "确认密码不能为空")
        // 654320 differs from the new password in its last digit, which triggers the mismatch
        // message.
        p.type(R.id.etConfirmPassword, "654320")
        p.says(R.id.tvSubmit, "新密码和确认密码不一致")
        p.type(R.id.etConfirmPassword, "654321")
        // All local checks now pass. The old password 999999 does not match the 123456 given to
        // loggedIn, so the change is refused and the screen stays open.
        p.says(R.id.tvSubmit, "修改密码失败")
        assertTrue(!p.isFinishing)
    }
}
