/*
 * Reports that the CBU input screen was shown by passing both the alias/CBU and home analytics
 * objects to trackTransferCBUInputShowed.
 */
package ar.com.velnorex.modo.sdks.modo_envios.events

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics.AliasCBUAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.trackTransferCBUInputShowed
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics

import kotlinx.coroutines.CoroutineScope

class TrackAliasCbuShownEffect(
  private val aliasCbuAnalytics: AliasCBUAnalytics,
  private val homeAnalytics: HomeAnalytics
) {
  /**
   * Declared suspend, so it can only be called from a coroutine.
   */
  suspend operator fun invoke(scope: CoroutineScope) {
    trackTransferCBUInputShowed(aliasCbuAnalytics, homeAnalytics)
  }
}
