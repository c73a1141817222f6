/*
 * Handles the result of claiming a scratch reward. Success and Error both hide the scratch
 * container, detach every observer of the claim state for the view lifecycle, and show the claimed
 * dialog, passing true only for Error. Loading and any other state change nothing.
 */
package com.cynorix.main.presentation.payment.view

import android.view.View
import com.cynorix.main.presentation.model.UiState

class ScratchRewardStateHandler(
    private val fragment: PaymentScratchRewardFragment
) : Function1<UiState<*>, Unit> {

    override fun invoke(state: UiState<*>) {
        when (state) {
            is UiState.Loading -> { /* no-op */ }
            is UiState.Success -> {
                fragment.binding.scratchWinRewardContainer.visibility = View.GONE

                // Once every observer for the view lifecycle is removed, later claim states no
                // longer reach this handler, so the dialog is not shown again.
                fragment.viewModel.scratchReWardClaimedResponseUiState
                    .removeObservers(fragment.viewLifecycleOwner)

                fragment.showClaimedDialog(false)
            }
            is UiState.Error -> {
                fragment.binding.scratchWinRewardContainer.visibility = View.GONE

                fragment.viewModel.scratchReWardClaimedResponseUiState
                    .removeObservers(fragment.viewLifecycleOwner)

                fragment.showClaimedDialog(true)
            }
            else -> Unit
        }
    }
}
