/*
 * Supplies a WebViewUrlInterceptor from its no-argument constructor; the scope and parameters
 * passed to invoke go unused.
 */
package ar.com.velnorex.modo.sdks.core.di

import ar.com.velnorex.modo.sdks.core.commons.webview.WebViewUrlInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory definition creating [WebViewUrlInterceptor].
 */
internal class WebViewUrlInterceptorFactory : Function2<Scope, ParametersHolder, WebViewUrlInterceptor> {
    override fun invoke(_scope: Scope, parameters: ParametersHolder): WebViewUrlInterceptor = WebViewUrlInterceptor()
}
