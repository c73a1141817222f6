/*
 * Builds the section's top bar from the navbar data in the given section: the navigation click
 * closes the activity, an optional action button comes from the navbar's button, and a logo icon
 * fills the bar's content. When the navbar has a button, its icon name becomes a resource id and
 * its click hands the button's action and the activity to actionBuilder. Without a button, no
 * action props reach TopAppBar. A fixed 52 dp spacer sits after the logo row, and the whole column
 * is padded horizontally by the given padding.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBarActionProps
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.commons.actionBuilder
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.SectionModo
import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

import app.strings.StringDecoder

@Composable
private fun SectionTopBarContent(
    padding: Dp,
    section: SectionModo,
    themeProvider: ThemeProvider,
    activity: ModoSectionActivity
) {

    Column(
        modifier = Modifier.padding(horizontal = padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Null is chosen when the navbar has no button, so TopAppBar receives no action props in
        // that case.
        val topAppBarActionProps =
            if (section.navbar.button != null) {
                TopAppBarActionProps(
                    resId = getIconByName(section.navbar.button.iconName),
                    action = {
                        actionBuilder(section.navbar.button.action, activity)
                    }
                )
            } else null

        TopAppBar(
            themeProvider = themeProvider,
            onNavigationClick = { activity.finish() },
            actionProps = topAppBarActionProps
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center,
            ) {

                // weight(1F) gives this inner row all the width left after the 52 dp spacer, and
                // its centered arrangement places the icon within that share.
                Row(modifier = Modifier
                    .weight(1F)
                    .width(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top) {
                    // The icon is given infinite width and height, and its accessibility label
                    // falls back to a decoded string when the navbar data gives none.
                    Icon(
                        provider = themeProvider,
                        iconName = section.navbar.data.data.url,
                        width = Dp.Infinity,
                        height = Dp.Infinity,
                        contentDescription = section.navbar.data.data.accessibilityLabel
                            ?: StringDecoder.decode("GjuG")
                    )
                }
                // Reserves a fixed 52 dp square at the end of the outer row, so the weighted logo
                // row always stops 52 dp short of the content's end edge.
                Spacer(
                    modifier = Modifier
                        .size(52.dp)
                )
            }

        }

    }

}
