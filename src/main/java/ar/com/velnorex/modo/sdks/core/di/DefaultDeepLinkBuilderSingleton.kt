/*
 * Creates a DefaultDeepLinkBuilder that receives a logger from the Koin scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.deeplinks.DefaultDeepLinkBuilder
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [DefaultDeepLinkBuilder].
 */
internal class DefaultDeepLinkBuilderSingleton : Function2<Scope, ParametersHolder, DefaultDeepLinkBuilder> {
    /**
     * The logger's class is resolved through KClassResolver.toKClass with Logger's Java class and
     * two decoded strings. The parameters reach only that resolver, not the logger lookup itself.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): DefaultDeepLinkBuilder = DefaultDeepLinkBuilder(
        logger = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBM"), parameters, StringDecoder.decode("GtBD"), Logger::class.java), null, null),
    )
}
