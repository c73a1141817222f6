/*
 * Handles a main-action selection: it records the action through the home analytics and then
 * passes the screen mapped from that action to the navigation callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.MainActionEnum
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.trackActionsEvent
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics

internal class MainActionClickHandler(
    private val analytics: HomeAnalytics,
    private val onScreenSelected: (Screen) -> Unit,
) : (MainActionEnum) -> Unit {
    override operator fun invoke(mae: MainActionEnum) {
        trackActionsEvent(
            analytics = analytics,
            mae,
        )
        // The target screen comes from MainActionEnum's companion getScreen, so the mapping from
        // action to screen is kept there and not in this handler.
        onScreenSelected(
            MainActionEnum.Companion.getScreen(
                mainActionEnum = mae,
            )
        )
    }
}
