/*
 * Builds a WalletDataRepository that combines a remote and a local wallet data source, both
 * resolved from the calling scope.
 */
package com.cynorix.main.di

import com.cynorix.main.data.datasource.local.LocalWalletDataSource
import com.cynorix.main.data.datasource.remote.RemoteWalletDataSource
import com.cynorix.main.data.repository.WalletDataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The remote source is resolved before the local one, so a missing remote definition throws first.
 */
val WalletDataRepositoryDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  WalletDataRepository(
      remoteDataSource = scope.get<RemoteWalletDataSource>(),
      localDataSource = scope.get<LocalWalletDataSource>()
  )
}
