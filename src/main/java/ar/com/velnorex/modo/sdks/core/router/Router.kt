/*
 * Keeps a registry of route ids to activity classes, launches routes through intents, and tracks
 * open SDK activities in a stack of weak references whose last entry is the top screen. Each
 * launch marks its route as pending until the new activity registers itself through
 * addRouteToStack, which blocks repeated launches of the same route in between. The first activity
 * added to an empty stack starts the foreground observer and the crash reporting session. When
 * onFlowCompleted leaves the stack empty, both are stopped again.
 */
package ar.com.velnorex.modo.sdks.core.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.VisibleForTesting
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingCategory
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingLevel
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import ar.com.velnorex.modo.sdks.core.router.extensions.disableTransitionIfNeeded
import ar.com.velnorex.modo.sdks.core.router.extensions.getRouteId
import ar.com.velnorex.modo.sdks.core.router.interfaces.Routable
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.core.router.observers.ForegroundObserver
import app.strings.StringDecoder
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.Collections
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * All collections are synchronized wrappers, but compound steps such as check-then-add are not
 * atomic as a whole.
 */
class Router : KoinComponent {

    companion object {
        private val TAG = StringDecoder.decode("GGbm")
        @JvmField
        val ROUTE_ID = StringDecoder.decode("GGbZ")
        @JvmField
        val PARAMS = StringDecoder.decode("GGbu")

    }

    /**
     * Maps each route id to the activity class started for it; registerRoutes overwrites an
     * existing id with the later class.
     */
    @VisibleForTesting
    internal val routes = Collections.synchronizedMap(mutableMapOf<String, Class<out Routable>>())
    /**
     * Weak references keep finished activities collectable; cleared entries stay until
     * onFlowCompleted or finishAll removes them.
     */
    @VisibleForTesting
    internal var currentStack = Collections.synchronizedList(mutableListOf<WeakReference<Activity>>())
    /**
     * Routes whose intent was built but whose activity has not yet called addRouteToStack.
     */
    @VisibleForTesting
    internal val routesBeingInitialized = Collections.synchronizedSet(mutableSetOf<String>())

    fun registerRoutes(routes: Map<String, Class<out Routable>>) {
        this.routes.putAll(routes)
    }

    /**
     * Returns null instead of an intent when the route is already on top or still pending, so the
     * caller launches nothing.
     */
    private fun getLaunchIntent(
        routeId: String,
        baseContext: Context,
        params: Map<String, Any>?
    ): Intent? {
        // An unregistered route id throws IllegalArgumentException rather than returning null.
        val activity = routes[routeId] ?: throw IllegalArgumentException(StringDecoder.decode("GGbj") + routeId + StringDecoder.decode("GGb0"))
        val isCurrentScreen = (getCurrentRouteId() == routeId)

        return if (isCurrentScreen || routesBeingInitialized.contains(routeId)) {
            get<Logger>().info(StringDecoder.decode("GGbE"), StringDecoder.decode("GGbj") + routeId + (if (routesBeingInitialized.contains(routeId)) StringDecoder.decode("GGbC") else StringDecoder.decode("GGbR")))
            null
        } else {
            val intent = Intent(baseContext, activity).apply {
                val bundle = Bundle().apply {
                    putString(ROUTE_ID, routeId)
                    // A null params map is stored as an empty map, so the receiving activity
                    // always finds this key.
                    putSerializable(PARAMS, params.orEmpty() as Serializable)
                }
                putExtras(bundle)
            }

            // Marks the route pending only when an intent is actually returned.
            routesBeingInitialized.add(routeId)
            get<Logger>().info(StringDecoder.decode("GGbE"), StringDecoder.decode("GGbj") + routeId + StringDecoder.decode("GGbz"))
            intent
        }
    }

    /**
     * Skips cleared references from the top: for a stack [A, B] with B collected, this returns A's
     * route id.
     */
    fun getCurrentRouteId() = currentStack.asReversed().firstNotNullOfOrNull { it.get() }?.let {
        it.getRouteId()
    }

