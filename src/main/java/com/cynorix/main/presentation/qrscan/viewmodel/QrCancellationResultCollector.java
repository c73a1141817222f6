/*
 * Handles each QrCancellationResponse a flow emits: the view model processes the cancellation
 * status, then the response is published as UiState.Success on _qrCancellationUiState.
 */
package com.cynorix.main.presentation.qrscan.viewmodel;

import com.cynorix.main.data.model.cancellation.QrCancellationResponse;
import com.cynorix.main.presentation.model.UiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class QrCancellationResultCollector implements FlowCollector {
    public final QrScanViewModel viewModel;

    public QrCancellationResultCollector(QrScanViewModel qrScanViewModel) {
        this.viewModel = qrScanViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        QrCancellationResponse qrCancellationResponse = (QrCancellationResponse) obj;
        // Processing runs before the state update, so anything it changes on the view model is
        // done before the Success value is assigned.
        this.viewModel.processQRCancellationStatus(qrCancellationResponse);
        this.viewModel._qrCancellationUiState.setValue(new UiState.Success(qrCancellationResponse));
        return Unit.INSTANCE;
    }
}
