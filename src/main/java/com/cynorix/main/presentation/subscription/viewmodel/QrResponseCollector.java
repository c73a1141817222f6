/*
 * Bridges a coroutine flow of QR responses into the subscription view model, carrying the view
 * model and plan id it was built with into every emission.
 */
package com.cynorix.main.presentation.subscription.viewmodel;

import com.cynorix.main.data.model.qr.QrResponse;
import com.cynorix.main.presentation.model.UiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Collects QR responses: hands each one to the view model and publishes it as a success state
public final class QrResponseCollector implements FlowCollector {
    public final SubscriptionStartViewModel viewModel;
    public final String planId;

    public QrResponseCollector(SubscriptionStartViewModel viewModel, String planId) {
        this.viewModel = viewModel;
        this.planId = planId;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        // The cast throws ClassCastException if anything other than a QrResponse is emitted.
        // Payment processing runs before the success state is published, and returning Unit
        // without suspending means each value is fully handled inside emit.
        QrResponse response = (QrResponse) o;
        this.viewModel.processPaymentFromQrResponse(planId, response);
        this.viewModel._qrResponse.setValue(new UiState.Success(response));
        return Unit.INSTANCE;
    }
}
