package ar.com.velnorex.modo.sdks.modo_seccion.definitions

import ar.com.velnorex.modo.sdks.modo_seccion.features.data.datasource.remote.SectionModoDataSourceImpl
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.service.SectionModoService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [[SectionModoDataSourceImpl]]
 */
internal val SectionModoDataSourceFactory: (Scope, ParametersHolder) -> SectionModoDataSourceImpl =
    { scope, _ ->
        val sectionModoService: SectionModoService = scope.get()
        SectionModoDataSourceImpl(sectionModoService)
    }
