package ar.com.velnorex.modo.sdks.vatauth.confirmidentity

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.navigation.Screen

/**
 * Fits any (Screen) -> Unit parameter where no navigation should happen.
 */
class ScreenSelectionHandler : (Screen) -> Unit {

    override fun invoke(screen: Screen) {
        // Default handler: ignores the selected screen.
    }

}
