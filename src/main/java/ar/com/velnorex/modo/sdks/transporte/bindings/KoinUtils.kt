/*
 * Converts a Java Class to its Kotlin KClass for Koin lookups. The scope, parameter holder and
 * both name arguments are accepted but never read, so the result depends only on clazz.
 */
package ar.com.velnorex.modo.sdks.transporte.bindings

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

internal object KoinUtils {

    /**
     * Shortcut to get clazz to provide dependencies in some [get] cases
     */
    @Suppress("UNUSED_PARAMETER")
    fun <T : Any> toKClass(
        scope: Scope,
        scopeName: String,
        parameterHolder: ParametersHolder,
        parameterHolderName: String,
        clazz: Class<T>
    ): KClass<T> = clazz.kotlin
}
