/*
 * Routes remote message data to the registered handlers in the order they were registered. handle
 * runs only the first handler whose canHandle accepts the data, and it does nothing if no handler
 * does.
 */
package ar.com.velnorex.modo.sdks.core.notification

import android.content.Context

internal class RemoteMessageManagerImpl : RemoteMessageManager {
    private val handlers = linkedMapOf<String, RemoteMessageHandler>()

    override fun addHandler(handler: RemoteMessageHandler) {
        // A handler with the same simple class name replaces the earlier one but keeps its
        // original position in the order.
        handlers[handler::class.java.simpleName] = handler
    }

    override fun handle(context: Context, data: Map<String, String>) {
        handlers.entries.firstOrNull { it.value.canHandle(context, data) }?.value?.handle(
            context,
            data,
        )
    }

    override fun canHandle(context: Context, data: Map<String, String>): Boolean {
        if (handlers.isEmpty()) return false
        return handlers.entries.any { it.value.canHandle(context, data) }
    }
}
