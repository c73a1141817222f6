package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.commons.utils.getColorByName
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.listaction.ListAction
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.FontSizes
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.ActionDataShare
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FixedBottom
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.viewmodels.FeedDetailsViewModel
import ar.com.velnorex.modo.sdks.modo_feed.composables.FixedBottomButtonActionLambda
import ar.com.velnorex.modo.sdks.modo_feed.composables.FixedBottomButtonClickLambda
import ar.com.velnorex.modo.sdks.modo_feed.composables.FixedBottomDisposableEffectLambda
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity

import org.koin.androidx.compose.get

/**
 * Renders the fixed bottom component with primary and secondary buttons.
 *
 * This composable is responsible for displaying the fixed bottom interaction elements,
 * managing the loading state of some actions, and handling interactions with the application's
 * lifecycle.
 * It includes a set of primary buttons with horizontal arrangement, followed by a list of
 * secondary actions and manages invoice loading state.
 *
 * @param bottom The FixedBottom data model containing the configuration for primary
 *               and secondary buttons.
 * @param controller The NavHostController for handling navigation between screens
 *                   (injected by default).
 * @param model The FeedDetailsViewModel providing the business logic and state for the
 *              fixed bottom.
 * @param provider The ThemeProvider responsible for theme resources (injected by default).
 */
@Composable
fun FixedBottomComponent(
    bottom: FixedBottom,
    controller: NavHostController = get(),
    model: FeedDetailsViewModel,
    provider: ThemeProvider = get()
) {
    // The cast throws ClassCastException unless this composable is hosted inside FeedMODOActivity,
    // so callers must render it only within that activity.
    val activity = LocalContext.current as FeedMODOActivity
    val owner = LocalLifecycleOwner.current
    // Collecting as state recomposes the buttons whenever the invoice-loading flow emits, which
    // keeps the share button's spinner in sync.
    val state = model.feedInvoiceLoadingState().collectAsState()

    // Keyed on owner, so the effect is disposed and re-run when the lifecycle owner changes, and
    // never stays attached to a stale one.
    DisposableEffect(owner, FixedBottomDisposableEffectLambda(owner, model))

    // outer column
    Column(
        modifier = Modifier.padding(bottom = provider.spacing.xxSmall),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Container Row for primary buttons
        Row(
            modifier = Modifier.padding(top = provider.spacing.small),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null primaryButtons list leaves the row empty, while the secondary buttons below
            // still render.
            bottom.primaryButtons?.let {
                it.forEachIndexed { index, button ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(bottom = provider.spacing.xSmall),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Only buttons whose action data is ActionDataShare show the spinner while
                        // loading is true; other primary buttons never show it.
                        MainButton(
                            iconRes = getIconByName(button.iconName),
                            text = button.text,
                            isLoading = state.value &&
                                    button.action.data is ActionDataShare,
                            onClick = FixedBottomButtonActionLambda(
                                button = button,
                                activity = activity,
                                controller = controller,
                                model = model
                            ),
                            type = ButtonType.PRIMARY_GREY,
                            fontSizes = FontSizes.SMALL
                        )
                    }

                    // Spacers go only between buttons, never after the last one. With three
                    // buttons there are two 8dp gaps, and each box's weight of 1f splits the
                    // remaining width equally.
                    if (index < it.size - 1) {
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        }

        // Iterate over secondary buttons
        bottom.secondaryButtons.forEach { button ->
            ListAction(
                iconRes = getIconByName(button.iconName),
                text = button.text,
                textColor = getColorByName(button.color),
                iconTint = getColorByName(button.color),
                onClick = FixedBottomButtonClickLambda(
                    button = button,
                    activity = activity,
                    controller = controller,
                    model = model
                ),
            )
        }
    }
}
