/*
 * Supplies the secure card DAO to Koin by resolving the RoomProvider from the scope and asking its
 * database for the DAO, which is typed as Any for the registration.
 */
package ar.com.velnorex.modo.sdks.core.koin

import ar.com.velnorex.modo.sdks.core.storage.RoomProvider

import app.strings.StringDecoder

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SecureCardDaoFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): Any {
    val key = StringDecoder.decode("GtiY")
    val roomProvider = scope.get<RoomProvider>(
        KClassResolver.toKClass(scope, StringDecoder.decode("Gtiz"), parameters, key, RoomProvider::class.java),
        null,
        null,
    )
    return roomProvider.getDatabase().secureCardDao()
  }
}
