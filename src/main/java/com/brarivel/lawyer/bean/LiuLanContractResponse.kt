package com.brarivel.lawyer.bean

/**
 * browseTime is in seconds, as digits.
 */
data class LiuLanContractResponse(
    var contractImage: String? = null,
    var contractTitle: String? = null,
    var browseTime: String? = null
)
