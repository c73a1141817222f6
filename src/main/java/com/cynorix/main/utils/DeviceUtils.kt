/*
 * Reports whether the app runs on an emulator, and answers screen density and size questions from
 * display metrics. isEmulator compares Build fields with decoded marker strings in a fixed order
 * and returns at the first match. Only when nothing matches does it probe the file system for
 * paths in five groups of known files. The size helpers compute either the physical diagonal in
 * inches or the height in dp, then compare it with a fixed threshold.
 */
package com.cynorix.main.utils

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import app.strings.StringDecoder
import java.io.File
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt

class DeviceUtils {
    companion object {
        private val GENY_FILES = arrayOf(StringDecoder.decode("G05uP"), StringDecoder.decode("G05ul"))
        private val PIPES = arrayOf(StringDecoder.decode("G05u2"), StringDecoder.decode("G05u4"))
        private val X86_FILES = arrayOf(
            "ueventd.android_x86.rc",
            "x86.prop",
            "ueventd.ttVM_x86.rc",
            StringDecoder.decode("G05u1"),
            StringDecoder.decode("G05u9"),
            StringDecoder.decode("G05uw"),
            StringDecoder.decode("G05uU"),
            "ueventd.vbox86.rc"
        )
        private val ANDY_FILES = arrayOf(StringDecoder.decode("G05u7"), "ueventd.andy.rc")
        private val NOX_FILES = arrayOf(StringDecoder.decode("G05ux"), StringDecoder.decode("G05uV"), "ueventd.nox.rc")

        /**
         * Groups are tried in this order, and the search stops at the first group that has an
         * existing path.
         */
        private fun checkEmulatorFiles(): Boolean {
            return checkFiles(GENY_FILES)
                    || checkFiles(ANDY_FILES)
                    || checkFiles(NOX_FILES)
                    || checkFiles(X86_FILES)
                    || checkFiles(PIPES)
        }

        /**
         * Returns true at the first path that exists and false for an empty array; relative paths
         * resolve against the process working directory.
         */
        private fun checkFiles(targets: Array<String>): Boolean {
            for (pipe in targets) {
                val f = File(pipe)
                if (f.exists()) {
                    return true
                }
            }
            return false
        }

        // Checks build properties for known emulator values, then looks for emulator files
        fun isEmulator(): Boolean {
            val imei = StringDecoder.decode("G05uT")
            val sdk = StringDecoder.decode("G05uZ")
            val modelCheck = StringDecoder.decode("G05uz")
            val buildPrefix = StringDecoder.decode("G05uR")

            // contains and startsWith are case-sensitive, so only the checks that lowercase first
            // ignore case.
            if (Build.MANUFACTURER.contains(imei)) {
                return true
            }

            val model = Build.MODEL
            if (model.contains(sdk)
                || model.lowercase(Locale.ROOT).contains(StringDecoder.decode("G05uj"))
            ) {
                return true
            }

            if (model.contains(StringDecoder.decode("G05uE")) || model.contains(StringDecoder.decode("G05uD"))) {
                return true
            }

            if (StringDecoder.decode("G05uM") == Build.HARDWARE
                || "vbox86" == Build.HARDWARE
                || Build.HARDWARE.lowercase(Locale.ROOT).contains(modelCheck)
            ) {
                return true
            }

            if (Build.FINGERPRINT.startsWith(buildPrefix)) {
                return true
            }

            if (StringDecoder.decode("G05u0") == Build.PRODUCT
                || sdk == Build.PRODUCT
                || StringDecoder.decode("G05us") == Build.PRODUCT
                || "vbox86p" == Build.PRODUCT
                || Build.PRODUCT.contains(StringDecoder.decode("G05uI"))
                || Build.PRODUCT.lowercase(Locale.ROOT).contains(modelCheck)
            ) {
                return true
            }

            if (Build.BOARD.lowercase(Locale.ROOT).contains(modelCheck)) {
                return true
            }

            // Brand and device must both start with the prefix; a match on one alone is not
            // enough.
            if (Build.BRAND.startsWith(buildPrefix) && Build.DEVICE.startsWith(buildPrefix)) {
                return true
            }

            // File probing runs last, and only when no Build field matched.
            return checkEmulatorFiles()
        }

        fun isScreenHdpi(context: Context): Boolean =
            context.resources.displayMetrics.densityDpi == DisplayMetrics.DENSITY_HIGH

        /**
         * Dividing pixel counts by the per-axis physical dpi gives inches, and the hypotenuse
         * gives the diagonal. For example, 1080x1920 at 440 dpi on both axes is 2.45 by 4.36
         * inches, about 5.01 diagonal, so the device is not small.
         */
        fun isSmallDevice(context: Context): Boolean {
            val dm = context.resources.displayMetrics
            val x = dm.widthPixels / dm.xdpi
            val y = dm.heightPixels / dm.ydpi
            val diagonalInches =
                sqrt(
                    (x.toDouble()).pow(2.0).toFloat() + (y.toDouble()).pow(2.0)
                        .toFloat()
                )

            return diagonalInches < 5.0
        }

        /**
         * The bound is inclusive, so exactly 667 dp counts as small.
         */
        fun isSmallScreen(heightDp: Int): Boolean = heightDp <= 667

        fun isSmallScreen(context: Context, maxHeightDp: Float = 667.0f): Boolean {
            val displayMetrics = context.resources.displayMetrics
            // dp is pixels divided by the density factor; 2000 px at density 3.0 gives about 666.7
            // dp, which counts as small under the default 667.
            val screenHeightDp = displayMetrics.heightPixels / displayMetrics.density

            return screenHeightDp <= maxHeightDp
        }
    }
}
