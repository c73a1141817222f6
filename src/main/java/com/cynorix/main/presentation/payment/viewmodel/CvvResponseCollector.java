/*
 * Bridges a flow of CVV responses into the payment methods view model: each emitted value is cast
 * to CvvResponse, wrapped in UiState.Success and stored in the view model's mutableCVVResponse
 * holder.
 */
package com.cynorix.main.presentation.payment.viewmodel;

import com.cynorix.main.data.model.cvv.CvvResponse;
import com.cynorix.main.presentation.model.UiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CvvResponseCollector implements FlowCollector {
    public final PaymentMethodsViewModel viewModel;
    
    public CvvResponseCollector(final PaymentMethodsViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        final CvvResponse cvvResponse = (CvvResponse) value;
        this.viewModel.mutableCVVResponse.setValue(new UiState.Success<CvvResponse>(cvvResponse));
        return Unit.INSTANCE;
    }
}
