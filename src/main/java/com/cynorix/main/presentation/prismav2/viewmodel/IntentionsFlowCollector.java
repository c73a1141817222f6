/*
 * Receives each value a coroutine flow emits, treats it as an IntentionsResponse and publishes it
 * as a UiState.Success on the view model's mutableIntentionUiState.
 */
package com.cynorix.main.presentation.prismav2.viewmodel;

import com.cynorix.main.data.model.intentions.IntentionsResponse;
import com.cynorix.main.presentation.model.UiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class IntentionsFlowCollector implements FlowCollector {
    public final PrismaV2ViewModel viewModel;

    public IntentionsFlowCollector(PrismaV2ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        IntentionsResponse intentionsResponse = (IntentionsResponse) obj;
        this.viewModel.mutableIntentionUiState.setValue(new UiState.Success(intentionsResponse));
        return Unit.INSTANCE;
    }
}
