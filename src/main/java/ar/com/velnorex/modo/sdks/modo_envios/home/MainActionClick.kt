/*
 * Binds one MainActionEnum value to the selection callback, giving a no-argument click handler
 * that reports that value.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.MainActionEnum

internal class MainActionClick(
    private val onActionSelected: (MainActionEnum) -> Unit,
    private val action: MainActionEnum
) : () -> Unit {
    override fun invoke() {
        onActionSelected(action)
    }
}
