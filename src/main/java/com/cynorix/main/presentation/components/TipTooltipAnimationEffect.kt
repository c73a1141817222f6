package com.cynorix.main.presentation.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Shows the tooltip after one second and hides it again three seconds later.
 */
class TipTooltipAnimationEffect(
  private val visibleState: MutableState<Boolean>,
) {
  /**
   * The whole cycle takes four seconds. delay is cancellable, so cancelling during the second wait
   * leaves the tooltip visible.
   */
  suspend operator fun invoke() {
          delay(1000)
          visibleState.value = true
          delay(3000)
          visibleState.value = false
      }
}
