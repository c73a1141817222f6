package ar.com.velnorex.modo.sdks.core.router.extensions

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleCoroutineScope
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.extensions.isOnline
import ar.com.velnorex.modo.sdks.core.di.KoinManager
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import ar.com.velnorex.modo.sdks.core.networking.session.SessionManager
import ar.com.velnorex.modo.sdks.core.router.EXTRA_RESULT_DATA
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope

fun Activity.addToRouterStack() {
    getKoinScope().get<Router>().addRouteToStack(WeakReference(this))
}

fun Activity.checkSession(): Boolean {
    val sessionManager = getKoinScope().get<SessionManager>()
    // An invalid session counts as expired only while online, so offline use with a stale session
    // still returns true.
    val needsLogout = !sessionManager.isValid() && sessionManager.isOnline()

    if (needsLogout) {
        getKoinScope().get<InternalSessionManager>().onSessionExpired()
        return false
    } else {
        return true
    }
}

/**
 * Configures the scrim view for bottom navigation bar insets.
 *
 * @param decorView The content root to add the scrim view to
 * @param navigationBarInsetBottom The bottom navigation bar inset value
 */
private fun Activity.configureBottomScrim(decorView: FrameLayout, autoSetPaddingBottom: Boolean, navigationBarInsetBottom: Int, backgroundInset: Int) {
    val bottomScrimView = getOrCreateScrimView(decorView, StringDecoder.decode("GGHT"))
    if (autoSetPaddingBottom && navigationBarInsetBottom > 0) {
        setupScrimViewLayout(bottomScrimView, navigationBarInsetBottom, Gravity.BOTTOM, backgroundInset)
        bottomScrimView.visibility = View.VISIBLE
    } else {
        bottomScrimView.visibility = View.GONE
    }
}

/**
 * Configures the scrim view for top status bar insets.
 *
 * @param decorView The content root to add the scrim view to
 * @param statusBarInsetTop The top status bar inset value
 */
private fun Activity.configureTopScrim(decorView: FrameLayout, autoSetPaddingTop: Boolean, statusBarInsetTop: Int, backgroundInset: Int) {
    val topScrimView = getOrCreateScrimView(decorView, StringDecoder.decode("GGHu"))
    // A zero inset hides the scrim even when padding was requested.
    if (autoSetPaddingTop && statusBarInsetTop > 0) {
        setupScrimViewLayout(topScrimView, statusBarInsetTop, Gravity.TOP, backgroundInset)
        topScrimView.visibility = View.VISIBLE
    } else {
        topScrimView.visibility = View.GONE
    }
}

/**
 * Disables activity transition animations if requested.
 *
 * @param disable When set to true, will overwrite the default window transition
 * animation.
 */
fun Activity.disableTransitionIfNeeded(disable: Boolean) {
    if (!disable) return
    // From API 34 the first 0 selects the open transition, and zero animation resources mean no
    // animation for either side.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(0, 0, 0)
    } else {
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }
}

/**
 * Extracts arguments from the activity's intent bundle.
 *
 * @return A map of arguments from the intent extras
 */
fun Activity.getArgumentsFromBundle(): Map<String, Any> {
    val args = mutableMapOf<String, Any>()
    // A missing extra, a wrong type or a failed cast all end up as null, so the result is an empty
    // map rather than a crash.
    val intentArguments = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.extras?.getSerializable(Router.PARAMS, java.util.HashMap::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.extras?.getSerializable(Router.PARAMS) as Map<*, *>
        }
    } catch (e: Exception) { null }

    // Entries with non-String keys or null values are dropped, because the result map holds
    // neither.
    intentArguments?.entries?.forEach { entry ->
        val key = entry.key as? String ?: return@forEach
        val value = entry.value ?: return@forEach
        args[key] = value
    }

    return args
}

/**
 * Retrieves the activity's content view.
 *
 * @return The content view, or null if not available or not a FrameLayout
 */
private fun Activity.getContentRoot(): FrameLayout? {
    val contentRoot = findViewById<View>(android.R.id.content)
    return contentRoot as? FrameLayout
}

/**
 * Gets an existing scrim view or creates a new one if it doesn't exist.
 *
 * @param decorView The parent view to search within or add to
 * @param tag The tag to identify the scrim view
 * @return The existing or newly created scrim view
 */
private fun Activity.getOrCreateScrimView(decorView: FrameLayout, tag: String): View {
    // Insets can be dispatched many times, for example on rotation, so the tagged view is reused
    // instead of stacking a new scrim each time.
    val existingView = decorView.findViewWithTag<View>(tag)
    if (existingView != null) {
        return existingView
    }

    val newView = View(this).apply {
        this.tag = tag
    }
    decorView.addView(newView)
    return newView
}

/**
 * Retrieves the route ID from the activity's intent extras.
 *
 * @return The route ID string from the intent extras, or a default value if not found
 */
fun Activity.getRouteId(): String = this.intent.extras?.getString(Router.ROUTE_ID) ?: StringDecoder.decode("GGHM")

/**
 * Installs inset scrims for status bar and navigation bar areas.
 *
 * @param autoPaddingTop When set to true, a scrim with the height of the status bar
 * is shown at the top of the content.
 * @param autoPaddingBottom When set to true, a scrim with the height of the navigation bar
 * is shown at the bottom of the content.
 * @param barsInsetColor Color of the scrims and the system bars.
 * @param lifecycleCoroutineScope The lifecycle-aware coroutine scope
 */
