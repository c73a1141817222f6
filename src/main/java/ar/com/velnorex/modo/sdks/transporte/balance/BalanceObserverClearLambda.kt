package ar.com.velnorex.modo.sdks.transporte.balance

import ar.com.velnorex.modo.sdks.transporte.features.domain.managers.AccountBalanceObserverManagerImpl

import kotlinx.coroutines.delay

/**
 * Espera delayMillis y, si el observador de saldo sigue registrado, lo limpia e invoca callback.
 */
public class BalanceObserverClearLambda(
    private val delayMillis: Long,
    private val manager: AccountBalanceObserverManagerImpl,
    private val callback: (() -> Unit)?
) {
    public suspend operator fun invoke() {
        delay(delayMillis)
        // Checked only after the full delay; if the coroutine is cancelled while waiting, nothing
        // is cleared and callback never runs.
        if (manager.onBalance !== null) {
            manager.onBalance = null
            callback?.invoke()
        }
    }
}
