/*
 * Builds a ContactsLocalDatasourceImpl for Koin and hands it the RoomProvider that the calling
 * scope resolves.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.RoomProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.datasource.ContactsLocalDatasourceImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContactsLocalDatasourceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // This uses the same unqualified RoomProvider lookup as the bank contacts data source, so
        // both data sources depend on one RoomProvider binding.
        return ContactsLocalDatasourceImpl(
            scope.get(
                clazz = RoomProvider::class,
                qualifier = null,
                parameters = null
            )
        )
    }
}
