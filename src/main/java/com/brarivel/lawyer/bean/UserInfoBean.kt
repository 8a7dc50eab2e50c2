/*
 * Serializable user record; user_type defaults to 0, every other field to null.
 */
package com.brarivel.lawyer.bean

import java.io.Serializable

data class UserInfoBean(
    var avatar: String? = null,
    var id: String? = null,
    var nickname: String? = null,
    var real_name: String? = null,
    var user_type: Int = 0
):Serializable
