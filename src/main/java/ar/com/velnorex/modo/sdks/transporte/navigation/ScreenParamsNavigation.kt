/*
 * Sends a ScreenParams destination to the NavHostController, packing its model into a Bundle under
 * a decoded key. Every branch uses single-top launching with state restore. The branches are tried
 * in order, and each one returns after one navigate call.
 */
@file:JvmName("ScreenParamsKt")

package ar.com.velnorex.modo.sdks.transporte.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions

import ar.com.velnorex.modo.sdks.transporte.extensions.navigate

import app.strings.StringDecoder

/**
 * The DebtScreen branch decodes its own key instead of reading this field.
 */
@JvmField
val DEBT_MODEL_NAV_ARG = StringDecoder.decode("GMFt")

fun ScreenParams.navigate(navController: NavHostController) {
    // Single top reuses a copy of the destination that is already on top, and restore state brings
    // back any state saved for it.
    val routeOptions = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setRestoreState(true)
        .build()

    if (this == ScreenParams.PaymentConfirmationScreen) {
        navController.navigate(route, routeOptions)
        return
    }
    if (this is ScreenParams.DebtScreen) {
        val debtModel = this.debtModel
        val bundle = bundleOf(StringDecoder.decode("GMFu") to debtModel)
        navController.navigate(route, bundle, routeOptions)
        return
    }
    // Both QR variants share this key, so the two screens read their model under the same argument
    // name.
    val accountModelArg = StringDecoder.decode("GMFZ")
    if (this is ScreenParams.QrScreen) {
        val bundle = bundleOf(accountModelArg to this.accountModel)
        navController.navigate(route, bundle, routeOptions)
        return
    }
    // This is the last remaining subclass, so all four kinds of destination reach a navigate call.
    if (this is ScreenParams.OfflineQrScreen) {
        val bundle = bundleOf(accountModelArg to this.accountModel)
        navController.navigate(route, bundle, routeOptions)
        return
    }
}
