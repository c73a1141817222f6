/*
 * Models the two navigation targets as a sealed hierarchy, each taking its route from Routes. Only
 * PostConfirmation carries data, a ConfirmIdentityState, and both targets override toString with
 * decoded text.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.navigation

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity.ConfirmIdentityState
import app.strings.StringDecoder

sealed class Screen(val route: String) {

    data object ConfirmIdentity : Screen(Routes.CONFIRM_IDENTITY.rawValue) {
        override fun toString(): String = StringDecoder.decode("GE7s")
    }

    data class PostConfirmation(val confirmIdentityState: ConfirmIdentityState) :
        Screen(Routes.POST_CONFIRMATION.rawValue) {
        override fun toString(): String = "${StringDecoder.decode("GE7T")}$confirmIdentityState)"
    }
}
