/*
 * Click handler for a feed row: it runs the row's action through actionBuilder with the activity.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import ar.com.velnorex.modo.sdks.modo_seccion.commons.actionBuilder
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.FeedRow
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

internal class FeedRowClick(
    private val row: FeedRow,
    private val activity: ModoSectionActivity,
) : Function0<Unit> {
    override fun invoke() {
        // If a row has a null action, a click does nothing and raises no error.
        row.action?.let {
            actionBuilder(
                action =
                    it,
                activity =
                    activity,
            )
        }
    }
}
