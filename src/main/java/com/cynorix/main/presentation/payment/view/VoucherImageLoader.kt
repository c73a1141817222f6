package com.cynorix.main.presentation.payment.view

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Downloads the voucher image URL via Glide and hands the result to the share listener of [fragment].
 */
internal fun ShareVoucherImageLoader(
    fragment: PaymentSuccessFragment,
    imageUrl: String,
    onLoaded: () -> Unit
) {
    // requireContext throws if the fragment is detached. submit() does not block; completion
    // arrives only through the listener.
    Glide.with(fragment.requireContext())
        .downloadOnly()
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .load(imageUrl)
        .listener(fragment.ShareVoucherListener(onLoaded))
        .submit()
}
