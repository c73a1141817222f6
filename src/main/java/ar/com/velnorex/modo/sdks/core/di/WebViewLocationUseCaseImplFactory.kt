/*
 * Builds a WebViewLocationUseCaseImpl from an Android Context and a logger, both resolved from the
 * Koin scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import android.content.Context
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewLocationUseCaseImpl
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition creating [WebViewLocationUseCaseImpl].
 */
internal class WebViewLocationUseCaseImplFactory : Function2<Scope, ParametersHolder, WebViewLocationUseCaseImpl> {
    /**
     * KClassResolver.toKClass produces Context's class from two decoded strings and the invoke
     * parameters. Logger is requested by fixed class with a null qualifier and null parameters.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): WebViewLocationUseCaseImpl = WebViewLocationUseCaseImpl(
        context = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBtQ"), parameters, StringDecoder.decode("GtBtH"), Context::class.java), null, null),
        logger = _scope.get(Logger::class, null, null),
    )
}
