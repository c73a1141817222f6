/*
 * Looks up the CardArtRepositoryProvider in the calling scope and returns the result of its
 * provide(), not the provider itself.
 */
package com.cynorix.main.di

import com.cynorix.main.data.provider.CardArtRepositoryProvider
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CardArtRepositoryProviderAccessor: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  scope.get<CardArtRepositoryProvider>(
    clazz = KClassResolver.resolveKotlinClass(
    scope = scope,
    scopeName = StringDecoder.decode("GzBtI"),
    parameters = parameters,
    parametersName = StringDecoder.decode("GzBtd"),
    javaClass = CardArtRepositoryProvider::class.java
  )
  ).provide()
}
