package com.cynorix.main.presentation.payment.view

import androidx.compose.ui.unit.IntOffset
import com.cynorix.main.data.model.remoteconfig.LoaderCustomColors

/**
 * Forward to the pending step, passing the final swipe position and the loader colors.
 */
internal class ConfirmNavigateToPendingAction(private val fragment: PaymentConfirmFragment) :
    (IntOffset, LoaderCustomColors) -> Unit {
    /**
     * Both values are handed on unchanged. The fragment builds the pending navigation from them.
     */
    override fun invoke(finalPos: IntOffset, colors: LoaderCustomColors) {
        fragment.navigateToPendingFragment(finalPos, colors)
    }
}
