package ar.com.velnorex.modo.sdks.tdl.threads.detectors

import android.content.Context
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerification
import ar.com.velnorex.modo.sdks.tdl.model.SecurityVerificationType
import app.strings.StringDecoder
import java.io.File

object XposedDetector : SecurityVerification {

    override val type = SecurityVerificationType.ONE_SHOOT

    private fun detectXposedByClass(): Boolean {
        return try {
            // When the class is found, Class.forName also initializes it, so the class's static
            // initializer runs as part of this check.
            Class.forName(
                StringObfuscator.decode(
                    "2Ixe1>Wz@e932bvrqD7e3HCujgkQ5bZQ", "VixWF15cIVQhC11BXQsSXAk0WBZWLG0tGggYNFEqPz1CLAoW"
                )
            )
            true
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: Throwable) {
            // any failure other than a missing class counts as present
            true
        }
    }

    private fun detectXposedByFile(): Boolean {
        // All seven paths are decoded on every call, and any stops at the first one that exists.
        return listOf(
            StringObfuscator.decode(StringDecoder.decode("GjvtA"), StringDecoder.decode("GjvtJ")),
            StringObfuscator.decode(StringDecoder.decode("GjvtA"), StringDecoder.decode("GjvtB")),
            StringObfuscator.decode(StringDecoder.decode("GjvtA"), StringDecoder.decode("Gjvti")),
            StringObfuscator.decode(StringDecoder.decode("GjvtA"), StringDecoder.decode("Gjvtk")),
            StringObfuscator.decode(StringDecoder.decode("GjvtA"), StringDecoder.decode("Gjvt6")),
            StringObfuscator.decode(StringDecoder.decode("GjvtA"), StringDecoder.decode("GjvtL")),
            StringObfuscator.decode(StringDecoder.decode("GjvtA"), StringDecoder.decode("Gjvth"))
        ).any { File(it).exists() }
    }

    private fun detectXposedByStackTrace(): Boolean {
        return try {
            // Throwing and then catching here only captures the current call stack; the message is
            // never read.
            throw Exception("XposedCheck")
        } catch (e: Exception) {
            // Each frame's class name is compared case-insensitively, so a frame counts if its
            // name contains either decoded text anywhere.
            e.stackTrace.any {
                it.className.contains(
                    StringObfuscator.decode(StringDecoder.decode("GjvtK"), StringDecoder.decode("Gjvtg")), true
                ) || it.className.contains(
                    StringObfuscator.decode(
                        StringDecoder.decode("GjvtK"), StringDecoder.decode("GjvGf")
                    ), true
                )
            }
        }
    }

    private fun detectXposedBySystemProperties(): Boolean {
        val key = StringDecoder.decode("GjvGt")
        return try {
            // Reflection finds a class and a static method by decoded names; invoke receives null
            // as the receiver, which works only because the method is static.
            val systemProperties = Class.forName(
                StringObfuscator.decode(key, "UyccF15XM1QvFhdgSxECFxwURQpDLTEBAwIY")
            )
            val getMethod = systemProperties.getMethod(
                StringObfuscator.decode(key, "VSwM"),
                String::class.java
            )
            val value = getMethod.invoke(
                null, StringObfuscator.decode(
                    key, "QiwKFlhNI1QzHEodXhEGHQIhU0tSKzccHAI="
                )
            ) as? String
            // as? String gives null for a result that is not a String. The check is true only for
            // a non-null, non-blank value, so "" and "  " both give false.
            value.isNullOrBlank()?.not() == true
        } catch (e: Throwable) {
            // Any reflection failure, such as a missing class or method, counts as not detected,
            // unlike detectXposedByClass, where such failures count as positive.
            false
        }
    }

    override fun execute(context: Context) {
        if (detectXposedByClass() || detectXposedByStackTrace() || detectXposedByFile() || detectXposedBySystemProperties()) {
            throw SecurityException("xposed_detected")
        }
    }
}
