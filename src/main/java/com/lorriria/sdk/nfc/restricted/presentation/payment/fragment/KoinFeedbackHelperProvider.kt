/*
 * Looks up a FeedbackHelper in the Koin scope of the given component on every invocation, passing
 * the optional qualifier and parameter supplier through unchanged, so nothing is resolved until
 * invoked.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.content.ComponentCallbacks
import com.lorriria.sdk.nfc.restricted.presentation.payment.helpers.FeedbackHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class KoinFeedbackHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> FeedbackHelper {
    override fun invoke(): FeedbackHelper {
        return callbacks.getKoinScope().get<FeedbackHelper>(qualifier, parameters)
    }
}
