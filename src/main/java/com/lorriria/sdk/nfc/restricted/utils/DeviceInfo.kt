/*
 * Gathers device and build details through static helpers, such as model, build id, SDK level,
 * brand plus product, a secure setting and the Wi-Fi IP address, and estimates whether the app
 * runs on an emulator. The emulator test first matches Build fields against fixed markers and,
 * only when none match, probes the file system for the emulator files listed in the companion
 * arrays.
 */
package com.lorriria.sdk.nfc.restricted.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import app.strings.StringDecoder
import java.io.File

class DeviceInfo {

    companion object {
        /**
         * Path lists probed by hasEmulatorFiles; each entry is checked with File.exists, some
         * names being plain literals and others decoded when the companion is initialized.
         */
        private val emulatorPaths = arrayOf(StringDecoder.decode("Gzztz"), StringDecoder.decode("GzztC"))
        private val extraEmulatorPaths = arrayOf(StringDecoder.decode("GzztR"), StringDecoder.decode("Gzzt0"))
        private val x86Files = arrayOf("ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc", StringDecoder.decode("Gzzts"), StringDecoder.decode("Gzztd"), StringDecoder.decode("GzztI"), StringDecoder.decode("Gzztv"), "ueventd.vbox86.rc")
        private val andyFiles = arrayOf(StringDecoder.decode("Gzztr"), "ueventd.andy.rc")
        private val noxFiles = arrayOf(StringDecoder.decode("GzztS"), StringDecoder.decode("Gzzto"), "ueventd.nox.rc")

        fun getModel(): String {
            return Build.MODEL
        }

        fun getSecureSetting(context: Context): String {
            return Settings.Secure.getString(context.contentResolver, StringDecoder.decode("Gzzt9"))
        }

        fun getBuildId(): String {
            return Build.ID
        }

        fun getSdkVersion(): String {
            return Build.VERSION.SDK_INT.toString()
        }

        fun getPlatform(): String {
            return StringDecoder.decode("GzztJ")
        }

        fun getBrandAndProduct(): String {
            return "${Build.BRAND} ${Build.PRODUCT}"
        }

        @Suppress("DEPRECATION")
        fun getIpAddress2(context: Context): String {
            // The application context is used so the WifiManager is not tied to a possibly
            // short-lived Activity context.
            @SuppressLint("WifiManagerPotentialLeak") val wifiMgr =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiMgr.connectionInfo
            val ip = wifiInfo.ipAddress
            return android.text.format.Formatter.formatIpAddress(ip)
        }

        /**
         * Checks for files left by known emulators.
         * Returns true if any of them is found on the device.
         */
        private fun hasEmulatorFiles(): Boolean {
            // Short-circuits on the first group with an existing path, so later groups are not
            // probed once one matches.
            return anyPathExists(emulatorPaths) ||
                    anyPathExists(andyFiles) ||
                    anyPathExists(noxFiles) ||
                    anyPathExists(x86Files) ||
                    anyPathExists(extraEmulatorPaths)
        }

        private fun anyPathExists(targets: Array<String>): Boolean {
            // An empty array yields false, and any stops at the first path that exists.
            return targets.any { path -> File(path).exists() }
        }

        /**
         * Checks if the current device is likely an emulator.
         * It checks:
         * - Model name
         * - Manufacturer
         * - Hardware identifiers
         * - Product and build fingerprint
         * - Board, brand and device
         * - Presence of known emulator files
         *
         * @return true if the device is likely an emulator, false otherwise
         */
        fun isEmulator(): Boolean {
            // Model, hardware, product and board tests mix exact equality, case-sensitive contains
            // and lowercase contains; the final brand-and-device pair binds tighter than the ORs,
            // so it counts only when both prefixes match.
            return if (Build.MANUFACTURER.contains(StringDecoder.decode("GzztB")) ||
                Build.MODEL.contains(StringDecoder.decode("Gzztk")) ||
                Build.MODEL.lowercase().contains(StringDecoder.decode("GzztL")) ||
                Build.MODEL.contains(StringDecoder.decode("Gzzth")) ||
                Build.MODEL.contains(StringDecoder.decode("GzztW")) ||
                Build.HARDWARE == StringDecoder.decode("Gzzte") ||
                Build.HARDWARE == "vbox86" ||
                Build.HARDWARE.lowercase().contains(StringDecoder.decode("GzztK")) ||
                Build.FINGERPRINT.startsWith(StringDecoder.decode("GzzGt")) ||
                Build.PRODUCT == StringDecoder.decode("GzzGG") ||
                Build.PRODUCT == StringDecoder.decode("Gzztk") ||
                Build.PRODUCT == StringDecoder.decode("GzzGT") ||
                Build.PRODUCT == "vbox86p" ||
                Build.PRODUCT.lowercase().contains(StringDecoder.decode("GzztK")) ||
                Build.BOARD.lowercase().contains(StringDecoder.decode("GzztK")) ||
                Build.BRAND.startsWith(StringDecoder.decode("GzzGt")) && Build.DEVICE.startsWith(StringDecoder.decode("GzzGt"))
            ) {
                true
            } else {
                // The file-system probe runs only when no Build field matched, keeping the
                // in-memory property checks ahead of disk access.
                hasEmulatorFiles()
            }
        }
    }
}
