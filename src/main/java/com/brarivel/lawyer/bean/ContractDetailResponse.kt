package com.brarivel.lawyer.bean

/**
 * content is HTML. Any non-null collectionState means the user has collected the contract.
 */
data class ContractDetailResponse(
    var id: Int = 0,
    var title: String? = null,
    var content: String? = null,
    var image: String? = null,
    var collectionState: Any? = null
)
