package ar.com.velnorex.modo.sdks.core.networking.session

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Used to annotate methods that require a token or a cached value.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
/**
 * Kept at runtime so it can be read by reflection when calls are made.
 */
annotation class RequireTokenOrCache
