/*
 * Tests that the splash screen opens password login and finishes when no token is stored, and
 * opens the main screen when a token is stored.
 */
package com.brarivel.lawyer.activity

import com.brarivel.lawyer.AppTest
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertTrue
import org.junit.Test

class SplashActivityTest : AppTest() {
    @Test
    fun withoutTokenOpensPasswordLogin() {
        val splash = launch(SplashActivity::class.java)
        next(splash, PasswordLoginActivity::class.java)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withTokenOpensMain() {
        MMKV.defaultMMKV().encode("token", "Bearer abc")
        next(launch(SplashActivity::class.java), MainActivity::class.java)
    }
}
