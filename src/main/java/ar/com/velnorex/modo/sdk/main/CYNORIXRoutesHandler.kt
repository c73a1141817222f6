package ar.com.velnorex.modo.sdk.main

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import ar.com.velnorex.modo.sdk.domain.model.LoginMethod
import ar.com.velnorex.modo.sdk.domain.model.Routes
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.core.security.deviceregistration.DeviceRegistrationManager

import app.strings.StringDecoder

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * This object is the main handler for all the SDK routes.
 */
object CYNORIXRoutesHandler: KoinComponent {
    /**
     * Gets the current route ID.
     */
    @JvmStatic
    fun getCurrentRouteId(): String? = get<Router>().currentRouteId

    /**
     * Launches a route.
     *
     * @param routeId The ID of the route to launch.
     * @param requestCode The request code.
     * @param baseContext The base context.
     * @param params The parameters.
     * @param loginMethod The login method.
     */
    @JvmStatic
    suspend fun launch(
        routeId: String,
        requestCode: Int,
        baseContext: Context,
        params: Map<String, Any>? = null,
        offline: Boolean,
        loginMethod: LoginMethod? = null,
        ) = launch(
        routeId = routeId,
        resultLauncher = null,
        requestCode = requestCode,
        baseContext = baseContext,
        params = params,
        offline = offline,
        loginMethod = loginMethod,
    )

    /**
     * Launches a route.
     *
     * @param routeId The ID of the route to launch.
     * @param resultLauncher The result launcher.
     * @param baseContext The base context.
     * @param params The parameters.
     * @param loginMethod The login method.
     */
    @JvmStatic
    suspend fun launch(
        routeId: String,
        resultLauncher: ActivityResultLauncher<Intent>,
        baseContext: Context,
        params: Map<String, Any>? = null,
        offline: Boolean,
        loginMethod: LoginMethod? = null,
    ) = launch(
        routeId = routeId,
        resultLauncher = resultLauncher,
        requestCode = null,
        baseContext = baseContext,
        params = params,
        offline = offline,
        loginMethod = loginMethod,
    )

    /**
     * Launches a route.
     *
     * @param routeId The ID of the route to launch.
     * @param resultLauncher The result launcher.
     * @param requestCode The request code.
     * @param baseContext The base context.
     * @param params The parameters.
     * @param offline Indicates if the route is being launched from offline mode.
     * @param loginMethod The login method.
     */
    @JvmStatic
    suspend fun launch(
        routeId: String,
        resultLauncher: ActivityResultLauncher<Intent>?,
        requestCode: Int?,
        baseContext: Context,
        params: Map<String, Any>? = null,
        offline: Boolean = false,
        loginMethod: LoginMethod? = null,
    ) {
        // The Router is fetched only after the offline or online checks have returned. Any failed
        // check throws before a route is launched.
        val router: Router

        if (offline) {
            handleOfflineLaunch(
                routeId = routeId,
                loginMethod = loginMethod,
            )
        } else {
            handleOnlineLaunch(
                routeId = routeId,
            )
        }

        router = get()
        // A non-null resultLauncher takes precedence and requestCode is ignored. When both are
        // null, the call throws.
        if (resultLauncher != null)
            router.launch(
                routeID = routeId,
                resultLauncher = resultLauncher,
                baseContext = baseContext,
                params = params,
            )
        else {
            if (requestCode == null)
                throwException(StringDecoder.decode("tvts"))
            router.launch(
                routeID = routeId,
                requestCode = requestCode,
                baseContext = baseContext,
                params = params,
            )
        }
    }

    /**
     * Returns Nothing, so the compiler treats the code after each call as reached only when the
     * check passed. This is what lets loginMethod be used as non-null in handleOfflineLaunch and
     * requestCode be passed as Int to router.launch.
     */
    private fun throwException(
        message: String,
    ): Nothing {
        val ex = Exception(message)
        LogsHandler.logException(ex)
        throw ex
    }

