/*
 * Renders a top bar 52dp high with three parts spread apart by SpaceBetween: a square navigation
 * slot at the start, the caller's content in the middle, and an action slot at the end. The theme
 * provider defaults to one resolved through Koin's get() and is passed to both the navigation
 * button and the action content. The background variant only changes the navigation button's
 * style. Two previews show the bar without and with an action icon.
 */
package ar.com.velnorex.modo.sdks.design_system.components.topappbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.components.navigationbutton.NavigationButton
import ar.com.velnorex.modo.sdks.design_system.components.navigationbutton.NavigationButtonBackgroundVariant
import ar.com.velnorex.modo.sdks.design_system.topappbar.internal.ActionIconContent
import ar.com.velnorex.modo.sdks.design_system.topappbar.internal.SampleActionHandler
import ar.com.velnorex.modo.sdks.design_system.topappbar.internal.TitleTextContent
import ar.com.velnorex.modo.sdks.design_system.topappbar.internal.TopAppBarPreviewContent
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

/**
 * If onNavigationClick is null, the start box still takes 52dp, so the content does not move. A
 * null actionProps is handed to ActionIconContent as is.
 */
@Composable
fun TopAppBar(
	themeProvider: ThemeProvider = get(),
	onNavigationClick: (() -> Unit)? = null,
	actionProps: TopAppBarActionProps? = null,
	backgroundVariant: TopAppBarBackgroundVariant = TopAppBarBackgroundVariant.LIGHT,
	content: @Composable () -> Unit
) {
	// Trailing action slot, placed after the title row
	val actionContent: @Composable RowScope.() -> Unit = {
		ActionIconContent(
			actionProps = actionProps,
			themeProvider = themeProvider
		)
	}

	// The outer Row aligns children to the top, so the navigation box, being exactly 52dp tall,
	// fills the bar's full height.
	Row(
		modifier = Modifier
			.height(52.dp)
			.fillMaxWidth(),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.Top
	) {
		Box(
			modifier = Modifier.size(52.dp),
			contentAlignment = Alignment.CenterStart
		) {
			// The button is created only when a handler is given; IMAGE maps to the FLOATING style
			// and every other variant to DEFAULT.
			onNavigationClick?.let { action ->
				NavigationButton(
					onClick = action,
					backgroundVariant = if (backgroundVariant == TopAppBarBackgroundVariant.IMAGE) {
						NavigationButtonBackgroundVariant.FLOATING
					} else {
						NavigationButtonBackgroundVariant.DEFAULT
					},
					themeProvider = themeProvider
				)
			}
		}

		// fillMaxHeight with CenterVertically centres the content within the bar's height even
		// though the outer Row uses Top alignment.
		Row(
			modifier = Modifier.fillMaxHeight(),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			content()
		}

		// Emitted last, so SpaceBetween places it at the end edge.
		actionContent()
	}
}

@Preview(showBackground = true)
@Composable
fun TopAppBarPreview(
	@PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider
) {
	TopAppBar(
		themeProvider = themeProvider,
	) {
		TopAppBarPreviewContent(themeProvider)
	}
}

@Preview
@Composable
fun TopAppBarWithActionPreview(
	@PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider
) {
	TopAppBar(
		themeProvider = themeProvider,
		actionProps = TopAppBarActionProps(
			resId = R.drawable.icon_simple_replace_me,
			action = SampleActionHandler
		)
	) {
		TitleTextContent(themeProvider = themeProvider)
	}
}
