/*
 * Renders a section header in Compose: an optional title row with an optional right-side action,
 * then a shadowed, clickable card that shows a round icon badge, the selector text and a trailing
 * chevron. The class is built once with the theme, the header model, the activity and the
 * selector, then called like a function from inside a BoxWithConstraints, so its horizontal
 * padding can follow the available width. The header model feeds only the title row. The selector
 * list supplies the card's icon name, its text and its click handler, and the activity is passed
 * to both click handlers.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitleAction
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.styledcontainer.MODOShadow
import ar.com.velnorex.modo.sdks.design_system.components.styledcontainer.StyledContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.HeaderModel
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SelectorList
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.deprecablecomponents.DividerTitleSectionMODO
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

/**
 * The constructor values are read on every call to invoke. A null headerModel drops the whole
 * title row, while selectorList is required because the card is always drawn.
 */
internal class HeaderContent(
    private val themeProvider: ThemeProvider,
    private val headerModel: HeaderModel?,
    private val activity: ModoSectionActivity,
    private val selectorList: SelectorList
) {

    /**
     * As an operator, this can be called as headerContent(this) within a BoxWithConstraints block.
     * The scope is used only to read maxWidth.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // getGridSpacing turns the measured width into one horizontal inset from the theme, which
        // the Column applies to both the title and the card so their edges line up.
        val gridSpacing = scope.maxWidth.getGridSpacing(themeProvider)

        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = gridSpacing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With no header model, both the title and its spacer are skipped, so the card
                // starts at the top of the column with no extra gap.
                if (headerModel != null) {
                    DividerTitleSectionMODO(
                        text = headerModel.title,
                        action = if (headerModel.right != null) DividerTitleAction(
                            headerModel.right.text,
                            HeaderActionLambda(headerModel, activity)
                        ) else null
                    )
                    // This gap exists only together with the title, separating it from the card
                    // below.
                    Spacer(modifier = Modifier.height(themeProvider.spacing.xxxSmall))
                }
                // All four shadow values come from the theme, so changing the theme restyles the
                // card's elevation here.
                StyledContainer(
                    shadow = MODOShadow(
                        x = themeProvider.shadows.x,
                        y = themeProvider.shadows.y,
                        blur = themeProvider.shadows.blur,
                        spread = themeProvider.shadows.spread,
                    ),
                ) {
                    // clip comes before clickable, so the press indication is confined to the
                    // rounded corners. Swapping the two would let the ripple spill past the
                    // radius.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .clip(RoundedCornerShape(themeProvider.radius.medium))
                            .clickable(onClick = SelectorActionLambda(selectorList, activity)),

                        ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Clipping first makes the background fill a circle, and the border is
                            // drawn with the same CircleShape, giving a 48dp ringed badge around a
                            // 25dp icon.
                            Box(
                                contentAlignment = Alignment.Center,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(48.dp)
                                    .background(themeProvider.colors.default10)
                                    .border(
                                        width = 1.dp,
                                        color = themeProvider.colors.opacityBlack05,
                                        shape = CircleShape
                                    ),
                                ) {
                                // The drawable is resolved at render time from the selector's
                                // iconName string through getIconByName.
                                Icon(
                                    provider = themeProvider,
                                    iconResId = selectorList.iconName.getIconByName(),
                                    width = 25.dp,
                                    tint = themeProvider.colors.dark,
                                    contentDescription = StringDecoder.decode("Gjfj")
                                )
                            }

                            // weight(1f) gives the text all the width left in the Row, which
                            // pushes the chevron to the far end. The medium padding on each side
                            // keeps it clear of the badge and the chevron.
                            Text(
                                text = selectorList.text,
                                style = themeProvider.typography.bodyRegular,
                                color = themeProvider.colors.textLight,
                                modifier = Modifier
                                    .padding(horizontal = themeProvider.spacing.medium)
                                    .weight(1f)
                            )

                            // No width or tint is passed here, so the chevron takes Icon's default
                            // values for those parameters, unlike the badge icon above.
                            Icon(
                                provider = themeProvider,
                                iconResId = R.drawable.ic_chevron_right,
                                contentDescription = StringDecoder.decode("GjfE")
                            )
                        }
                    }
                }
            }
        }
    }
}
