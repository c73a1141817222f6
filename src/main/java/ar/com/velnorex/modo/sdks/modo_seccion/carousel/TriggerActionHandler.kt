/*
 * Turns a tap on a carousel trigger into a callable that passes the trigger's action and the
 * activity to actionBuilder.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.carousel

import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Trigger
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

class TriggerActionHandler(
    private val trigger: Trigger,
    private val activity: ModoSectionActivity
) : () -> Unit {
    override fun invoke() {
        ar.com.velnorex.modo.sdks.modo_seccion.commons.actionBuilder(trigger.action, activity)
    }
}
