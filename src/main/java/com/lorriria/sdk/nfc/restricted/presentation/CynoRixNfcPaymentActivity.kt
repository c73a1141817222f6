package com.lorriria.sdk.nfc.restricted.presentation

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import ar.com.velnorex.modo.sdks.core.router.interfaces.Routable
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import app.core.ActivityLifecycleHelper
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.MODONFCInit
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.restricted.SdkBootstrap
import com.lorriria.sdk.nfc.restricted.data.model.theme.ThemeConfig
import com.lorriria.sdk.nfc.restricted.tsh.payment.PaymentData
import com.lorriria.sdk.nfc.restricted.tsh.payment.PaymentResult
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.UUID

/**
 * Activity principal para el proceso de pago NFC
 */
internal class CynoRixNfcPaymentActivity : AppCompatActivity(), IBaseActivity, Routable {
    companion object {
        @JvmField
        val STATE_EXTRA_KEY = StringDecoder.decode("GCHD")
        @JvmField
        val PAYMENT_DATA_EXTRA_KEY = StringDecoder.decode("GCHE")
        @JvmField
        val DIGITAL_CARD_ID_EXTRA_KEY = StringDecoder.decode("GCHm")
        @JvmField
        val DIGITAL_CARD_ID_NAVIGATION_ARG_KEY = StringDecoder.decode("GCHj")

        /** Tag identificador para mensajes log */
        private val TAG = CynoRixNfcPaymentActivity::class.simpleName

        /**
         * Crea un [Intent] para iniciar un pago manual
         *
         * @param context Context
         * @param digitalCardId Id de la tarjeta para el pago manual
         * @return Intent creado
         */
        fun createManualPaymentIntent(context: Context, digitalCardId: String): Intent {
            val digitalCardIdKey = StringDecoder.decode("GCHG")
            return Intent(context, CynoRixNfcPaymentActivity::class.java).apply {
                putExtra(digitalCardIdKey, digitalCardId)
            }
        }

        /**
         * Crea un Intent para iniciar un pago manual
         *
         * @param context Context
         * @param digitalCardId ID de la tarjeta virtual que se usará para realizar el pago
         * @return PendingIntent
         */
        fun createPendingManualPaymentIntent(context: Context, digitalCardId: String): PendingIntent {
            // FLAG_ACTIVITY_NEW_TASK lets the pending intent start the activity from a
            // non-activity context. The activity then becomes its task root, and finishWithResult
            // closes the task instead of returning a result.
            return createManualPaymentIntent(context, digitalCardId).apply {
                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.let {
                // PendingIntent matching ignores extras, so a fixed request code could hand back
                // an earlier pending intent with an older card id. A random request code gives
                // each call its own pending intent. FLAG_IMMUTABLE keeps the sender from filling
                // in or changing the intent.
                PendingIntent.getActivity(
                    context,
                    UUID.randomUUID().hashCode(), // Request code único
                    it,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }
        }
    }

    // Core helper for centralized logic
    private val activityHelper: IActivityHelper by inject()

    // ViewModels
    private val paymentEventViewModel by viewModels<PaymentEventViewModel>()

    /**
     * Función llamada al crear la activity
     *
     * @param savedInstanceState Bundle con información del estado previo de la activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper runs before super in every lifecycle callback of this class.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // The SDK setup runs here only when it has not been initialized yet, so this activity can
        // also start on its own.
        if (!MODONFCInit.isInitialized) {
            NfcLogger.log(TAG, StringDecoder.decode("GCHI"))
            SdkBootstrap.setupSdkInternal(applicationContext)
            NfcLogger.log(TAG, StringDecoder.decode("GCHr"))
        }

        // This runs in lifecycleScope, so it does not block onCreate and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            SdkBootstrap.initializeOfflineTracking()
        }

        // Configurar como activity segura
        setSecureActivity()

        // Setup activity
        activityHelper.onCreate(this)

        // Manejar restauración de estado
        if (savedInstanceState != null) {
            // A manual payment is not resumed after recreation. Returning here skips the window
            // flags, the start destination and the initial intent handling.
            if (isManualPayment()) {
                // si es pago manual, lo cerramos directamente
                NfcLogger.log(TAG, StringDecoder.decode("GCHS"))
                finish()
                return
            }
        }

        // Configuración específica de payment
        window.addFlags(
            // Enciende la pantalla al mostrar la activity
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
            // Mantiene la pantalla prendida mientras el proceso está en marcha
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
            // Muestra la activity sobre la pantalla de bloqueo
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
            // Descarta el bloqueo de pantalla no seguro
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )

        // Navigate to start destination using helper
        activityHelper.selectStartDestination(R.id.fragment_payment, buildPaymentFragmentArgs())

        // Procesar intent inicial
        onNewIntent(intent)
    }

    // ============== BASE ACTIVITY INTERFACE IMPLEMENTATION ==============

    /** @see IBaseActivity */
    override fun getBankName(): String? {
        return activityHelper.bankName
    }

    /** @see IBaseActivity */
    override fun getNFCTheme(): ThemeConfig? {
        return activityHelper.theme
    }

    /** @see IBaseActivity */
    override fun finishWithNavHomeRequired() {
        activityHelper.finishWithNavHomeRequired(this)
    }

    /**
     * Oculta las ventanas superpuestas de otras apps (Android 12 o superior)
     */
    private fun setSecureActivity() {
        // setHideOverlayWindows exists only from API 31. Older versions keep showing overlays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.setHideOverlayWindows(true)
        }
    }

    /** @see IBaseActivity */
    override fun finishWithResult(result: ResultData) {
        // A task root has no caller to receive a result, so the whole task is removed instead.
        if (isTaskRoot) {
            // Si la activity está en su propia task (proceso), la cerramos sin transferir el resultado
            finishAndRemoveTask()
        } else {
            // En caso contrario, se cierra la activity y se establece el mismo resultado
            // a la activity que la inició
            val returnIntent = Intent().apply {
                putExtra(StringDecoder.decode("GCHd"), result)
            }
            // The code is always RESULT_OK. The outcome travels only inside the ResultData extra.
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Procesa el intent recibido y actualiza el estado del pago
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Both extras may be missing. The payment state is published only when stateResult is
        // present, and paymentData may still be null.
        val stateResult = intent.getSerializableExtra(StringDecoder.decode("GCHb")) as PaymentResult?
        val paymentData = intent.getSerializableExtra(StringDecoder.decode("GCH8")) as PaymentData?
        NfcLogger.log(TAG, StringBuilder(StringDecoder.decode("GCHH")).append(stateResult).append(StringDecoder.decode("GCHQ")).append(paymentData).toString())

        // Navigation runs before the state is published to the activity-scoped view model. It is
        // skipped when the payment fragment is already showing, so repeated intents do not rebuild
        // it.
        navigateToPaymentFragmentOnce()

        stateResult?.let {
            paymentEventViewModel.setPaymentStateHolder(
                it,
                paymentData,
            )
        }
    }

    /**
     * Destructor de la activity. Limpia los flags de la window
     */
    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
        // These are the same four flags that onCreate adds.
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    /**
     * Restablece la configuración segura cuando la activity vuelve a primer plano
     */
    override fun onResume() {
        // Hiding overlays is applied again each time the activity returns to the foreground.
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
        // Re-establecer flag seguro al volver a primer plano
        setSecureActivity()
    }

    /**
     * Extrae los argumentos del router transferidos en los extras del intent
     *
     * @return Map de argumentos
     */
    private fun getArgumentsFromRoutable(): Map<String, Any> {
        val arguments = mutableMapOf<String, Any>()
        intent.extras?.let {
            // A missing key, a wrong type or a null value makes the cast throw. Every failure here
            // falls back to an empty map.
            val routerArgs = try {
                val fragmentArgumentsKey = StringDecoder.decode("GCHC")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(fragmentArgumentsKey, HashMap::class.java)
                } else {
                    it.getSerializable(fragmentArgumentsKey) as Map<*, *>
                }
            } catch (e: Exception) {
                null
            }
            // Only entries with a String key and a non-null value are kept.
            routerArgs?.forEach { entry ->
                (entry.key as? String)
                    ?.let { key ->
                        entry.value?.let { value -> arguments[key] = value }
                    }
            }
        }
        return arguments
    }

    /**
     * Indica si es un pago manual
     *
     * @return Si es pago manual o no
     */
    private fun isManualPayment(): Boolean =
        this.intent.getSerializableExtra(StringDecoder.decode("GCHR")) == null &&
            this.getArgumentsFromRoutable()[StringDecoder.decode("GCH0")] != null

    /**
     * Construye los argumentos para el fragment de pago
     *
     * @return Bundle con argumentos para el fragment de pago
     */
    private fun buildPaymentFragmentArgs(): Bundle {
        // This is null when the extra is absent, and the null is put into the fragment arguments
        // unchanged.
        val digitalCardId = intent.getStringExtra(StringDecoder.decode("GCHM"))

        return Bundle().apply {
            putString(
                StringDecoder.decode("GCHY"),
                digitalCardId
            )
        }
    }

    /**
     * Navega al fragment de pago una sola vez, evitando navegaciones duplicadas.
     */
    private fun navigateToPaymentFragmentOnce() {
        val navController = findNavHostFragment().navController
        val currentDestination = navController.currentDestination

        // Evita navegar si ya estamos en el fragment de pago
        if (currentDestination?.id == R.id.fragment_payment) {
            NfcLogger.log(TAG, StringDecoder.decode("GCHs"))
            return
        }

        val paymentArgs = buildPaymentFragmentArgs()
        // Popping up to payment_navigation inclusive clears the graph's back stack, so only one
        // payment fragment remains.
        navController.navigate(
            R.id.fragment_payment,
            paymentArgs,
            NavOptions.Builder()
                .setPopUpTo(R.id.payment_navigation, inclusive = true)
                .build()
        )
    }

    /**
     * Encuentra el NavHostFragment
     */
    private fun findNavHostFragment(): NavHostFragment {
        // The cast throws if nav_host_fragment is missing or is not a NavHostFragment.
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }
}
