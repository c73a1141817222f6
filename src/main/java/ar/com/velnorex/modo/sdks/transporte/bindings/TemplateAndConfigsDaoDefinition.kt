/*
 * Resolves the RoomProvider from the scope and hands back the DAO for templates and configs from
 * its database, matching the (Scope, ParametersHolder) shape Koin uses for definitions.
 */
package ar.com.velnorex.modo.sdks.transporte.bindings

import ar.com.velnorex.modo.sdks.transporte.features.data.local.RoomProvider
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TemplateAndConfigsDaoDefinition : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {

        // Only RoomProvider::class decides the lookup. The decoded names are ignored by toKClass,
        // and because no qualifier is given, a RoomProvider must be registered without one or
        // resolution fails.
        return scope.get<RoomProvider>(
            clazz = KoinUtils.toKClass(
                scope = scope,
                scopeName = StringDecoder.decode("Gj8Z"),
                parameterHolder = parameterHolder,
                parameterHolderName = StringDecoder.decode("Gj8u"),
                clazz = RoomProvider::class.java
            ),
            qualifier = null,
            parameters = null
        ).database.templateAndConfigsDao()
    }
}
