/*
 * A function object that accepts a MainActionEnum, for places that require a callback of that
 * type.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.MainActionEnum

object MainActionConsumer : (MainActionEnum) -> Unit {

    override fun invoke(mainAction: MainActionEnum) {
        // Intentionally does nothing.
    }
}
