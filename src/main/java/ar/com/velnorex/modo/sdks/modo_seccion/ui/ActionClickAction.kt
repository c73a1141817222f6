/*
 * Wraps an Action and the activity into a no-argument function so it can serve as a click handler.
 * Invoking it passes both to actionBuilder, which carries out the action.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import ar.com.velnorex.modo.sdks.modo_seccion.commons.actionBuilder
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Action
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

internal class ActionClickAction(
    private val action: Action,
    private val activity: ModoSectionActivity,
) : Function0<Unit> {
    override fun invoke() {
        actionBuilder(
            action =
                action,
            activity =
                activity,
        )
    }
}
