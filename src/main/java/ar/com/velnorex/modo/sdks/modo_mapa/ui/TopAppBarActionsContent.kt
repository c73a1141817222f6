/*
 * Renders the optional trailing action of a top app bar inside a RowScope. With non-null props it
 * emits a theme-sized spacer, then a 52 dp circular Box that centers a large floating IconButton.
 * The button's icon and click handler come straight from the props. With null props it emits
 * nothing. The invoke operator is a composable RowScope extension, so it runs only inside a Row's
 * content.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButton
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonShape
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonSize
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.components.TopAppBarActionProps

/**
 * Lambda que encapsula la lógica de generación de acciones del TopAppBar.
 * 
 * Esta clase contiene el contenido RowScope para las acciones del TopAppBar,
 * que incluye un IconButton con el ícono especificado en actionProps.
 */
class TopAppBarActionsContent(
    private val props: TopAppBarActionProps?,
    private val themeProvider: ThemeProvider,
) {
    @Composable
    operator fun RowScope.invoke() {
        // Null props leave the row untouched: no spacer is added, so no empty gap appears beside
        // the title.
        if (props != null) {
            // The spacer separates the button from whatever precedes it in the row.
            Spacer(
                modifier = Modifier.size(themeProvider.spacing.xSmall)
            )
            // The fixed 52 dp slot keeps the action's footprint constant whatever size the
            // IconButton takes. The transparent circular background adds no visible fill.
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .background(
                        Color.Transparent,
                        CircleShape
                    ),
                contentAlignment = Alignment.Center
            ){
                // The click is handled by props.action, so this class keeps no state of its own.
                IconButton(
                    provider = themeProvider,
                    variant = IconButtonVariant.FLOATING,
                    size = IconButtonSize.LARGE,
                    shape = IconButtonShape.ROUNDED_RECTANGLE,
                    iconRes = props.resId,
                    onClick = props.action,
                )
            }
        }
    }
}
