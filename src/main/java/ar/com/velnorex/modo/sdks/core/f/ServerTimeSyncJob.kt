/*
 * Runs one suspending step that has the initializer's session manager fetch the server timestamp
 * delta.
 */
package ar.com.velnorex.modo.sdks.core.f

import ar.com.velnorex.modo.sdks.core.main.MODOCoreInitializerImpl

internal class ServerTimeSyncJob(private val initializer: MODOCoreInitializerImpl) {

    /**
     * Executes the server time synchronization.
     */
    suspend fun run() {
        initializer.internalSessionManager.fetchServerTimestampDelta()
    }
}
