/*
 * Bundles an AuthInAppData and four callbacks so that invoking the object inside a composition
 * renders AuthInAppErrorScreen with them, passed positionally in the same order.
 */
package com.cynorix.main.presentation.authinapp

import androidx.compose.runtime.Composable
import com.cynorix.main.data.model.payments.AuthInAppData

class AuthInAppErrorScreenContent(
    val authInAppData: AuthInAppData,
    val onRetry: () -> Unit,
    val onDismiss: () -> Unit,
    val onBack: () -> Unit,
    val onCancel: () -> Unit
) {
    @Composable
    operator fun invoke() {
        AuthInAppErrorScreen(
            authInAppData,
            onRetry,
            onDismiss,
            onBack,
            onCancel
        )
    }
}
