/*
 * For each QrResponse the flow emits, asks the view model to validate cancellation in the payment
 * flow, passing a PaymentConfirmationCallback bound to that view model and response.
 */
package com.cynorix.main.presentation.qrscan.viewmodel;

import com.cynorix.main.data.model.qr.QrResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CancellationValidationCollector implements FlowCollector {
    public final QrScanViewModel viewModel;

    public CancellationValidationCollector(QrScanViewModel qrScanViewModel) {
        this.viewModel = qrScanViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        QrResponse qrResponse = (QrResponse) obj;
        // A fresh callback is built per emission, tying each response to its own callback; no UI
        // state is set here.
        this.viewModel.validateCancellationInPaymentFlow$sdk_release(qrResponse, new PaymentConfirmationCallback(this.viewModel, qrResponse));
        return Unit.INSTANCE;
    }
}
