/*
 * Exposes the message names this SDK handles, taken from the core MessageType; getAll returns a
 * new one-element list holding the balance update request name.
 */
package ar.com.velnorex.modo.sdk.domain.model

import ar.com.velnorex.modo.sdks.core.messaging.MessageType

object MessageTypes {
    val ACTION_BALANCE_UPDATE_REQUEST: String = MessageType.ACTION_BALANCE_UPDATE_REQUEST.messageName

    fun getAll(): List<String> {
        return listOf(ACTION_BALANCE_UPDATE_REQUEST)
    }
}
