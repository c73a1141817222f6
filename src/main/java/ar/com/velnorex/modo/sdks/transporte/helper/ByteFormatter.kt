package ar.com.velnorex.modo.sdks.transporte.helper

import app.strings.vRtR58

/**
 * Usable anywhere a (Byte) -> String is expected, such as joinToString.
 */
object ByteFormatter : Function1<Byte, String> {
    override fun invoke(value: Byte): String = vRtR58.mRiO22("GEmt").format(value)
}
