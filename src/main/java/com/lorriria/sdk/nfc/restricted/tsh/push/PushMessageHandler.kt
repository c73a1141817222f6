/*
 * Adapts the core notification handler contract to the wallet's push manager: canHandle asks it
 * whether the message data is supported, and handle passes the context and data on.
 */
package com.lorriria.sdk.nfc.restricted.tsh.push

import android.content.Context
import ar.com.velnorex.modo.sdks.core.notification.RemoteMessageHandler
import com.lorriria.sdk.nfc.restricted.tsh.NfcWalletManager

class PushMessageHandler : RemoteMessageHandler {

    override fun canHandle(context: Context, data: Map<String, String>): Boolean {
        return NfcWalletManager.getInstance().pushManager.isSupportedMessage(data)
    }

    override fun handle(context: Context, data: Map<String, String>) {

        NfcWalletManager.getInstance().pushManager.handleMessage(context, data)

    }
}
