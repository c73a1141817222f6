/*
 * Publishes a loading state by setting LiveData's value directly, which must happen on the main
 * thread.
 */
package com.cynorix.main.presentation.prismav2.viewmodel

import com.cynorix.main.presentation.model.UiState

internal class LoadingStateUpdater(private val viewModel: PrismaV2ViewModel) {
    fun update() {
        viewModel.mutableIntentionUiState.value = UiState.Loading(true)
    }
}
