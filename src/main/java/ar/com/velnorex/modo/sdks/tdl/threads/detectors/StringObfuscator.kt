package ar.com.velnorex.modo.sdks.tdl.threads.detectors

import java.util.Base64

object StringObfuscator {
    // XORs the Base64-decoded input with the repeating UTF-8 bytes of the key
    fun decode(key: String, input: String): String {
        val data = Base64.getDecoder().decode(input)
        val keyBytes = key.toByteArray()
        return ByteArray(data.size) { i -> (data[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte() }
            .let { String(it) }
    }
}
