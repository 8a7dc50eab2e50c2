/*
 * One contract in a list: image, title, page and download counts, and update time.
 */
package com.brarivel.lawyer.bean

data class ContractInfoResponse(
    var id: Int = 0,
    var image: String? = null,
    var title: String? = null,
    var pageCount: Int = 0,
    var downloadCount: Int = 0,
    var updateTime: String? = null
)
