/*
 * Holds at most one process-wide navigation handler. Registering replaces the previous handler,
 * and navigating with none registered does nothing.
 */
package com.cynorix.main.presentation.helper

internal object GlobalNavigator {
    private var handler: GlobalNavigationHandler? = null

    fun registerHandler(handler: GlobalNavigationHandler) {
        this.handler = handler
    }

    fun unregisterHandler() {
        handler = null
    }

    fun navigateToUnAuthorizedScreen() {
        handler?.navigateToUnAuthorizedScreen()
    }
}
