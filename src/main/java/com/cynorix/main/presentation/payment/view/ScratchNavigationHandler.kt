/*
 * Chooses between two routes to scratch-and-win content when a navigation flag arrives. Both
 * routes run on the main dispatcher inside the success view model's scope, which lasts until that
 * view model is cleared.
 */
package com.cynorix.main.presentation.payment.view

import androidx.lifecycle.viewModelScope
import com.cynorix.main.data.provider.DefaultDispatcherProvider
import com.cynorix.main.presentation.model.scratchandwin.ScratchAndWinNavArg
import kotlinx.coroutines.launch

/**
 * Handler class for scratch navigation events.
 * Handles navigation to scratch screen based on permission and availability.
 */
class ScratchNavigationHandler(
    val fragment: PaymentSuccessFragment,
    val dispatchers: DefaultDispatcherProvider,
    val scratchArg: ScratchAndWinNavArg
) : (Boolean?) -> Unit {

    override fun invoke(shouldNavigate: Boolean?) {
        // A null flag leads to no navigation at all.
        shouldNavigate?.let { navigate ->
            if (navigate) {
                // True hands the launch to ScratchAndWinLaunch, using the same fragment and
                // argument.
                fragment.viewModel.viewModelScope.launch(
                    dispatchers.Main(),
                    block = ScratchAndWinLaunch(fragment, scratchArg)
                )
            } else {
                // False navigates straight to the scratch reward destination with the same
                // argument.
                fragment.viewModel.viewModelScope.launch(dispatchers.Main()) {
                    fragment.navigate(
                        PaymentSuccessFragmentDirections
                            .actionFragmentSuccessToFragmentScratchReward(scratchArg)
                    )
                }
            }
        }
    }
}
