/*
 * Callbacks for socket connection, close, error, incoming ChatBean and room-join events.
 */
package com.jc.wise.socket

interface OnSocketListener {

    fun onConnected(clientId: String)

    fun onClosed()

    fun onError(code: Int, err: String)

    fun onReceivedMessage(chatBean: ChatBean)

    fun onJoinRoom()
}
