/*
 * Holds a resource id together with a click action, which defaults to a no-op.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components

import ar.com.velnorex.modo.sdks.modo_mapa.ui.NoOpLambda

data class TopAppBarActionProps(
    val resId: Int,
    val action: () -> Unit = NoOpLambda.instance,
)
