package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable

/** Re-invokes the numpad preview on recomposition. */
@Composable
@Suppress("UnusedPrivateMember")
private fun PaymentNumpadPrevLambda() {
    // Called with no arguments, so the preview itself decides what it shows.
    PaymentNumpadPrev()
}
