package com.brarivel.lawyer.bean

/**
 * Home banner: typeId 0 opens nothing; type names the page typeId refers to.
 */
data class BannerResponse(var image: String? = null, var typeId: Int = 0, var type: String? = null)
