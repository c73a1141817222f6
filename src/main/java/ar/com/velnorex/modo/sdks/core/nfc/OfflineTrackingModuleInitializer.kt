/*
 * Contract for a suspending step that initializes offline tracking modules when needed.
 */
package ar.com.velnorex.modo.sdks.core.nfc

interface OfflineTrackingModuleInitializer {
    suspend fun initializeOfflineTrackingModulesIfNeeded()
}
