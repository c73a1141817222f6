/*
 * Plays a sound resource together with a short vibration, keeping at most one MediaPlayer alive.
 * playSoundAndVibration releases any previous player before creating the next, and clean releases
 * the current one and clears the reference, so the owner should call clean once feedback is no
 * longer needed.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.helpers

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import app.strings.StringDecoder

@Suppress("DEPRECATION")
class FeedbackHelper(private val context: Context) {

    private var mediaPlayer: MediaPlayer? = null

    fun clean() {
        NfcLogger.log(TAG, StringDecoder.decode("GCqT"))
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun playSoundAndVibration(resId: Int) {
        mediaPlayer?.release()
        // MediaPlayer.create returns null when it fails, and then the chain below skips both
        // vibration and sound.
        mediaPlayer = MediaPlayer.create(context, resId)
        mediaPlayer?.takeIf { !it.isPlaying }?.apply {
            playVibration()
            start()
        }
    }

    fun playVibration() {
        // Without a Vibrator service the method returns silently.
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        when {
            // API 26 and later take a one-shot effect at default amplitude; older releases use the
            // deprecated duration-only call, which the class-level suppression covers.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(DEFAULT_VIBRATE_DURATION, VibrationEffect.DEFAULT_AMPLITUDE)
                )
            }
            else -> vibrator.vibrate(DEFAULT_VIBRATE_DURATION)
        }
    }

    companion object {
        private const val DEFAULT_VIBRATE_DURATION = 200L
        private val TAG = StringDecoder.decode("GCqt")
    }
}
