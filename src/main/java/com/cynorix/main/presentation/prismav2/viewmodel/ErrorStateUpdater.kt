/*
 * Maps a polling failure to an error model, publishes it as the view model's error state, and then
 * logs the message.
 */
package com.cynorix.main.presentation.prismav2.viewmodel

import android.util.Log
import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.UiState

internal class ErrorStateUpdater(
    private val error: Throwable,
    private val viewModel: PrismaV2ViewModel,
) {
    fun update() {
        var errorModel = ErrorHelper.buildDefaultErrorModel()
        // Status failures get the PrismaV2-specific model and network exceptions get a model built
        // from the exception; any other throwable keeps the default model.
        when (error) {
            is PrismaV2ViewModel.StatusFailedException ->
                errorModel = ErrorHelper.buildPrismaV2ErrorModel()
            is NetworkException ->
                errorModel = ErrorHelper.buildErrorModelFromException(error)
        }

        viewModel.mutableIntentionUiState.value = UiState.Error(errorModel)

        Log.e(
            PrismaV2ViewModelFactory::class.simpleName,
            error.message.toString()
        )
    }
}
