/*
 * Runs five checks in order and throws SecurityException on the first that returns true. Three
 * checks test whether any path in a decoded list exists. One runs a command and scans its output.
 * One reads a file and scans its text. The command and file checks catch their exceptions and
 * return false, so a failed read counts as no detection. The object keeps no state, and its type
 * is ONE_SHOOT.
 */
package ar.com.velnorex.modo.sdks.tdl.threads.detectors

import android.content.Context
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerification
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerificationType
import app.strings.StringDecoder
import java.io.File

internal object RootDetector : SecurityVerification {
    override val type = SecurityVerificationType.ONE_SHOOT

    override fun execute(context: Context) {
        // The path existence checks come before detectDangerousProps, so because of
        // short-circuiting the command is started only when no listed path exists.
        if (detectSuBinary() || detectDangerousProps() || detectRootOnlyFiles() || detectBusyBox() || detectZygiskInMemory()) {
            throw SecurityException(StringDecoder.decode(""))
        }
    }

    /**
     * Nine candidate paths are built from the same decoded text enc, each with its own decoded
     * key. The check returns true as soon as one of them exists.
     */
    private fun detectSuBinary(): Boolean {
        val key = StringDecoder.decode("")
        val enc = StringDecoder.decode("")
        return arrayOf(
            StringObfuscator.decode(enc, key),
            StringObfuscator.decode(enc, StringDecoder.decode("")),
            StringObfuscator.decode(enc, StringDecoder.decode("")),
            StringObfuscator.decode(enc, StringDecoder.decode("")),
            StringObfuscator.decode(enc, StringDecoder.decode("")),
            StringObfuscator.decode(enc, StringDecoder.decode("")),
            StringObfuscator.decode(enc, StringDecoder.decode("")),
            StringObfuscator.decode(enc, StringDecoder.decode("")),
            StringObfuscator.decode(enc, StringDecoder.decode(""))
        ).any { File(it).exists() }
    }

    /**
     * Same scheme as detectSuBinary with four paths. Because existence tests can't throw here, no
     * try block is needed.
     */
    private fun detectRootOnlyFiles(): Boolean {
        val key = StringDecoder.decode("")
        val enc = StringDecoder.decode("")
        return arrayOf(
            StringObfuscator.decode(enc, key),
            StringObfuscator.decode(enc, StringDecoder.decode("")),
            StringObfuscator.decode(enc, StringDecoder.decode("")),
            StringObfuscator.decode(enc, StringDecoder.decode(""))
        ).any { File(it).exists() }
    }

    /**
     * Same scheme with three paths. Any one existing path is a detection.
     */
    private fun detectBusyBox(): Boolean {
        val key = StringDecoder.decode("")
        val enc = StringDecoder.decode("")
        return arrayOf(
            StringObfuscator.decode(enc, key),
            StringObfuscator.decode(enc, StringDecoder.decode("")),
            StringObfuscator.decode(enc, StringDecoder.decode(""))
        ).any { File(it).exists() }
    }

    private fun detectBySuBinary(): Boolean {
        val key = StringDecoder.decode("")
        return try {
            val output = Runtime.getRuntime()
                .exec(arrayOf(StringObfuscator.decode(key, ""), StringObfuscator.decode(key, ""), StringObfuscator.decode(key, "")))
                .inputStream.bufferedReader().use { it.readText() }
            output.contains(StringObfuscator.decode(key, ""), ignoreCase = false)
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Runtime.exec(String) splits the decoded command on whitespace into program and arguments.
     * The whole standard output is then read and checked case-sensitively for either of two
     * substrings. A failure to start or read returns false.
     */
    private fun detectDangerousProps(): Boolean {
        val key = StringDecoder.decode("")
        return try {
            val props = Runtime.getRuntime()
                .exec(StringObfuscator.decode(key, ""))
                .inputStream.bufferedReader().readText()
            props.contains(StringObfuscator.decode(key, ""), ignoreCase = false) ||
                props.contains(StringObfuscator.decode(key, ""), ignoreCase = false)
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Reads one file whole and matches two decoded substrings ignoring case. A missing or
     * unreadable file returns false instead of throwing.
     */
    private fun detectZygiskInMemory(): Boolean {
        val key = StringDecoder.decode("")
        return try {
            val content = File(StringObfuscator.decode(key, "")).readText()
            content.contains(StringObfuscator.decode(key, ""), ignoreCase = true) ||
                content.contains(StringObfuscator.decode(key, ""), ignoreCase = true)
        } catch (_: Exception) {
            false
        }
    }
}
