/*
 * Annotation carrying a timeoutSeconds value for functions or property accessors, kept at runtime
 * so reflection can read it.
 */
package ar.com.velnorex.modo.sdks.core.networking.timeout

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class CustomTimeout(
    val timeoutSeconds: Int
)
