/*
 * Supplies a MakeBetweenAccountTransferUseCaseImpl to Koin, injecting the
 * BetweenAccountsTransferRepository resolved from the calling scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.transferconfirm.BetweenAccountsTransferRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.transfer.MakeBetweenAccountTransferUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MakeBetweenAccountTransferUseCaseDefinition :
  Function2<Scope, ParametersHolder, Any> {
  /**
   * The repository type comes from the transferconfirm package and the use case from transfer. If
   * either type moves, its import above must change with it.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    MakeBetweenAccountTransferUseCaseImpl(p1.get<BetweenAccountsTransferRepository>())
}
