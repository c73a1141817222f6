/*
 * Acts as a coroutine flow collector that passes each emitted list of loan payment methods to the
 * BNPL discovery use case.
 */
package com.cynorix.main.domain.usecase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LoanPaymentMethodsCollector implements FlowCollector {

    public LoanPaymentMethodsCollector(ProcessBNPLDiscoveryUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value that is not a List makes this cast throw ClassCastException before the use case
        // is called.
        List paymentMethods = (List) value;
        useCase.processLoanPaymentMethods(paymentMethods);
        // Returning Unit rather than the suspension marker tells the caller that emit finished
        // without suspending.
        return Unit.INSTANCE;
    }

    public final ProcessBNPLDiscoveryUseCase useCase;
}
