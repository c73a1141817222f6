/*
 * Receives payment responses from a flow and pushes them into the pending-payment view model. Each
 * value first goes to updateCVVIfPresent$sdk_release and is then published as UiState.Success on
 * _paymentResponseUiState.
 */
package com.cynorix.main.presentation.payment.viewmodel;

import com.cynorix.main.data.model.payments.PaymentsResponse;
import com.cynorix.main.presentation.model.UiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class PaymentPendingResponseCollector implements FlowCollector {
    public final PaymentPendingViewModel viewModel;
    
    /**
     * The scope argument is accepted but not stored; only the view model is kept.
     */
    public PaymentPendingResponseCollector(final CoroutineScope scope, final PaymentPendingViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        final PaymentsResponse paymentsResponse = (PaymentsResponse) value;
        // Runs before the success state is set, so whatever it changes on the view model is done
        // before observers of the UI state see the new response.
        this.viewModel.updateCVVIfPresent$sdk_release(paymentsResponse);
        this.viewModel._paymentResponseUiState.setValue(new UiState.Success<PaymentsResponse>(paymentsResponse));
        return Unit.INSTANCE;
    }
}
