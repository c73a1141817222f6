/*
 * Wraps a WebViewActivity and a route id so LaunchModoPlus can be invoked as a composable function
 * object.
 */
package ar.com.velnorex.modo.sdk.continuation

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdk.main.WebViewActivity

class LaunchModoPlusLambda(val activity: WebViewActivity, val routeId: String) {
    @Composable operator fun invoke() { activity.LaunchModoPlus(routeId) }
}
