/*
 * Builds a DefaultSecurePayment whose one collaborator is a logger fetched from the Koin scope.
 */
package ar.com.velnorex.modo.sdks.core.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.core.koin.KClassResolver
import ar.com.velnorex.modo.sdks.core.securepayment.DefaultSecurePayment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition creating [DefaultSecurePayment].
 */
internal class DefaultSecurePaymentSingleton : Function2<Scope, ParametersHolder, DefaultSecurePayment> {
    /**
     * KClassResolver.toKClass turns the scope, the parameters, two decoded strings and Logger's
     * Java class into the class key for get. A new instance is made on each invoke.
     */
    override fun invoke(_scope: Scope, parameters: ParametersHolder): DefaultSecurePayment = DefaultSecurePayment(
        logger = _scope.get(KClassResolver.toKClass(_scope, StringDecoder.decode("GtBR"), parameters, StringDecoder.decode("GtBC"), Logger::class.java), null, null),
    )
}