    /**
     * Validates if the requested route is valid.
     * It will check if it is part of the list defined [Routes].
     * If true, it will also validate if the route is part of the list returned by the RemoteConfig and offlineRoutes lists.
     * @param routeId The route ID.
     * @param offline Indicates if the route is being launched from offline mode.
     */
    suspend fun validateRoute(
        routeId: String,
        offline: Boolean = false,
    ) {
        // Checks run in a fixed order: the route must be known in Routes.all, then enabled
        // remotely, then, when offline, listed in Routes.offlineRoutes.
        if (Routes.all.contains(routeId).not()) {
            val ex = IllegalArgumentException("${StringDecoder.decode("tvtb")}$routeId${StringDecoder.decode("tvt8")}")
            LogsHandler.logException(ex)
            throw ex
        }

        val remoteConfig: RemoteConfig = get()
        // A missing remote list is treated as empty. Offline, an empty list fails with its own
        // message. Online, it fails at the enabled-routes check below.
        val enabledRoutes: List<String> = remoteConfig.getList(key = StringDecoder.decode("tvtI")) ?: emptyList()
        if (offline && enabledRoutes.isEmpty())
            throwException(
                message = StringDecoder.decode("tvtv"),
            )
        if (enabledRoutes.contains(routeId).not()) {
            val ex = IllegalArgumentException("${StringDecoder.decode("tvto")}$routeId${StringDecoder.decode("tvt5")}")
            LogsHandler.logException(ex)
            throw ex
        }

        if (offline && !Routes.offlineRoutes.contains(routeId))
            throwException(
                message = "${StringDecoder.decode("tvtr")}$routeId${StringDecoder.decode("tvtS")}",
            )
    }

    /**
     * Checks if the SDK was initialized.
     */
    suspend fun checkInitialization() {
        try {
            CYNORIXSetupHandler.checkPostSessionModulesInitialized()
        } catch (ex: Exception) {
            // The post-session deferred is reset before the original exception is rethrown
            // unchanged.
            CYNORIXSetupHandler.resetPostSessionModulesDeferred()
            throw ex
        }
    }

    /**
     * Handles the offline launch operation.
     * @param routeId The ID of the route to launch.
     * @param loginMethod The login method.
     */
    suspend fun handleOfflineLaunch(
        routeId: String,
        loginMethod: LoginMethod? = null,
    ) {
        // Offline launches require a login method; online launches never use it.
        if (loginMethod == null)
            throwException(
                message = StringDecoder.decode("tvty"),
            )

        val sessionManager: SessionManager = get()
        // The session is switched to offline before the route is validated. Offline modules are
        // initialized only after both steps succeed.
        if (sessionManager.setOfflineIfAllowed(loginMethod.mapToSecurePaymentLoginType()).not())
            throwException(
                message = StringDecoder.decode("tvta"),
            )
        validateRoute(
            routeId = routeId,
            offline = true,
        )

        CYNORIXSetupHandler.initializeOfflineModules()
    }

    /**
     * Handles the online launch operation.
     * @param routeId The ID of the route to launch.
     */
    suspend fun handleOnlineLaunch(
        routeId: String,
    ) {
        // Initialization is checked before the route and session, so an uninitialized SDK fails
        // first.
        checkInitialization()
        validateRoute(
            routeId = routeId,
        )

        val sessionManager: SessionManager = get()
        val userId = sessionManager.getUserId()
        // Both a set session and a non-null user ID are required. Device registration is then
        // checked for that user ID.
        if (sessionManager.isSet().not() || userId == null)
            throwException(
                message = StringDecoder.decode("tvt3"),
            )
        val deviceRegistrationManager: DeviceRegistrationManager = get()
        if (deviceRegistrationManager.isRegistered(userId).not())
            throwException(
                message = StringDecoder.decode("tvtX"),
            )

    }
}
