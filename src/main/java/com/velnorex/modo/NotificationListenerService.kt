/*
 * Receives Firebase Cloud Messaging messages and passes each data map to
 * CynoRixModule.RemoteMessageHandler when that handler accepts it.
 */
package com.velnorex.modo

import android.content.Context
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.elnorex.CynoRixModule

class NotificationListenerService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val context: Context = applicationContext
        val data: MutableMap<String, String> = remoteMessage.data

        // Once the base class has seen a message, any message the handler rejects gets no further
        // processing here.
        if (CynoRixModule.RemoteMessageHandler.canHandleRemoteMessage(
                context, data
            )
        ) {
            CynoRixModule.RemoteMessageHandler.handleRemoteMessage(
                context, data
            )
        }
    }

    /**
     * A refreshed token goes only to the base class; nothing here stores or sends it.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
