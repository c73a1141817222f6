/*
 * Runs six environment checks in a fixed order and signals a detection by throwing
 * SecurityException from execute instead of returning a value. Each check builds its targets from
 * decoded text: file paths, command output substrings, file contents or class names. Every check
 * that reads a file or starts a process catches its own exceptions and returns false, so a failed
 * read counts as no detection. The object holds no state between calls, and its type is ONE_SHOOT.
 */
package ar.com.velnorex.modo.sdks.tdl.threads.detectors

import android.content.Context
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerification
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerificationType
import app.strings.StringDecoder
import java.io.File

internal object FridaDetector : SecurityVerification {
    override val type = SecurityVerificationType.ONE_SHOOT

    /**
     * The || chain stops at the first check that returns true, so later checks, including the one
     * that starts a process, run only when every earlier check found nothing.
     */
    override fun execute(context: Context) {
        if (detectFridaByFile() || detectFridaByPort() || detectFridaByProcessMap() ||
            detectFridaByClass() || detectFridaByTracerPid() || detectFridaByArguments()
        ) {
            throw SecurityException(StringDecoder.decode(""))
        }
    }

    /**
     * Each candidate path is decoded from the same text enc with a different decoded key. A single
     * existing path is enough. File.exists returns false instead of throwing when a path is
     * missing or can't be checked.
     */
    private fun detectFridaByFile(): Boolean {
        val key = StringDecoder.decode("")
        val enc = StringDecoder.decode("")
        val paths = arrayOf(
            StringObfuscator.decode(enc, key),
            StringObfuscator.decode(enc, StringDecoder.decode("")),
            StringObfuscator.decode(enc, StringDecoder.decode("")),
            StringObfuscator.decode(enc, StringDecoder.decode("")),
            StringObfuscator.decode(enc, StringDecoder.decode("")),
            StringObfuscator.decode(enc, StringDecoder.decode(""))
        )
        return paths.any { File(it).exists() }
    }

    /**
     * Runs a command, reads its whole standard output and reports a detection if the output
     * contains any of three substrings, matched case-sensitively. A failure to start the command
     * or read its output returns false.
     */
    private fun detectFridaByPort(): Boolean {
        val key = StringDecoder.decode("")
        return try {
            val cmd = Runtime.getRuntime().exec(StringObfuscator.decode(key, ""))
            // readText blocks until the process closes its output. use closes the reader
            // afterwards.
            val output = cmd.inputStream.bufferedReader().use { it.readText() }
            output.contains(StringObfuscator.decode(key, ""), false) ||
                output.contains(StringObfuscator.decode(key, ""), false) ||
                output.contains(StringObfuscator.decode(key, ""), false)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Reads the whole file as text and matches three substrings case-sensitively. A missing or
     * unreadable file throws inside the try and yields false.
     */
    private fun detectFridaByProcessMap(): Boolean {
        val key = StringDecoder.decode("")
        return try {
            val maps = File(StringObfuscator.decode(key, "")).readText()
            maps.contains(StringObfuscator.decode(key, ""), false) ||
                maps.contains(StringObfuscator.decode(key, ""), false) ||
                maps.contains(StringObfuscator.decode(key, ""), false)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A target counts as present only if Class.forName loads it. Catching Throwable treats
     * ClassNotFoundException and any linkage or initialisation error alike as absent.
     */
    private fun detectFridaByClass(): Boolean {
        val key = StringDecoder.decode("")
        val enc = StringDecoder.decode("")
        val targets = arrayOf(
            StringObfuscator.decode(enc, key),
            StringObfuscator.decode(enc, StringDecoder.decode("")),
            StringObfuscator.decode(enc, StringDecoder.decode(""))
        )
        return targets.any {
            try {
                Class.forName(it)
                true
            } catch (_: Throwable) {
                false
            }
        }
    }

    /**
     * Takes the first line with the decoded prefix, splits it, and parses the second field as an
     * integer. For example, fields ["A", " 0"] give 0, which is no detection, while ["A", " 4521"]
     * give 4521, which is > 0 and a detection. A missing line, a missing second field or
     * non-numeric text all give null and return false.
     */
    private fun detectFridaByTracerPid(): Boolean {
        val key = StringDecoder.decode("")
        return try {
            val file = File(StringObfuscator.decode(key, ""))
            val tracerPid = file.readLines()
                .firstOrNull { it.startsWith(StringObfuscator.decode(key, ""), false) }
                ?.split(StringObfuscator.decode(key, ""))
                ?.getOrNull(1)
                ?.trim()
                ?.toIntOrNull()

            tracerPid != null && tracerPid > 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Unlike the other text checks in this object, this one matches its two substrings ignoring
     * case.
     */
    private fun detectFridaByArguments(): Boolean {
        val key = StringDecoder.decode("")
        return try {
            val arguments = File(StringObfuscator.decode(key, "")).readText()
            arguments.contains(StringObfuscator.decode(key, ""), true) ||
                arguments.contains(StringObfuscator.decode(key, ""), true)
        } catch (e: Exception) {
            false
        }
    }
}
