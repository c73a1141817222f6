/*
 * Turns each QrResponse emitted by a flow into payment processing on the view model, followed by a
 * UiState.Success on _qrScanUiState.
 */
package com.cynorix.main.presentation.qrscan.viewmodel;

import com.cynorix.main.data.model.qr.QrResponse;
import com.cynorix.main.presentation.model.UiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class QrScanResultCollector implements FlowCollector {
    public final QrScanViewModel viewModel;

    public QrScanResultCollector(QrScanViewModel qrScanViewModel) {
        this.viewModel = qrScanViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        QrResponse qrResponse = (QrResponse) obj;
        // This call comes first, so its effects on the view model are in place before the Success
        // state is assigned.
        this.viewModel.processPaymentFromQrResponse(qrResponse);
        this.viewModel._qrScanUiState.setValue(new UiState.Success(qrResponse));
        return Unit.INSTANCE;
    }
}
