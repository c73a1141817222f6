/*
 * Binds an activity, an analytics helper and a FAQ section string into a no-argument callable;
 * each invocation passes those same three values to navigateToFAQScreen.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.navigation.navigateToFAQScreen

internal class FaqNavigationAction(
    private val activity: BaseActivity,
    private val analytics: AnalyticsHelper,
    private val faqSection: String
) : () -> Unit {

    override fun invoke() {
        navigateToFAQScreen(activity, analytics, faqSection)
    }
}
