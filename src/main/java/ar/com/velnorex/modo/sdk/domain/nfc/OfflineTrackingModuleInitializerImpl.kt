package ar.com.velnorex.modo.sdk.domain.nfc

import ar.com.velnorex.modo.sdk.main.CYNORIXSetupHandler
import ar.com.velnorex.modo.sdks.core.nfc.OfflineTrackingModuleInitializer

class OfflineTrackingModuleInitializerImpl : OfflineTrackingModuleInitializer {
    /**
     * Delegates straight to CYNORIXSetupHandler; this class holds no state.
     */
    override suspend fun initializeOfflineTrackingModulesIfNeeded() {
        CYNORIXSetupHandler.initializeOfflineTrackingModulesIfNeeded()
    }
}
