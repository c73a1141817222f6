/*
 * Click handler object that, when invoked, passes the selector list's action and the activity to
 * actionBuilder, the same way the other action wrappers here do.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import ar.com.velnorex.modo.sdks.modo_seccion.commons.actionBuilder
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SelectorList
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

class SelectorActionLambda(
    private val list: SelectorList,
    private val activity: ModoSectionActivity
): Function0<Unit> {
    override fun invoke() {
        actionBuilder(list.action,activity)
    }
}
