/*
 * Shows the merchant as a light recipient description, with image, icon, label and name read from
 * the methods view model's state flow.
 */
package com.cynorix.main.presentation.payment.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import ar.com.velnorex.modo.sdks.design_system.components.recipientdescription.RecipientDescription
import ar.com.velnorex.modo.sdks.design_system.components.recipientdescription.RecipientDescriptionVariants

/**
 * Renders the recipient description bound to the methods view model's merchant data.
 */
internal class MethodsRecipientContent(private val fragment: PaymentMethodsFragment) {

    @Composable
    fun renderContent() {
        // Collecting as Compose state makes the description recompose whenever the view model
        // publishes new merchant data.
        val merchantDataModel =
            fragment.viewModel.merchantDataModel.collectAsState()

        // The label is a string resource id that is resolved through the fragment; the other
        // fields are passed as they are.
        RecipientDescription(
            avatarUrl = merchantDataModel.value.imageUrl,
            icon = merchantDataModel.value.defaultIcon,
            overlineRegular = fragment.getString(merchantDataModel.value.label),
            title = merchantDataModel.value.recipientName,
            variant = RecipientDescriptionVariants.LIGHT
        )
    }
}
