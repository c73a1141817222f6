/*
 * Builds a GetInvoiceUseCaseImpl from the scope's InvoiceRepository, as a Koin definition function
 * over Scope and ParametersHolder.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.success.InvoiceRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.success.GetInvoiceUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetInvoiceUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetInvoiceUseCaseImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GetInvoiceUseCaseImpl {
        // Looked up by the InvoiceRepository type. A missing binding for that type makes Koin
        // throw rather than pass null.
        return GetInvoiceUseCaseImpl(
            scope.get<InvoiceRepository>()
        )
    }
}
