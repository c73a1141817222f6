/*
 * Bundles the amount screen's view model, analytics and event callback so that one suspend call
 * first runs initialize on the view model and then passes its event flow to handleEvents, along
 * with a TooltipUpdateLambda bound to the same view model.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.handleEvents

class AmountEventsCollector(
    private val viewModel: AmountViewModel,
    private val analytics: AmountAnalytics,
    private val onEvent: (AmountEvent) -> Unit
) {

    suspend operator fun invoke() {
        viewModel.initialize()
        handleEvents(
            analytics,
            viewModel.eventFlow,
            onEvent,
            TooltipUpdateLambda(viewModel)
        )
    }
}
