package com.brarivel.lawyer.bean

/**
 * browseTime is in seconds, as digits. id is the article's id.
 */
data class LiuLanZiXunResponse(var articleTitle: String? = null, var browseTime: String? = null, var id: Int = 0)
