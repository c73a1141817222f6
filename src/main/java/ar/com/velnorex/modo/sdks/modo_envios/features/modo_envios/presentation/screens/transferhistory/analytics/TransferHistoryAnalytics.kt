/*
 * Sends the transfer history screen's analytics events. sendEvent hands each of four Event values
 * to its own handler, and any other event is dropped. Each handler looks up AnalyticsHelper and
 * ContactBottomSheetAnalytics from Koin at call time. It then sends the event with one property,
 * the current user type. The started handler also writes the tapped button type into HomeAnalytics
 * before sending, so later HomeAnalytics events can read it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory.analytics

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.ButtonTappedType
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Key
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.ContactBottomSheetAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class TransferHistoryAnalytics : KoinComponent {

  /**
   * Only these four events are sent; any other Event falls into the empty else branch and sends
   * nothing.
   */
  internal fun sendEvent(event: Event) {
    when (event) {
      Event.TRANSFER_HISTORY_OPENED -> transferHistoryOpened(event)
      Event.TRANSFER_HISTORY_DETAIL_TOUCHED -> transferHistoryDetailTouched(event)
      Event.EMPTY_TRANSFER_HISTORY_SHOWED -> emptyTransferHistoryShowed(event)
      Event.TRANSFER_HISTORY_STARTED -> transferHistoryStarted(event)
      else -> {}
    }
  }

  private fun transferHistoryOpened(event: Event) {
    // Get is called on every call rather than once in a field, so each send uses whatever
    // instances Koin provides at that moment.
    val analyticsHelper: AnalyticsHelper = get()
    val contactBottomSheetAnalytics: ContactBottomSheetAnalytics = get()
    // The map has a single entry: Key.USER_TYPE.rawValue maps to the rawValue of the userType that
    // ContactBottomSheetAnalytics holds at send time.
    val eventProperties =
      mutableMapOf(Key.USER_TYPE.rawValue to contactBottomSheetAnalytics.userType.rawValue)
    analyticsHelper.sendEvent(event, eventProperties)
  }

  /**
   * Builds the same payload as transferHistoryOpened; only the event passed through differs.
   */
  private fun transferHistoryDetailTouched(event: Event) {
    val analyticsHelper: AnalyticsHelper = get()
    val contactBottomSheetAnalytics: ContactBottomSheetAnalytics = get()
    val eventProperties =
      mutableMapOf(Key.USER_TYPE.rawValue to contactBottomSheetAnalytics.userType.rawValue)
    analyticsHelper.sendEvent(event, eventProperties)
  }

  private fun emptyTransferHistoryShowed(event: Event) {
    val analyticsHelper: AnalyticsHelper = get()
    val contactBottomSheetAnalytics: ContactBottomSheetAnalytics = get()
    val eventProperties =
      mutableMapOf(Key.USER_TYPE.rawValue to contactBottomSheetAnalytics.userType.rawValue)
    analyticsHelper.sendEvent(event, eventProperties)
  }

  private fun transferHistoryStarted(event: Event) {
    val analyticsHelper: AnalyticsHelper = get()
    val contactBottomSheetAnalytics: ContactBottomSheetAnalytics = get()
    // Sets the button type on the HomeAnalytics instance before the event is sent, and the value
    // stays there for anything that reads buttonType later.
    get<HomeAnalytics>().buttonType = ButtonTappedType.TRANSFER_HISTORY

    val eventProperties =
      mutableMapOf(Key.USER_TYPE.rawValue to contactBottomSheetAnalytics.userType.rawValue)
    analyticsHelper.sendEvent(event, eventProperties)
  }
}
