/*
 * Wraps NavController navigation for fragments. The action overloads funnel into
 * navigateToActionPopping, and the directions overloads funnel into
 * navigateToDirectionsWithOptions. Both return silently when the fragment is not added, instead of
 * calling findNavController on it.
 */
package com.lorriria.sdk.nfc.restricted.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

fun Fragment.navigateToAction(
    action: Int,
) = navigateToActionWithArgs(
    action,
    null,
)

fun Fragment.navigateToActionWithArgs(
    action: Int,
    bundle: Bundle?,
) = navigateToActionPopping(
    action = action,
    bundle = bundle,
    popCurrentDestination = false,
)

fun Fragment.navigateToActionPopping(
    action: Int,
    bundle: Bundle?,
    popCurrentDestination: Boolean,
) {
    if (!isAdded) return
    val navController = findNavController()
    val currentDestination = navController.currentDestination
    // Pops the current destination inclusively, so Back skips it. If there is no current
    // destination, this falls back to a plain navigate.
    if (popCurrentDestination && currentDestination != null) {
        navController.navigate(
            action,
            bundle,
            NavOptions.Builder()
                .setPopUpTo(currentDestination.id, true, false)
                .build(),
        )
    } else {
        navController.navigate(action, bundle)
    }
}

fun Fragment.navigateToDirections(
    directions: NavDirections,
) = navigateToDirectionsWithOptions(
    directions = directions,
    navOptions = null,
)

fun Fragment.navigateToDirectionsWithOptions(
    directions: NavDirections,
    navOptions: NavOptions?,
) {
    if (!isAdded) return
    findNavController().navigate(directions, navOptions)
}
