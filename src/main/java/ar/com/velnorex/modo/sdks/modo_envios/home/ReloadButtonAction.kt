/*
 * Packs the reload-button arguments into a no-argument click lambda that passes them to
 * reloadPhoneContactsButtonAction. The values are captured when the lambda is built. A later
 * change to needContactPermission or showRationale takes effect only once a new lambda is made.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.reloadPhoneContactsButtonAction

private fun ReloadButtonAction(
    needContactPermission: Boolean,
    viewModel: HomeViewModel,
    showRationale: Boolean,
    context: Context,
    contactPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>
): () -> Unit = {
    reloadPhoneContactsButtonAction(
        needContactPermission = needContactPermission,
        viewModel = viewModel,
        showRationale = showRationale,
        context = context,
        contactPermissionLauncher = contactPermissionLauncher
    )
}
