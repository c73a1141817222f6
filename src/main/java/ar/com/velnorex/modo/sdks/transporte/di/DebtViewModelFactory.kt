/*
 * Builds a DebtViewModel from a SavedStateHandle and a SaveDebtPaymentModelUseCase taken from the
 * Koin scope. The handle's class comes from KoinUtils.toKClass with the caller's parameters, while
 * the use case is looked up by its own class. Unlike the factories typed Any, this one is typed to
 * return a ViewModel.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.debt_recovery.SaveDebtPaymentModelUseCase
import ar.com.velnorex.modo.sdks.transporte.features.presentation.debt.DebtViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DebtViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModel {
        val param = StringDecoder.decode("Gjpv")
        val resolvedSavedStateHandle = scope.get<SavedStateHandle>(
            KoinUtils.toKClass(scope, StringDecoder.decode("Gjpr"), parametersHolder, param, SavedStateHandle::class.java),
            null,
            null
        )
        val saveDebtPaymentModelUseCase = scope.get<SaveDebtPaymentModelUseCase>(SaveDebtPaymentModelUseCase::class, null, null)
        val savedStateHandle = resolvedSavedStateHandle
        // Argument order must follow the constructor: the handle first, then the use case.
        return DebtViewModel(savedStateHandle, saveDebtPaymentModelUseCase)
    }
}
