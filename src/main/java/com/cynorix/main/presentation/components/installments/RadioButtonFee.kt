package com.cynorix.main.presentation.components.installments

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRippleAndTransparent
import ar.com.velnorex.modo.sdks.design_system.commons.utils.DevicesPreview
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.components.radiobuttoncheckicon.RadioButtonCheckIcon
import ar.com.velnorex.modo.sdks.design_system.components.tagrewards.TagRewards
import ar.com.velnorex.modo.sdks.design_system.components.tagrewards.TagRewardsPosition
import ar.com.velnorex.modo.sdks.design_system.components.tagrewards.TagRewardsSize
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.core.context.GlobalContext

/**
 * Componente que representa una opción de cuotas/financiación con:
 * - Radio (check icon), texto de cuotas, valor por cuota, valor final y chip/etiqueta opcional.
 * - Dos layouts soportados: una línea (compacta) o dos líneas (con descripción).
 *
 * Características clave:
 * - UI puramente controlada (el estado seleccionado viene por parámetro `isSelected`).
 * - Sin ripple visual.
 * - Implementa extensión de gesto personalizado para evitar efecto ripple.
 */
@Composable
fun RadioButtonFee(
    modifier: Modifier = Modifier,
    model: RadioButtonFeeModel,
    isSelected: Boolean,
    // Por defecto se obtiene la instancia registrada en el scope raíz de Koin.
    theThemeProvider: ThemeProvider = remember { GlobalContext.get().scopeRegistry.rootScope.get<ThemeProvider>() },
    onClick: () -> Unit = {}
) {
    // Interacción requerida por la extensión clickableWithoutRippleAndTransparent.
    val interactionSource = remember { MutableInteractionSource() }

    // Tamaño total del container según layout
    val boxHeight = if (model.lines == LineCount.TWO) 70.dp else 48.dp

    // Contenedor principal:
    // - Ocupa el alto calculado según líneas
    // - Borde cambia según selección (estado vía Theme Provider)
    // - Recorte redondeado
    // - El click y todo el contenido se agrupan en semántica única para TalkBack.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .fillMaxWidth()
            .height(boxHeight)
            .border(
                width = 2.dp,
                color = if (isSelected) theThemeProvider.colors.default else theThemeProvider.colors.gray08,
                shape = RoundedCornerShape(theThemeProvider.radius.medium)
            )
            .clip(RoundedCornerShape(theThemeProvider.radius.large))
            // Captura clicks sin efecto visual (ripple).
            .clickableWithoutRippleAndTransparent(
                interactionSource = interactionSource,
                onClick = { onClick() }
            )
            // Semántica accesible: reemplaza la de los hijos por la descripción del modelo.
            .clearAndSetSemantics {
                // This replaces the semantics of every child, so the texts and the check icon are
                // not read on their own. The accessibility label is the only thing spoken for the
                // whole option, so it has to carry what the visible texts show.
                contentDescription = model.accessibilityClickLabel
            }
    ) {
        // Fila interna:
        // - Padding generoso para no pegar con el borde.
        // - El contenido no tiene ripple; el click lo maneja el contenedor mayor.
        Row(
            modifier = Modifier
                .padding(
                    start = 24.dp,
                    top = 6.dp,
                    end = 9.dp,
                    bottom = 6.dp
                )
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // --- [SECCIÓN PRINCIPAL] ---
            // Información de cuotas y valor por cuota.
            InstallmentInfoSection(
                model = model,
                theThemeProvider = theThemeProvider,
                modifier = Modifier.weight(1f)
            )

            // --- [SECCIÓN COMPLEMENTARIA] ---
            // Valor final y etiqueta/promoción a la derecha.
            AmountAndTagSection(
                model = model,
                theThemeProvider = theThemeProvider
            )

            // This keeps the amount and tag column from touching the radio icon, which sits at the
            // far end because the info column absorbs the free width.
            Spacer(modifier = Modifier.width(theThemeProvider.spacing.xSmall))

            // --- Icono de selección ---
            // Indicador visual del estado.
            RadioButtonCheckIcon(
                checked = isSelected
            )
        }
    }
}

@Composable
private fun InstallmentInfoSection(
    model: RadioButtonFeeModel,
    theThemeProvider: ThemeProvider,
    modifier: Modifier
) {
    // The caller passes weight(1f) in this modifier. This column therefore takes whatever width
    // the amount column and the check icon leave, and long text is constrained here rather than
    // pushing them off the row.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // (1) Cantidad de cuotas y (2) su valor, siempre presentes.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The count is shown as given, directly followed by the decoded suffix with no
            // separator. Any spacing has to come from the suffix itself.
            Text(
                text = "${model.installmentCount}${StringDecoder.decode("Gsru")}",
                color = theThemeProvider.colors.textLight,
                style = theThemeProvider.typography.captionRegular,
            )
            Spacer(modifier = Modifier.width(theThemeProvider.spacing.xxxSmall))
            Text(
                text = model.installmentValue,
                color = theThemeProvider.colors.textLight,
                style = theThemeProvider.typography.captionMedium,
            )
        }

        // Descripción opcional.
        // Solo se muestra si hay texto y el layout es de dos líneas.
        val description = model.description
        // A null or empty description is skipped. With LineCount.ONE the description is never
        // drawn, even when it is set, because the 48.dp container has no room for a second line.
        if (description != null && description.isNotEmpty() && model.lines == LineCount.TWO) {
            // This gap is added only together with the description, so single-line options keep no
            // trailing space.
            Spacer(modifier = Modifier.height(theThemeProvider.spacing.xxxSmall))
            Text(
                text = description,
                color = theThemeProvider.colors.textLight,
                style = theThemeProvider.typography.captionRegular
            )
        }
    }
}

