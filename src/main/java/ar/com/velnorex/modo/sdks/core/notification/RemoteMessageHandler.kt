/*
 * Contract for one handler of remote message data, where canHandle tells whether handle should
 * receive the map.
 */
package ar.com.velnorex.modo.sdks.core.notification

import android.content.Context

internal interface RemoteMessageHandler {
    fun handle(context: Context, data: Map<String, String>)

    fun canHandle(context: Context, data: Map<String, String>): Boolean
}
