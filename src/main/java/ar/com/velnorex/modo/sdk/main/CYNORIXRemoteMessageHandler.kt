/*
 * Entry points for incoming push message data. Each public call runs
 * CYNORIXSetupHandler.internalSetupCYNORIX with the given context and only then resolves
 * RemoteMessageManager from Koin's global container, delegating canHandle and handle to it.
 */
package ar.com.velnorex.modo.sdk.main

import android.content.Context
import ar.com.velnorex.modo.sdks.core.notification.RemoteMessageManager
import org.koin.java.KoinJavaComponent

public object CYNORIXRemoteMessageHandler {

    /**
     * Same setup-then-resolve order, running block with the manager as receiver.
     */
    private fun withInitializedSDK(
        context: Context,
        block: RemoteMessageManager.() -> Unit
    ) {
        CYNORIXSetupHandler.internalSetupCYNORIX(context)
        block(KoinJavaComponent.get(RemoteMessageManager::class.java))
    }

    public fun canHandle(context: Context, data: Map<String, String>): Boolean {
        CYNORIXSetupHandler.internalSetupCYNORIX(context)
        return KoinJavaComponent.get(RemoteMessageManager::class.java)
            .canHandle(context, data)
    }

    public fun handle(context: Context, data: Map<String, String>) {
        CYNORIXSetupHandler.internalSetupCYNORIX(context)
        KoinJavaComponent.get(RemoteMessageManager::class.java)
            .handle(context, data)
    }
}
