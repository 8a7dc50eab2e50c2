package com.brarivel.lawyer.bean

/**
 * A collected contract: cid is the contract's id, createTime the time it was collected.
 */
data class ContractCollectResponse(
    var cid: Int = 0,
    var contractImage: String? = null,
    var contractTitle: String? = null,
    var createTime: String? = null
)
