/*
 * Captures progress, visibility and the cancel and retry callbacks, then renders LoadingFullScreen
 * with them when invoked. Values are fixed per instance.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.LoadingFullScreen

internal class LoadingFullScreenContent(
    private val progress: Int,
    private val visible: Boolean,
    private val onCancel: () -> Unit,
    private val onRetry: () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    LoadingFullScreen(progress, visible, onCancel, onRetry)
  }
}
