/*
 * Copies each boolean that a flow emits into a Compose state, so the state holds the latest
 * emission.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class BooleanStateCollector(
    private val state: MutableState<Boolean>
): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        state.value = value
    }
}
