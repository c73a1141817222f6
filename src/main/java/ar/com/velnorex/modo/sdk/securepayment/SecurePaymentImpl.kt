/*
 * Adapts the app-facing SecurePayment contract onto the ModoSecurePaymentSDK singleton. Each
 * override forwards its arguments, translating the app's enums into the SDK's through the three
 * map functions. Caller listeners are wrapped in SDK listener objects that map results back. One
 * flag, set when an initialize callback fires, gates generateSDD, so initialize must have called
 * back before SDDs are requested. The remaining calls pass straight through to the SDK.
 */
package ar.com.velnorex.modo.sdk.securepayment

import android.content.Context

import ar.com.velnorex.modo.sdks.core.securepayment.SecurePayment
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentEnvironment
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentInitializationResult
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentLoginType

import com.velnorex.modo.sdks.modosecurepayment.launcher.ModoSecurePaymentSDK
import com.velnorex.modo.sdks.modosecurepayment.launcher.enums.InitResult
import com.velnorex.modo.sdks.modosecurepayment.launcher.enums.LoginMethod

/**
 * Implementación de la API de la librería Secure Payment
 */
internal class SecurePaymentImpl: SecurePayment {

    /**
     * Only the initialize callback sets this to true, and nothing resets it. changeLoginType never
     * touches it, so an instance whose initialize has not yet called back answers every
     * generateSDD with null.
     */
    private var securePaymentInitialized = false

    override fun addCard(context: Context, cardId: String) {
        ModoSecurePaymentSDK.addCard(context, cardId)
    }

    override fun changeLoginType(
        context: Context,
        environment: SecurePaymentEnvironment,
        methodLogin: SecurePaymentLoginType,
        onFinishedListener: SecurePayment.OnFinished
    ) {
        ModoSecurePaymentSDK.changeLoginType(
            context,
            mapEnviroment(environment),
            mapLoginMethod(methodLogin),
            object : ModoSecurePaymentSDK.OnFinished {
                // The SDK result goes through mapInitResult, so any SDK value other than the two
                // required states reaches the caller as NO_ACTION_REQUIRED.
                override fun onInitializeFinished(result: InitResult) {
                    onFinishedListener.onInitializeFinished(mapInitResult(result))
                }
            }
        )
    }

    override fun deviceBinding(context: Context) {
        ModoSecurePaymentSDK.deviceBinding(context)
    }

    override fun deviceBinding(
        context: Context,
        listener: SecurePayment.DeviceBindingListener
    ) {
        // The adapter relays success and message unchanged, and message may be null.
        ModoSecurePaymentSDK.deviceBinding(
            context = context,
            listener = object : ModoSecurePaymentSDK.DeviceBindingListener{
                override fun onResult(
                    success: Boolean,
                    message: String?
                ) {
                    listener.onResult(
                        success = success,
                        message = message
                    )
                }
            }
        )
    }

    override fun generateSDD(
        context: Context,
        cardId: String,
        networkTokenId: String,
        onGenerateSDDListener: SecurePayment.OnGenerateSDD
    ) {
        // Before initialization the listener is called inline, on the caller's thread, with null,
        // and the SDK is never contacted. After it, the SDK's sdd, which may also be null, is
        // passed through as is.
        if (securePaymentInitialized) {
            ModoSecurePaymentSDK.generateSDD(
                context,
                cardId,
                networkTokenId,
                object : ModoSecurePaymentSDK.OnGenerateSDD {
                    override fun onSDDGenerated(sdd: String?) {
                        onGenerateSDDListener.onSDDGenerated(sdd)
                    }
                }
            )
        } else {
            onGenerateSDDListener.onSDDGenerated(null)
        }
    }

    override fun initialize(
        context: Context,
        environment: SecurePaymentEnvironment,
        methodLogin: SecurePaymentLoginType,
        secret: String,
        onFinishedListener: SecurePayment.OnFinished
    ) {
        ModoSecurePaymentSDK.initialize(
            context,
            mapEnviroment(environment),
            mapLoginMethod(methodLogin),
            secret,
            object : ModoSecurePaymentSDK.OnFinished {
                // The flag is set before the result is forwarded, whatever that result is. This
                // includes REGISTRATION_REQUIRED or BINDING_REQUIRED, so generateSDD is unlocked
                // as soon as this callback runs.
                override fun onInitializeFinished(result: InitResult) {
                    securePaymentInitialized = true
                    onFinishedListener.onInitializeFinished(mapInitResult(result))
                }
            }
        )
    }

    /**
     * Only PRE_PRODUCTION selects preprod, and every other SecurePaymentEnvironment constant falls
     * to the else branch and selects prod.
     */
    fun mapEnviroment(method: SecurePaymentEnvironment):
            com.velnorex.modo.sdks.modosecurepayment.launcher.enums.SecurePaymentEnvironment {
        return when(method) {
            SecurePaymentEnvironment.PRE_PRODUCTION -> com.velnorex.modo.sdks.modosecurepayment.launcher.enums.SecurePaymentEnvironment.preprod
            else -> com.velnorex.modo.sdks.modosecurepayment.launcher.enums.SecurePaymentEnvironment.prod
        }
    }

    /**
     * Example: InitResult.BINDING_REQUIRED maps to
     * SecurePaymentInitializationResult.BINDING_REQUIRED, while any InitResult constant other than
     * the two named ones collapses to NO_ACTION_REQUIRED.
     */
    fun mapInitResult(result: InitResult): SecurePaymentInitializationResult {
        return when(result) {
            InitResult.REGISTRATION_REQUIRED -> SecurePaymentInitializationResult.REGISTRATION_REQUIRED
            InitResult.BINDING_REQUIRED -> SecurePaymentInitializationResult.BINDING_REQUIRED
            else -> SecurePaymentInitializationResult.NO_ACTION_REQUIRED
        }
    }

    /**
     * PIN and BIOMETRIC map by name, and every other login type falls through to
     * LoginMethod.PATTERN.
     */
    fun mapLoginMethod(method: SecurePaymentLoginType): LoginMethod {
        return when(method) {
            SecurePaymentLoginType.PIN -> LoginMethod.PIN
            SecurePaymentLoginType.BIOMETRIC -> LoginMethod.BIOMETRIC
            else -> LoginMethod.PATTERN
        }
    }

    /**
     * The map is passed to the SDK exactly as received, with no filtering or merging here.
     */
    override fun updateHeaders(headers: Map<String, String>) {
        ModoSecurePaymentSDK.updateHeaders(headers)
    }
}
