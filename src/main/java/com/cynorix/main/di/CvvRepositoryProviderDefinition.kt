/*
 * Creates a CvvRepositoryProvider from the Android Context held in the calling scope; the passed
 * parameters are not read.
 */
package com.cynorix.main.di

import android.content.Context
import com.cynorix.main.data.provider.CvvRepositoryProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CvvRepositoryProviderDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  CvvRepositoryProvider(context = scope.get<Context>())
}
