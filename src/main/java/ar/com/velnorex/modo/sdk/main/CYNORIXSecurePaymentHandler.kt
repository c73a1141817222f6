/*
 * Gates the SecurePayment SDK behind a remote feature flag and wraps its callback API in static
 * calls and suspend functions. initialize must run first: it reads the flag, picks the
 * environment, times the SDK's initialization and maps the callback result to a DeviceStatus. The
 * other members check the shared enabled flag and do nothing, or return null, while it is false.
 * generateSDD and initialize each suspend on a CompletableDeferred that the SDK callback
 * completes.
 */
package ar.com.velnorex.modo.sdk.main

import android.content.Context
import ar.com.velnorex.modo.sdk.domain.model.DeviceStatus
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePayment
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentEnvironment
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentInitializationResult
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentLoginType
import app.strings.StringDecoder
import kotlinx.coroutines.CompletableDeferred
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlin.jvm.JvmStatic

object CYNORIXSecurePaymentHandler : KoinComponent {
    /**
     * Only initialize sets this. Until initialize runs, and whenever the remote flag is false,
     * addCard, generateSDD and deviceBinding do nothing.
     */
    private var isSecurePaymentEnabled = false

    @JvmStatic
    fun addCard(context: Context, cardId: String) {
        if (!isSecurePaymentEnabled) return

        get<SecurePayment>().addCard(context, cardId)
    }

    @JvmStatic
    suspend fun generateSDD(
        context: Context?,
        cardId: String?,
        networkTokenId: String?,
        deferred: CompletableDeferred<String?> = CompletableDeferred()
    ): String? {
        if (!isSecurePaymentEnabled) return null
        // The SDK reports the SDD through this callback. Completing the deferred here resumes the
        // suspended caller with that value, even when it is null.
        val onGenerateSDD = object : SecurePayment.OnGenerateSDD {
            override fun onSDDGenerated(sdd: String?) {
                deferred.complete(sdd)
            }
        }
        get<SecurePayment>().generateSDD(context, cardId, networkTokenId, onGenerateSDD)
        // Suspends until onSDDGenerated completes the deferred. If the caller passes a deferred
        // that is already complete, this returns its earlier value at once.
        return deferred.await()
    }

    @JvmStatic
    suspend fun initialize(
        context: Context?,
        spMethodLogin: SecurePaymentLoginType?,
        spSecret: String?,
        deferred: CompletableDeferred<DeviceStatus?> = CompletableDeferred()
    ): DeviceStatus? {

        // The flag defaults to false, so a missing remote value keeps secure payment off, and the
        // function returns null without initializing the SDK.
        isSecurePaymentEnabled = get<RemoteConfig>().getBool(StringDecoder.decode("tvT7"), defaultValue = false)
        if (!isSecurePaymentEnabled) return null

        // Any configured environment other than the one matched here falls back to pre-production,
        // including an unexpected value.
        val environment = if (CYNORIX.configuration.environment == StringDecoder.decode("tvTx")) {
            SecurePaymentEnvironment.PRODUCTION
        } else {
            SecurePaymentEnvironment.PRE_PRODUCTION
        }

        // This is captured before the SDK call, so the callback measures the whole asynchronous
        // initialization.
        val startTime = System.currentTimeMillis()
        get<SecurePayment>().initialize(
            context,
            environment,
            spMethodLogin,
            spSecret,
            object : SecurePayment.OnFinished {
                override fun onInitializeFinished(result: SecurePaymentInitializationResult) {
                    val executionTimeInMillis = System.currentTimeMillis() - startTime
                    ExecutionTimeHelper.times[StringDecoder.decode("tv5")] =
                        executionTimeInMillis to ExecutionTimeHelper.ExecutionTimeCategory.fromDuration(executionTimeInMillis)
                    deferred.complete(
                        when (result) {
                            // Both the binding result and the registration result collapse to
                            // DEVICE_BINDING_REQUIRED. Every other result completes the deferred
                            // with null.
                            SecurePaymentInitializationResult.BINDING_REQUIRED,
                            SecurePaymentInitializationResult.REGISTRATION_REQUIRED ->
                                DeviceStatus.DEVICE_BINDING_REQUIRED
                            else -> null
                        }
                    )
                }
            })

        return deferred.await()
    }

    @JvmStatic
    fun deviceBinding(context: Context) {
        if (!isSecurePaymentEnabled) return

        get<SecurePayment>().deviceBinding(context)
    }
}
