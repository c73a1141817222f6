/*
 * Serves as the body of a DisposableEffect and keeps a FeedDetailsLifecycleObserver attached to
 * the owner's lifecycle for as long as the effect stays in composition.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel

class FixedBottomDisposableEffectLambda(private val lifecycleOwner: LifecycleOwner, private val viewModel: FeedDetailsViewModel) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A new observer is created on each run of the effect. addObserver replays events up to
        // the current state, so an owner that is already resumed triggers setInvoiceLoaded
        // immediately.
        val observer = FeedDetailsLifecycleObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        // Detaches the observer when the effect leaves the composition
        return scope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
