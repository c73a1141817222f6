/*
 * Forwards an owner's lifecycle events to the feed details view model and reacts only when the
 * owner resumes.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel

class FeedDetailsLifecycleObserver(private val viewModel: FeedDetailsViewModel) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Each return to the resumed state calls setInvoiceLoaded again, and every other event is
        // ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.setInvoiceLoaded()
        }
    }
}
