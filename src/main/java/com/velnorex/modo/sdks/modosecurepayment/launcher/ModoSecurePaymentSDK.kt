package com.velnorex.modo.sdks.modosecurepayment.launcher

import android.content.Context
import android.util.Log
import app.strings.StringDecoder
import com.velnorex.devicebinding.callback.exception.BindingException
import com.velnorex.modo.sdks.modosecurepayment.launcher.enums.InitResult
import com.velnorex.modo.sdks.modosecurepayment.launcher.enums.LoginMethod
import com.velnorex.modo.sdks.modosecurepayment.launcher.enums.SecurePaymentEnvironment
import com.velnorex.modo.sdks.modosecurepayment.launcher.internals.VSP
import com.velnorex.modo.sdks.modosecurepayment.logger.DebugLogger
import com.velnorex.modo.sdks.modosecurepayment.security.encryption.SecureEncryptionProvider
import kotlinx.coroutines.CoroutineExceptionHandler

object ModoSecurePaymentSDK {
    /**
     * Once set, this is never cleared in this object, so after the first BindingException every
     * public call stops early for the rest of the process.
     */
    private var secureEvent: Boolean = false
    /**
     * Holds the secret in encrypted form only; initialize writes it and changeLoginType reads it
     * back. Null or empty means no secret is available.
     */
    private var secret: String? = null

    /**
     * Function to call when user enter a new card that is saved in secure element
     * @param context Application Context. Required
     * @param cardId Identifier of the card to add. Required
     */
    fun addCard(context: Context, cardId: String) {
        if (secureEvent) return
        val errorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            logException(throwable,  StringDecoder.decode("GR1t"))
        }
        VSP.addCard( context, cardId, errorHandler)
    }

    /**
     * Function to get SDD that contains encrypted data from secure element
     * @param context Application Context. Required
     * @param cardId Identifier of the card the SDD is generated for. Required
     * @param networkTokenId Network token identifier of the card. Required
     * @param onGenerateSDDListener Callback that return the created SDD. Required
     */
    fun generateSDD(
        context: Context,
        cardId: String,
        networkTokenId: String,
        onGenerateSDDListener: OnGenerateSDD
    ) {
        // The caller always gets a callback: null here when locked, and null again from the error
        // handler if generation fails.
        if (secureEvent) {
            onGenerateSDDListener.onSDDGenerated(null)
        } else {
            val errorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
                logException(throwable,  StringDecoder.decode("GR1G"))
                onGenerateSDDListener.onSDDGenerated(null)
            }
            VSP.generateSDD(
                context, cardId,
                networkTokenId,
                onGenerateSDDListener,
                errorHandler
            )
        }
    }

    /**
     * Function to change user type login method, if no secret is stored return a InitResult.NO_ACTION_REQUIRED
     * @param context Application Context. Required
     * @param environment Environment socket, which define the environment from where the Back-end data comes. Required
     * @param methodLogin Type of Login to manage encryption, secret and sdd. Required
     * @param onFinishedListener Callback which return the result of initialize process. Required
     */
    fun changeLoginType(
        context: Context, environment: SecurePaymentEnvironment,
        methodLogin: LoginMethod,
        onFinishedListener: OnFinished
    ) {
        // When locked, the listener is never called, unlike initialize, which still reports
        // NO_ACTION_REQUIRED.
        if (secureEvent) return
        val decryptedSecret = getAndDecryptSecret()
        if (decryptedSecret != null) {
            val currentLogin = LoginMethod.valueOf(methodLogin.name)
            val errorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
                logException(throwable,  StringDecoder.decode("GR18"))
                // A failure is reported as NO_ACTION_REQUIRED rather than as an error, so the
                // listener still hears back.
                onFinishedListener.onInitializeFinished(InitResult.NO_ACTION_REQUIRED)
            }
            VSP.initialize(
                context,  environment, currentLogin,
                decryptedSecret, onFinishedListener, errorHandler
            )
        } else onFinishedListener.onInitializeFinished(InitResult.NO_ACTION_REQUIRED)
    }

    /**
     * Function to bind the device
     * @param context Application Context. Required
     * @param listener Callback which return the result of the binding process. Optional
     */
    fun deviceBinding(context: Context, listener: DeviceBindingListener? = null) {
        // When locked, the optional listener gets no result at all.
        if (secureEvent) return
        val errorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            logException(throwable,  StringDecoder.decode("GR1b"))
            // The failure message goes to the listener as-is and may be null.
            listener?.onResult(false, throwable.message)
        }
        VSP.deviceBinding(context, errorHandler, listener)
    }


    /**
     * Function to call when user has closed its session and enter new credentials to proceed with new user
     * @param context Application Context. Required
     * @param environment Environment socket, which define the environment from where the Back-end data comes. Required
     * @param methodLogin Type of Login to manage encryption, secret and sdd. Required
     * @param secret Credential to check if its a real client ID. Required
     * @param onFinishedListener Callback which return the result of initialize process. Required
     */
    fun initialize(
        context: Context, environment: SecurePaymentEnvironment,
        methodLogin: LoginMethod,
        secret: String, onFinishedListener: OnFinished
    ) {
        if (secureEvent)  onFinishedListener.onInitializeFinished(InitResult.NO_ACTION_REQUIRED)
        else {
            // Stored encrypted before VSP starts so a later changeLoginType can reuse it; VSP
            // itself still receives the plain value.
            this.secret = SecureEncryptionProvider.helper.encrypt(secret)
            val currentLogin = LoginMethod.valueOf(methodLogin.name)
            val errorHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
                logException(throwable, StringDecoder.decode("GR15"))
                // Same as in changeLoginType: a failed initialize still ends with
                // NO_ACTION_REQUIRED.
                onFinishedListener.onInitializeFinished(InitResult.NO_ACTION_REQUIRED)
            }
            VSP.initialize(context, environment, currentLogin , secret, onFinishedListener, errorHandler)
        }
    }

    /**
     * Function to pass the given headers on to the secure payment core
     */
    fun updateHeaders(headers: Map<String, String>) {
        if (secureEvent) return
        VSP.updateHeaders(headers)
    }

    //Private functions
    private fun getAndDecryptSecret(): String? {
        // An empty stored value counts as no secret, so decrypt is never called on it.
        return secret?.let { if(it.isEmpty()) null else SecureEncryptionProvider.helper.decrypt(it) }
    }

    private fun logException(exception: Throwable, methodName: String){
        if (exception is BindingException) {
            // Only binding failures latch secureEvent; any other exception is just logged through
            // DebugLogger and the SDK keeps working.
            secureEvent =  true
            Log.e(StringDecoder.decode("GR1Z"), StringDecoder.decode("GR1u") + methodName + StringDecoder.decode("GR1T") + exception.message, exception)
        }
        else DebugLogger.e(StringDecoder.decode("GR1Z"), StringDecoder.decode("GR1u") + methodName + StringDecoder.decode("GR1T") + exception.message, exception)
    }

    interface OnFinished {
        fun onInitializeFinished(result: InitResult)
    }

    interface OnGenerateSDD {
        fun onSDDGenerated(sdd: String?)
    }

    interface DeviceBindingListener {
        fun onResult(success: Boolean, message: String?)
    }
}
