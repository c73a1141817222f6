/*
 * Runs four checks in order and throws SecurityException on the first that returns true: a line
 * scan of one file, a substring scan of another, an existence test over seven paths, and a class
 * probe. The two file reads treat any exception as no detection. The class probe works the other
 * way, treating any load error except ClassNotFoundException as a detection. The object keeps no
 * state, and its type is ONE_SHOOT.
 */
package ar.com.velnorex.modo.sdks.tdl.threads.detectors

import android.content.Context
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerification
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerificationType
import app.strings.StringDecoder
import java.io.File

internal object MagiskDetector : SecurityVerification {
    override val type = SecurityVerificationType.ONE_SHOOT

    override fun execute(context: Context) {
        // OR lógico: cualquiera de las detecciones dispara la amenaza.
        if (detectByMountPoints() || detectByMaps() || detectByFiles() || detectByMagiskClass()) {
            throw SecurityException(StringDecoder.decode("Gjva"))
        }
    }

    /**
     * A line matches if it contains the decoded substring in any case, or if the regex finds
     * "/magisk" between word boundaries. Because \b before "/" needs a word character in front,
     * "/sbin/magisk" matches but " /magisk" or a line starting with "/magisk" does not.
     * "/sbin/magiskd" fails the trailing \b.
     */
    private fun detectByMountPoints(): Boolean {
        val key = StringDecoder.decode("GjvH")
        return try {
            File(StringObfuscator.decode(key, "HTkKClIRJB8sAxZeXRcYBgI="))
                .readLines()
                .any { line ->
                    line.contains(StringObfuscator.decode(key, "XygfDEJV"), true) ||
                        Regex("""\b/magisk\b""").containsMatchIn(line)
                }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reads the whole file once and matches three decoded substrings ignoring case. Any read
     * failure returns false.
     */
    private fun detectByMaps(): Boolean {
        val key = StringDecoder.decode("Gjv8")
        return try {
            val maps =
                File(StringObfuscator.decode(key, "HTkKClIRJB8sAxZeUxIF")).readText()
            maps.contains(StringObfuscator.decode(key, "SDAfDEJV"), true) ||
                maps.contains(StringObfuscator.decode(key, "XygfDEJV"), true) ||
                maps.contains(StringObfuscator.decode(key, "XiAaCFBZPgkrDVBXV0wFHQ=="), true)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The seven paths share the decoded text enc, and each uses its own decoded key. Any single
     * existing path is a detection.
     */
    private fun detectByFiles(): Boolean {
        val key = StringDecoder.decode("Gjvd")
        val enc = StringDecoder.decode("GjvI")
        val paths = arrayOf(
            StringObfuscator.decode(enc, key),
            StringObfuscator.decode(enc, StringDecoder.decode("Gjvv")),
            StringObfuscator.decode(enc, StringDecoder.decode("Gjvr")),
            StringObfuscator.decode(enc, StringDecoder.decode("GjvS")),
            StringObfuscator.decode(enc, StringDecoder.decode("Gjvo")),
            StringObfuscator.decode(enc, StringDecoder.decode("Gjv5")),
            StringObfuscator.decode(enc, StringDecoder.decode("Gjvb"))
        )
        return paths.any { File(it).exists() }
    }

    /**
     * The class name and its key are fixed literals here. Class.forName never returns null, so
     * reaching the comparison means the class loaded.
     */
    private fun detectByMagiskClass(): Boolean = try {
        val cls = Class.forName(
            StringObfuscator.decode(
                "2Ixe1>Wz@e932bvrqD7e3HCujgkQ5bZQ",
                "USYVS0VRJxAvDVdER0wbExYtRA4dKywHD0kmMFILKTo="
            )
        )
        cls != null
    } catch (e: ClassNotFoundException) {
        false
    } catch (e: Throwable) {
        // Cualquier otro error de carga cuenta como detección
        true
    }
}
