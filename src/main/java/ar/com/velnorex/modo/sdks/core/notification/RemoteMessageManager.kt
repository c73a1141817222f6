/*
 * Contract for registering handlers, routing a remote message data map to them, and checking
 * whether any handler would accept it.
 */
package ar.com.velnorex.modo.sdks.core.notification

import android.content.Context

internal interface RemoteMessageManager {
    fun addHandler(handler: RemoteMessageHandler)

    fun handle(context: Context, data: Map<String, String>)

    fun canHandle(context: Context, data: Map<String, String>): Boolean
}
