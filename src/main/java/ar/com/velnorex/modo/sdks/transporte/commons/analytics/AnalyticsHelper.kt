/*
 * Sends analytics events through AnalyticsManager. Each event type gets its own source tag, and
 * enrich adds the shared source fields. Debt and QR events carry only the caller's properties.
 * Generic events first get properties built by the mapper from the current route id.
 */
package ar.com.velnorex.modo.sdks.transporte.commons.analytics

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.generic.GenericEventMapper
import ar.com.velnorex.modo.sdks.transporte.navigation.Route
import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper
import app.strings.StringDecoder

internal class AnalyticsHelper(private val analyticsManager: AnalyticsManager) {
  fun log(event: DebtEvent, properties: Map<String, Any?> = emptyMap()) {
    analyticsManager.sendEvent(
      event = event.eventName,
      properties = properties.enrich(StringDecoder.decode("Gjae"))
    )
  }

  /**
   * Caller properties are added after the mapper's, so the caller's value wins on a shared key.
   * Enrich then overrides the source keys.
   */
  fun log(event: GenericEvent, screen: Route = Route.QR, properties: Map<String, Any?> = emptyMap()) {
    val id = MODOTransportHelper.routeId
    val allProperties = GenericEventMapper.getProperties(
      event = event,
      screen = screen,
      routeId = id
    ) + properties

    analyticsManager.sendEvent(
      event = event.eventName,
      properties = allProperties.enrich(GenericEventMapper.getSource(id))
    )
  }

  fun log(event: QREvent, properties: Map<String, Any?> = emptyMap()) {
    analyticsManager.sendEvent(
      event = event.eventName,
      properties = properties.enrich(StringDecoder.decode("GjatT"))
    )
  }
}
