/*
 * Composable that shows the merchant receiving a successful payment, taking its data from the
 * fragment's view model.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ar.com.velnorex.modo.sdks.design_system.components.recipientdescription.RecipientDescription
import ar.com.velnorex.modo.sdks.design_system.components.recipientdescription.RecipientDescriptionVariants

class PaymentSuccessRecipient(
    val fragment: PaymentSuccessFragment,
) {

    @Composable
    operator fun invoke() {
        // collectAsState subscribes to the merchant StateFlow, so each new merchant model
        // recomposes the description; label is a string resource id resolved through the fragment.
        val merchantModel by fragment.viewModel.merchantDataModel.collectAsState()

        RecipientDescription(
            avatarName = merchantModel.defaultIcon,
            avatarUrl = merchantModel.imageUrl,
            description = fragment.getString(merchantModel.label),
            title = merchantModel.recipientName,
            variant = RecipientDescriptionVariants.SUCCESS,
        )
    }
}
