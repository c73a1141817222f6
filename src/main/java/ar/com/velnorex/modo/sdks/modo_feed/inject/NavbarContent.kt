/*
 * Draws the feed's top app bar from a Navbar model. The left icon either closes the activity with
 * a success result or pops one navigation step. An optional right button runs the model's action
 * through actionBuilder. The middle slot shows text only when the model carries text content.
 */
package ar.com.velnorex.modo.sdks.modo_feed.inject

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBarActionProps
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.commons.utils.actionBuilder
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.NavBarTextMiddleContent
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Navbar
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity
import kotlin.collections.emptyMap

internal class NavbarContent(
    private val themeProvider: ThemeProvider,
    private val navbar: Navbar,
    private val activity: FeedMODOActivity,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke() {
        // The box paints the theme's light background behind the whole bar, so areas the bar
        // leaves uncovered match it.
        Box(
            modifier = Modifier
                .background(themeProvider.colors.backgroundLight),
            contentAlignment = Alignment.TopStart
        ) {
            // Read once per composition; a null value means the bar gets no right action.
            val rightButton = navbar.rightButton

            TopAppBar(
                themeProvider = themeProvider,
                iconLeft = {
                    if (navController.previousBackStackEntry == null || navbar.isForcedRoot) {
                        // At the root of the back stack, or when the navbar forces root behaviour,
                        // back leaves the feed. The activity finishes with a success result and an
                        // empty deeplink parameter map instead of popping the only destination.
                        activity.finishWithResult(
                            ResultData.noActionRequired(
                                deeplinkParams = emptyMap(),
                                type = ResultType.SUCCESS
                            )
                        )
                    } else {
                        // With an earlier entry present and no forced root, back moves only one
                        // destination within this nav graph.
                        navController.popBackStack()
                    }
                },
                iconRight = rightButton?.let {
                    // The icon resource is resolved from the button's icon name. A tap passes the
                    // button's action, the activity and the nav controller to actionBuilder, which
                    // decides what happens.
                    TopAppBarActionProps(
                        resId = getIconByName(it.icon),
                        action = {
                            actionBuilder(it.action, activity, navController)
                        }
                    )
                },
                content = {
                    val middle = navbar.middleContent

                    val middleData = middle.data
                    Row(
                        modifier = Modifier
                            .padding(vertical = themeProvider.spacing.small)
                            .background(themeProvider.colors.backgroundLight),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Only NavBarTextMiddleContent is drawn; any other middle data leaves the
                        // centered row empty.
                        if (middleData is NavBarTextMiddleContent) {
                            Text(
                                text = middleData.text,
                                style = themeProvider.typography.h4Bold,
                            )
                        }
                    }
                }
            )
        }
    }
}
