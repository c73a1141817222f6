package com.cynorix.main.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object KClassResolver {
  // Maps a Java class to its KClass for a Koin lookup.
  fun resolveKotlinClass(
    scope: Scope,
    scopeName: String,
    parameters: ParametersHolder,
    parametersName: String,
    javaClass: Class<*>
  ): KClass<*> {
    // The lookup key is the Kotlin class of the given Java class.
    return javaClass.kotlin
  }
}
