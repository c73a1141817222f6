/*
 * Turns a RowData row into a no-argument callback that, when invoked, passes the row's action
 * string and the held activity to actionBuilder.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import ar.com.velnorex.modo.sdks.modo_seccion.commons.actionBuilder
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.RowData
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

class RowActionHandler(val rowData: RowData, val modoSectionActivity: ModoSectionActivity) : () -> Unit {
  override fun invoke() {
    actionBuilder(actionString = rowData.action, activity = modoSectionActivity)
  }
}
