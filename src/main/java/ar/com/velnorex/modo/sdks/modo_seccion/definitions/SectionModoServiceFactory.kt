package ar.com.velnorex.modo.sdks.modo_seccion.definitions

import ar.com.velnorex.modo.sdks.core.networking.RetrofitProvider
import ar.com.velnorex.modo.sdks.modo_seccion.di.getSectionModoService
import ar.com.velnorex.modo.sdks.modo_seccion.features.data.service.SectionModoService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [[SectionModoService]]
 */
internal val SectionModoServiceFactory: (Scope, ParametersHolder) -> SectionModoService = {
        scope, _ ->
    val retrofitProvider: RetrofitProvider = scope.get()
    retrofitProvider.getSectionModoService()
}
