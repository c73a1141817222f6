/*
 * Creates DeepLinkViewModel instances that carry a given payment, so the view model gets its
 * payment at construction.
 */
package com.cynorix.main.presentation.payment.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cynorix.main.data.model.payments.Payment

import app.strings.StringDecoder

class DeepLinkViewModelFactory(
    application: Application,
    val payment: Payment
) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only DeepLinkViewModel or one of its supertypes passes this test, which is what makes
        // the unchecked cast valid. Any other class throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(DeepLinkViewModel::class.java)) {
            DeepLinkViewModel(payment) as T
        } else throw IllegalArgumentException(StringDecoder.decode("GsxG9"))
    }
}
