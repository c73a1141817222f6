/*
 * Click handler object that, when invoked, runs the header's right-side action through
 * actionBuilder with the section activity.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import ar.com.velnorex.modo.sdks.modo_seccion.commons.actionBuilder
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.HeaderModel
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

class HeaderActionLambda(
    private val header: HeaderModel,
    private val activity: ModoSectionActivity
): Function0<Unit> {
    override fun invoke() {
        // Invoking requires header.right to be non-null; otherwise the non-null assertion throws.
        actionBuilder(header.right!!.action, activity)
    }
}
