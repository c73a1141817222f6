/*
 * Turns every emission of a flow into a claimed signal for the scratch reward view model. The
 * emitted value is ignored, and _scratchReWardClaimedResponseUiState is set to UiState.Success
 * carrying Unit.
 */
package com.cynorix.main.presentation.payment.viewmodel;

import com.cynorix.main.presentation.model.UiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class ScratchRewardClaimCollector implements FlowCollector {
    public final PaymentScratchRewardViewModel viewModel;
    
    public ScratchRewardClaimCollector(final CoroutineScope scope, final PaymentScratchRewardViewModel viewModel) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        // The same Unit instance serves as the state payload and as the return value, which tells
        // the coroutine machinery that emit completed without suspending.
        final Unit instance = Unit.INSTANCE;
        this.viewModel._scratchReWardClaimedResponseUiState.setValue(new UiState.Success<Unit>(instance));
        return instance;
    }
}
