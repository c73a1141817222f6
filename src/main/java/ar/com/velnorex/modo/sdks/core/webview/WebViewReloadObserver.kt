package ar.com.velnorex.modo.sdks.core.webview

import android.webkit.WebView

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * An observer for the lifecycle of the WebView that reloads the page when it resumes.
 *
 * This class is designed to observe the [Lifecycle.Event.ON_RESUME] event and trigger a reload
 * of the [WebView] whose reference is stored in the provided [MutableState].
 *
 * @param state A [MutableState] holding a reference to the [WebView] instance.
 */
class WebViewReloadObserver(
    private val state: MutableState<WebView?>
) : LifecycleEventObserver {

    /**
     * Called when the lifecycle state changes.
     *
     * @param source The [LifecycleOwner] whose lifecycle state has changed.
     * @param event The [Lifecycle.Event] that occurred.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The first resume after start also triggers a reload, not only returns from the
        // background.
        if (event == Lifecycle.Event.ON_RESUME) {
            // No-op while no WebView has been stored yet.
            state.value?.reload()
        }
    }
}
