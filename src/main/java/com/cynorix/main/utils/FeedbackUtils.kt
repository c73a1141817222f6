/*
 * Gives user feedback on Android: a vibration of a given length, a short sound chosen by
 * HapticSoundParam, and haptic feedback on a view. Sounds are looked up by name through
 * SearchAsset and fall back to bundled raw resources when the lookup yields 0. Playback happens
 * only in normal ringer mode. The vibration and haptic calls choose their API by the running SDK
 * level.
 */
package com.cynorix.main.utils

import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.HapticFeedbackConstants
import android.view.View
import app.strings.StringDecoder
import com.cynorix.main.R
import com.cynorix.main.presentation.base.SearchAsset
import com.cynorix.main.presentation.model.HapticSoundParam

internal object FeedbackUtils {
    private val SWIPE_KEY = StringDecoder.decode("G05T6")
    private val PAYMENT_SUCCESS_KEY = StringDecoder.decode("G05Tk")
    private val PAYMENT_ERROR_KEY = StringDecoder.decode("G05Ti")

    // Uses the host app's sound when it provides one, otherwise the bundled default
    private fun defineSound(context: Context, sound: HapticSoundParam) = when (sound) {
        // Every branch casts the context to Activity, so the context passed in must be an Activity
        // or the cast throws ClassCastException.
        HapticSoundParam.SWIPE -> {
            val swipeSoundId = SearchAsset.getSound(
                context as Activity,
                "swipe",
            )
            // takeIf turns 0 into null, so the elvis operator picks the bundled resource.
            swipeSoundId.takeIf { it != 0 } ?: R.raw.sound_swipe_modo
        }

        HapticSoundParam.PAYMENT_SUCCESS -> {
            val successSoundId = SearchAsset.getSound(
                context as Activity,
                "success_payment"
            )
            successSoundId.takeIf { it != 0 } ?: R.raw.sound_success_payment_modo
        }

        HapticSoundParam.PAYMENT_ERROR -> {
            val errorSoundId = SearchAsset.getSound(
                context as Activity,
                StringDecoder.decode("G05Th")
            )
            errorSoundId.takeIf { it != 0 } ?: R.raw.sound_error_payment_modo
        }
    }

    internal fun provideImpactFeedback(
        context: Context,
        milliseconds: Long
    ) {
        // From S onward the vibrator comes from VibratorManager; earlier levels use
        // VIBRATOR_SERVICE directly.
        val vibrator = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                val vibratorManager =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            }

            else -> {
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        }

        // VibrationEffect exists from O; below that the plain duration overload is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    milliseconds,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(milliseconds)
        }
    }

    internal fun setAndStartSound(context: Context, sound: HapticSoundParam) {
        val audioManager = context.getSystemService(StringDecoder.decode("G05uf")) as AudioManager
        // In silent or vibrate ringer mode nothing is loaded or played.
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            val itemSound = defineSound(context, sound)
            // A new player is created on each call.
            val mediaPlayer = MediaPlayer()
            val attrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            // Audio attributes must be set before prepare for them to apply to playback.
            mediaPlayer.setAudioAttributes(attrs)

            val descriptor = context.resources.openRawResourceFd(itemSound)

            mediaPlayer.setDataSource(
                descriptor.fileDescriptor,
                descriptor.startOffset,
                descriptor.length
            )
            // Closing the descriptor right after setDataSource is allowed, because the player
            // holds its own reference to the data.
            descriptor.close()

            // prepare is synchronous and blocks the calling thread until the sound is ready, so
            // start follows immediately.
            mediaPlayer.prepare()
            mediaPlayer.start()
        }
    }

    internal fun setHapticFeedbackWhenButtonIsClicked(
        view: View,
        hfC: Int = HapticFeedbackConstants.CONFIRM,
    ) {
        // Haptics are enabled on the view first, so performHapticFeedback is not ignored on a view
        // that had them turned off.
        view.isHapticFeedbackEnabled = true

        // Below R nothing happens; CONFIRM, the default constant, was added in R.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            view.performHapticFeedback(hfC)
        }
    }
}
