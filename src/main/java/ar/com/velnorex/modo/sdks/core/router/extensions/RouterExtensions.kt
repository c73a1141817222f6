package ar.com.velnorex.modo.sdks.core.router.extensions

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.router.EXTRA_RESULT_DATA
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.core.router.enums.ResultAction
import ar.com.velnorex.modo.sdks.core.router.interfaces.Routable
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import org.koin.core.component.get

/**
 * Extension functions and utilities for handling router-specific operations.
 * This file contains helper functions for handling activity results and context navigation.
 */

/**
 * Finds the nearest [Routable] context in the context hierarchy.
 * This function walks down the [ContextWrapper] chain to find a [Routable] implementation.
 *
 * @return The nearest [Routable] context, or null if none is found
 */
fun Context.getRoutable(): Routable? = when (this) {
    is Routable -> this
    is ContextWrapper -> baseContext.getRoutable()
    else -> null
}

/**
 * Finishes the current activity with the given result data if the context is routable.
 *
 * @param context The context to finish
 * @param result The result data to pass back
 * @return true if the activity was finished, false otherwise
 */
private fun finishWithResultIfPossible(context: Context, result: ResultData): Boolean {
    // Reports true only when a Routable was found in the context chain and asked to finish; with
    // no Routable nothing happens.
    return context.getRoutable()?.let { 
        it.finishWithResult(result)
        true
    } ?: false
}

/**
 * Processes activity results and extracts [ResultData].
 * This function handles both Android 13+ and earlier versions.
 */
@Suppress("DEPRECATION")
fun ActivityResult.getResultData(): ResultData? {
    // The same decoded key is used on both API paths, so a result written under this key is read
    // back on every version.
    val key = EXTRA_RESULT_DATA
    // API 33+ uses the typed overload; older versions need the deprecated untyped one, hence the
    // suppression. Returns null when the intent or the extra is missing.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        data?.getParcelableExtra(key, ResultData::class.java)
    } else {
        data?.getParcelableExtra(key)
    }
}

/**
 * Handles the result action and performs the appropriate navigation or action.
 * This function supports:
 * - Navigation to other routes if the route is in the remotely configured list of allowed routes
 * - Closing the current screen with a result
 *
 * @param context The current context
 * @param resultLauncher The launcher for starting new activities
 * @return true if the action was handled, false otherwise
 */
suspend fun ResultData.handleNavigationAction(
    context: Context,
    resultLauncher: ActivityResultLauncher<Intent>,
): Boolean = when (val action = action) {
    is ResultAction.Navigate -> {
        val router = get<Router>()
        val remoteConfig = get<RemoteConfig>()
        // A missing list becomes empty, so every Navigate route is refused and the screen finishes
        // with ActionRequired.
        val allowedNextRoutes = remoteConfig.getList(
            StringDecoder.decode("GGHy"),
            defaultValue = emptyList(),
            clazz = String::class.java
        ) ?: emptyList()

        val routeId = action.routeId
        // Exact string match: a route is launched only if its id appears verbatim in the allowed
        // list.
        if (allowedNextRoutes.contains(routeId)) {
            // Route is allowed, proceed with navigation
            router.launch(
                routeId = routeId,
                resultLauncher = resultLauncher,
                baseContext = context,
                params = action.navigationParams ?: emptyMap()
            )
            // Handled as soon as launch returns; the launched screen's result arrives later
            // through resultLauncher.
            true
        } else {
            // Route is not allowed, finish with ActionRequired
            finishWithResultIfPossible(
                context = context,
                result = ResultData.actionRequired(
                    action = action,
                    data = data,
                    type = type
                )
            )
        }
    }

    // Returns false when no Routable exists. Actions other than Navigate and CloseParent are left
    // unhandled.
    ResultAction.CloseParent -> finishWithResultIfPossible(
        context = context,
        result = ResultData.noActionRequired(data, type)
    )
    else -> false
}
