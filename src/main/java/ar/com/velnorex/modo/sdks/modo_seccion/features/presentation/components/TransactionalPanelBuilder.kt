/*
 * Turns a TransactionalPanel into on-screen buttons: each of its two rows of RowData is mapped to
 * TransactionalPanelButton items bound to the hosting activity, and both lists go with the panel
 * to TransactionalPanelContent inside a BoxWithConstraints. The provider defaults to the
 * ThemeProvider resolved from Koin.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.transactionalpanel.TransactionalPanelButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.RowData
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.TransactionalPanel
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity
import ar.com.velnorex.modo.sdks.modo_seccion.ui.RowActionHandler
import ar.com.velnorex.modo.sdks.modo_seccion.ui.TransactionalPanelContent
import org.koin.androidx.compose.get

@Composable
fun TransactionalPanelBuilder(
    panel: TransactionalPanel,
    provider: ThemeProvider = get()
) {
    // The activity must be obtained before the rows are built, since each button's action is
    // created from it; the cast throws if the host is not a ModoSectionActivity.
    val activity = LocalContext.current as ModoSectionActivity
    // Both lists are rebuilt on every recomposition, as nothing here remembers them.
    val firstRowItems = panel.firstRow.buildRowItemsList(activity)
    val secondRowItems = panel.secondRow.buildRowItemsList(activity)

    BoxWithConstraints {
        TransactionalPanelContent(
            provider = provider,
            panel = panel,
            firstRowItems = firstRowItems,
            secondRowItems = secondRowItems
        )
    }
}

/**
 * Esta función nos permite transformar la lista de botones - [RowData] - en [TransactionalPanelButton],
 * cada uno con su acción correspondiente.
 */
fun List<RowData>.buildRowItemsList(context: ModoSectionActivity) = map {
    // A new RowActionHandler is created for each button, and an empty row yields an empty list.
    TransactionalPanelButton(
        action = ar.com.velnorex.modo.sdks.modo_seccion.ui.RowActionHandler(context),
        text = it.text,
        icon = getIconByName(it.iconName)
    )
}
