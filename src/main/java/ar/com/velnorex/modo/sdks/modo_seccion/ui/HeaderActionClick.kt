/*
 * Click handler for a header: it passes the action of the model's right-hand element to
 * actionBuilder along with the activity. model.right.action is read when the click happens, not
 * when the handler is built.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import ar.com.velnorex.modo.sdks.modo_seccion.commons.actionBuilder
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.HeaderModel
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

internal class HeaderActionClick(
    private val model: HeaderModel,
    private val activity: ModoSectionActivity,
) : Function0<Unit> {
    override fun invoke() {
        actionBuilder(
            action =
                model.right.action,
            activity =
                activity,
        )
    }
}
