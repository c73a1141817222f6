/*
 * Assembles a ValidatedDeviceContactsRepositoryImpl from three scope lookups: a remote-side data
 * source interface, a ContactsLocalDataSource and an Android ContentResolver. It is written as a
 * Function2 that Koin accepts as a definition.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import android.content.ContentResolver
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.ValidatedDeviceContactsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.datasource.ContactsLocalDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository.ValidatedDeviceContactsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ValidatedDeviceContactsRepositoryDefinition :
    Function2<Scope, ParametersHolder, ValidatedDeviceContactsRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ValidatedDeviceContactsRepositoryImpl {
        // Lookups run in argument order, matching the constructor's positions. ContentResolver is
        // an Android framework type, so the Koin graph must hold a definition for it, or
        // resolution throws here.
        return ValidatedDeviceContactsRepositoryImpl(
            scope.get<ValidatedDeviceContactsDataSource>(),
            scope.get<ContactsLocalDataSource>(),
            scope.get<ContentResolver>(),
        )
    }
}
