/*
 * Builds the module's navigation graph, starting at INITIAL_LOADING and using the sliding
 * NavHostWithTransitions. Analytics and config come from Koin and feed the FAQ and cancel actions
 * handed to TransportNavGraphBuilder. The top-level helpers close the module and open the FAQ.
 * dismissModule turns ClosedModuleData into a ResultData for the hosting routable.
 * navigateToFAQScreen logs an analytics event before opening the configured URL externally.
 */
package ar.com.velnorex.modo.sdks.transporte.navigation

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultAction
import ar.com.velnorex.modo.sdks.core.router.enums.ResultCode
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.extensions.getRoutable
import ar.com.velnorex.modo.sdks.core.router.externalwebsites.ExternalWebsite
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.GenericEvent
import ar.com.velnorex.modo.sdks.transporte.extensions.serializeToMap
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.main.ClosedModuleData
import ar.com.velnorex.modo.sdks.transporte.navgraph.CancelModuleAction
import ar.com.velnorex.modo.sdks.transporte.navgraph.FaqNavigationAction
import ar.com.velnorex.modo.sdks.transporte.navgraph.TransportNavGraphBuilder

import app.strings.StringDecoder

import org.koin.androidx.compose.get

@Composable
@Suppress("LongMethod")
fun Navigation(controller: NavHostController) {
    // The as? cast yields null when the composition's context is not a BaseActivity, so this value
    // may be absent.
    val activity = LocalContext.current as? BaseActivity
    val context = LocalContext.current
    val analytics: AnalyticsHelper = get()
    val configProvider: ConfigProvider = get()
    // Runs in the composable body, so the FAQ URL is read again on each recomposition.
    val faqUrl = configProvider.getGeneralStringConfig(StringDecoder.decode("GMF8"))

    val faqNavigationAction = FaqNavigationAction(activity, analytics, faqUrl)
    val cancelModuleAction = CancelModuleAction(context)

    NavHostWithTransitions(
        controller = controller,
        startDestination = Route.INITIAL_LOADING.rawValue,
        builder = TransportNavGraphBuilder(
            navAction = faqNavigationAction,
            analyticsHelper = analytics,
            cancelModuleAction = cancelModuleAction,
            navController = controller,
            context = context
        )
    )
}

/**
 * With the defaults, the module finishes with a successful result that needs no action from the
 * caller.
 */
fun dismissModule(
    context: Context,
    resultCode: ResultCode = ResultCode.NO_ACTION_REQUIRED,
    resultAction: ResultAction? = null,
    data: ClosedModuleData? = null,
    type: ResultType = ResultType.SUCCESS
) {
    // The map is built before the branch, so both result kinds carry the same serialized data.
    val sanityMap = data.serializeToMap()
    val resultData = when (resultCode) {
        // ACTION_REQUIRED needs a non-null resultAction, otherwise an IllegalArgumentException is
        // thrown; every other code uses noActionRequired.
        ResultCode.ACTION_REQUIRED ->
            ResultData.actionRequired(
                resultAction ?: throw IllegalArgumentException(StringDecoder.decode("GMFa")),
                sanityMap,
                type
            )

        else -> ResultData.noActionRequired(sanityMap, type)
    }
    // If the context yields no routable, nothing is finished and no error is raised.
    context.getRoutable()?.finishWithResult(resultData)
}

fun navigateToFAQScreen(activity: BaseActivity?, analyticsHelper: AnalyticsHelper, faqUrl: String) {
    // The event is logged first, so it is recorded even when no activity is available to open the
    // page.
    analyticsHelper.log(GenericEvent.FAQ_BUTTON_TAPPED)
    navigateToExternalWebsite(activity, faqUrl)
}

fun navigateToExternalWebsite(activity: BaseActivity?, faqUrl: String) {
    // A null activity opens nothing.
    activity?.let {
        ExternalWebsite.openUrl(it, faqUrl, null)
    }
}
