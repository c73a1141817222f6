/*
 * Koin definition that builds a TransportCertificateLocalDataSourceImpl over the
 * TransportCertificatesDao resolved from the calling scope.
 */
package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.bindings.KoinUtils
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TransportCertificatesDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource.TransportCertificateLocalDataSourceImpl
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TransportCertificateLocalDataSourceSingle : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // KoinUtils.toKClass turns the scope, the holder, two decoded strings and the DAO's Java
        // class into the class for scope.get. The null qualifier and parameters pick the
        // unqualified DAO binding.
        return TransportCertificateLocalDataSourceImpl(transportCertificatesDao = scope.get(
            KoinUtils.toKClass(
                scope,
                StringDecoder.decode("Gjptv"),
                holder,
                StringDecoder.decode("GjptI"),
                TransportCertificatesDao::class.java
            ),
            null,
            null
        ))    }

}
