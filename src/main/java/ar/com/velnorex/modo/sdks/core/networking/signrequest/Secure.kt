/*
 * Marker annotation for functions and property accessors, kept at runtime for reflection.
 */
package ar.com.velnorex.modo.sdks.core.networking.signrequest

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.RUNTIME)
annotation class Secure
