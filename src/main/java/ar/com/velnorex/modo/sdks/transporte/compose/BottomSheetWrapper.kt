/*
 * Packs the arguments of BottomSheet into an object that is itself a composable lambda, so it can
 * be stored or passed where () -> Unit content is expected. Invoking it forwards each field
 * unchanged, in order.
 */
package ar.com.velnorex.modo.sdks.transporte.compose

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.BottomSheet

internal class BottomSheetWrapper(
    private val visibleState: MutableTransitionState<Boolean>,
    private val onDismiss: (Boolean) -> Unit,
    private val modifier: Modifier,
    private val peekHeight: Dp,
    private val color: Color,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    BottomSheet(visibleState, onDismiss, modifier, peekHeight, color, content)
  }
}
