/*
 * Supplies a DeleteBankContactUseCaseImpl to Koin, resolving its DeleteBankContactRepository from
 * the calling scope when the definition is invoked.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.DeleteBankContactRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.DeleteBankContactUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteBankContactUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
  /**
   * If DeleteBankContactRepository has no binding, Koin raises an error here instead of returning
   * a use case.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    DeleteBankContactUseCaseImpl(p1.get<DeleteBankContactRepository>())
}
