/*
 * Moves the view model's loading state from Initial to FirstState to SecondState, three seconds
 * apart, suspending the caller throughout.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.customloading

import kotlinx.coroutines.delay

suspend fun LoadingSequence(
  viewModel: DynamicLoadingViewModel,
) {
  viewModel._loadingState.value = LoadingUIState.Initial
  delay(3000)
  viewModel._loadingState.value = LoadingUIState.FirstState
  delay(3000)
  viewModel._loadingState.value = LoadingUIState.SecondState
}
