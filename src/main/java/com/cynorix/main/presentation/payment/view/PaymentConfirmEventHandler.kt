/*
 * Turns the latest payment confirm event into a side effect: navigating to the pending screen,
 * running a biometric prompt, or showing an error. The biometric outcome goes back to the view
 * model as an action. The event, loader images and theme are read from Compose state at the moment
 * the block runs, so the caller must launch it again whenever the event changes. The prompt texts,
 * context and optional biometric helper are fixed at construction.
 */
package com.cynorix.main.presentation.payment.view

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ar.com.velnorex.modo.sdks.core.commons.biometric.BiometricHelper
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.presentation.payment.viewmodel.PaymentConfirmActions
import com.cynorix.main.presentation.payment.viewmodel.PaymentConfirmEvent
import com.cynorix.main.presentation.payment.viewmodel.PaymentConfirmViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Handles the current event read from the collected state.
 */
class PaymentConfirmEventHandler(
    val callbacks: PaymentConfirmNavigationCallbacks,
    val context: Context,
    val biometricHelper: BiometricHelper?,
    val title: String,
    val subtitle: String,
    val negativeText: String,
    val eventState: State<PaymentConfirmEvent?>,
    val loaderState: MutableState<LoaderImages?>,
    val themeState: State<ThemeProvider>,
    val viewModel: PaymentConfirmViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null event, or any event type not listed, falls into the empty branch and does
        // nothing.
        when (val event = eventState.value) {
            is PaymentConfirmEvent.NavigatePendingTransaction -> {
                // Passes the loader images as they are right now, possibly null, together with the
                // loader colors of the current theme.
                callbacks.onNavigatePending(loaderState.value, themeState.value.getLoaderColors())
            }
            is PaymentConfirmEvent.RequestBiometric -> {
                // The helper may be null, and handleBiometricRequest decides how to treat that.
                // Success and error both go back as view model actions rather than navigating
                // here, so the view model decides what follows.
                handleBiometricRequest(
                    context = context,
                    biometricHelper = biometricHelper,
                    title = title,
                    subtitle = subtitle,
                    negativeText = negativeText,
                    onSuccess = { viewModel.onAction(PaymentConfirmActions.OnBiometricSuccess) },
                    onError = { viewModel.onAction(PaymentConfirmActions.OnBiometricError) }
                )
            }
            is PaymentConfirmEvent.ShowError -> {
                // No event data is passed on, so the callback alone decides which error to show.
                callbacks.onShowError()
            }
            else -> {}
        }
    }
}
