/*
 * Bridges a router launch to a manual NFC payment: onCreate reads a card id from the router
 * arguments, builds the payment activity's manual-payment intent and starts it for a result, then
 * finishes with a success result once that activity returns.
 */
package com.lorriria.sdk.nfc.restricted.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ar.com.velnorex.modo.sdks.core.router.BaseCompatActivity
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import app.core.ActivityLifecycleHelper
import app.strings.StringDecoder

/**
 * Actividad puente para lanzar pagos NFC alineados a los otros SDK
 *
 */
internal class CynoRixNfcPaymentBridgeActivity : BaseCompatActivity() {

    /**
     * Assigned in onCreate before the only launch call.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // Registered during onCreate, as AndroidX requires before the activity starts; the
        // callback ignores the returned code and data, so even a cancelled payment reports SUCCESS
        // with an empty map.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                finishWithResult(
                    ResultData.noActionRequired(
                        emptyMap(),
                        ResultType.SUCCESS
                    )
                )
            }

        val navArg = StringDecoder.decode("GCHy")
        // The cast throws if the entry is absent or not a String.
        val digitalCardId = arguments[navArg] as String
        val intent = CynoRixNfcPaymentActivity.createManualPaymentIntent(this, digitalCardId)
        resultLauncher.launch(intent)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }
}
