package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.data.local.RoomProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for koin scope to create an instance of [RoomProviderImpl] from the context. */
class RoomProviderDefinition : Function2<Scope, ParametersHolder, Any> {

  /**
   * Resolves the constructor's argument from the scope by inferred type; nothing is taken from
   * parametersHolder.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    return RoomProviderImpl(scope.get())
  }
}
