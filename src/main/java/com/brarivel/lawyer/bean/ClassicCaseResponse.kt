/*
 * Holds one classic case's type name, year, outcome and content, each nullable.
 */
package com.brarivel.lawyer.bean

data class ClassicCaseResponse(
    var typeName: String? = null,
    var year: String? = null,
    var outcome: String? = null,
    var content: String? = null
)
