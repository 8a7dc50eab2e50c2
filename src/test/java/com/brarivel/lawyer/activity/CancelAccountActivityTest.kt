/*
 * Follows account deletion from system settings through account safety to the cancel screen.
 * Cancelling the confirm dialog must leave the user on the backend; confirming must delete the
 * user, set the stored token to an empty string and finish the cancel screen. Each earlier screen
 * then finishes once it receives its child's result, and the Mine tab shows the login entry again.
 */
package com.brarivel.lawyer.activity

import android.app.Activity
import android.view.View
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class CancelAccountActivityTest : AppTest() {
    private fun dialogTap(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /**
     * Delivers from's result code to to through its shadow, with from's own intent as the request
     * and no data.
     */
    private fun returned(from: Activity, to: Activity) = shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, null)

    @Test
    fun deletesTheUserAndReturnsLoggedOut() {
        loggedIn("13900000061")
        val settings = launch(SystemSettingActivity::class.java)
        settings.tap(R.id.rlAccount)
        val safe = next(settings, AccountSafeActivity::class.java)
        safe.tap(R.id.tvDelete)
        val c = next(safe, CancelAccountActivity::class.java)
        c.tap(R.id.tvSubmit)
        dialogTap(R.id.tvCancel)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNotNull(backend.userJson("13900000061"))
        c.tap(R.id.tvSubmit)
        dialogTap(R.id.tvOk)
        waitFor("account deleted") { c.isFinishing }
        assertEquals("注销成功", toast())
        assertNull(backend.userJson("13900000061"))
        assertEquals("", MMKV.defaultMMKV().decodeString("token"))
        returned(c, safe)
        assertTrue(safe.isFinishing)
        returned(safe, settings)
        assertTrue(settings.isFinishing)
        assertTrue(mine().view<View>(R.id.tvLogin).isShown)
    }
}
