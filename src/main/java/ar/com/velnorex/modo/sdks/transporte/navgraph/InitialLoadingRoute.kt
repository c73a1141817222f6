/*
 * Shows the full-screen loading state, wiring back presses to an InitialLoadingBackAction that
 * logs before cancelling; a new one is built on every recomposition, and the FAQ action passes
 * through unchanged.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.LoadingFullScreen

@Composable
fun InitialLoadingRoute(
    onFaqClick: FaqNavigationAction,
    analytics: AnalyticsHelper,
    onCancelModule: CancelModuleAction,
) {
    LoadingFullScreen(
        onBackClick = InitialLoadingBackAction(analytics, onCancelModule),
        onFaqClick = onFaqClick,
    )
}
