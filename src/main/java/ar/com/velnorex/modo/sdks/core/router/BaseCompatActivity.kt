package ar.com.velnorex.modo.sdks.core.router

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ar.com.velnorex.modo.sdks.core.di.KoinManager
import ar.com.velnorex.modo.sdks.core.router.extensions.addToRouterStack
import ar.com.velnorex.modo.sdks.core.router.extensions.checkSession
import ar.com.velnorex.modo.sdks.core.router.extensions.getArgumentsFromBundle
import ar.com.velnorex.modo.sdks.core.router.extensions.getRouteId
import ar.com.velnorex.modo.sdks.core.router.extensions.installInsetScrims
import ar.com.velnorex.modo.sdks.core.router.extensions.notifyRouter
import ar.com.velnorex.modo.sdks.core.router.extensions.setInitialResult
import ar.com.velnorex.modo.sdks.core.router.extensions.setResult
import ar.com.velnorex.modo.sdks.core.router.extensions.setResultAndFinish
import ar.com.velnorex.modo.sdks.core.router.extensions.setupInsets
import ar.com.velnorex.modo.sdks.core.router.interfaces.Routable
import ar.com.velnorex.modo.sdks.core.router.models.ResultData

/**
 * Base compat activity that provides centralized window configuration and automatic router integration.
 *
 * ## Features:
 * - Automatically adds all compat activities to the router stack for proper navigation management
 * - Finishes the activity right after creation when the SDK is not initialized
 * - Optional automatic padding based on system insets
 * - Font scale locked to 1.0 for consistent UI sizing
 * - Automatic cleanup through [finish] method
 *
 * ## Usage:
 * ```kotlin
 * class MyCompatActivity : BaseCompatActivity() {
 *     override val autoPaddingTop = true
 *     override val autoPaddingBottom = true
 *
 *     override fun onCreate(savedInstanceState: Bundle?) {
 *         super.onCreate(savedInstanceState)
 *         setContentView(R.layout.activity_main)
 *     }
 * }
 * ```
 *
 * @property autoPaddingTop Whether to automatically add top padding for the status bar. Default is true.
 * @property autoPaddingBottom Whether to automatically add bottom padding for the navigation bar. Default is true.
 */
abstract class BaseCompatActivity : AppCompatActivity(), Routable {

    /**
     * Controls whether automatic top padding is applied based on system bar insets.
     */
    open val autoPaddingTop: Boolean = true

    /**
     * Controls whether automatic bottom padding is applied based on system bar insets.
     */
    open val autoPaddingBottom: Boolean = true

    /**
     * Stays true when onCreate exits early because Koin is not initialized. Otherwise it holds the
     * result of checkSession.
     */
    var isSessionValid = true

    /**
     * Locks font scale to 1.0 for consistent UI sizing across all devices and accessibility settings.
     */
    override fun attachBaseContext(newBase: Context) {
        // Copies the incoming configuration, so only fontScale changes and the other fields are
        // kept.
        val config = Configuration(newBase.resources.configuration).apply {
            fontScale = 1.0f
        }
        // The wrapped context becomes the base, so all resources resolved later see the fixed font
        // scale.
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * Initializes the activity. If the SDK is not initialized, the activity is finished immediately.
     * Otherwise the activity is added to the router stack, the session is checked
     * and the initial result is applied if available.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Checked before anything else. Without Koin, none of the router steps run, and null is
        // passed to super so saved state is not restored.
        if (!KoinManager.isInitialized) {
            // Call super to complete creation lifecycle
            super.onCreate(null)
            // Immediately call finish() to prevent activity from remaining on screen
            finish()
            return
        }
        super.onCreate(savedInstanceState)

        addToRouterStack()

        // Subclasses can read this after super.onCreate to decide whether to build their UI.
        isSessionValid = checkSession()
        setInitialResult()
    }

    /**
     * Sets the content view and applies automatic insets handling if enabled.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // A resource id has no View yet, so null is passed to setupInsets.
        setupInsets(null, autoPaddingTop, autoPaddingBottom)
    }

    /**
     * Sets the content view and applies automatic insets handling if enabled.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        setupInsets(view, autoPaddingTop, autoPaddingBottom)
    }

    /**
     * Sets the content view with layout parameters and applies automatic insets handling if enabled.
     */
    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        setupInsets(view, autoPaddingTop, autoPaddingBottom)
    }

    /**
     * Called by the Router to set the given result and finish the activity.
     *
     * @param result The result data to return.
     */
    override fun finishWithResult(result: ResultData) {
        setResultAndFinish(result)
    }

    /**
     * Notifies the router before finishing the activity.
     */
    override fun finish() {
        // Runs on every finish path, including the early exit in onCreate, where the activity was
        // never added to the router stack.
        notifyRouter()
        super.finish()
    }

    fun setResultData(result: ResultData) {
        setResult(result)
    }

    fun getCurrentRouteId() = getRouteId()

    fun getArguments() = getArgumentsFromBundle()

    /**
     * Installs the system bar scrims with the given color.
     */
    fun setupSystemBarsColor(color: Int) {
        // Takes an ARGB Int directly, unlike BaseActivity, which takes a Compose Color.
        installInsetScrims(autoPaddingTop, autoPaddingBottom, color, lifecycleScope)
    }
}
