/*
 * Contract for detectors: execute reports failure by throwing, and type decides which scans
 * include the detector.
 */
package ar.com.velnorex.modo.sdks.tdl.model

import android.content.Context

interface SecurityVerification {
    val type: SecurityVerificationType
    fun execute(context: Context)
}
