package ar.com.velnorex.modo.sdks.core.security.obfuscation

import android.util.Base64

/**
 * Defines a codec for decoding strings: Base64, XOR.
 */
internal object DO {
    /**
     * Gets decoded string from the given one.
     *
     * @param encodedString String The input encoded string to decode.
     * @param passphrase String The passphrase used to obfuscate.
     * @return String Decoded String.
     */
    fun data(encodedString: String, passphrase: String): String {
        // Convert Base64 to byte array
        val poe = Base64.decode(encodedString, Base64.NO_WRAP)
        // Convert passphrase to byte array
        val p = passphrase.toByteArray()
        // XOR decoding
        val pop = ByteArray(poe.size)
        // Byte i is XORed with passphrase byte i % length, so the key repeats: with a 3-byte
        // passphrase, byte 4 uses key byte 1. An empty passphrase throws ArithmeticException.
        for (index in poe.indices) pop[index] = (poe[index].toInt() xor p[index % p.size].toInt()).toByte()
        // Convert byte array to String using UTF-8
        return String(pop)
    }
}
