/*
 * Builds an InvoiceDatasourceImpl for Koin, passing it the BFFService resolved from the scope when
 * this lambda is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.InvoiceDatasourceImpl
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote.BFFService

import org.koin.core.definition.Definition

val InvoiceDatasourceDefinition: Definition<InvoiceDatasourceImpl> = {
    InvoiceDatasourceImpl(
        get<BFFService>()
    )
}
