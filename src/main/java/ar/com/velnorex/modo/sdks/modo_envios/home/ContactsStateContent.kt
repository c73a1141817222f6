/*
 * Renders the loading or error state of the contacts area. A loader shows while contacts load.
 * Otherwise an error box with a reload button shows when there are no contacts or hasResults is
 * true. The button's click comes from ReloadButtonAction, which passes on the permission flags,
 * context and launcher so the reload action can decide what to do. When neither branch matches,
 * nothing is drawn.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.simplebox.SimpleBox
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.Loader
import app.strings.StringDecoder

@Composable
private fun ContactsStateContent(
    state: HomeViewState,
    viewModel: HomeViewModel,
    hasResults: Boolean,
    title: String,
    subtitle: String,
    needsPermission: Boolean,
    showRationale: Boolean,
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    when {
        // Loading is checked first, so the error box never shows while contacts are still loading.
        state.isLoadingContacts() -> Loader()
        // title becomes the box text and subtitle becomes the button label.
        viewModel.hasNoContacts() || hasResults -> SimpleBox(
            icon = R.drawable.icon_simple_error_connection,
            iconDescription = StringDecoder.decode("GMVA"),
            text = title,
            buttonText = subtitle,
            onPrimaryClick = ReloadButtonAction(
                needContactPermission = needsPermission,
                viewModel = viewModel,
                showRationale = showRationale,
                context = context,
                contactPermissionLauncher = permissionLauncher
            )
        )
    }
}
