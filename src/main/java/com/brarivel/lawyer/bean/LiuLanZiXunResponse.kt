package com.brarivel.lawyer.bean

/**
 * browseTime is in seconds, as digits.
 */
data class LiuLanZiXunResponse(var articleTitle: String? = null, var browseTime: String? = null)
