/*
 * Koin factory lambda that builds a DynamicLoadingViewModel without any dependencies.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import androidx.lifecycle.ViewModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading.DynamicLoadingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DynamicLoadingViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Scope and parameters are ignored, and each call returns a new instance.
        return DynamicLoadingViewModel()
    }
}
