/*
 * Dispatches a feed Action to its effect, which is in-module navigation, navigation to another
 * SDK, closing the module with a result, opening a website or external app, or sharing.
 * actionBuilder sends the action's tracking event first, then picks a path from isNavigationToView
 * and the runtime type of action.data. In-module navigation stores its parameters in the current
 * back stack entry's savedStateHandle before calling navigate. Cross-SDK navigation and closing
 * the module go through FeedMODOActivity. Finish-with-params data is converted to
 * InternalResultData, its code is resolved with getResultCodeByInt, and getResultType maps the
 * type string to a ResultType.
 */
package ar.com.velnorex.modo.sdks.modo_feed.commons.utils

import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.externalapp.ExternalApp
import ar.com.velnorex.modo.sdks.core.router.enums.ResultAction
import ar.com.velnorex.modo.sdks.core.router.enums.ResultCode
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.externalwebsites.ExternalWebsite
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Action
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.ActionDataExternalApp
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.ActionDataExternalWebsite
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.ActionDataFinishWithParams
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.ActionDataNavigation
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.ActionDataNavigationToView
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.ActionDataShare
import ar.com.velnorex.modo.sdks.modo_feed.features.navigation.NavigationRoutes
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity
import com.google.gson.Gson
import app.strings.StringDecoder

/**
 * The activity serves as the host for cross-SDK navigation and dismissal and as the Context for
 * links, apps and sharing, while navController handles routes inside the module.
 */
internal fun actionBuilder(
    action: Action?,
    context: FeedMODOActivity,
    navController: NavHostController,
    isNavigationToView: Boolean = false,
    feedDetailsViewModel: FeedDetailsViewModel? = null
) {
    // A null action does nothing, and no tracking is sent.
    if (action == null) return

    // Tracking is sent before dispatch, so it fires even when the data matches no branch below.
    action.tracking?.let { tracking ->
        AnalyticsHelper.sendEvent(tracking.event, tracking.params)
    }

    // When isNavigationToView is set, any data other than ActionDataNavigationToView is read as
    // ActionDataNavigation. Its map, or an empty one when it is null, is stored under the decoded
    // key, and the feed screen route is opened.
    if (isNavigationToView && action.data !is ActionDataNavigationToView) {
        val parameters = mutableMapOf<String, Any>()
        parameters.putAll((action.data as ActionDataNavigation).data ?: emptyMap())
        // The parameters are set before navigate, so they are stored on the entry being left. If
        // there is no entry or handle, the set is skipped but navigation still happens.
        navController.currentBackStackEntry?.savedStateHandle?.set(
            StringDecoder.decode("GYf0"), parameters
        )
        navController.navigate(route = NavigationRoutes.FeedScreenRoute.route)
    } else {
        when (action.data) {
            is ActionDataNavigation -> {
                // A copy of the route data, empty when it is null, goes to the activity together
                // with the result types that should refresh home.
                val parameters = mutableMapOf<String, Any>()
                parameters.putAll((action.data as ActionDataNavigation).data ?: emptyMap())

                context.navigateToNewSDK(
                    route = (action.data as ActionDataNavigation).route,
                    data = parameters,
                    resultTypesToRefreshHome = (action.data as ActionDataNavigation).resultTypesToRefreshHome
                )
            }

            is ActionDataFinishWithParams -> {
                val gson = Gson()

                // Serializing the data and reading it back copies the fields whose JSON names
                // match InternalResultData, giving a plain code, data map and type.
                val internalResultData = gson.fromJson(gson.toJson(action.data), InternalResultData::class.java)

                // A code that matches no ResultCode gives null. That case, and any code other than
                // the two handled here, falls into the empty branch, so the module is not
                // dismissed.
                when (getResultCodeByInt(internalResultData.code)) {
                    ResultCode.NO_ACTION_REQUIRED -> {
                        // The type comes from the action's own type string through getResultType,
                        // so an unknown string becomes ERROR.
                        context.dismissModule(
                            ResultData.noActionRequired(
                                data = internalResultData.data,
                                type = getResultType((action.data as ActionDataFinishWithParams).type)
                            )
                        )
                    }

                    ResultCode.ACTION_REQUIRED -> {
                        // The route and nested data for the follow-up navigation are read from the
                        // result's data map under decoded keys. The full map is still passed as
                        // data.
                        context.dismissModule(
                            ResultData.actionRequired(
                                action = ResultAction.Navigate(
                                    route = internalResultData.data[StringDecoder.decode("GYfd")] as String,
                                    data = internalResultData.data[StringDecoder.decode("GYfv")] as? Map<String, Any> ?: null
                                ),
                                data = internalResultData.data,
                                type = getResultType((action.data as ActionDataFinishWithParams).type)
                            )
                        )
                    }

                    else -> {}
                }
            }

            is ActionDataExternalWebsite -> {
                ExternalWebsite.openUrl(
                    context,
                    (action.data as ActionDataExternalWebsite).url,
                    null
                )
            }

            is ActionDataNavigationToView -> {
                // Unlike ActionDataNavigation, params is copied with no null fallback, and the
                // destination route is the view name itself.
                val parameters = mutableMapOf<String, Any>()
                parameters.putAll((action.data as ActionDataNavigationToView).params)
                navController.currentBackStackEntry?.savedStateHandle?.set(
                    StringDecoder.decode("GYf0"), parameters
                )

                navController.navigate(route = (action.data as ActionDataNavigationToView).viewName)
            }

            is ActionDataShare -> {
                // Sharing needs the details view model, so a call that leaves it at its null
                // default has no effect.
                if (feedDetailsViewModel != null) {
                    feedDetailsViewModel.shareInvoice(
                        context = context,
                        voucherUrl = (action.data as ActionDataShare).voucherUrl,
                        gifUrl = (action.data as ActionDataShare).gifUrl
                    )
                }
            }

            is ActionDataExternalApp -> {
                ExternalApp.open(
                    context = context,
                    universalLink = (action.data as ActionDataExternalApp).appUrlScheme,
                    fallbackUrl = (action.data as ActionDataExternalApp).fallbackUrl
                )
            }

            else -> {}
        }
    }
}

private fun getResultCode(code: Int): ResultCode {
    val validCode: ResultCode = when (code) {
        ResultCode.NO_ACTION_REQUIRED.code -> ResultCode.NO_ACTION_REQUIRED
        ResultCode.ACTION_REQUIRED.code -> ResultCode.ACTION_REQUIRED
        ResultCode.SESSION_EXPIRED.code -> ResultCode.SESSION_EXPIRED
        else -> ResultCode.NO_ACTION_REQUIRED
    }
    return validCode
}

/**
 * Searches every ResultCode entry for the integer and returns null when none matches, which lets
 * the caller ignore unknown codes.
 */
private fun getResultCodeByInt(intCode: Int): ResultCode? {
    return ResultCode.entries.find { it.code == intCode }
}

/**
 * Compares the string with the toString() of SUCCESS, USER_CANCEL and ERROR. The comparison is
 * exact, so any other string yields ERROR.
 */
internal fun getResultType(code: String): ResultType =
    when (code) {
        ResultType.SUCCESS.toString() -> {
            ResultType.SUCCESS
        }

        ResultType.USER_CANCEL.toString() -> {
            ResultType.USER_CANCEL
        }

        ResultType.ERROR.toString() -> {
            ResultType.ERROR
        }

        else -> ResultType.ERROR
    }
