/*
 * Callback that GlobalNavigator uses to reach the unauthorized screen.
 */
package com.cynorix.main.presentation.helper

internal interface GlobalNavigationHandler {
    fun navigateToUnAuthorizedScreen()
}
