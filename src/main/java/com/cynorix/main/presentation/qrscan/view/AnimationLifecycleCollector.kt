/*
 * Restarts the fragment's header color animation each time its view lifecycle reaches STARTED, and
 * cancels it whenever the view drops below STARTED.
 */
package com.cynorix.main.presentation.qrscan.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class AnimationLifecycleCollector(private val fragment: QrScannerFragment) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.startColorAnimation()
        }
    }
}
