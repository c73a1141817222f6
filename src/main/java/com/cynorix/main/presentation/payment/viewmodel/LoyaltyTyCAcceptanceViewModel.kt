/*
 * Exposes the result of accepting and of confirming a loyalty program for a payment as four
 * one-shot LiveData streams. There is one success stream and one error stream for each operation.
 * Each public method launches a coroutine object on viewModelScope and passes it the payment and
 * this view model, so the work is cancelled when the view model is cleared.
 */
package com.cynorix.main.presentation.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.domain.usecase.AcceptLoyaltyProgramUseCase
import com.cynorix.main.domain.usecase.ConfirmLoyaltyProgramUseCase
import com.cynorix.main.presentation.model.Event
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel
import kotlinx.coroutines.launch

internal class LoyaltyTyCAcceptanceViewModel(
    internal val acceptLoyaltyProgramUseCase: AcceptLoyaltyProgramUseCase,
    internal val confirmLoyaltyProgramUseCase: ConfirmLoyaltyProgramUseCase,
) : ViewModel() {

    /**
     * The coroutine objects get this view model, so they can reach the use cases and these
     * internal backing fields. Each public LiveData is the same object as its backing field,
     * viewed read-only.
     */
    internal val _acceptProgramSuccess = MutableLiveData<Event<LoyaltyAcceptanceModel>>()
    val acceptProgramSuccess: LiveData<Event<LoyaltyAcceptanceModel>> = _acceptProgramSuccess

    internal val _acceptProgramError = MutableLiveData<Event<Boolean>>()
    val acceptProgramError: LiveData<Event<Boolean>> = _acceptProgramError

    internal val _confirmProgramSuccess = MutableLiveData<Event<LoyaltyAcceptanceModel>>()
    val confirmProgramSuccess: LiveData<Event<LoyaltyAcceptanceModel>> = _confirmProgramSuccess

    internal val _confirmProgramError = MutableLiveData<Event<Boolean>>()
    val confirmProgramError: LiveData<Event<Boolean>> = _confirmProgramError

    /**
     * Each call starts an independent coroutine, so repeated calls are not deduplicated and may
     * run concurrently.
     */
    fun acceptProgram(payment: Payment) {
        viewModelScope.launch(
            block = AcceptLoyaltyProgramCoroutine(payment, this),
        )
    }

    fun confirmProgram(payment: Payment) {
        viewModelScope.launch(
            block = ConfirmLoyaltyProgramCoroutine(payment, this),
        )
    }
}
