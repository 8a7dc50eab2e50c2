/*
 * Permission record, every field nullable; as a plain class, it gets no generated equals or copy.
 */
package com.brarivel.lawyer.bean

class UserPermission(
    var api_group: Int? = null,
    var haschild: Int? = null,
    var id: Int? = null,
    var image: String? = null,
    var name: String? = null,
    var pid: Int? = null,
    var spacer: String? = null,
    var title: String? = null
)
