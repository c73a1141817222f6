/*
 * Builds an UpdateConfigUseCaseImpl whose only dependency is a ConfigsRepository resolved from the
 * Koin scope. The repository class is supplied by KoinUtils.toKClass from the scope, the caller's
 * parameters and two decoded strings.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.config.ConfigsRepository
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.config.UpdateConfigUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UpdateConfigUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val param = StringDecoder.decode("Gjptf")
        // No qualifier and no parameters go to get, and a missing definition makes it throw.
        val configsRepository = scope.get<ConfigsRepository>(
            KoinUtils.toKClass(scope, StringDecoder.decode("Gjptt"), parametersHolder, param, ConfigsRepository::class.java),
            null,
            null
        )
        return UpdateConfigUseCaseImpl(configsRepository)
    }
}
