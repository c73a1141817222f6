/*
 * Captures the analytics, the message state and the change and submit callbacks. When invoked
 * inside composition, it renders SetMessage with exactly those values and adds no logic of its
 * own.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.SetMessage
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics

class SetMessageContent(
    private val analytics: AmountAnalytics,
    private val messageState: MutableState<String>,
    private val onMessageChanged: (String) -> Unit,
    private val onSubmit: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke() {
        SetMessage(
            analytics = analytics,
            messageState = messageState,
            onMessageChanged = onMessageChanged,
            onSubmit = onSubmit,
        )
    }
}
