package ar.com.velnorex.modo.sdks.core.security.signrequest

/**
 * Signing algorithms a request-signing template may name in its alg field (matched lowercased).
 */
internal enum class Algorithm(val rawValue: String) {
    PS256("ps256"),
    ES256("es256");

    companion object {
        fun from(value: String): Algorithm? = entries.firstOrNull { it.rawValue == value }
    }
}
