/*
 * Implements SecurePayment without doing any device security work: each call logs a debug line
 * and, where a callback is given, answers it at once on the calling thread. initialize and
 * changeLoginType always report BINDING_REQUIRED, and the listener form of deviceBinding always
 * reports success. generateSDD returns the card and token ids joined by a plus sign. No call uses
 * the Context, login type or secret arguments.
 */
package ar.com.velnorex.modo.sdks.core.securepayment

import android.content.Context

import ar.com.velnorex.modo.sdks.core.commons.logger.Logger

import app.strings.StringDecoder

class DefaultSecurePayment(private val logger: Logger) : SecurePayment {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("thu")
    }

    override fun initialize(
        context: Context,
        environment: SecurePaymentEnvironment,
        methodLogin: SecurePaymentLoginType,
        secret: String,
        onFinishedListener: SecurePayment.OnFinished
    ) {
        // Only the environment goes into the log; the secret is not written out.
        logger.debug(StringDecoder.decode("thn"), "${StringDecoder.decode("thN")}$environment")
        onFinishedListener.onInitializeFinished(SecurePaymentInitializationResult.BINDING_REQUIRED)
    }

    override fun changeLoginType(
        context: Context,
        environment: SecurePaymentEnvironment,
        methodLogin: SecurePaymentLoginType,
        onFinishedListener: SecurePayment.OnFinished
    ) {
        logger.debug(StringDecoder.decode("th0"), "${StringDecoder.decode("thR")}$environment")
        onFinishedListener.onInitializeFinished(SecurePaymentInitializationResult.BINDING_REQUIRED)
    }

    /**
     * This call only logs; unlike the listener overload, nothing is reported back.
     */
    override fun deviceBinding(context: Context) {
        logger.debug(StringDecoder.decode("thd"), StringDecoder.decode("thI"))
    }

    override fun deviceBinding(
        context: Context,
        listener: SecurePayment.DeviceBindingListener
    ) {
        logger.debug(StringDecoder.decode("thS"), StringDecoder.decode("tho"))
        listener.onResult(true, StringDecoder.decode("th5"))
    }

    /**
     * The card is not stored, so generateSDD does not depend on an earlier addCard call.
     */
    override fun addCard(context: Context, cardId: String) {
        logger.debug(StringDecoder.decode("thD"), "${StringDecoder.decode("thE")}$cardId")
    }

    override fun generateSDD(
        context: Context,
        cardId: String,
        networkTokenId: String,
        onGenerateSDDListener: SecurePayment.OnGenerateSDD
    ) {
        logger.debug(StringDecoder.decode("thy"), "${StringDecoder.decode("tha")}$cardId")
        // For example, cardId "c1" and networkTokenId "t9" give "c1+t9".
        onGenerateSDDListener.onSDDGenerated("$cardId+$networkTokenId")
    }

    override fun updateHeaders(headers: Map<String, String>) {
        // Only header names are logged; values may carry credentials
        logger.debug(StringDecoder.decode("thP"), "updateHeaders with ${headers.keys}")
    }
}
