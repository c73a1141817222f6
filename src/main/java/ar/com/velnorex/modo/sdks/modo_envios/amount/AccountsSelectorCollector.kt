/*
 * Wraps a boolean flow and a Compose state so that a coroutine can hand both to
 * handleAccountsSelectorState by calling this object as a suspend function.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.handleAccountsSelectorState
import kotlinx.coroutines.flow.MutableStateFlow

class AccountsSelectorCollector(
    private val flow: MutableStateFlow<Boolean>,
    private val state: MutableState<Boolean>
){

    suspend operator fun invoke() {
        handleAccountsSelectorState(flow, state)
    }
}
