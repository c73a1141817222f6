/*
 * Builds a GetTransportCertsByAccountOfflineUseCaseImpl on top of a TransportCertsRepository from
 * the Koin scope. The repository's class is not named directly in the lookup. Instead, get
 * receives what KoinUtils.toKClass returns for the scope, the caller's parameters and two decoded
 * strings.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.transport_certs.TransportCertsRepository
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.GetTransportCertsByAccountOfflineUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetTransportCertsByAccountOfflineUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val param = StringDecoder.decode("GjptM")
        val transportCertsRepository = scope.get<TransportCertsRepository>(
            KoinUtils.toKClass(scope, StringDecoder.decode("GjptY"), parametersHolder, param, TransportCertsRepository::class.java),
            null,
            null
        )
        // The repository is the only dependency this use case receives.
        return GetTransportCertsByAccountOfflineUseCaseImpl(transportCertsRepository)
    }
}
