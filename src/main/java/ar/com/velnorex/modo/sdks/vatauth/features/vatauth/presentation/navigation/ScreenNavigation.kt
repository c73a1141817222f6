/*
 * Navigates the controller to a Screen's route, and @file:JvmName gives the Java facade class the
 * name ScreenKt.
 */
@file:JvmName("ScreenKt")

package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import ar.com.velnorex.modo.sdks.vatauth.extensions.navigate
import app.strings.StringDecoder

fun Screen.navigate(navController: NavHostController) {
    val navOptions = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setRestoreState(true)
        .build()

    when (this) {
        is Screen.PostConfirmation -> {
            // PostConfirmation sends its state in a Bundle under a decoded key, with options that
            // reuse an instance already on top and restore saved state. Other screens navigate by
            // route with single-top only.
            val bundle = bundleOf(
                StringDecoder.decode("GE70") to confirmIdentityState
            )
            navController.navigate(route, bundle, navOptions)
        }

        else -> navController.navigate(route) {
            launchSingleTop = true
        }
    }
}
