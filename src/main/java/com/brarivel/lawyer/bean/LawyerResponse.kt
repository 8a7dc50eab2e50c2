package com.brarivel.lawyer.bean

/**
 * brief is HTML; beGoodAt lists the lawyer's fields.
 */
data class LawyerResponse(
    var id: Int = 0,
    var name: String? = null,
    var image: String? = null,
    var lawFirm: String? = null,
    var license: String? = null,
    var brief: String? = null,
    var beGoodAt: List<String>? = null
)
