package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.analytics

import ar.com.velnorex.modo.sdks.vatauth.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.vatauth.analytics.Event
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * AnalyticsHelper is looked up again on every send rather than kept in a field.
 */
class IdentityValidationAnalytics : KoinComponent {
    fun sendEvent(event: Event) {
        // Resolved from the component's scope, or from the root scope otherwise
        val analyticsHelper: AnalyticsHelper = get()
        // Every event sent through this wrapper passes null as the second argument.
        analyticsHelper.sendEvent(event, null)
    }
}
