package ar.com.velnorex.modo.sdks.core.networking.pinning.model

/**
 * Hash method of a key pin, as named in the pinning document.
 */
enum class PinMethod(val rawValue: String) {
    SHA256("sha256"),
    SHA512("sha512");

    companion object {
        fun fromRawValue(rawValue: String): PinMethod? = entries.firstOrNull { it.rawValue == rawValue }
    }
}
