/*
 * Turns a Screen value into a navigation call on a NavHostController. Each subtype's fields are
 * packed into a Bundle under fixed keys, some literal and some from StringDecoder, and passed
 * along with the route. Most branches share one NavOptions built up front, while the fallback uses
 * SingleTopRestoreOptions.instance. Amount and InviteContact build the same bundle, and so do
 * TransferSuccess and SuccessOnHold.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

import ar.com.velnorex.modo.sdks.modo_envios.extensions.navigate
import ar.com.velnorex.modo.sdks.modo_envios.extensions.toBundle
import ar.com.velnorex.modo.sdks.modo_envios.navcallbacks.SingleTopRestoreOptions

import app.strings.StringDecoder

@Suppress("LongMethod")
internal fun Screen.navigate(navController: NavHostController) {
    // Single-top stops a second copy of the destination being stacked on top of itself, and
    // restoreState brings back any state saved for it.
    val navOptions = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true).build()
    when (this) {
        is Screen.TransferToUser -> navController.navigate(route, routeParameters.toBundle(), navOptions)
        is Screen.NewPhone -> navController.navigate(route, navOptions)
        is Screen.Amount -> {
            // The destination, transfer type and source account always go in first. Any route
            // parameters are merged on top of them afterwards.
            val bundle = bundleOf(
                StringDecoder.decode("GZ6tB") to destinatary,
                "transfer_type_key" to transferType,
                StringDecoder.decode("GZ6tA") to fromAccountId
            )
            // putAll overwrites existing keys. For example, a routeParameters entry named
            // "transfer_type_key" replaces transferType. An empty map skips the conversion
            // entirely.
            if (routeParameters.isNotEmpty()) bundle.putAll(routeParameters.toBundle())
            navController.navigate(route, bundle, navOptions)
        }
        is Screen.ConfirmTransfer -> {
            // This literal key is the same one the Error branch uses for its transferState.
            val bundle = bundleOf("transfer_state_key" to transferState)
            navController.navigate(route, bundle, navOptions)
        }
        is Screen.TransferSuccess -> {
            // SuccessOnHold uses this same key, so both destinations read confirmTransferState the
            // same way.
            val key = StringDecoder.decode("GZ6ti")
            val bundle = bundleOf(key to confirmTransferState)
            navController.navigate(route, bundle, navOptions)
        }
        is Screen.InviteContact -> {
            val bundle = bundleOf(
                StringDecoder.decode("GZ6tB") to destinatary,
                "transfer_type_key" to transferType,
                StringDecoder.decode("GZ6tA") to fromAccountId
            )
            if (routeParameters.isNotEmpty()) bundle.putAll(routeParameters.toBundle())
            navController.navigate(route, bundle, navOptions)
        }
        is Screen.SuccessOnHold -> {
            val key = StringDecoder.decode("GZ6ti")
            val bundle = bundleOf(key to confirmTransferState)
            navController.navigate(route, bundle, navOptions)
        }
        is Screen.Error -> {
            val bundle = bundleOf(
                StringDecoder.decode("GZ6tk") to serviceError,
                "transfer_state_key" to transferState
            )
            navController.navigate(route, bundle, navOptions)
        }
        is Screen.VerifyData -> navController.navigate(route, bundleOf(StringDecoder.decode("GZ6t6") to aliasCBUState), navOptions)
        is Screen.ToOwnAccount -> navController.navigate(route, bundleOf(StringDecoder.decode("GZ6tL") to fromOwnAccountState), navOptions)
        is Screen.Nickname -> navController.navigate(route, bundleOf(StringDecoder.decode("GZ6th") to contactId, StringDecoder.decode("GZ6tW") to nickname))
        is Screen.TransferHistory -> navController.navigate(route, bundleOf(StringDecoder.decode("GZ6te") to contact, StringDecoder.decode("GZ6tg") to aliasCBU, StringDecoder.decode("GZ6tK") to bankContact))
        else -> navController.navigate(route, SingleTopRestoreOptions.instance)
    }
}
