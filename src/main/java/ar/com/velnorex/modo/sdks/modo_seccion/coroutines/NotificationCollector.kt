/*
 * Turns notifier events into section reloads. Each event whose name matches the refresh-feed-list
 * request triggers the view model's section data fetch, and any other event is ignored.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.coroutines

import ar.com.velnorex.modo.sdks.core.messaging.MessageType
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.NotificationEvent
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel

import kotlinx.coroutines.flow.FlowCollector

internal class NotificationCollector(
    private val viewModel: SectionModoViewModel,
) : FlowCollector<NotificationEvent> {
    override suspend fun emit(value: NotificationEvent) {
        if (value.name == MessageType.REFRESH_FEED_LIST_REQUEST.messageName) {
            viewModel.getSectionModoData()
        }
    }
}
