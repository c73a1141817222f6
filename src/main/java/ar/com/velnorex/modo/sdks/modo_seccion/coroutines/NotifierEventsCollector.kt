/*
 * Feeds the view model's notifier events into a NotificationCollector. collectEvents stays
 * suspended while that stream keeps emitting.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.coroutines

import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel

internal class NotifierEventsCollector(
    private val viewModel: SectionModoViewModel,
) {
    suspend fun collectEvents() {
        viewModel.notifier.events.collect(NotificationCollector(viewModel))
    }
}
