/*
 * Sets up the core: setup requires the injected DebugManager to be a DebugManagerImpl, applies the
 * configured debug mode to it, then starts a background server time sync. The sync runs on an IO
 * coroutine and receives this initializer, whose session manager is exposed as a public JVM field.
 */
package ar.com.velnorex.modo.sdks.core.main

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManager
import ar.com.velnorex.modo.sdks.core.commons.debug.DebugManagerImpl
import ar.com.velnorex.modo.sdks.core.f.ServerTimeSyncJob
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class MODOCoreInitializerImpl(
    private val debugManager: DebugManager,
    @JvmField val internalSessionManager: InternalSessionManager,
) : MODOCoreInitializer {

    private fun dispatchServerTimeFetching() {
        // Each call builds a new scope that is not stored, so nothing here can cancel the job.
        val fetchScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        fetchScope.launch { ServerTimeSyncJob(this@MODOCoreInitializerImpl).run() }
    }

    @Throws(IllegalAccessException::class)
    override fun setup(config: MODOCoreConfig) {
        // Any other DebugManager implementation aborts setup with an exception before the sync
        // starts.
        val manager = (debugManager as? DebugManagerImpl)
            ?: throw IllegalAccessException(StringDecoder.decode("GGGu"))
        manager.initialize(config.debugMode)
        // Runs only after the debug mode has been applied.
        dispatchServerTimeFetching()
    }
}
