/*
 * Handles the encryption key result for the CVV screen. On success it stores the key response on
 * the view model. On a repeated request it moves to confirmation once a non-empty public key is
 * held, and otherwise shows a retry toast.
 */
package com.cynorix.main.presentation.cvv.view

import com.cynorix.main.R
import com.cynorix.main.data.model.payments.EncryptionKeyResponse
import com.cynorix.main.data.model.response.ResponseResult

class RsaResultHandler(private val fragment: CVVFragment) : ((ResponseResult<*>) -> Unit) {
    override fun invoke(result: ResponseResult<*>) {
        if (result.isSuccessful) {
            (result.response as? EncryptionKeyResponse)?.let {
                fragment.cvvViewModel.encryptionKeyResponse = result.response as EncryptionKeyResponse
                if (fragment.cvvViewModel.rsaCalledAgain
                    && fragment.cvvViewModel.encryptionKeyResponse?.publicKey?.isNotEmpty() == true
                ) {
                    fragment.navigateToConfirm()
                }
            }
        }
        // This runs whether or not the result succeeded. A failed repeat still re-enables the
        // button, and an older stored key suppresses the toast.
        if (fragment.cvvViewModel.rsaCalledAgain) {
            fragment.binding.buttonCvv.isEnabled = true
            if (fragment.cvvViewModel.encryptionKeyResponse?.publicKey.isNullOrEmpty()) {
                fragment.toast(
                    fragment.requireActivity(),
                    fragment.getString(R.string.error_default_subtitle_and_retry)
                )
            }
        }
    }
}