    /**
     * Only starts the activity when baseContext is an Activity, because startActivityForResult
     * needs one.
     */
    fun launch(
        routeId: String,
        requestCode: Int,
        baseContext: Context,
        params: Map<String, Any>? = null,
        disableDefaultTransition: Boolean = false,
    ) {
        getLaunchIntent(
            routeId = routeId,
            baseContext = baseContext,
            params = params
        )?.let { intent ->
            (baseContext as? Activity)?.let {
                it.startActivityForResult(intent, requestCode)
                it.disableTransitionIfNeeded(disableDefaultTransition)
            }
        }
    }

    fun launch(
        routeId: String,
        resultLauncher: ActivityResultLauncher<Intent>,
        baseContext: Context,
        params: Map<String, Any>? = null,
    ) {
        getLaunchIntent(
            routeId = routeId,
            baseContext = baseContext,
            params = params
        )?.let {
            resultLauncher.launch(it)
        }
    }

    /**
     * Removes only the topmost entry for the route, so with [X, Y, X] completing X leaves [X, Y].
     */
    internal fun onFlowCompleted(routeId: String) {
        val indexToRemove = currentStack.indexOfLast {
            (it.get()?.let { activity -> activity.getRouteId() }) == routeId
        }
        if (indexToRemove != -1) {
            currentStack.removeAt(indexToRemove)
        }
        // Drop references whose activity has already been collected.
        currentStack.removeAll { it.get() == null }

        // The session ends only after the cleanup above, so cleared references do not keep the SDK
        // active.
        if (currentStack.isEmpty()) {
            onSdkBecomeInactive()
        }

        get<CrashReportingManager>().addBreadcrumb(
            CrashReportingLevel.DEBUG,
            CrashReportingCategory.Navigation,
            null,
            StringDecoder.decode("GGby"),
            mapOf(StringDecoder.decode("GGba") to routeId)
        )
    }

    /**
     * Walks from top to bottom so the newest screens receive the result first.
     */
    fun finishAll(resultData: ResultData) {
        for (i in currentStack.size - 1 downTo 0) {
            // getOrNull yields null instead of throwing if the stack got shorter while earlier
            // activities were finishing.
            val reference = currentStack.getOrNull(i)
            val activity = reference?.get()
            val routable = activity as? Routable
            if (routable != null) {
                routable.finishWithResult(resultData)
            } else {
                // Entries that are collected or not Routable cannot receive a result and are
                // dropped.
                currentStack.removeAt(i)
            }
        }
    }

    private fun onSdkBecomeActive() {
        get<ForegroundObserver>().registerObserver()
        get<CrashReportingManager>().startSession()
    }

    /**
     * Reverses the order of onSdkBecomeActive.
     */
    private fun onSdkBecomeInactive() {
        get<CrashReportingManager>().closeSession()
        get<ForegroundObserver>().unregisterObserver()
    }

    fun addRouteToStack(activity: WeakReference<Activity>) {
        // Checked before adding so that only the transition from empty starts the session.
        if (currentStack.isEmpty()) {
            onSdkBecomeActive()
        }
        currentStack.add(activity)
        activity.get()?.let { act ->
            act.getRouteId()?.let { routeId ->
                if (routeId in routesBeingInitialized) {
                    // Clears the pending mark, which allows this route to be launched again.
                    routesBeingInitialized.remove(routeId)
                    get<Logger>().info(StringDecoder.decode("GGbv"), StringDecoder.decode("GGbd") + routeId + StringDecoder.decode("GGbI"))
                }
            }
        }

        get<CrashReportingManager>().addBreadcrumb(
            CrashReportingLevel.DEBUG,
            CrashReportingCategory.Navigation,
            null,
            StringDecoder.decode("GGbS"),
            mapOf(StringDecoder.decode("GGbr") to (activity.get()?.getRouteId() ?: "unknown"))
        )
    }
}
