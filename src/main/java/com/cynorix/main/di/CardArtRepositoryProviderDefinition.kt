/*
 * Creates a CardArtRepositoryProvider from the Android Context held in the calling scope; the
 * passed parameters are not read.
 */
package com.cynorix.main.di

import android.content.Context
import com.cynorix.main.data.provider.CardArtRepositoryProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CardArtRepositoryProviderDefinition: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  CardArtRepositoryProvider(context = scope.get<Context>())
}
