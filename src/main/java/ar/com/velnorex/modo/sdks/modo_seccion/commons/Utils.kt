package ar.com.velnorex.modo.sdks.modo_seccion.commons

import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.externalapp.ExternalApp
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.externalwebsites.ExternalWebsite
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.modo_seccion.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Action
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.ActionDataExternalApp
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.ActionDataExternalWebsite
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.ActionDataFinishWithParams
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.ActionDataNavigation
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

import app.strings.StringDecoder

import com.google.gson.Gson

/**
 * Handles the action and triggers its corresponding behavior based on its type.
 *
 * This function takes an [Action] object and an instance of [ModoSectionActivity] to execute
 * specific actions based on the type of data within the action. It supports various action types,
 * such as navigation, finishing with parameters, external websites, and external applications.
 *
 * @param action The action to be processed. It can be null, in which case the function does nothing.
 * @param context The instance of [ModoSectionActivity] used to interact with the host activity.
 */
internal fun actionBuilder(
    action: Action?,
    context: ModoSectionActivity
) {
    if (action == null) {
        return
    }

    // Tracking is sent before the action runs, so the event fires whatever branch follows.
    action.tracking?.let {
        AnalyticsHelper.sendEvent(
            event = it.event,
            params = it.params
        )
    }

    when (action.data) {
        is ActionDataNavigation -> {
            // Accounts are added first, so keys in the action's own data replace matching account
            // keys.
            val modules = mutableMapOf<String, Any>()
            modules.putAll(context.loadAccounts())
            action.data.data?.let {
                modules.putAll(it)
            }
            context.navigateToNewSDK(
                route = action.data.route,
                modules = modules,
                resultTypesToRefreshHome = action.data.resultTypesToRefreshHome
            )
        }
        is ActionDataFinishWithParams -> {
            val gson = Gson()
            // The whole action is serialized and read back so its fields map by JSON name onto
            // InternalResultData; only its data is passed on.
            val internalResultData = gson.fromJson(gson.toJson(action), InternalResultData::class.java)
            context.dismissModule(
                result = ResultData.Companion.noActionRequired(
                    resultData = internalResultData.data,
                    resultType = getResultType(action.data.type)
                )
            )
        }
        is ActionDataExternalWebsite -> {
            ExternalWebsite.openUrl(
                context = context,
                url = action.data.url,
                callback = null
            )
        }
        is ActionDataExternalApp -> {
            ExternalApp.open(
                context = context,
                appUrlScheme = action.data.appUrlScheme,
                fallbackUrl = action.data.fallbackUrl
            )
        }
    }
}

/**
 * Returns the result type based on the given code.
 *
 * This function determines the result type (success, user cancel or error) based on the provided code.
 * Any code that matches none of them is treated as an error.
 *
 * @param code The code representing the result type.
 * @return The result type corresponding to the given code.
 */
internal fun getResultType(code: String): ResultType {
    // Matching is exact and case-sensitive against each constant's toString().
    return when {
        code == ResultType.SUCCESS.toString() -> {
            ResultType.SUCCESS
        }
        code == ResultType.USER_CANCEL.toString() -> {
            ResultType.USER_CANCEL
        }
        code == ResultType.ERROR.toString() -> {
            ResultType.ERROR
        }
        else -> {
            // An unknown code falls back to ERROR instead of failing.
            ResultType.ERROR
        }
    }
}

/**
 * Returns the S3 URL based on the current environment.
 *
 * This function determines the S3 URL based on the current environment obtained from the [environmentManager]
 * and returns the corresponding S3 URL.
 *
 * @param environmentManager The environment manager used to retrieve the current environment.
 * @return The S3 URL based on the current environment.
 * @throws Error if the environment is unknown.
 */
internal fun getS3UrlByEnv(
    environmentManager: EnvironmentManager
): String {
    // Any environment id other than these four throws, so each new environment needs its own
    // branch here.
    return when (environmentManager.getCurrentEnvironment().environmentId) {
        StringDecoder.decode("GmlP") -> {
            StringDecoder.decode("Gmll")
        }
        StringDecoder.decode("Gmln") -> {
            StringDecoder.decode("Gmlq")
        }
        StringDecoder.decode("Gmlp") -> {
            StringDecoder.decode("GmlN")
        }
        StringDecoder.decode("Gml3") -> {
            StringDecoder.decode("GmlO")
        }
        else -> {
            // This throws Error, not Exception, so a catch of Exception will not stop it.
            throw Error(StringDecoder.decode("Gml2"))
        }
    }
}
