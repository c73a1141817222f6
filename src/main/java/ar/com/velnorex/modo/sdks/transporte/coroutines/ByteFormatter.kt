/*
 * Formats one byte as text by applying String.format with a pattern that StringDecoder supplies.
 */
package ar.com.velnorex.modo.sdks.transporte.coroutines

import app.strings.StringDecoder

/**
 * Function object that formats a byte to a string
 */
internal object ByteFormatter : (Byte) -> String {
    override fun invoke(byte: Byte): String {
        return StringDecoder.decode("Gjot").format(byte)
    }
}
