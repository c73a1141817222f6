/*
 * Delivers messages as Android broadcasts: the message name becomes the intent action, the intent
 * is limited to the host app's package, and any properties travel as a single extra.
 */
package ar.com.velnorex.modo.sdks.core.messaging

import android.content.Context
import android.content.Intent
import app.strings.StringDecoder
import java.io.Serializable

internal class MessageNotifierImpl(private val context: Context) : MessageNotifier {

    companion object {
        @Deprecated("")
        @JvmField
        val EVENT_PROPERTIES_KEY = StringDecoder.decode("GGTu")
    }

    override fun send(name: MessageType, properties: Map<String, Any>?) {
        Intent(name.messageName).apply {
            `package` = context.applicationContext.packageName
            properties?.let {
                val key = StringDecoder.decode("GGTj")
                // The map is cast, so its runtime type must implement Serializable.
                putExtra(key, it as Serializable)
            }
        }.let { context.sendBroadcast(it) }
    }

}
