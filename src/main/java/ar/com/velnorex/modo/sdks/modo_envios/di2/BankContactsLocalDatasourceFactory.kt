/*
 * Builds a BankContactsLocalDatasourceImpl for Koin and hands it the RoomProvider that the calling
 * scope resolves.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.RoomProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.datasource.BankContactsLocalDatasourceImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BankContactsLocalDatasourceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // RoomProvider must be bound without a qualifier; if the scope has no such definition,
        // Koin fails this resolution rather than returning null.
        return BankContactsLocalDatasourceImpl(
            scope.get(
                clazz = RoomProvider::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
