package com.jc.wise.socket

/**
 * value is the message_type number of a chat frame.
 */
enum class MessageType(val value: Int) {
    TEXT(1), IMAGE(2), AUDIO(3), VIDEO(4), TIP(5), EVALUATE(6)
}
