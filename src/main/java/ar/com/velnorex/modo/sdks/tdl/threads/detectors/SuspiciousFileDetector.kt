package ar.com.velnorex.modo.sdks.tdl.threads.detectors

import android.content.Context
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerification
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerificationType
import app.strings.StringDecoder
import java.io.File

object SuspiciousFileDetector : SecurityVerification {

    /**
     * Built when the object is first accessed, so a decoding failure appears on first use of the
     * object rather than inside execute.
     */
    private val suspiciousFiles = listOf(
        StringObfuscator.decode(StringDecoder.decode("Gjvk"), StringDecoder.decode("Gjvi")),
        StringObfuscator.decode(StringDecoder.decode("Gjvk"), StringDecoder.decode("Gjv6")),
        StringObfuscator.decode(StringDecoder.decode("Gjvk"), StringDecoder.decode("GjvL")),
        StringObfuscator.decode(StringDecoder.decode("Gjvk"), StringDecoder.decode("Gjvh")),
        StringObfuscator.decode(StringDecoder.decode("Gjvk"), StringDecoder.decode("GjvW")),
        StringObfuscator.decode(StringDecoder.decode("Gjvk"), StringDecoder.decode("Gjve")),
        StringObfuscator.decode(StringDecoder.decode("Gjvk"), StringDecoder.decode("Gjvg")),
        StringObfuscator.decode(StringDecoder.decode("Gjvk"), StringDecoder.decode("GjvK")),
    )

    override val type = SecurityVerificationType.DYNAMIC

    override fun execute(context: Context) {
        // filter checks every path even after a hit, but only whether the result is empty is used,
        // so the exception does not say which path matched.
        val detected = suspiciousFiles.filter { File(it).exists() }
        if (detected.isNotEmpty()) {
            throw SecurityException(StringDecoder.decode("Gjvtt"))
        }
    }
}
