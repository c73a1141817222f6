/*
 * Builds a DownloadFileUseCaseImpl for Koin, supplying the Logger that the calling scope resolves.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.DownloadFileUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadFileUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The use case is given only a Logger, resolved by its type with no qualifier or
        // parameters.
        return DownloadFileUseCaseImpl(
            scope.get(
                clazz = Logger::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
