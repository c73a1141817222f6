/*
 * Registers a PermissionResumeObserver on the owner's lifecycle while this composable is in
 * composition, and removes it when the effect is disposed.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleOwner
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

@Composable
private fun LifecycleObserverEffect(
    lifecycleOwner: LifecycleOwner,
    viewModel: HomeViewModel,
    context: Context
) {
    // Keyed on lifecycleOwner: when the owner changes, the old observer is removed and a new one
    // is added to the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = PermissionResumeObserver(viewModel, context)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
