/*
 * Collects VerifyDataEvent values and, on a next-screen event, navigates to the amount screen for
 * the validated alias/CBU destination. Every other event is ignored, and emit always returns Unit
 * without suspending. The constructor takes navigate first, unlike the field order.
 */
package ar.com.velnorex.modo.sdks.modo_envios.verifydata;

import androidx.compose.runtime.State;

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.AliasCBUDestinatary;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryAccount;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.VerifyDataEvent;
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.VerifyDataScreenKt;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

public final class VerifyDataCollector implements FlowCollector {
    public final ValidatedAliasCBU validatedAliasCBU;
    /**
     * Read only when an event arrives, so the radio-button flag reflects the UI state at that
     * moment, not at construction.
     */
    public final State state;
    public final Function1 navigate;

    public VerifyDataCollector(Function1 function1, ValidatedAliasCBU validatedAliasCBU, State state) {
        this.navigate = function1;
        this.validatedAliasCBU = validatedAliasCBU;
        this.state = state;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object verifyDataEvent, Continuation continuation) {
        // The cast throws ClassCastException for anything that isn't a VerifyDataEvent.
        if ((VerifyDataEvent) verifyDataEvent instanceof VerifyDataEvent.NavigateToNextScreenEvent) {
            // Reads the current value behind state through handleEvents$lambda$1 and takes its
            // radio-button-section selection.
            boolean isRadioButtonSectionSelected = VerifyDataScreenKt.handleEvents$lambda$1(this.state).isRadioButtonSectionSelected();
            // Builds an AliasCBUDestinatary from the validated name, initials, image URL, account,
            // account bank and CBU, plus the selection flag. It is sent as a CBU transfer with an
            // empty map.
            this.navigate.invoke(new Screen.Amount(new AliasCBUDestinatary(null, this.validatedAliasCBU.getName(), this.validatedAliasCBU.getInitials(), this.validatedAliasCBU.getImageUrl(), null, new DestinataryAccount.DestinataryAliasCBUAccount(this.validatedAliasCBU.getAccount()), this.validatedAliasCBU.getAccount().getBank(), isRadioButtonSectionSelected, this.validatedAliasCBU.getAccount().getCbu(), 17, null), TransferType.CBU, MapsKt.emptyMap(), null, 8, null));
        }
        return Unit.INSTANCE;
    }
}
