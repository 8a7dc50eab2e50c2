package com.jc.wise.socket

import com.brarivel.lawyer.bean.UserInfoBean

/**
 * One chat frame, with the JSON keys as property names. user_id is set on messages the server
 * echoes; user.user_type 2 is the app user, 1 the service agent. createtime is yyyy-MM-dd HH:mm:ss.
 */
data class ChatBean(
    var type: String? = null,
    var message_type: Int = 0,
    var to_user_id: String? = null,
    var content: ContentBean? = null,
    var user_id: Int? = null,
    var user: UserInfoBean? = null,
    var createtime: String? = null
)
