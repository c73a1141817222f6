package ar.com.velnorex.modo.sdks.modo_envios.nickname

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

/**
 * Forwards a non-null screen to the navigation callback.
 */
class ScreenNavigationCallback(
    private val function: (Screen) -> Unit
) : (Screen?) -> Unit {
    /**
     * Wraps a handler that only takes a Screen.
     */
    override fun invoke(screen: Screen?) {
        // A null screen is dropped, so the wrapped function never receives null.
        if (screen != null) {
            function(screen)
        }
    }
}
