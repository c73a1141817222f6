package ar.com.velnorex.modo.sdks.modo_seccion.definitions

import ar.com.velnorex.modo.sdks.modo_seccion.features.data.datasource.SectionModoDataSource
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.repository.SectionModoRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [[SectionModoRepositoryImpl]]
 */
internal val SectionModoRepositoryFactory: (Scope, ParametersHolder) -> SectionModoRepositoryImpl =
    { scope, _ ->
        val sectionModoDataSource: SectionModoDataSource = scope.get()
        SectionModoRepositoryImpl(sectionModoDataSource)
    }
