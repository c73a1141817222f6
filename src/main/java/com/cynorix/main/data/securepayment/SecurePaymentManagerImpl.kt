/*
 * Implements SecurePaymentManager by handing each call to a SecurePayment instance resolved from
 * Koin on every call, with the held Context passed along. addCard and generateSDD forward their
 * arguments directly. changeLoginTypeAndBindCardsIfNeeded picks the SDK environment, logs
 * analytics, and asks the SDK to switch to biometric login. Depending on the initialization
 * result, it either finishes at once or runs device binding first, and then calls the optional
 * onFinished.
 */
package com.cynorix.main.data.securepayment

import android.content.Context
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePayment
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentEnvironment
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentInitializationResult
import ar.com.velnorex.modo.sdks.core.securepayment.SecurePaymentLoginType
import app.strings.StringDecoder
import com.cynorix.main.data.helper.AnalyticsHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class SecurePaymentManagerImpl(private val context: Context) : SecurePaymentManager, KoinComponent {
    override fun addCard(cardId: String) {
        get<SecurePayment>().addCard(context, cardId)
    }

    override fun changeLoginTypeAndBindCardsIfNeeded(
        challengeId: String,
        waitForCompletion: Boolean,
        onFinished: (() -> Unit)?,
    ) {
        val environmentManager = get<EnvironmentManager>()
        // The environment id is compared with a decoded constant: a match selects PRODUCTION, and
        // any other id, including an unexpected one, falls back to PRE_PRODUCTION.
        val environment = if (environmentManager.getEnvironmentId() == StringDecoder.decode("Gzcu")) {
            SecurePaymentEnvironment.PRODUCTION
        } else {
            SecurePaymentEnvironment.PRE_PRODUCTION
        }
        // An event with isSuccessful=false is logged before the SDK call starts. The callback
        // later logs a second event with true, so a call that never answers leaves only this first
        // event. waitForCompletion only reaches analytics here, and this method never blocks.
        AnalyticsHelper.logSecurePaymentChangeLoginTypeEvent(
            isSuccessful = false,
            waitForCompletion = waitForCompletion
        )
        // The same instance is captured so that deviceBinding in the callback runs on the object
        // that performed the login change.
        val securePayment = get<SecurePayment>()
        securePayment.changeLoginType(
            context = context,
            environment = environment,
            loginType = SecurePaymentLoginType.BIOMETRIC,
            onFinished = object : SecurePayment.OnFinished {
                // Reached for every initialization result, and the success event is logged
                // whichever result arrives, with the result name as its type.
                override fun onInitializeFinished(result: SecurePaymentInitializationResult) {
                    AnalyticsHelper.logSecurePaymentChangeLoginTypeEvent(
                        isSuccessful = true,
                        type = result.name,
                        waitForCompletion = waitForCompletion
                    )
                    // Only NO_ACTION_REQUIRED skips binding. Every other result goes through
                    // deviceBinding before onFinished runs.
                    if (result == SecurePaymentInitializationResult.NO_ACTION_REQUIRED) {
                        onFinished?.invoke()
                    } else {
                        securePayment.deviceBinding(context, object : SecurePayment.DeviceBindingListener {
                            override fun onResult(success: Boolean, message: String?) {
                                // onFinished fires whether binding succeeded or not, and before
                                // the binding event is logged. The message argument is not used.
                                onFinished?.invoke()
                                AnalyticsHelper.logDeviceBindingEvent(isSuccessful = success)
                            }
                        })
                    }
                }
            }
        )
    }

    override fun generateSDD(cardId: String, networkTokenId: String, onGenerateSDD: SecurePayment.OnGenerateSDD) {
        get<SecurePayment>().generateSDD(context, cardId, networkTokenId, onGenerateSDD)
    }
}
