package ar.com.velnorex.modo.sdks.core.router

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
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
 * Base activity that provides centralized window configuration and automatic router integration.
 *
 * ## Features:
 * - Automatically adds all activities to the router stack for proper navigation management
 * - Finishes the activity right after creation when the SDK is not initialized
 * - Request window feature without action bar
 * - Optional automatic padding based on system insets
 * - Font scale locked to 1.0 for consistent UI sizing
 * - Automatic cleanup through [finish] method
 *
 * ## Usage:
 * ```kotlin
 * class MyActivity : BaseActivity() {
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
abstract class BaseActivity : ComponentActivity(), Routable {

    /**
     * Controls whether automatic top padding is applied based on system bar insets.
     */
    open val autoPaddingTop: Boolean = true

    /**
     * Controls whether automatic bottom padding is applied based on system bar insets.
     */
    open val autoPaddingBottom: Boolean = true

    /**
     * Locks font scale to 1.0 for consistent UI sizing across all devices and accessibility settings.
     */
    override fun attachBaseContext(newBase: Context) {
        // Copies the incoming configuration, so only fontScale changes and locale, density and the
        // other fields are kept.
        val config = Configuration(newBase.resources.configuration).apply {
            fontScale = 1.0f
        }
        // The wrapped context becomes the base, so all resources resolved later see the fixed font
        // scale.
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    /**
     * Initializes the activity. If the SDK is not initialized, the activity is finished immediately.
     * Otherwise the title bar is removed, the activity is added to the router stack,
     * the session is checked and the initial result is applied if available.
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

        // Title removal must come right after super and before any setContentView, because Android
        // rejects requestFeature once content has been set.
        super.onCreate(savedInstanceState)
        // Hide the default title bar.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        addToRouterStack()
        // The result of checkSession is ignored here, unlike in BaseCompatActivity.
        checkSession()
        setInitialResult()
    }

    /**
     * Sets the content view and applies automatic insets handling if enabled.
     */
    override fun setContentView(layoutResID: Int) {
        // A resource id has no View yet, so null is passed to setupInsets.
        super.setContentView(layoutResID)
        setupInsets(null, autoPaddingTop, autoPaddingBottom)
    }

    /**
     * Sets the content view and applies automatic insets handling if enabled.
     */
    override fun setContentView(view: View?) {
        super.setContentView(view)
        // Runs after super, so insets are set up for the view that was just installed.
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
    fun setupSystemBarsColor(color: Color) {
        // The Compose Color is converted to ARGB. Scrim work is tied to lifecycleScope, so it is
        // cancelled when the activity is destroyed.
        installInsetScrims(autoPaddingTop, autoPaddingBottom, color.toArgb(), lifecycleScope)
    }
}
