package ar.com.velnorex.modo.sdks.core.networking.pinning

import app.strings.StringDecoder
import javax.net.ssl.X509TrustManager

/**
 * Checks the class name of this trust manager against a list of known prefixes.
 *
 * @return true if the class name starts with any of the prefixes
 */
fun X509TrustManager.isValid(): Boolean {
    // The runtime class name is used, so a subclass declared in another package fails even if it
    // extends a listed type.
    val className = this::class.java.name
    val validPrefixes = listOf(
        "sun.security",
        StringDecoder.decode("GGztv"),
        StringDecoder.decode("GGztr"),
        StringDecoder.decode("GGztS"),
    )
    return validPrefixes.any { className.startsWith(it) }
}
