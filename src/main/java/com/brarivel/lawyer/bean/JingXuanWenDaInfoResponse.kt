package com.brarivel.lawyer.bean

import java.io.Serializable

/**
 * Travels in an Intent, so it is Serializable. replyTime is in seconds; 0 means not answered yet.
 */
data class JingXuanWenDaInfoResponse(
    var id: Int = 0,
    var problem: String? = null,
    var answer: String? = null,
    var createTime: String? = null,
    var replyTime: Long = 0
) : Serializable
