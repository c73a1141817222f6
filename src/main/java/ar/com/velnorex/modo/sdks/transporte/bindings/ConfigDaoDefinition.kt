/*
 * Supplies the config DAO by asking the scope for the RoomProvider and reading configDao from its
 * database. The incoming parameters are never used.
 */
package ar.com.velnorex.modo.sdks.transporte.bindings

import ar.com.velnorex.modo.sdks.transporte.features.data.local.RoomProvider
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConfigDaoDefinition : Function2<Scope, ParametersHolder, Any?> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
       // The qualifier and parameters are null, so this depends on an unqualified RoomProvider
       // existing in the scope. The strings passed to toKClass are not read there.
       return scope.get<RoomProvider>(
           clazz = KoinUtils.toKClass(
               scope = scope,
               scopeName = StringDecoder.decode("Gj8j"),
               parameterHolder = parameterHolder,
               parameterHolderName = StringDecoder.decode("Gj8m"),
               clazz = RoomProvider::class.java
           ),
           qualifier = null,
           parameters = null
       ).database.configDao()
    }
}
