/*
 * Receives each QrResponse emitted by a flow. It first hands the response and the stored QR value
 * to the view model's payment processing, then publishes the response as a successful UI state.
 */
package com.cynorix.main.presentation.ecommerce.viewmodel;

import com.cynorix.main.data.model.qr.QrResponse;
import com.cynorix.main.presentation.model.UiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class QrResponseCollector implements FlowCollector {
    public final EcommerceStartViewModel viewModel;
    public final String qrValue;

    public QrResponseCollector(EcommerceStartViewModel viewModel, String qrValue) {
        this.viewModel = viewModel;
        this.qrValue = qrValue;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        QrResponse qrResponse = (QrResponse) value;
        this.viewModel.processPaymentFromQrResponse(qrValue, qrResponse);
        // Runs after processPaymentFromQrResponse returns, so observers of the success state see
        // it only once that call has finished.
        viewModel._qrResponse.setValue(new UiState.Success(qrResponse));
        return Unit.INSTANCE;
    }
}
