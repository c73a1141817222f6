/*
 * Bridges a Kotlin Flow to the view model: emit runs once per emitted value and writes straight
 * into the view model's mutable state field, so the collector keeps no state of its own beyond the
 * view model reference.
 */
package com.cynorix.main.presentation.activityfeed.viewmodel;

import com.cynorix.main.presentation.model.UiState;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Кладёт каждый полученный из Flow список последних платежей
 * в состояние ActivityFeedViewModel как UiState.Success.
 */
public final class LastPaymentsCollector implements FlowCollector {

    public final ActivityFeedViewModel viewModel;

    public LastPaymentsCollector(ActivityFeedViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        List list = (List) value;
        viewModel._lastPaymentsUiState.setValue(new UiState.Success(list));
        return Unit.INSTANCE;
    }
}
