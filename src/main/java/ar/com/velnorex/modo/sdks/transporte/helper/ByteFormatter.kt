/*
 * Formats a byte with a pattern decoded by StringDecoder on every call.
 */
package ar.com.velnorex.modo.sdks.transporte.helper

import app.strings.StringDecoder

object ByteFormatter : Function1<Byte, String> {
    override fun invoke(value: Byte): String = StringDecoder.decode("GEmt").format(value)
}
