/*
 * Draws a section header: a divider title with a "see more" link, followed by a styled container
 * that holds an ActionButtonContent card. Horizontal padding comes from getGridSpacing applied to
 * the maximum width of the enclosing BoxWithConstraints, so this must be invoked with that scope.
 * The constructor values pass straight through to the card. Clicking "see more" runs SeeMoreClick,
 * and the card's button runs the given action.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitle
import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitleAction
import ar.com.velnorex.modo.sdks.design_system.components.styledcontainer.StyledContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.R
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.Action
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

internal class SectionHeaderContent(
    private val changedFlags: Int,
    private val provider: ThemeProvider,
    private val action: Action,
    private val activity: ModoSectionActivity,
    private val title: String,
    private val subtitle: String,
    private val buttonText: String,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // The spacing depends on scope.maxWidth and is recomputed on every composition, so the
        // same header can get different side padding at different widths.
        val spacing =
            getGridSpacing(
                gridMinWidth =
                    scope.maxWidth,
                themeProvider =
                    provider,
            )
        Column(
            modifier =
                Modifier.padding(
                    horizontal =
                        spacing
                ),
            verticalArrangement =
                Arrangement.Top,
            horizontalAlignment =
                Alignment.Start,
        ) {
            // Both labels come from this module's string resources, not from the constructor, so
            // the divider text stays the same whatever title or subtitle is passed.
            DividerTitle(
                title =
                    stringResource(
                        id =
                            R.string.your_activity
                    ),
                action =
                    DividerTitleAction(
                        title =
                            stringResource(
                                id =
                                    R.string.see_more
                            ),
                        action =
                            SeeMoreClick(
                                activity =
                                    activity
                            ),
                    ),
            )
            // The container is styled by the same ThemeProvider that the card inside it uses, so
            // the two stay visually consistent.
            StyledContainer(
                themeProvider =
                    provider
            ) {
                // The card is built and then invoked at once inside the container's content
                // lambda. The trailing () is what draws it; without it an object is created but
                // nothing appears. title feeds the icon lookup and subtitle becomes the card's
                // text line.
                ActionButtonContent(
                    changedFlags =
                        changedFlags,
                    provider =
                        provider,
                    action =
                        action,
                    activity =
                        activity,
                    iconName =
                        title,
                    title =
                        subtitle,
                    buttonText =
                        buttonText,
                )()
            }
        }
    }
}
