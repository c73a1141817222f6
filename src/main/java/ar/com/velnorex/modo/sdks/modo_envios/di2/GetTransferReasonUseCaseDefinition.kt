/*
 * Supplies a GetTransferReasonUseCaseImpl to Koin. Its only dependency, a
 * TransferReasonRepository, comes from the calling scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferReason.TransferReasonRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transferReason.GetTransferReasonUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetTransferReasonUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
  /**
   * The repository is fetched when this function runs, not when the object is loaded, so its
   * binding may be declared in any Koin module.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    GetTransferReasonUseCaseImpl(p1.get<TransferReasonRepository>())
}
