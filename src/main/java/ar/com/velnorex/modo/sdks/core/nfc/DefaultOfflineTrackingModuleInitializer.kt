/*
 * No-op initializer whose suspend method returns at once and does nothing.
 */
package ar.com.velnorex.modo.sdks.core.nfc

internal class DefaultOfflineTrackingModuleInitializer : OfflineTrackingModuleInitializer {
    override suspend fun initializeOfflineTrackingModulesIfNeeded() = Unit
}
