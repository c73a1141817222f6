/*
 * Koin view model definition that builds SectionModoViewModel from scope-resolved dependencies.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.di

import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.repository.InternalNotifications
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.usecases.SectionModoRepositoryUseCase
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.viewmodels.SectionModoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SectionModoViewModelFactory : Function2<Scope, ParametersHolder, SectionModoViewModel> {
    /**
     * Launch parameters are ignored. Both dependencies come from the scope, so notifications
     * resolve to the shared single instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SectionModoViewModel {
        return SectionModoViewModel(
            scope.get<SectionModoRepositoryUseCase>(),
            scope.get<InternalNotifications>(),
        )
    }
}
