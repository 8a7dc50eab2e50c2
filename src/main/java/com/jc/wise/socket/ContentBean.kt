package com.jc.wise.socket

/**
 * content is the text or the media URL; length is a voice message's duration.
 */
data class ContentBean(var content: String? = null, var length: Int? = null)
