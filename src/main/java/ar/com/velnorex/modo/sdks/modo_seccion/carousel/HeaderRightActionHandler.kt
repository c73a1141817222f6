/*
 * Turns a tap on the section header's right-side action into a callable that passes that action to
 * actionBuilder.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.carousel

import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.HeaderModel
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

class HeaderRightActionHandler(
    private val headerModel: HeaderModel,
    private val activity: ModoSectionActivity
) : () -> Unit {
    override fun invoke() {
        // The !! throws if right is null; CarouselSectionContent builds this only inside
        // right?.let.
        ar.com.velnorex.modo.sdks.modo_seccion.commons.actionBuilder(headerModel.right!!.action, activity)
    }
}
