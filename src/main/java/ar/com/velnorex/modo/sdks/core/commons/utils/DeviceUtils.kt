/*
 * A single check for whether the app runs on an emulator.
 */
package ar.com.velnorex.modo.sdks.core.commons.utils

interface DeviceUtils {
    fun isEmulator(): Boolean
}
