package ar.com.velnorex.modo.sdks.core.networking.extensions

import ar.com.velnorex.modo.sdks.core.networking.signrequest.Secure

import okhttp3.Request

import retrofit2.Invocation

/**
 * Retrieves a custom annotation of a specified type from the method associated with a request.
 *
 * This extension function first attempts to find an [Invocation] tag attached to the request.
 * If found, it then retrieves the [java.lang.reflect.Method] associated with the invocation
 * and checks if it has an instance of the specified `annotationClass` annotation.
 *
 * @param T The type of the annotation to retrieve, which must extend [Annotation].
 * @param annotationClass The [Class] object representing the type of the annotation to look for.
 * @return An instance of the annotation `T` if found on the method associated with the request,
 * otherwise `null`.
 */
internal fun <T : Annotation> Request.getCustomAnnotation(annotationClass: Class<T>): T? {
    // Retrofit attaches an Invocation tag to the requests it creates. A request built any other
    // way has none, so the result is null.
    val invocation: Invocation? = tag(Invocation::class.java)
    // Only annotations on the service interface method are seen; parameter annotations are not
    // checked.
    return invocation?.method()?.getAnnotation(annotationClass)
}

/**
 * Extracts metadata from the method invocation associated with the request.
 *
 * This extension function assumes that metadata, in the form of a `Map<String, String>`,
 * is passed as an argument to the method that triggered the network request.
 * It fetches the [Invocation] tag from the request, iterates through its arguments,
 * and returns the last argument that is a [Map].
 *
 * @return A [Map] containing metadata (String keys and String values) if found
 * as an argument in the invocation, otherwise `null`.
 */
internal fun Request.getMetadata(): Map<String, String>? {
    val invocation: Invocation? = tag(Invocation::class.java)
    // Stays null when there is no Invocation or no Map argument. If several arguments are Maps,
    // the last one wins.
    var metadata: Map<String, String>? = null
    invocation?.arguments()?.forEach {
        if (it is Map<*, *>) {
            // The generic cast cannot check key or value types at runtime, so any Map passes.
            // Non-String entries only fail when they are read as String.
            metadata = it as? Map<String, String>
        }
    }
    return metadata
}

/**
 * Checks if the request is marked as "secure" by checking for the presence of the [@Secure][Secure] annotation
 * on the method associated with the request.
 *
 * This extension function utilizes [getCustomAnnotation] to determine if the [Secure]
 * annotation is present.
 *
 * @return `true` if the [@Secure][Secure] annotation is found on the request's method, `false` otherwise.
 */
internal fun Request.isSecure(): Boolean {
    // True only for Retrofit-created requests whose interface method carries Secure.
    return getCustomAnnotation(Secure::class.java) != null
}
