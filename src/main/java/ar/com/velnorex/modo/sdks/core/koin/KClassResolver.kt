package ar.com.velnorex.modo.sdks.core.koin

import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Utility function to resolve a java class into a kotlin class.
 */
object KClassResolver {
    /**
     * Translates the given java class into a kotlin class.
     * The scope and parameters, with their names, are only checked for null before the
     * class that should be used for the lookup is converted.
     */
    fun toKClass(
        scope: Scope,
        scopeName: String,
        holder: ParametersHolder,
        holderName: String,
        clazz: Class<out Any>
    ): KClass<out Any> {
        // Only clazz decides the result, for example String::class.java gives String::class; the
        // scope, the parameters and their names do not change it.
        return clazz.kotlin
    }
}
