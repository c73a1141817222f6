/*
 * Vibrates the device once for a given duration, choosing the vibrator service and vibrate call by
 * API level; the platform requires the VIBRATE permission.
 */
package ar.com.velnorex.modo.sdks.design_system.commons.utils

import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * Vibrates the device with a specified duration and amplitude.
 */
fun vibratePhone(
    context: Context,
    duration: Long = 500,
    amplitude: Int = 0,
) {
    val vibrator: Vibrator
    // From API 31 the Vibrator comes from VibratorManager; older releases get it directly from
    // VIBRATOR_SERVICE.
    if (SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibrator = vibratorManager.defaultVibrator
    } else {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    // Devices without vibration hardware skip the call silently.
    if (vibrator.hasVibrator()) {
        if (SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    duration,
                    if (amplitude != 0 && amplitude in 1..255) amplitude else VibrationEffect.DEFAULT_AMPLITUDE,
                ),
            )
        } else {
            // Before API 26 there is no amplitude control, so only the duration applies.
            vibrator.vibrate(duration)
        }
    }
}
