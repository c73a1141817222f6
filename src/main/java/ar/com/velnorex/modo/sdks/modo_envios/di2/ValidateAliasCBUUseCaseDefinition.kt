/*
 * Creates a ValidateAliasCBUUseCaseImpl for Koin, giving it the AliasCBURepository resolved from
 * the calling scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.aliasCBU.AliasCBURepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.aliasCBU.ValidateAliasCBUUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ValidateAliasCBUUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
  /**
   * The result is typed Any, so nothing here checks that the instance matches the type it is later
   * bound or cast to.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    ValidateAliasCBUUseCaseImpl(p1.get<AliasCBURepository>())
}
