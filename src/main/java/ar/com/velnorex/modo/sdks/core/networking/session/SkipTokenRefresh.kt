package ar.com.velnorex.modo.sdks.core.networking.session

/**
 * Marks a method whose request opts out of the automatic token refresh.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipTokenRefresh
