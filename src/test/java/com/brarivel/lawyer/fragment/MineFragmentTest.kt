/*
 * Tests MineFragment, the fragment tagged tab3 in MainActivity. The cases cover a profile built
 * through the backend API, the logged-out defaults, real-name state, an expired token, and a
 * screen destroyed before the profile arrives. Setup posts through post and postAs using the token
 * that loggedIn returns, and the counters and rows are then read from the fragment's binding.
 * started() pops the next launched screen's class name.
 */
package com.brarivel.lawyer.fragment

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.*
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MineFragmentTest : AppTest() {
    private fun Activity.mineTab() = (this as MainActivity).supportFragmentManager.findFragmentByTag("tab3") as MineFragment
    /**
     * Pops one started activity and throws when none was started, so each tap is checked against
     * the next start in order.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity.component!!.className

    /** Opens the Mine tab and waits for the stand-in's profile. */
    private fun shownMine(): MineFragment = mine().mineTab().also { m -> waitFor("profile") { m.bind.tvName.isShown } }

    @Test
    fun showsProfileCountsAndOpensRows() {
        val mobile = "13900001001"
        val token = loggedIn(mobile)
        postAs(token, "/api/changeInfo", "image" to "/img/avatar/7.png")
        for (cid in 1..3) postAs(token, "/api/contractInfo", "cid" to "$cid")
        // Each submission needs its own SMS code, so one is sent before every post: one phone
        // request and two entrusts.
        for (path in listOf("subMobile", "entrust", "entrust")) {
            post("/api/sms/sendSms", "mobile" to mobile)
            postAs(token, "/api/$path", "type" to "1", "desc" to "d", "name" to "n", "mobile" to mobile, "smsCode" to backend.smsCode(mobile))
        }
        val m = shownMine()
        // Once the avatar set above has loaded, the image view should hold a BitmapDrawable not
        // created from a resource id (-1).
        waitFor("avatar") { (m.bind.ivAvatar.drawable as? BitmapDrawable)?.let { shadowOf(it).createdFromResId } == -1 }
        with(m.bind) {
            // The counts follow the posts: 3 viewed contracts, 1 phone request, 2 entrusts and 0
            // questions; the name and the masked phone come from the mobile's last four digits.
            assertEquals(listOf("用户1001", "未认证", "139****1001", "3", "1", "2", "0"),
                listOf(tvName, tvRealNameState, tvPhone, tvLiuLanNum, tvPhoneNum, tvAnJianNum, tvWenDaNum).map { it.text.toString() })
        }
        val main = m.requireActivity()
        // Each row must start its own screen, checked in map order on the same MainActivity.
        mapOf(R.id.rlSystemSetting to SystemSettingActivity::class.java, R.id.rlWenda to WendaRecordListActivity::class.java,
            R.id.rlLiuLan to LiuLanHistoryActivity::class.java, R.id.rlCollect to ContractCollectionListActivity::class.java,
            R.id.rlPhoneRecord to PhoneServiceListActivity::class.java, R.id.rlCaseWeiTuo to CaseRecordListActivity::class.java,
            R.id.rlKefu to ServiceChatActivity::class.java).forEach { (row, screen) ->
            main.tap(row)
            assertEquals(screen.name, main.started())
        }
    }

    @Test
    fun loggedOutLookSendsEveryRowToLogin() {
        val main = mine()
        val b = main.mineTab().bind
        // When logged out, tvLogin shows 登录/注册 and every counter reads 0.
        assertEquals(listOf("登录/注册", "0", "0", "0", "0"), listOf(b.tvLogin, b.tvLiuLanNum, b.tvPhoneNum, b.tvAnJianNum, b.tvWenDaNum).map { it.text.toString() })
        for (row in listOf(R.id.tvLogin, R.id.ivAvatar, R.id.rlWenda, R.id.rlLiuLan, R.id.rlCollect, R.id.rlPhoneRecord, R.id.rlCaseWeiTuo, R.id.rlKefu)) {
            main.tap(row)
            assertEquals(OneKeyLoginActivity::class.java.name, main.started())
        }
    }

    @Test
    fun realNameShownWithBadgeAndItsDetails() {
        val mobile = "13900001002"
        val token = loggedIn(mobile)
        var m = shownMine()
        // Before authentication, the state row leads to RealNameAuthActivity.
        m.requireActivity().tap(R.id.tvRealNameState)
        assertEquals(RealNameAuthActivity::class.java.name, m.requireActivity().started())
        post("/api/sms/sendSms", "mobile" to mobile)
        postAs(token, "/api/realAuth", "real_name" to "张三", "id_card" to "110101199001011234", "smsCode" to backend.smsCode(mobile))
        // shownMine is called again so that a Mine tab shows the profile as it is after realAuth.
        m = shownMine()
        waitFor("real name") { m.bind.tvName.text.toString() == "张三" }
        // Once authenticated, the state reads 已认证 and the same row opens RealAuthDetailActivity.
        assertEquals("已认证", m.bind.tvRealNameState.text.toString())
        m.requireActivity().tap(R.id.tvRealNameState)
        assertEquals(RealAuthDetailActivity::class.java.name, m.requireActivity().started())
    }

    @Test
    fun expiredTokenClearsItAndOpensLogin() {
        MMKV.defaultMMKV().encode("token", "Bearer expired")
        val main = mine()
        // The token is expected to be cleared to an empty string and OneKeyLoginActivity started.
        waitFor("login") { MMKV.defaultMMKV().decodeString("token") == "" }
        assertEquals(OneKeyLoginActivity::class.java.name, main.started())
    }

    @Test
    fun leavingBeforeTheProfileArrivesIsNoCrash() {
        loggedIn("13900001003")
        com.brarivel.lawyer.utils.UserManager.setPrivacyReady(true)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Switching to llMine and running pending transactions creates MineFragment, whose profile
        // request is still out when the screen is destroyed.
        screen.get().view<android.view.View>(R.id.llMine).performClick()
        screen.get().supportFragmentManager.executePendingTransactions()
        screen.pause().stop().destroy()
        // settle lets that answer arrive; the test passes if nothing throws.
        settle(1000)
    }
}
