/*
 * Creates a ChangeNicknameUseCaseImpl for Koin, handing it whatever is bound under
 * ChangeNicknameRepository in the calling scope.
 */
package ar.com.velnorex.modo.sdks.modo_envios.di2

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.nickname.ChangeNicknameRepository
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.nickname.ChangeNicknameUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeNicknameUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
  /**
   * The lookup is by type, so the use case receives whichever implementation is registered for
   * that repository type. It returns Any, so the caller casts.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Any =
    ChangeNicknameUseCaseImpl(p1.get<ChangeNicknameRepository>())
}
