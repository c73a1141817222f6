/*
 * Bundles two state writes into one suspend call, so it can only run from a coroutine such as an
 * effect block.
 */
package ar.com.velnorex.modo.sdks.modo_feed.lambdas

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components.setChecked
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedfilters.components.setMovementsCount

/**
 * Efecto suspendido: actualiza el estado marcado y recalcula el contador de
 * movimientos.
 */
internal class CheckBoxContainerEffect(
    private val checked: Boolean,
    private val checkedState: MutableState<Boolean>,
    private val movements: Map<String, Boolean>,
    private val movementsCount: MutableIntState,
) {
    suspend operator fun invoke() {
        // The checked flag is written first, and the movements count is recomputed after it. The
        // count uses the map captured at construction, not any later copy, so a stale instance
        // counts stale movements.
        setChecked(checkedState, checked)
        setMovementsCount(movements, movementsCount)
    }
}
