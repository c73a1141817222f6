/*
 * Abstraction over a secure payment provider. initialize and changeLoginType take an environment
 * and login type and report a SecurePaymentInitializationResult through OnFinished. deviceBinding,
 * addCard and generateSDD act on the device and on cards, and updateHeaders passes request
 * headers. Results arrive through the nested callback interfaces rather than as return values.
 */
package ar.com.velnorex.modo.sdks.core.securepayment

import android.content.Context

interface SecurePayment {

    fun initialize(
        context: Context,
        environment: SecurePaymentEnvironment,
        methodLogin: SecurePaymentLoginType,
        secret: String,
        onFinishedListener: OnFinished
    )

    fun changeLoginType(
        context: Context,
        environment: SecurePaymentEnvironment,
        methodLogin: SecurePaymentLoginType,
        onFinishedListener: OnFinished
    )

    fun deviceBinding(context: Context)

    fun deviceBinding(context: Context, listener: DeviceBindingListener)

    fun addCard(context: Context, cardId: String)

    fun generateSDD(
        context: Context,
        cardId: String,
        networkTokenId: String,
        onGenerateSDDListener: OnGenerateSDD
    )

    fun updateHeaders(headers: Map<String, String>)


    interface OnFinished {
        fun onInitializeFinished(result: SecurePaymentInitializationResult)
    }

    interface OnGenerateSDD {
        fun onSDDGenerated(sdd: String)
    }

    interface DeviceBindingListener {
        fun onResult(success: Boolean, message: String)
    }

}
