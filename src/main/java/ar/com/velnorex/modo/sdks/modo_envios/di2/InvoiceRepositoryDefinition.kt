/*
 * Builds an InvoiceRepositoryImpl for Koin from the InvoiceDataSource bound in the scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.InvoiceDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository.InvoiceRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InvoiceRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {
  /**
   * The result is returned as Any, so callers must cast it to the repository type. A missing
   * InvoiceDataSource makes Koin throw here.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    InvoiceRepositoryImpl(p1.get<InvoiceDataSource>())
}
