/*
 * Callback that, when given true, logs a scratch analytics event, dismisses any open scratch
 * bottom sheet and navigates to the scratch reward screen; given false, it does nothing.
 */
package com.cynorix.main.presentation.payment.view

import androidx.lifecycle.viewModelScope
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.provider.DefaultDispatcherProvider
import kotlinx.coroutines.launch
import app.strings.StringDecoder

class ScratchLaunchAction(
    private val fragment: PaymentSuccessFragment,
    private val dispatcherProvider: DefaultDispatcherProvider
) : (Boolean) -> Unit {
    override fun invoke(isLaunchScratchAndWin: Boolean) {
        if (isLaunchScratchAndWin) {
            // Runs on the main dispatcher, since dismissing a dialog and navigating touch the UI,
            // within the view model's scope.
            fragment.viewModel.viewModelScope.launch(dispatcherProvider.Main()) {
                AnalyticsHelper.logScratchEventByName(StringDecoder.decode("Gs7Ib"))
                fragment.scratchAndWinBottomSheetDialogFragment?.dismiss()
                val scratchData = fragment.safeArgs.scratchAndWinArg
                // The !! means a null scratchAndWinArg throws here instead of navigating.
                fragment.navigate(PaymentSuccessFragmentDirections.actionFragmentSuccessToFragmentScratchReward(scratchData!!))
            }
        }
    }
}
