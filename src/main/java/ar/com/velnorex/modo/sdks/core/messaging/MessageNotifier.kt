/*
 * Interface for sending named messages with optional properties, plus a shared prefix constant
 * decoded at class load.
 */
package ar.com.velnorex.modo.sdks.core.messaging

import app.strings.StringDecoder

interface MessageNotifier {
    companion object {
        @JvmField
        val MESSAGE_PREFIX = StringDecoder.decode("GGTT")
    }

    fun send(name: MessageType, properties: Map<String, Any>? = null)
}
