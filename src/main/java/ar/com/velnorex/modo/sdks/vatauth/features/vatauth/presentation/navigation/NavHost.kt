/*
 * Builds the module's animated navigation host, adds a helper that closes the module as a user
 * cancel, and defines three decoded string constants. NavHost makes a controller and reads the
 * current context as a BaseActivity when it is one. It passes the controller, the activity and the
 * config to vatAuthNavGraph. Forward moves slide left and back moves slide right.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.vatauth.extensions.dismissModule
import app.strings.StringDecoder

@Composable
fun NavHost(
    config: Map<String, Any>,
    startDestination: String = Routes.CONFIRM_IDENTITY.rawValue,
) {
    val navController = rememberNavController()
    // The as? cast gives null when the context is not a BaseActivity; the graph is still built,
    // and dismissModule below then does nothing.
    val activity = LocalContext.current as? BaseActivity
    androidx.navigation.compose.NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
        exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left) },
        popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right) },
        popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right) },
        builder = { vatAuthNavGraph(config, navController, activity) }
    )
}

fun dismissModule(activity: BaseActivity?) {
    if (activity == null) return
    // The extension returns a function, and the trailing invoke() runs it at once, reporting
    // USER_CANCEL with an empty result map.
    activity.dismissModule(emptyMap(), ResultType.USER_CANCEL).invoke()
}

@JvmField
val CONFIRM_IDENTITY_STATE = StringDecoder.decode("GE7u")

@JvmField
val OTP = StringDecoder.decode("GE7Z")

@JvmField
val STATE = StringDecoder.decode("GE7m")
