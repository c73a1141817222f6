package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A [DisposableEffectResult] that removes a lifecycle observer from the given [LifecycleOwner].
 * @param lifecycleOwner The lifecycle owner that the observer is added to.
 * @param observer The lifecycle observer to remove.
 */
class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves composition or its key changes, so the lifecycle
     * no longer holds the observer afterwards.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
