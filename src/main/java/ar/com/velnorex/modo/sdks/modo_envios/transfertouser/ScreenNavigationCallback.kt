package ar.com.velnorex.modo.sdks.modo_envios.transfertouser

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

/**
 * Callback wrapper for screen navigation that skips null screens.
 */
class ScreenNavigationCallback(
    private val callback: (Screen) -> Unit,
) : (Screen?) -> Unit {
    override fun invoke(screen: Screen?) {
        // A null screen is dropped with no call, and a non-null screen is forwarded as it is.
        if (screen != null) {
            callback(screen)
        }
    }
}
