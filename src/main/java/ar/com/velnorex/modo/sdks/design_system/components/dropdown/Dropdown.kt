/*
 * Renders a collapsible selector: a header row built from the title, and below it the caller's
 * content, which appears only while the dropdown is expanded. Expansion is local remembered state
 * toggled by clicking anywhere in the column. The same state drives the header's rotation
 * animation and the body's visibility. Colors, radius and spacing come from a ThemeProvider, which
 * is resolved from the Koin root scope when the caller does not pass one.
 */
package ar.com.velnorex.modo.sdks.design_system.components.dropdown

import ar.com.velnorex.modo.sdks.design_system.dropdown.DropdownRowContent
import ar.com.velnorex.modo.sdks.design_system.dropdown.DropdownBodyContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.koin.RootScopeProvider
import ar.com.velnorex.modo.sdks.design_system.koin.ScopeResolver
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRipple
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.core.context.GlobalContext

/**
 * Dasdoward component
 * - Permite seleccionar una opción desde una lista.
 *
 * **@param status**: Define el tipo estilo del dropdown
 * -- ENABLED: habilitado,
 * -- DISABLED: deshabilitado,
 *
 * **@param title**: Define el texto que aparece en el dropdown
 *
 * **@param textAlign**: Define la alineamiento del texto
 *
 * **@param bordered**: Define si tiene un bode o no
 * -- true: con borde,
 * -- false: sin borde,
 *
 * **@param backgroundColor**: Define el color de fondo.
 *
 * **@param content**: Define el contenido del dropdown.
 *
 * **@return Unit**
 */

@Composable
fun Dropdown(
    status: DropdownStatus = DropdownStatus.ENABLED,
    title: String,
    textAlign: TextAlign = TextAlign.Left,
    bordered: Boolean = true,
    backgroundColor: Color? = null,
    theme: ThemeProvider = remember {
        // Runs once per composition instance because of remember, and needs a started Koin context
        // holding a ThemeProvider in the root scope; a caller-supplied theme skips this lookup.
        GlobalContext.get().scopeRegistry.rootScope.get<ThemeProvider>()
    },
    content: @Composable () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isDisabled = status == DropdownStatus.DISABLED
    // The initial value comes from status only on first composition; since remember has no keys, a
    // later status change does not reset the expansion.
    val isExpanded = remember { mutableStateOf(status == DropdownStatus.ACTIVE) }
    // Only DISABLED dims the text, so ERROR and ACTIVE also use black.
    val textColor = if (!isDisabled) theme.colors.black else theme.colors.textGray
    val borderColor = if (status == DropdownStatus.ERROR) theme.colors.systemErrorDark else theme.colors.gray08
    // Moves between 0 and 180 degrees over 500 ms whenever isExpanded flips, and is handed to the
    // header row as a State so the row can read the animated value.
    val rotation =
        animateFloatAsState(
            targetValue = if (isExpanded.value) 180f else 0f,
            animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing),
            label = StringDecoder.decode("GGpT")
        )
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .clickableWithoutRipple(
                interactionSource = interactionSource,
                onClick =
                remember(isDisabled, isExpanded) {
                    {
                        // A disabled dropdown never toggles
                        if (!isDisabled) {
                            // Flipping this state drives both the rotation target above and the
                            // AnimatedVisibility below.
                            isExpanded.value = !isExpanded.value
                        }
                    }
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header draws a 2 dp border only when bordered is true, using the error color for
        // ERROR and gray08 otherwise; backgroundColor falls back to the theme's white.
        Surface(
            shape =
            RoundedCornerShape(
                theme.radius.large
            ),
            color = backgroundColor ?: theme.colors.white,
            tonalElevation = 0.dp,
            border = if (bordered) BorderStroke(2.dp, borderColor) else null,
            content = {
                DropdownRowContent(
                    withPadding = bordered,
                    theme = theme,
                    textAlign = textAlign,
                    label = title,
                    textColor = textColor,
                    rotationState = rotation,
                    isActive = isDisabled
                )()
            }
        )
        // The body receives the same borderColor as the header, so in ERROR state both parts share
        // the error outline.
        AnimatedVisibility(
            visible = isExpanded.value,
            content = {
                DropdownBodyContent(
                    bordered = bordered,
                    theme = theme,
                    borderColor = borderColor,
                    content = content
                )
            }
        )
    }
}

/**
 * With a border, Left-aligned text gets medium spacing and any other alignment gets xxSmall;
 * without a border the padding is 0 dp regardless of alignment.
 */
@Composable
internal fun calculateStartPadding(
    textAlign: TextAlign,
    bordered: Boolean,
    theme: ThemeProvider
): Dp {
    return if (bordered) {
        if (textAlign == TextAlign.Left) theme.spacing.medium else theme.spacing.xxSmall
    } else {
        0.dp
    }
}
