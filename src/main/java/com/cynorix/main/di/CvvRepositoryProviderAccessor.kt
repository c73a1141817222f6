/*
 * Looks up the CvvRepositoryProvider in the calling scope and returns the result of its provide(),
 * not the provider itself.
 */
package com.cynorix.main.di

import com.cynorix.main.data.provider.CvvRepositoryProvider
import app.strings.StringDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CvvRepositoryProviderAccessor: Function2<Scope, ParametersHolder, Any> = { scope: Scope, parameters: ParametersHolder ->
  scope.get<CvvRepositoryProvider>(
    clazz = KClassResolver.resolveKotlinClass(
    scope = scope,
    scopeName = StringDecoder.decode("GzBX"),
    parameters = parameters,
    parametersName = StringDecoder.decode("GzBF"),
    javaClass = CvvRepositoryProvider::class.java
  )
  ).provide()
}
