/*
 * Builds the SecureStore from three dependencies pulled out of the Koin scope: the preferences
 * DataStore, the encryption helper and the logger.
 */
package ar.com.velnorex.modo.sdks.core.koin

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.datasource.SecureStore
import ar.com.velnorex.modo.sdks.core.datasource.encription.SecureStoreEncryptionHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecureStoreFactory : Function2<Scope, ParametersHolder, SecureStore> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): SecureStore {
    // The lookup key is the erased DataStore class, so it matches the unqualified definition
    // indexed under DataStore whatever its type argument; if no such definition exists, Koin
    // throws.
    val dataStore = scope.get<DataStore<Preferences>>(DataStore::class, null, null)
    val encryptionHelper = scope.get<SecureStoreEncryptionHelper>(SecureStoreEncryptionHelper::class, null, null)
    val logger = scope.get<Logger>(Logger::class, null, null)
    return SecureStore(
        dataStore,
        encryptionHelper,
        logger,
    )
  }
}
