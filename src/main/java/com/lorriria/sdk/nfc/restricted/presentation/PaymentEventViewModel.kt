/*
 * Publishes the latest payment outcome to observers. setPaymentStateHolder pairs a result with its
 * data and wraps the pair in an Event on paymentStateHolder.
 */
package com.lorriria.sdk.nfc.restricted.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorriria.sdk.nfc.restricted.presentation.model.Event
import com.lorriria.sdk.nfc.restricted.tsh.payment.PaymentData
import com.lorriria.sdk.nfc.restricted.tsh.payment.PaymentResult

class PaymentEventViewModel : ViewModel() {
    private val _paymentStateHolder = MutableLiveData<Event<PaymentStateHolder>>()
    val paymentStateHolder: LiveData<Event<PaymentStateHolder>> = _paymentStateHolder
    fun setPaymentStateHolder(state: PaymentResult?, data: PaymentData?) {
        // Setting value directly requires a main-thread caller; each call replaces the previous
        // event even when the values repeat.
        _paymentStateHolder.value =
            Event(
                PaymentStateHolder(
                    state = state,
                    data = data
                )
            )
    }
}
