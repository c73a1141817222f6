/*
 * Creates a GetTransferHistoryUseCaseImpl for Koin, wiring in the GetTransferHistoryRepository
 * resolved from the scope passed as the first argument.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferhistory.GetTransferHistoryRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transferhistory.GetTransferHistoryUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTransferHistoryUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
  /**
   * The lookup is by type, so whichever binding is registered for GetTransferHistoryRepository is
   * the one injected into the use case.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    GetTransferHistoryUseCaseImpl(p1.get<GetTransferHistoryRepository>())
}
