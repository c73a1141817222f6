package ar.com.velnorex.modo.sdks.modo_seccion.definitions

import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.repository.SectionModoRepository
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.usecases.SectionModoRepositoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/***
 * Factory for [[SectionModoRepositoryUseCase]]
 */
internal val SectionModoRepositoryUseCaseFactory: (Scope, ParametersHolder) -> SectionModoRepositoryUseCase =
    { scope, _ ->
        val sectionModoRepository: SectionModoRepository = scope.get()
        SectionModoRepositoryUseCase(sectionModoRepository)
    }
