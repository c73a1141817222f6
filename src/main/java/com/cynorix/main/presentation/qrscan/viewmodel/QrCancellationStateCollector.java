/*
 * Collects QrCancellationResponse values from a flow, hands each to processQRCancellationStatus
 * and then sets _qrCancellationUiState to a UiState.Success wrapping that same response.
 */
package com.cynorix.main.presentation.qrscan.viewmodel;

import com.cynorix.main.data.model.cancellation.QrCancellationResponse;
import com.cynorix.main.presentation.model.UiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class QrCancellationStateCollector implements FlowCollector {
    public final QrScanViewModel viewModel;

    public QrCancellationStateCollector(QrScanViewModel qrScanViewModel) {
        this.viewModel = qrScanViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        QrCancellationResponse qrCancellationResponse = (QrCancellationResponse) obj;
        this.viewModel.processQRCancellationStatus(qrCancellationResponse);
        this.viewModel._qrCancellationUiState.setValue(new UiState.Success(qrCancellationResponse));
        // Returning Unit.INSTANCE completes emit without suspending; the continuation goes unused,
        // and a value of another type fails the cast with ClassCastException.
        return Unit.INSTANCE;
    }
}
