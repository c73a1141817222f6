/*
 * Draws a small rounded loyalty tag from a LoyaltyTagUiModel as one centered row: an optional
 * circular image, an optional action word with its first letter capitalized, and an optional
 * value. Each part appears only when its model field is non-null. Action and value colors fall
 * back to the theme's white. The theme comes from the Koin root scope unless the caller passes
 * one, and the preview builds its own theme with fixed sample values.
 */
package com.cynorix.main.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import org.koin.core.context.GlobalContext
import java.util.Locale

@PreviewLightDark
@Composable
private fun PrevTagLoyalty() {
    // Builds a theme for the preview, and its colors feed the sample model below.
    val theme = initMockThemeProviderForPreview()

    TagLoyalty(
        uiModel = LoyaltyTagUiModel(
            action = StringDecoder.decode("GsdGM"),
            value = StringDecoder.decode("GsdGY"),
            url = StringDecoder.decode("GsdGD"),
            bgColor = theme.colors.systemErrorDark,
            actionColor = theme.colors.white,
            valueColor = theme.colors.white,
        )
    )
}

@Composable
fun TagLoyalty(
    uiModel: LoyaltyTagUiModel,
    modifier: Modifier = Modifier,
    // Resolved from Koin's root scope and remembered across recompositions
    theme: ThemeProvider = GlobalContext.get().scopeRegistry.rootScope.let { rootScope ->
        remember(null, null) { rootScope.get<ThemeProvider>(ThemeProvider::class, null, null) }
    },
) {
    // Null model colors fall back to the theme's white. The background color has no fallback and
    // is used as given.
    val actionColor = uiModel.actionColor ?: theme.colors.white
    val valueColor = uiModel.valueColor ?: theme.colors.white

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(6.dp))
            .background(uiModel.bgColor)
            .padding(horizontal = 8.dp, vertical = 3.dp)
            .semantics(properties = uiModel::toCardContentDescription),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image and its trailing 6dp spacer appear only when url is non-null. The action text
        // also serves as the image's content description.
        uiModel.url?.let { url ->
            MainImage(
                url = url,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(18.dp),
                contentDescription = uiModel.action
            )
            Spacer(Modifier.width(6.dp))
        }
        uiModel.action?.let { action ->
            val finalAction = if (action.isNotEmpty()) {
                // Only the first character is uppercased, using the root locale, so "bonus points"
                // becomes "Bonus points". An empty action is shown as is, since indexing it would
                // throw.
                action[0].toString()
                    .uppercase(Locale.ROOT) + action.substring(startIndex = 1)
            } else {
                action
            }

            Text(
                text = finalAction,
                color = actionColor,
                style = theme.typography.rewardsMBold
            )
            // This 4dp gap follows the action even when no value comes after it.
            Spacer(Modifier.width(4.dp))
        }
        // The value uses the same bold rewards style as the action, with its own color.
        uiModel.value?.let { value ->
            Text(
                text = value,
                color = valueColor,
                style = theme.typography.rewardsMBold
            )
        }
    }
}
