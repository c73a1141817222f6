/*
 * Turns TransferHistoryEvent values from a flow into navigation. A next-screen event hands the
 * view model and navigate callback to transferNavigation. An error event navigates to Screen.Error
 * carrying that event's error. Any other event is ignored.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transferhistory;

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class TransferHistoryCollector implements FlowCollector {
    public final TransferHistoryViewModel viewModel;
    public final Function1 navigate;

    public TransferHistoryCollector(TransferHistoryViewModel viewModel, Function1 function1) {
        this.viewModel = viewModel;
        this.navigate = function1;
    }

    /**
     * Never suspends and always returns Unit. The cast throws ClassCastException if the flow emits
     * anything other than a TransferHistoryEvent.
     */
    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object transferHistoryEvent, Continuation continuation) {
        TransferHistoryEvent event = (TransferHistoryEvent) transferHistoryEvent;
        if (event instanceof TransferHistoryEvent.NavigateToNextScreenEvent) {
            TransferHistoryScreenKt.transferNavigation(this.viewModel, this.navigate);
        } else if (event instanceof TransferHistoryEvent.NavigateToErrorScreenEvent) {
            // The second Screen.Error argument is passed as null.
            this.navigate.invoke(new Screen.Error(((TransferHistoryEvent.NavigateToErrorScreenEvent) event).getError(), null));
        }
        return Unit.INSTANCE;
    }
}
