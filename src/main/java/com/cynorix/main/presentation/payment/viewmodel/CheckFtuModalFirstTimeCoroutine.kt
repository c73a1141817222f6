/*
 * Asks the FTU modal repository whether the given modal key is being shown for the first time and
 * writes the answer into the supplied LiveData.
 */
package com.cynorix.main.presentation.payment.viewmodel

import androidx.lifecycle.MutableLiveData

import com.cynorix.main.domain.usecase.GetFtuModalFromDataBaseUseCase

internal suspend fun CheckFtuModalFirstTimeCoroutine(
    ftuModalKey: String,
    viewModel: PaymentSuccessViewModel,
    firstTimeData: MutableLiveData<Boolean>
) {
    val getFtuModalFromDataBaseUseCase = GetFtuModalFromDataBaseUseCase(
        ftuModalKey,
        viewModel.ftuModalRepository
    )

    val isFirstTime = getFtuModalFromDataBaseUseCase.isFirstTime()

    // A null answer, meaning no stored record, is treated as first time. Setting value rather than
    // posting requires the main thread.
    if (isFirstTime != null) {
        firstTimeData.value = isFirstTime
    } else {
        firstTimeData.value = true
    }
}
