/*
 * Hosts the module's Compose navigation graph and offers helpers around it. One helper tests
 * whether a route is a transfer screen, one ends the module by reporting a FinishModuleData result
 * to the hosting BaseActivity, and one reads a boolean flag from the current back stack entry. The
 * graph itself comes from NavGraphRoutes, which receives the controller, the activity, the
 * caller's arguments and the context. The constants at the end are string values taken from
 * StringDecoder when this file's top-level properties are first initialized.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.modo_envios.extensions.dismissModule
import ar.com.velnorex.modo.sdks.modo_envios.extensions.serializeToMap
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.FinishModuleData
import ar.com.velnorex.modo.sdks.modo_envios.navcallbacks.DefaultExitTransition
import ar.com.velnorex.modo.sdks.modo_envios.navcallbacks.NavEnterTransition
import ar.com.velnorex.modo.sdks.modo_envios.navcallbacks.NavExitTransition
import ar.com.velnorex.modo.sdks.modo_envios.navcallbacks.NavGraphRoutes
import ar.com.velnorex.modo.sdks.modo_envios.navcallbacks.NavPopEnterTransition

import app.strings.StringDecoder

@Suppress("LongMethod")
@Composable
fun NavHost(
    navArguments: Map<String, Any>,
    startRoute: String = Route.HOME.rawValue,
) {
    // rememberNavController keeps the same controller across recompositions, so back stack state
    // survives them.
    val navController = rememberNavController()
    val context = LocalContext.current
    // The cast yields null when the context is not a BaseActivity; dismissModule below then does
    // nothing.
    val activity = LocalContext.current as? BaseActivity

    // The named parameters match the library NavHost overload, not this function, so this call
    // does not recurse.
    NavHost(
        navController = navController,
        startDestination = startRoute,
        enterTransition = NavEnterTransition.instance,
        exitTransition = NavExitTransition.instance,
        popEnterTransition = NavPopEnterTransition.instance,
        popExitTransition = DefaultExitTransition.instance,
        builder = NavGraphRoutes(navController, activity, navArguments, context)
    )
}

/**
 * A new set is built on each call; the result is true only when previousRoute equals one of the
 * three raw values.
 */
fun checkIfTransferToScreenIsPrevious(previousRoute: String?): Boolean {
    return setOf(
        Route.TRANSFER_TO_CBU_OR_ALIAS.rawValue,
        Route.TRANSFER_TO_USER.rawValue,
        Route.TO_HISTORY_REDIRECT.rawValue
    ).contains(previousRoute)
}

/**
 * The defaults let callers finish with no data, which sends an empty map with a SUCCESS result.
 */
internal fun dismissModule(
    activity: BaseActivity?,
    data: FinishModuleData? = null,
    type: ResultType = ResultType.SUCCESS,
) {
    // The data is copied with the activity's currentRouteId before serialization. The extension
    // returns a value that the trailing () then invokes.
    activity?.let { it.dismissModule(data?.copy(it.currentRouteId)?.serializeToMap() ?: emptyMap(), type)() }
}

/**
 * The result is false when there is no current entry, the entry has no arguments, or the key is
 * absent, because Bundle.getBoolean defaults to false.
 */
fun isDismissModule(navController: NavController): Boolean =
    navController.currentBackStackEntry?.arguments?.getBoolean(StringDecoder.decode("GZ6J")) == true

val ON_BACK_DISMISS_MODULE = StringDecoder.decode("GZ69")
val ALIAS_CBU = StringDecoder.decode("GZ6y")
val ALIAS_CBU_KEY = StringDecoder.decode("GZ6F")
val ALIAS_CBU_STATE = StringDecoder.decode("GZ6X")
val CONFIRM_TRANSFER_STATE = StringDecoder.decode("GZ6p")
val CBU_OR_ALIAS = StringDecoder.decode("GZ6O")
val CONTACT_ID = StringDecoder.decode("GZ6N")
val DESTINATARY = StringDecoder.decode("GZ6q")
val DESTINATARY_TYPE = StringDecoder.decode("GZ6P")
val DESTINATION_ID = StringDecoder.decode("GZ6l")
val FROM_ACCOUNT_ID = StringDecoder.decode("GZ62")
val FROM_OWN_ACCOUNT_STATE = StringDecoder.decode("GZ64")
val NICKNAME = StringDecoder.decode("GZ61")
val PHONE_NUMBER = StringDecoder.decode("GZ6w")
val TRANSFER_TYPE = StringDecoder.decode("GZ6x")
val TRANSFER_STATE = StringDecoder.decode("GZ67")
val CONTACT_KEY = StringDecoder.decode("GZ6n")
val BANK_CONTACT_KEY = StringDecoder.decode("GZ63")
val SERVICE_ERROR = StringDecoder.decode("GZ6U")
