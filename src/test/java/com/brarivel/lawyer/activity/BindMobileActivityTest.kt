/*
 * Covers binding a mobile number to an account that has none. The first test logs in through the
 * WeChat login endpoint, so the account has no phone, then goes from account safety through
 * binding to real-name verification with the bound number filled in; the second taps bind and
 * timer with missing or bad input and expects the messages in a fixed order, ending with the code
 * refused by the backend.
 */
package com.brarivel.lawyer.activity

import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.tencent.mmkv.MMKV
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class BindMobileActivityTest : AppTest() {
    @Test
    fun weChatUserBindsMobileThenGoesOnToRealName() {
        val answer = post("/api/index/wechatAppLogin", "openid" to "o-bind", "unionid" to "u-bind", "nickname" to "小微")
        // Saves the returned token with its Bearer prefix so the app starts logged in as this
        // WeChat user.
        MMKV.defaultMMKV().encode("token", "Bearer " + JSONObject(answer).getJSONObject("data").getString("token"))
        val safe = launch(AccountSafeActivity::class.java)
        assertEquals("未绑定", safe.text(R.id.tvMobile))
        safe.says(R.id.rlModifyPwd, "请先绑定手机号")
        safe.tap(R.id.rlRealAuth)
        val b = next(safe, BindMobileActivity::class.java)
        b.type(R.id.etMobile, "13900000011")
        b.type(R.id.etSms, b.smsFor(R.id.tvTimer, "13900000011"))
        b.says(R.id.btnBind, "绑定成功")
        assertNotNull(backend.userJson("13900000011"))
        assertEquals("13900000011", next(b, RealNameAuthActivity::class.java).text(R.id.etPhone))
    }

    @Test
    fun checksInOrderThenTheStandInsRefusal() {
        loggedIn("13900000012")
        val b = launch(BindMobileActivity::class.java)
        b.says(R.id.btnBind, "手机号不能为空！")
        b.says(R.id.tvTimer, "手机号不能为空！")
        b.type(R.id.etMobile, "12345")
        b.says(R.id.btnBind, "请检查手机号是否正确")
        b.says(R.id.tvTimer, "请检查手机号是否正确")
        b.type(R.id.etMobile, "13900000013")
        b.says(R.id.btnBind, "验证码不能为空")
        b.type(R.id.etSms, "000000")
        b.says(R.id.btnBind, "验证码错误")
    }
}
