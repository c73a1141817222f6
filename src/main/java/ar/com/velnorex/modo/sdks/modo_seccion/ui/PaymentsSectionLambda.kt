/*
 * Composable content for a BoxWithConstraints scope that shows the payments manager as a single
 * tappable list row. The row is inset horizontally by a grid spacing that depends on the available
 * width and the theme.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.listaction.ListAction
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.PaymentsManager
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

class PaymentsSectionLambda(
    private val theme: ThemeProvider,
    private val manager: PaymentsManager,
    private val activity: ModoSectionActivity
): @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(
        layout: BoxWithConstraintsScope
    ) {
        // The inset is derived from the maximum width the parent allows in this scope, so a
        // different width can give a different spacing.
        val sectionHorizontalSpacing = getGridSpacing(layout.maxWidth, theme)
        Box(
            modifier =
            Modifier.padding(horizontal = sectionHorizontalSpacing),
            contentAlignment = Alignment.TopStart
        ) {
            // The row is always enabled and drawn without a top divider. Its icon is looked up
            // from the manager's icon name, and its click delegates to PaymentsActionLambda.
            ListAction(
                iconRes = getIconByName(manager.iconName),
                text = manager.text,
                enabled = true,
                showTopDivider = false,
                onClick = PaymentsActionLambda(manager, activity)
            )
        }
    }
}
