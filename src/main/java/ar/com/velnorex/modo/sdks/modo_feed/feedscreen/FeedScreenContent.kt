/*
 * Renders the top area of the feed screen: a column holding one row with a grey filter button. The
 * side padding comes from the width measured by the caller's BoxWithConstraints, and tapping the
 * button navigates through NavigateToFiltersError to the filters error route.
 */
package ar.com.velnorex.modo.sdks.modo_feed.feedscreen

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getGridSpacing
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.R

import app.strings.StringDecoder

internal class FeedScreenContent(
    private val themeProvider: ThemeProvider,
    private val context: Context,
    private val navController: NavHostController,
) {
    /**
     * Must be called inside a BoxWithConstraints content block, because the scope's maxWidth sets
     * the side padding.
     */
    @Composable
    operator fun invoke(boxWithConstraintScope: BoxWithConstraintsScope) {
        // Grid spacing depends on the maximum width and the theme, so the button's inset changes
        // with screen size.
        val padding =
            getGridSpacing(boxWithConstraintScope.maxWidth, themeProvider)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Vertical padding is zero, so the row sits at the top of the column with only side
            // insets.
            Row(
                modifier = Modifier.padding(horizontal = padding, vertical = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The label is read from string resources on each composition, so it follows the
                // device language.
                val label = context.resources.getString(R.string.filter)
                // The icon name is decoded at runtime and then looked up by name to get the icon
                // resource.
                val icon = StringDecoder.decode("GDdD").getIconByName()

                // A new NavigateToFiltersError is built on each composition, and isLoading is
                // fixed to false, so the button never shows a loading state.
                MainButton(
                    onClick = NavigateToFiltersError(navController),
                    iconRes = icon, text = label,
                    type = ButtonType.PRIMARY_GREY,
                    isLoading = false
                )
            }

        }
    }
}