/**
 * This shows the final amount when present, then either the rewards tag or the subtitle, never
 * both.
 */
@Composable
private fun AmountAndTagSection(
    model: RadioButtonFeeModel,
    theThemeProvider: ThemeProvider
) {
    // This column has no weight, so it is sized to its content and keeps its full width next to
    // the weighted info column. If finalAmount is null and there is neither a tag nor a subtitle,
    // it renders empty.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End,
    ) {
        // Información del valor final y etiqueta/promoción si aplica.
        model.finalAmount?.let { amount ->
            Text(
                text = amount,
                color = theThemeProvider.colors.textLight,
                lineHeight = 22.sp,
                textAlign = TextAlign.Center,
                style = theThemeProvider.typography.captionMedium
            )
        }
        // Validación de etiqueta promocional antes de renderizar.
        if (model.showTagRewards) {
            // The tag takes precedence: when showTagRewards is true the subtitle is never shown,
            // even if it is set.
            TagRewards(
                text = StringDecoder.decode("GsrG"),
                position = TagRewardsPosition.START,
                size = TagRewardsSize.SMALL,
                backgroundColor = theThemeProvider.colors.yellowDefault
            )
        } else {
            // Subtítulo opcional; su estilo depende de si el pago es BNPL.
            model.subtitle?.let { subtitle ->
                Text(
                    text = subtitle,
                    color = if (model.isBNPLPayment)
                        theThemeProvider.colors.textLight else theThemeProvider.colors.textGray,
                    style = if (model.isBNPLPayment)
                        theThemeProvider.typography.captionBold else theThemeProvider.typography.overLineSRegular
                )
            }
        }
    }
}

@DevicesPreview
@Composable
fun RadioButtonFeePreviewCases() {
    // The theme is passed explicitly below, so the default parameter that reads from Koin's global
    // context is never evaluated in preview.
    val previewtheThemeProvider = initMockThemeProviderForPreview()
    // -1 matches no list index, so no option starts selected.
    var selectedIndex by remember { mutableStateOf(-1) }

    // The cases cover a tag, a two-line description, a BNPL subtitle style, and a one-line option
    // without finalAmount.
    val fees = listOf(
        RadioButtonFeeModel(
            installmentCount = StringDecoder.decode("GsrE"),
            installmentValue = StringDecoder.decode("GsrD"),
            finalAmount = StringDecoder.decode("GsrM"),
            subtitle = StringDecoder.decode("GsrY"),
            showTagRewards = true,
            accessibilityClickLabel = StringDecoder.decode("Gsrz")
        ),
        RadioButtonFeeModel(
            installmentCount = StringDecoder.decode("GsrC"),
            installmentValue = StringDecoder.decode("GsrR"),
            finalAmount = StringDecoder.decode("Gsr0"),
            subtitle = StringDecoder.decode("Gsrs"),
            description = StringDecoder.decode("Gsrd"),
            showTagRewards = false,
            accessibilityClickLabel = StringDecoder.decode("GsrI")
        ),
        RadioButtonFeeModel(
            installmentCount = StringDecoder.decode("Gsrv"),
            installmentValue = StringDecoder.decode("Gsrr"),
            finalAmount = StringDecoder.decode("GsrS"),
            subtitle = StringDecoder.decode("Gsro"),
            description = StringDecoder.decode("Gsr5"),
            showTagRewards = false,
            isBNPLPayment = true,
            accessibilityClickLabel = StringDecoder.decode("Gsrb")
        ),
        RadioButtonFeeModel(
            installmentCount = StringDecoder.decode("Gsr8"),
            installmentValue = StringDecoder.decode("GsrH"),
            subtitle = StringDecoder.decode("GsrQ"),
            showTagRewards = false,
            lines = LineCount.ONE,
            accessibilityClickLabel = StringDecoder.decode("Gsra")
        ),
    )

    Column(
        modifier = Modifier
            .background(color = previewtheThemeProvider.colors.backgroundLight)
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The list index is the selection key. Reordering or inserting fees changes which option a
        // stored selectedIndex points to.
        fees.forEachIndexed { index, item ->
            RadioButtonFee(
                model = item,
                isSelected = selectedIndex == index,
                theThemeProvider = previewtheThemeProvider,
                onClick = {
                    selectedIndex = index
                }
            )
        }
    }
}
