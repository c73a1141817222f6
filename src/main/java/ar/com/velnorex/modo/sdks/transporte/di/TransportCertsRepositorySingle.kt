/*
 * Koin definition that assembles a TransportCertsRepositoryImpl from three scope lookups: a remote
 * TransportCertsDataSource, a TransportCertificateLocalDataSource, and a
 * TransportDataSignerManager passed as certificateManager. The lookups run in argument order, so a
 * missing binding earlier in the list stops the later ones from running.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.core.security.datasigner.TransportDataSignerManager
import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.TransportCertificateLocalDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.transport_certs.TransportCertsDataSource
import ar.com.velnorex.modo.sdks.transporte.features.data.repository.transport_certs.TransportCertsRepositoryImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TransportCertsRepositorySingle : Function2<Scope, ParametersHolder, Any> {
    /**
     * Only the remote source's class is derived through KoinUtils.toKClass, with two decoded
     * strings and the holder.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The local source and the signer manager are requested directly by KClass with no
        // qualifier or parameters.
        return TransportCertsRepositoryImpl(
            dataSource = scope.get(
                KoinUtils.toKClass(
                    scope,
                    StringDecoder.decode("GjptQ"),
                    holder,
                    StringDecoder.decode("GjptH"),
                    TransportCertsDataSource::class.java
                ),
                null,
                null
            ),
            localDataSource = scope.get(
                clazz = TransportCertificateLocalDataSource::class,
                null,
                null
            ),
            certificateManager = scope.get(
                clazz = TransportDataSignerManager::class,
                null,
                null
            )
        )
    }

}
