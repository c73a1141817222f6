/*
 * Serves as the body of a DisposableEffect. When the effect enters the composition, it registers a
 * ResetStateOnResumeObserver on the owner's lifecycle, and on dispose it unregisters that same
 * observer.
 */
package ar.com.velnorex.modo.sdks.modo_envios.transfersuccess

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val state: MutableState<Boolean>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // Each effect run creates a fresh observer. This local reference is the one onDispose
        // removes, so every add is paired with exactly one remove.
        val observer = ResetStateOnResumeObserver(state)
        owner.lifecycle.addObserver(observer)
        // Detach the observer when the effect leaves the composition
        return scope.onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
}
