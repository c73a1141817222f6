/*
 * Looks up the FtuModalRepositoryProvider in the calling scope and returns the result of its
 * provide(), not the provider itself.
 */
package com.cynorix.main.di

import com.cynorix.main.data.provider.FtuModalRepositoryProvider
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FtuModalRepositoryProviderAccessor: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  scope.get<FtuModalRepositoryProvider>(
    clazz = KClassResolver.resolveKotlinClass(
    scope = scope,
    scopeName = StringDecoder.decode("GzBB"),
    parameters = parameters,
    parametersName = StringDecoder.decode("GzBA"),
    javaClass = FtuModalRepositoryProvider::class.java
  )
  ).provide()
}
