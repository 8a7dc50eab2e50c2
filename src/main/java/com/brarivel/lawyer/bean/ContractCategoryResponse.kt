/*
 * A contract category: its numeric id and its display title.
 */
package com.brarivel.lawyer.bean

data class ContractCategoryResponse(var id: Int = 0, var title: String? = null)
