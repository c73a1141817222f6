/*
 * Builds a ChangeNicknameDataSourceImpl for Koin and gives it the BFFService that the calling
 * scope resolves.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.ChangeNicknameDataSourceImpl
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeNicknameDataSourceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // BFFService is resolved by type with a null qualifier and null parameters, so the result
        // follows whatever unqualified BFFService binding the scope holds.
        return ChangeNicknameDataSourceImpl(
            scope.get(
                clazz = BFFService::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
