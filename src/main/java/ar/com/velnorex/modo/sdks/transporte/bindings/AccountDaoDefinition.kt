/*
 * Produces the account DAO for a Koin scope by resolving the RoomProvider and calling accountDao
 * on its database. The parameter holder only travels into toKClass, which ignores it.
 */
package ar.com.velnorex.modo.sdks.transporte.bindings

import ar.com.velnorex.modo.sdks.transporte.features.data.local.RoomProvider
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountDaoDefinition : ((Scope, ParametersHolder) -> Any) {
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        // The lookup is keyed solely by the RoomProvider class with no qualifier, so each call
        // goes through whatever RoomProvider binding the scope holds.
        return scope.get<RoomProvider>(
            clazz = KoinUtils.toKClass(
                scope = scope,
                scopeName = StringDecoder.decode("Gj8T"),
                parameterHolder = parameterHolder,
                parameterHolderName = StringDecoder.decode("Gj8G"),
                clazz = RoomProvider::class.java
            ),
            qualifier = null,
            parameters = null
        ).database.accountDao()
    }
}
