/*
 * Creates a RoomProviderImpl for Koin, passing it a Context. That Context is fetched from the
 * scope by a class that KClassResolver derives from the scope, the parameters and two decoded
 * strings.
 */
package ar.com.velnorex.modo.sdks.core.di

import android.content.Context
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.storage.RoomProviderImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition creating a [RoomProviderImpl]. */
class RoomProviderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        RoomProviderImpl(
            scope.get(
                KClassResolver.toKClass(scope, StringDecoder.decode("GtBtU"), holder, StringDecoder.decode("GtBtw"), Context::class.java),
                null,
                null
            )
        )
}
