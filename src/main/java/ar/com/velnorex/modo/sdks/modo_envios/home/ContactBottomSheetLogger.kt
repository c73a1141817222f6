/*
 * Holds one analytics value so a caller can fire its event later by calling log, which hands it to
 * logEvent.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.ContactBottomSheetAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.logEvent

class ContactBottomSheetLogger(
    private val analytics: ContactBottomSheetAnalytics
) {
    fun log() {
        logEvent(analytics)
    }
}
