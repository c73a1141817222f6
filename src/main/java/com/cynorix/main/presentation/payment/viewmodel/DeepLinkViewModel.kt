/*
 * Backs a deep-link screen for one payment, exposing its success and fail redirect URLs and a
 * countdown timer that reports through a one-shot event stream.
 */
package com.cynorix.main.presentation.payment.viewmodel

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.presentation.model.Event

class DeepLinkViewModel(val payment: Payment) : ViewModel() {

    private val _onPendingRedirectFinished = MutableLiveData<Event<Boolean>>()
    val onPendingRedirectFinished: LiveData<Event<Boolean>>
        get() = _onPendingRedirectFinished


    /**
     * Runs for 5000 ms and ticks every 1000 ms. Each tick posts Event(false) and the end posts
     * Event(true), so observers can tell waiting from finished.
     */
    private var pendingRedirectTimer: CountDownTimer = object : CountDownTimer(
        5000L,
        1000L
    ) {
        override fun onFinish() {
            _onPendingRedirectFinished.postValue(Event(true))
        }

        override fun onTick(millisUntilFinished: Long) {
            _onPendingRedirectFinished.postValue(Event(false))
        }
    }

    val successRedirectUrl: String?
        get() = payment.successRedirectUrl

    val failRedirectUrl: String?
        get() = payment.failRedirectUrl

    fun startPendingRedirectTimer() {
        pendingRedirectTimer.start()
    }

    /**
     * Cancel when the screen goes away so that no further events are posted.
     */
    fun cancelPendingRedirectTimer() {
        pendingRedirectTimer.cancel()
    }

}
