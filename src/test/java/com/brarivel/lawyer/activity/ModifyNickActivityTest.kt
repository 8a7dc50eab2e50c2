/*
 * Checks ModifyNickActivity's save rules: an empty name, one character and 21 characters each give
 * a toast and leave the screen open, while exactly 20 characters finishes with result code 200 and
 * the name in the "name" extra.
 */
package com.brarivel.lawyer.activity

import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ModifyNickActivityTest : AppTest() {
    @Test
    fun checksEmptyAndLengthThenReturnsTheName() {
        val nick = launch(ModifyNickActivity::class.java)
        nick.type(R.id.editText, "abc")
        // The delete icon empties the field, so the first loop case (null, nothing typed) tests
        // the empty name.
        nick.tap(R.id.ivDelete)
        for ((input, msg) in listOf(null to "昵称不能为空", "a" to "名称长度不符合规则", "a".repeat(21) to "名称长度不符合规则")) {
            input?.let { nick.type(R.id.editText, it) }
            nick.tap(R.id.tvSave)
            assertEquals(msg, toast())
            assertFalse(nick.isFinishing)
        }
        nick.type(R.id.editText, "a".repeat(20))
        nick.tap(R.id.tvSave)
        assertTrue(nick.isFinishing)
        assertEquals(200, shadowOf(nick).resultCode)
        assertEquals("a".repeat(20), shadowOf(nick).resultIntent.getStringExtra("name"))
    }
}
