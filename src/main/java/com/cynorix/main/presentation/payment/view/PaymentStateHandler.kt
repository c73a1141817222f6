/*
 * Drives the payment methods fragment from UiState changes. Init sets up components, Loading
 * toggles the button loader, and Error logs the error and shows an error screen. SuccessRoom reads
 * a stored secure card: if it has a CVV, the CVV goes into the payment arguments and processing
 * starts; otherwise the CVV is fetched by API or entered on a CVV screen.
 */
package com.cynorix.main.presentation.payment.view

import android.util.Log
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.storage.model.SecureCard
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.presentation.model.UiState

class PaymentStateHandler(
    private val fragment: PaymentMethodsFragment
) : Function1<UiState<*>, Unit> {

    override fun invoke(state: UiState<*>) {
        when (state) {
            is UiState.Init -> {
                fragment.setupComponents()
            }
            is UiState.Loading -> {
                fragment.startLoadingButtonIfNeeded(state.isLoading)
            }
            is UiState.SuccessRoom -> {
                // Every SuccessRoom path leaves the loading phase, so the loader stops before
                // branching.
                fragment.startLoadingButtonIfNeeded(false)

                // The data must be a SecureCard or null; a null card gives a null CVV and falls to
                // the else branch.
                val secureCard = state.data as SecureCard?
                val cvv = secureCard?.cvv

                // Analytics counts the CVV as stored only when it is non-null and non-empty.
                AnalyticsHelper.eventProperty.cvvStored = !cvv.isNullOrEmpty()
                if (!cvv.isNullOrEmpty()) {
                    // The CVV and its encryption padding are written into the payment arguments
                    // before processSelectedPaymentMethod runs.
                    fragment.safeArgs.payment.cvv = (state.data as SecureCard).cvv
                    fragment.safeArgs.payment.cvvEncryptionPadding =
                        (state.data as SecureCard).padding
                    fragment.processSelectedPaymentMethod()
                } else {
                    // The related payment method takes priority; the payment's own method is used
                    // only when no related method exists.
                    val selectedCard = fragment.relatedPaymentMethod
                        ?: fragment.safeArgs.payment.method

                    // Only a CardsCard whose cvvType equals the decoded value gets its CVV from
                    // the API by card id; every other method goes to the CVV screen.
                    if (selectedCard is CardsCard && selectedCard.cvvType == StringDecoder.decode("Gs7Ev")) {
                        fragment.viewModel.getCvvViaApi(selectedCard.cardId)
                    } else {
                        var action = PaymentMethodsFragmentDirections
                            .actionFragmentPaymentMethodsToFragmentCvv(
                                fragment.safeArgs.payment,
                                fragment.relatedPaymentMethod
                            )
                        // Loyalty is attached only when present, and a null result from setLoyalty
                        // keeps the action unchanged.
                        fragment.safeArgs.loyalty?.also { loyalty ->
                            action = action.setLoyalty(loyalty) ?: action
                        }
                        fragment.navigate(action)
                    }
                }

                // The CVV UI state is reset after every SuccessRoom branch, whichever way the CVV
                // was obtained.
                fragment.viewModel.initCVVUIState()
            }
            is UiState.Error -> {
                Log.e(
                    StringDecoder.decode("Gs7Eo"),
                    StringDecoder.decode("Gs7ES") + state.errorModel
                )
                fragment.startLoadingButtonIfNeeded(false)
                fragment.showError(
                    payment = fragment.safeArgs.payment,
                    loyalty = fragment.safeArgs.loyalty,
                    error = state.errorModel
                )
            }
            else -> Unit
        }
    }
}
