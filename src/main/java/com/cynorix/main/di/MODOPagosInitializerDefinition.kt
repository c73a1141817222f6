/*
 * Assembles MODOPagosInitializerImpl from five dependencies resolved in the calling scope: router,
 * CVV repository, secure card storage, shared preferences and the Pagos config provider.
 */
package com.cynorix.main.di

import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.core.storage.datasource.SecureCardLocalDataSource
import com.cynorix.main.data.SharedPreferencesManager
import com.cynorix.main.domain.repository.CVVRepository
import com.cynorix.main.main.MODOPagosInitializerImpl
import com.cynorix.main.presentation.providers.PagosConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each scope.get runs in the listed order, so if any one type is unregistered, the ones after it
 * are never resolved and no initializer is built.
 */
val MODOPagosInitializerDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  MODOPagosInitializerImpl(
      router = scope.get<Router>(),
      cvvRepository = scope.get<CVVRepository>(),
      secureCardLocalDataSource = scope.get<SecureCardLocalDataSource>(),
      sharedPreferencesManager = scope.get<SharedPreferencesManager>(),
      pagosConfigProvider = scope.get<PagosConfigProvider>()
  )
}
