package ar.com.velnorex.modo.sdks.transporte.di

import ar.com.velnorex.modo.sdks.transporte.features.data.repository.config.ConfigsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definition for koin scope to create an instance of [ConfigsRepositoryImpl]. */
class ConfigsRepositoryDefinition : Function2<Scope, ParametersHolder, Any> {

  /**
   * All three dependencies resolve on invoke; if any lacks a Koin definition, construction fails
   * before the instance exists.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
    return ConfigsRepositoryImpl(scope.get(), scope.get(), scope.get())
  }
}
