/*
 * Fetches the Firebase Messaging token asynchronously, hands a successful result to the wallet
 * push manager and logs the exception otherwise; a separate check reports whether Google Play
 * Services are usable.
 */
package com.lorriria.sdk.nfc.restricted.tsh.push

import android.content.Context
import app.strings.StringDecoder
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.lorriria.sdk.nfc.restricted.tsh.NfcWalletManager
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger

object PushTokenRegistrar {

    private val TAG = StringDecoder.decode("GzMtD")

    private fun onTokenResult(
        context: Context?,
        task: Task<String>
    ) {
        if (task.isSuccessful) {
            // The context is force-unwrapped here, so registerToken must receive a non-null
            // context for a successful token to be stored.
            NfcWalletManager.getInstance().pushManager.updatePushToken2(context!!, task.result)
        } else {
            NfcLogger.logError(TAG, StringDecoder.decode("GzMtM"), task.exception)
        }
    }

    fun registerToken(context: Context?) {
        // The callback runs once the token task completes, after registerToken has already
        // returned.
        FirebaseMessaging.getInstance().token.addOnCompleteListener({
            onTokenResult(context, it)
        })
    }

    /**
     * Checks if Google Play Services are available on this device
     *
     * @param context the application context
     * @return true if GMS are available, false otherwise
     */
    fun isPlayServicesAvailable(context: Context?): Boolean {
        return context != null && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}
