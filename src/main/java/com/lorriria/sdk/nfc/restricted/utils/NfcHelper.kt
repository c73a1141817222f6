/*
 * Static helpers for the device's NFC support: checks for features and the adapter, intents that
 * open settings screens, and a check of whether PaymentHceService is the default card-emulation
 * service for a category. Feature names, intent actions, extra keys and the system service name
 * all come from StringDecoder.decode at call time. The companion keeps the HCE component and
 * CardEmulation in lateinit fields that only initializeNfc fills. createHceIntent reads
 * hceComponent, so isDefaultPaymentService must have run before it.
 */
package com.lorriria.sdk.nfc.restricted.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.cardemulation.CardEmulation
import android.os.Build
import app.strings.StringDecoder
import com.velnorex.modo.nfc.sdk.payment.PaymentHceService

/**
 * --------------------------------------NFC Helpers-------------------------------------------------
 */
class NfcHelper {

    companion object {

        /**
         * These three fields are rebuilt by initializeNfc on every isDefaultPaymentService call
         * rather than cached once.
         */
        private lateinit var nfcManager: NfcManager
        private lateinit var hceComponent: ComponentName
        private lateinit var cardEmulation: CardEmulation

        fun hasNfcFeature(context: Context): Boolean {
            // The package manager must report both decoded feature names; the first lookup is done
            // eagerly, so both lookups always run.
            val hasSystemFeature = context.packageManager.hasSystemFeature(StringDecoder.decode("GzzTz"))
            return context.packageManager.hasSystemFeature(StringDecoder.decode("GzzTC")) && hasSystemFeature
        }

        fun isNfcEnabled(context: Context): Boolean {
            val adapter = NfcAdapter.getDefaultAdapter(context)
            // getDefaultAdapter returns null on devices without NFC, and that case counts as
            // disabled.
            return adapter != null && adapter.isEnabled
        }

        fun createHceIntent(): Intent {
            val intent = Intent()
            intent.action = StringDecoder.decode("GzzTT")
            // Reading the lateinit hceComponent here throws UninitializedPropertyAccessException
            // unless initializeNfc has already run.
            intent.putExtra(StringDecoder.decode("GzzTZ"), hceComponent)
            intent.putExtra(StringDecoder.decode("GzzTm"), StringDecoder.decode("GzzTj"))
            return intent
        }

        fun openNfcSettings(context: Activity) {
            val intent: Intent
            // API level 30 and above use one decoded settings action, and older releases use
            // another.
            if (Build.VERSION.SDK_INT >= 30) {
                intent = Intent(StringDecoder.decode("GzzTD"))
            } else {
                intent = Intent(StringDecoder.decode("GzzTM"))
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun openPaymentSettings(context: Activity) {
            val intent = Intent(StringDecoder.decode("GzzT0"))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun isDefaultPaymentService(context: Context): Boolean {
            // Filling the lateinit fields first ensures they are set before cardEmulation and
            // hceComponent are read below.
            initializeNfc(context)
            return cardEmulation.isDefaultServiceForCategory(
                hceComponent,
                StringDecoder.decode("GzzTv")
            )
        }

        private fun initializeNfc(context: Context) {
            hceComponent =
                ComponentName(context, PaymentHceService::class.java.canonicalName!!)
            nfcManager = context.getSystemService(StringDecoder.decode("GzzGK")) as NfcManager
            // The card-emulation instance is obtained for the NfcManager's default adapter.
            cardEmulation = CardEmulation.getInstance(nfcManager.defaultAdapter)
        }
    }
}