fun Activity.installInsetScrims(
    autoPaddingTop: Boolean,
    autoPaddingBottom: Boolean,
    barsInsetColor: Int,
    lifecycleCoroutineScope: LifecycleCoroutineScope
) {
    // Only a FrameLayout content root can host the gravity-positioned scrims, so anything else
    // skips the whole setup, bar colors included.
    val contentRoot = getContentRoot() ?: return
    setupInsetScrimListener(contentRoot, autoPaddingTop, autoPaddingBottom, barsInsetColor)
    // The listener is attached first so that this requested dispatch already reaches it.
    ViewCompat.requestApplyInsets(contentRoot)
    updateStatusBarAppearance(barsInsetColor, lifecycleCoroutineScope)
}

/**
 * Handles the flow completion by notifying the router.
 *
 * Does nothing when the dependency container is not initialized.
 */
fun Activity.notifyRouter() {
    // Resolving from the container before it is started would fail, so the router is only notified
    // once it exists.
    if (KoinManager.isInitialized) {
        getKoinScope().get<Router>().onFlowCompleted(routeId = getRouteId())
    }
}

fun Activity.setInitialResult() {
    setResult(ResultData.noActionRequired(type = ResultType.SUCCESS))
}

fun Activity.setResult(result: ResultData?) {
    // Only SUCCESS maps to RESULT_OK. A null result or any other type gives RESULT_CANCELED, and
    // the result is still put in the extras.
    val resultCode: Int = when (result?.type) {
        ResultType.SUCCESS -> Activity.RESULT_OK
        else -> Activity.RESULT_CANCELED
    }
    val data = Intent()
    data.putExtra(EXTRA_RESULT_DATA, result)
    setResult(resultCode, data)
}

fun Activity.setResultAndFinish(result: ResultData?) {
    setResult(result)
    finish()
}

/**
 * Sets up the inset scrim listener on the content root.
 *
 */
private fun Activity.setupInsetScrimListener(
    contentRoot: FrameLayout,
    autoSetPaddingTop: Boolean,
    autoSetPaddingBottom: Boolean,
    backgroundInset: Int
) {
    ViewCompat.setOnApplyWindowInsetsListener(contentRoot) { _, insets ->
        val statusBarInsetTop = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val navigationBarInsetBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

        configureTopScrim(contentRoot, autoSetPaddingTop, statusBarInsetTop, backgroundInset)
        configureBottomScrim(contentRoot, autoSetPaddingBottom, navigationBarInsetBottom, backgroundInset)

        // The insets are returned unconsumed so child views still receive them.
        insets
    }
}

fun Activity.setupInsets(targetView: View?, top: Boolean, bottom: Boolean) {
    // Without a target, padding goes on the first child of the content frame, or the frame itself
    // when it has no children.
    val view = targetView ?: findViewById<View>(android.R.id.content).let { rootView ->
        if (rootView is android.view.ViewGroup && rootView.childCount != 0) {
            rootView.getChildAt(0)
        } else {
            rootView
        }
    } ?: return

    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val statusInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top

        val topPadding = if (top) statusInset else 0
        val bottomPadding = if (bottom) bottomInset else 0

        // Padding is replaced, not added. With top false, any existing top padding is reset to 0.
        v.setPadding(v.paddingLeft, topPadding, v.paddingRight, bottomPadding)

        insets
    }

    // Request initial insets
    ViewCompat.requestApplyInsets(view)
}


/**
 * Configures the scrim view layout with the specified height, gravity, and background color.
 *
 * @param scrimView The scrim view to configure
 * @param height The height to set
 * @param gravity The gravity to set
 * @param backgroundInset Background color of the scrim view.
 */
private fun setupScrimViewLayout(scrimView: View, height: Int, gravity: Int, backgroundInset: Int) {
    var layoutParams = scrimView.layoutParams as? FrameLayout.LayoutParams
    // New params are built when the view has none or has non-FrameLayout params.
    if (layoutParams == null) {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        layoutParams.gravity = gravity
    }
    // Size and gravity are reassigned on every call because inset heights change between
    // dispatches.
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
    layoutParams.height = height
    layoutParams.gravity = gravity
    scrimView.layoutParams = layoutParams
    scrimView.setBackgroundColor(backgroundInset)
}

/**
 * Updates the status and navigation bar appearance with the specified background color.
 *
 * @param backgroundInset The background color to apply to the system bars
 */
private fun Activity.updateStatusBarAppearance(
    backgroundInset: Int,
    lifecycleCoroutineScope: LifecycleCoroutineScope
) {
    window.statusBarColor = backgroundInset
    window.navigationBarColor = backgroundInset
    // A luminance above 0.5 selects dark icons, so white at 1.0 gets dark icons and black at 0.0
    // gets light ones. Only the status bar icons are adjusted; navigation bar icons keep their
    // current appearance.
    lifecycleCoroutineScope.launch {
        // Light status bar icons on dark colors, dark icons on light colors
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            ColorUtils.calculateLuminance(backgroundInset) > 0.5
    }
}
