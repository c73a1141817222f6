/*
 * Draws a centered card body: a small top gap, a square icon looked up by name, a centered title,
 * a larger gap, and a secondary button. Clicking the button runs the stored action against the
 * activity. Every size, color and text style comes from the ThemeProvider, except the zero top
 * padding. Callers build the instance with all its data up front and then draw it by calling it as
 * a composable, as SectionHeaderContent does.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Action
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

import app.strings.StringDecoder

/**
 * The fields are read-only and fixed at construction, so invoking the same instance again draws
 * the same content with the same texts and action.
 */
internal class ActionButtonContent(
    private val changedFlags: Int,
    private val provider: ThemeProvider,
    private val action: Action,
    private val activity: ModoSectionActivity,
    private val iconName: String,
    private val title: String,
    private val buttonText: String,
) {

    @Composable
    operator fun invoke() {
        // Start, end and bottom use xSmall padding, but top is zero, so the leading xxxSmall
        // spacer alone sets the gap above the icon.
        Column(
            modifier =
                Modifier.padding(
                    start =
                        provider.spacing.xSmall,
                    top =
                        0.dp,
                    end =
                        provider.spacing.xSmall,
                    bottom =
                        provider.spacing.xSmall,
                ),
            verticalArrangement =
                Arrangement.Top,
            horizontalAlignment =
                Alignment.CenterHorizontally,
        ) {
            Spacer(
                modifier =
                    Modifier.height(
                        provider.spacing.xxxSmall
                    )
            )
            // getIconByName turns iconName into a resource id, and the icon is square at the
            // theme's xxLarge size. The accessibility description is a fixed decoded string and
            // does not depend on iconName.
            Icon(
                iconResId =
                    getIconByName(
                        iconName
                    ),
                width =
                    provider.iconDimension.xxLarge,
                height =
                    provider.iconDimension.xxLarge,
                contentDescription =
                    StringDecoder.decode("GjfR"),
            )
            Spacer(
                modifier =
                    Modifier.height(
                        provider.spacing.small
                    )
            )
            // TextAlign.Center centers each wrapped line of a long title. The column's
            // CenterHorizontally only centers the text box as a whole.
            Text(
                text =
                    title,
                color =
                    provider.colors.textLight,
                textAlign =
                    TextAlign.Center,
                style =
                    provider.typography.overLineMRegular,
            )
            Spacer(
                modifier =
                    Modifier.height(
                        provider.spacing.large
                    )
            )
            // Each composition creates a new ActionClickAction, but it captures the same action
            // and activity, so a click does the same thing every time.
            MainButton(
                text =
                    buttonText,
                type =
                    ButtonType.SECONDARY,
                onClick =
                    ActionClickAction(
                        action =
                            action,
                        activity =
                            activity,
                    ),
            )
        }
    }
}
