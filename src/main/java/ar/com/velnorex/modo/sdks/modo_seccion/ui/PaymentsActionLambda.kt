/*
 * Click handler object that, when invoked, hands the payments manager's action and the activity to
 * actionBuilder; PaymentsSectionLambda uses it as its row's onClick.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import ar.com.velnorex.modo.sdks.modo_seccion.commons.actionBuilder
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.PaymentsManager
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

class PaymentsActionLambda(
    private val manager: PaymentsManager,
    private val activity: ModoSectionActivity
): Function0<Unit> {
    override fun invoke() {
        actionBuilder(manager.action, activity)
    }
}
