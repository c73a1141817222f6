package ar.com.velnorex.modo.sdks.core.networking.session

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Used to annotate methods in which the Bearer prefix will be stripped.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RemoveBearerPrefix
