/*
 * Keeps the logged-in user's profile and app switches in the default MMKV instance, under the key
 * constants declared here. Profile fields are written by setUser, read back by getUser and blanked
 * by clearUser. The boolean switches fall back to decodeBool defaults when unset: message, push
 * and HuaWeiNotity read true, privacy reads false.
 */
package com.brarivel.lawyer.utils

import android.app.Activity
import android.content.Intent
import com.brarivel.lawyer.activity.OneKeyLoginActivity
import com.brarivel.lawyer.activity.PasswordLoginActivity
import com.brarivel.lawyer.bean.User
import com.brarivel.lawyer.bean.UserinfoResponse
import com.tencent.mmkv.MMKV

object UserManager {

    const val isPrivacyReady = "isPrivacyReady"
    const val app_wechat_nickname = "app_wechat_nickname"
    const val id = "id"
    const val id_card = "id_card"
    const val mobile = "mobile"
    const val nickname = "nickname"
    const val real_name = "real_name"
    const val avatar = "avatar"
    const val token = "token"


    fun setUser(userinfo: UserinfoResponse.InfoDTO) {
        MMKV.defaultMMKV().encode(app_wechat_nickname, userinfo.appWechatNickname)
        MMKV.defaultMMKV().encode(id, userinfo.id.toString())
        MMKV.defaultMMKV().encode(id_card, userinfo.idCard)
        MMKV.defaultMMKV().encode(mobile, userinfo.mobile)
        MMKV.defaultMMKV().encode(nickname, userinfo.nickname)
        MMKV.defaultMMKV().encode(real_name, userinfo.realName)
        // The token is stored with its "Bearer " prefix already attached, so getUser().token can
        // be sent as it is.
        MMKV.defaultMMKV().encode(token, "Bearer " + userinfo.token)
        MMKV.defaultMMKV().encode(avatar, userinfo.image)
    }

    /**
     * Writes any key, so a caller can update a single field, such as avatar, through the constants
     * above.
     */
    fun setUser(key: String, value: String) {
        MMKV.defaultMMKV().encode(key, value)
    }


    /**
     * Renaming the getter stops it from clashing with getUser() on the JVM. Each read builds a new
     * User from storage, so edits to that object are not saved back.
     */
    @get:JvmName("user")
    val user: User get() = getUser()

    fun getUser(): User {
        val user = User()
        user.app_wechat_nickname = MMKV.defaultMMKV().decodeString(app_wechat_nickname)
        user.id = MMKV.defaultMMKV().decodeString(id)
        user.id_card = MMKV.defaultMMKV().decodeString(id_card)
        user.mobile = MMKV.defaultMMKV().decodeString(mobile)
        user.nickname = MMKV.defaultMMKV().decodeString(nickname)
        user.real_name = MMKV.defaultMMKV().decodeString(real_name)
        user.token = MMKV.defaultMMKV().decodeString(token)
        user.avatar = MMKV.defaultMMKV().decodeString(avatar)
        return user
    }

    /**
     * Fields are overwritten with empty strings rather than removed; isLogin checks isNullOrEmpty,
     * so the stored token then reads as logged out.
     */
    fun clearUser() {
        MMKV.defaultMMKV().encode(app_wechat_nickname, "")
        MMKV.defaultMMKV().encode(id, "")
        MMKV.defaultMMKV().encode(id_card, "")
        MMKV.defaultMMKV().encode(mobile, "")
        MMKV.defaultMMKV().encode(nickname, "")
        MMKV.defaultMMKV().encode(real_name, "")
        MMKV.defaultMMKV().encode(token, "")
        MMKV.defaultMMKV().encode(avatar, "")
    }

    fun goLoginPage(activity: Activity) {
        // The login screen depends on whether AppUtils reports a SIM card. The current activity is
        // not finished and stays below the new one.
        if (AppUtils.hasSimCard(activity)) {
            activity.startActivity(Intent(activity, OneKeyLoginActivity::class.java))
        } else
            activity.startActivity(Intent(activity, PasswordLoginActivity::class.java))
    }

    fun isLogin(): Boolean {
        // Login status rests only on the token key; the other profile fields are not checked.
        return !MMKV.defaultMMKV().decodeString(token).isNullOrEmpty()
    }

    fun isPrivacyReady(): Boolean {
        return MMKV.defaultMMKV().decodeBool(isPrivacyReady, false)
    }

    fun setPrivacyReady(isReady: Boolean) {
        MMKV.defaultMMKV().encode(isPrivacyReady, isReady)
    }

    const val isOpen = "isOpen"

    fun isOpenMsg(): Boolean {
        // An unset flag reads as true, so messages count as on until setOpenMsg stores false.
        return MMKV.defaultMMKV().decodeBool(isOpen, true)
    }

    fun setOpenMsg(isOpen: Boolean) {
        MMKV.defaultMMKV().encode(UserManager.isOpen, isOpen)
    }


    const val isPush = "isPush"

    fun isPush(): Boolean {
        return MMKV.defaultMMKV().decodeBool(UserManager.isPush, true)
    }

    fun setPush(isPush: Boolean) {
        MMKV.defaultMMKV().encode(UserManager.isPush, isPush)
    }

    /**
     * This switch is stored under its own literal key rather than a constant, and reads as true
     * until set.
     */
    var huaWeiNotity: Boolean
        get() = MMKV.defaultMMKV().decodeBool("HuaWeiNotity",true)
        set(agree) {
            MMKV.defaultMMKV().encode("HuaWeiNotity",agree)
        }
}
