/*
 * Runs the contact permission step at most once per view model. When the view model says
 * permission is needed and no check has happened yet, it loads contact data directly if the
 * decoded permission is already granted. Otherwise it asks through the launcher.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import app.strings.StringDecoder

class ContactPermissionCheck(
    private val viewModel: HomeViewModel,
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    operator fun invoke() {
        if (viewModel.needsContactPermission.value &&
            viewModel.hasCheckedPermissionOnce.value.not()) {
            // The flag is set before checking or launching, so a repeated invoke, such as one from
            // recomposition, never launches the request a second time.
            viewModel.hasCheckedPermissionOnce.value = true
            val permission = StringDecoder.decode("GMV4")
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                viewModel.loadContactDataWithPermission()
            } else {
                permissionLauncher.launch(permission)
            }
        }
    }
}
