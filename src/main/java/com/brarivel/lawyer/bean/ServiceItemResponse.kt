/*
 * Plain service item record; counts default to zero, strings to null.
 */
package com.brarivel.lawyer.bean

data class ServiceItemResponse(
    var id:Int=0,
    var title: String?=null,
    var click:Int=0,
    var thumb:String?=null
)
