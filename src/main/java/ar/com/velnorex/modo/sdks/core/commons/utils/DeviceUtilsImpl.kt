/*
 * Decides whether the device is an emulator by first testing build properties and then looking for
 * known files. isEmulator ORs string checks on Build fields and calls checkEmulatorFiles only when
 * every one of them fails. checkEmulatorFiles walks five path arrays in a fixed order through
 * checkFiles. Nothing is cached, so each call repeats every property check and file lookup.
 */
package ar.com.velnorex.modo.sdks.core.commons.utils

import android.os.Build
import app.strings.StringDecoder
import java.io.File
import java.util.Locale

class DeviceUtilsImpl : DeviceUtils {
    private val GENY_FILES =
        arrayOf(
            StringDecoder.decode("Gtwm"),
            StringDecoder.decode("Gtwj"),
        )

    private val PIPES =
        arrayOf(
            StringDecoder.decode("GtwE"),
            StringDecoder.decode("GtwD"),
        )

    private val X86_FILES =
        arrayOf(
            "ueventd.android_x86.rc",
            "x86.prop",
            "ueventd.ttVM_x86.rc",
            StringDecoder.decode("GtwM"),
            StringDecoder.decode("GtwY"),
            StringDecoder.decode("Gtwz"),
            StringDecoder.decode("GtwC"),
            "ueventd.vbox86.rc",
        )

    private val ANDY_FILES =
        arrayOf(
            StringDecoder.decode("GtwR"),
            "ueventd.andy.rc",
        )

    private val NOX_FILES =
        arrayOf(
            StringDecoder.decode("Gtw0"),
            StringDecoder.decode("Gtws"),
            "ueventd.nox.rc",
        )

    /**
     * The OR short-circuits, so a later array is checked only when no path in the earlier arrays
     * exists.
     */
    private fun checkEmulatorFiles(): Boolean = checkFiles(GENY_FILES) ||
        checkFiles(ANDY_FILES) ||
        checkFiles(NOX_FILES) ||
        checkFiles(X86_FILES) ||
        checkFiles(PIPES)

    /**
     * Returns true at the first path that exists, and false when the array is empty or no path
     * exists. Each name goes to File unchanged, so a bare name like "x86.prop" resolves against
     * the process working directory, not a system folder.
     */
    private fun checkFiles(targets: Array<String>): Boolean {
        for (pipe in targets) {
            val file = File(pipe)
            if (file.exists()) {
                return true
            }
        }
        return false
    }

    // Flags an emulator from build properties or from files known to exist on emulators.
    override fun isEmulator(): Boolean {
        // Locale.ROOT keeps lowercase results the same whatever the device locale, including
        // locales where "I" lowercases to a dotless i.
        val locale = Locale.ROOT
        return (
            Build.MANUFACTURER.contains(StringDecoder.decode("GtwI")) ||
                Build.MODEL.contains(StringDecoder.decode("Gtwr")) ||
                Build.MODEL.lowercase(locale).contains(StringDecoder.decode("Gtwo")) ||
                Build.MODEL.contains(StringDecoder.decode("Gtw5")) ||
                Build.MODEL.contains(StringDecoder.decode("Gtwb")) ||
                Build.HARDWARE == StringDecoder.decode("Gtw8") ||
                Build.HARDWARE == "vbox86" ||
                Build.HARDWARE.lowercase(locale).contains(StringDecoder.decode("GtwQ")) ||
                Build.FINGERPRINT.startsWith(StringDecoder.decode("Gtwy")) ||
                Build.PRODUCT == StringDecoder.decode("GtwF") ||
                Build.PRODUCT == StringDecoder.decode("Gtwr") ||
                Build.PRODUCT == StringDecoder.decode("GtwX") ||
                Build.PRODUCT == "vbox86p" ||
                Build.PRODUCT.lowercase(locale).contains(StringDecoder.decode("GtwQ")) ||
                Build.BOARD.lowercase(locale).contains(StringDecoder.decode("GtwQ")) ||
                (Build.BRAND.startsWith(StringDecoder.decode("Gtwy")) && Build.DEVICE.startsWith(StringDecoder.decode("Gtwy"))) ||
                checkEmulatorFiles()
        )
    }
}
