package com.cynorix.main.presentation.payment.view

import androidx.compose.ui.unit.IntOffset
import com.cynorix.main.data.model.remoteconfig.LoaderCustomColors

/**
 * Navigation callbacks for the payment confirmation screen.
 *
 * @property onBack Callback to navigate back
 * @property onNavigatePending Callback to navigate to the pending page
 * @property onShowError Callback to show generic error page
 */
internal data class PaymentConfirmNavigationCallbacks(
    val onBack: () -> Unit = {},
    val onNavigatePending: (IntOffset, LoaderCustomColors?) -> Unit = { _, _ -> },
    val onShowError: () -> Unit = {},
)
