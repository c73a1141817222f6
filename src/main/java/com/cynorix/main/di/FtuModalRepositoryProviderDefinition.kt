/*
 * Creates a FtuModalRepositoryProvider from the Android Context held in the calling scope; the
 * passed parameters are not read.
 */
package com.cynorix.main.di

import android.content.Context
import com.cynorix.main.data.provider.FtuModalRepositoryProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FtuModalRepositoryProviderDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  FtuModalRepositoryProvider(context = scope.get<Context>())
}
