/*
 * Builds the identity confirmation view model by resolving two use cases and a SavedStateHandle
 * from the Koin scope, then passing them by name to its constructor.
 */
package ar.com.velnorex.modo.sdks.vatauth.di2

import androidx.lifecycle.SavedStateHandle

import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.usecases.CheckIdentityUseCase
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.domain.usecases.ConfirmIdentityUseCase
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity.ConfirmIdentityViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition lambda for ConfirmIdentityViewModel.
 */
public object ConfirmIdentityViewModelDefinition2 : (Scope, ParametersHolder) -> ConfirmIdentityViewModel {

    /**
     * Parameters passed at injection time are ignored, so every input comes from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfirmIdentityViewModel {
        // Resuelvo dependencias propias con Scope.get() (sin lambdas inline)
        val checkIdentityUseCase: CheckIdentityUseCase = scope.get()
        // Resolution throws if no matching definition is registered, so both use cases must be
        // registered.
        val confirmIdentityUseCase: ConfirmIdentityUseCase = scope.get()
        // This scope must also be able to resolve a SavedStateHandle, because none is created
        // here.
        val savedStateHandle: SavedStateHandle = scope.get()

        return ConfirmIdentityViewModel(
            checkIdentityUseCase = checkIdentityUseCase,
            confirmIdentityUseCase = confirmIdentityUseCase,
            savedStateHandle = savedStateHandle
        )
    }
}
