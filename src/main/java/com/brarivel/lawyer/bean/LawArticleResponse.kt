/*
 * One law article in a list: id, title, creation time and thumbnail.
 */
package com.brarivel.lawyer.bean

data class LawArticleResponse(
    var id: Int = 0,
    var title: String? = null,
    var createTime: String? = null,
    var thumb: String? = null
)
