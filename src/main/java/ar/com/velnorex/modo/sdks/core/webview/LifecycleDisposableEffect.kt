/*
 * Acts as a DisposableEffect body that adds the observer to the owner's lifecycle on entry and
 * removes it on dispose.
 */
package ar.com.velnorex.modo.sdks.core.webview

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleDisposableEffect(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Captured once, so removal targets the same lifecycle that received the observer.
        val lifecycle = owner.lifecycle
        lifecycle.addObserver(observer)
        return scope.onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
