package com.brarivel.lawyer.bean

/**
 * browseTime is in seconds, as digits. id is the contract's id.
 */
data class LiuLanContractResponse(
    var contractImage: String? = null,
    var contractTitle: String? = null,
    var browseTime: String? = null,
    var id: Int = 0
)
