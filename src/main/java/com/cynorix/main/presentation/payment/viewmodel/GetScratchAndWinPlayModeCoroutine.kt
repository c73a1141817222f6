/*
 * Fetches the scratch-and-win play mode for a play key and republishes the result with its payload
 * turned into a navigation argument.
 */
package com.cynorix.main.presentation.payment.viewmodel

import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.presentation.model.scratchandwin.toNavArg

class GetScratchAndWinPlayModeCoroutine(
    private val viewModel: PaymentPendingViewModel,
    private val playKey: String
) {
    suspend fun invoke() {
        val result = viewModel.walletRepository.getScratchAndWinPlayMode(playKey = playKey)

        // A fresh ResponseResult copies the success flag, code and error unchanged; a null
        // response stays null.
        viewModel._scratchAndWinResult.postValue(
            ResponseResult<Any>().apply {
                isSuccessful = result.isSuccessful
                code = result.code
                error = result.error
                response = result.response?.let { it.toNavArg() }
            }
        )
    }
}
