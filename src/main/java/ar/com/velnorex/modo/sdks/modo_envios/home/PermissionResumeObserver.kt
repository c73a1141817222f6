/*
 * A lifecycle observer that reloads contact data when the screen resumes after the view model
 * marked the permission as permanently denied. This covers a grant made outside this screen.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import app.strings.StringDecoder

class PermissionResumeObserver(
    private val viewModel: HomeViewModel,
    private val context: Context
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_RESUME passes, and the denied flag is tested before the system call, so
        // checkSelfPermission runs only after a permanent denial.
        if (event == Lifecycle.Event.ON_RESUME && viewModel.isPermanentlyDenied.value &&
            ContextCompat.checkSelfPermission(context, StringDecoder.decode("GMVC")) == PackageManager.PERMISSION_GRANTED) {
            viewModel.loadContactDataWithPermission()
        }
    }
}
