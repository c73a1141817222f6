/*
 * Scans the numbered subdirectories of a directory and throws a SecurityException if the command
 * text of any of them contains one of a fixed list of substrings. execute decodes the directory
 * path, keeps only subdirectories whose names are all digits, reads and trims a file inside each
 * one, and matches that text case-insensitively against suspiciousProcesses. Matches are collected
 * in detected, and only whether that list is empty decides the outcome.
 */
package ar.com.velnorex.modo.sdks.tdl.threads.detectors

import android.content.Context
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerification
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerificationType
import app.strings.StringDecoder
import java.io.File

object SuspiciousProcessDetector : SecurityVerification {

    private val suspiciousProcesses = listOf(
        StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")),
        StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")),
        StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")),
        StringObfuscator.decode(StringDecoder.decode(""), StringDecoder.decode("")),
    )

    override val type = SecurityVerificationType.DYNAMIC

    override fun execute(context: Context) {
        val detected = mutableListOf<String>()
        val key = StringDecoder.decode("")
        val procDir = StringObfuscator.decode(key, StringDecoder.decode(""))
        // listFiles returns null when the path is not a readable directory; the safe call then
        // skips the scan, and execute returns without throwing.
        File(procDir).listFiles()?.forEach { file ->
            if (file.isDirectory && file.name.all { it.isDigit() }) {
                // readText throws on a missing or unreadable file; the catch skips that entry, so
                // one failure does not stop the whole scan.
                try {
                    val cmdFile = StringObfuscator.decode(key, "")
                    val cmd = File(file, cmdFile).readText().trim()
                    // contains matches anywhere in the text, so a list entry also matches any
                    // longer command that includes it.
                    if (suspiciousProcesses.any { cmd.contains(it, ignoreCase = true) }) {
                        detected.add(cmd)
                    }
                } catch (e: Exception) {
                    // entries that cannot be read are skipped
                }
            }
        }
        if (detected.isNotEmpty()) {
            throw SecurityException(StringDecoder.decode(""))
        }
    }
}
