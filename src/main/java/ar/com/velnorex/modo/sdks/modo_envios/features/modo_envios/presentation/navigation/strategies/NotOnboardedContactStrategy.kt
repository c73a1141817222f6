/*
 * Turns a contact who is not onboarded into the invite screen for a phone-number transfer. The
 * recipient is always typed NOT_ONBOARDED, isFrequent is ignored, and no analytics is recorded.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.strategies

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.PhoneDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.ContactNavigationStrategy
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

class NotOnboardedContactStrategy : ContactNavigationStrategy() {
    override fun navigationView(contact: Contact, isFrequent: Boolean, routeParameters: Map<String, Any?>, fromAccountId: String?): Screen {
        val destinataryType = DestinataryType.NOT_ONBOARDED
        // The name and initials come from the contact's device fields rather than the
        // account-based ones. Both hasAccounts and isOnboarded are false.
        val destinatary = PhoneDestinatary(
            phoneNumber = contact.phoneNumber,
            hasAccounts = false,
            isOnboarded = false,
            id = contact.id,
            formattedName = contact.deviceFormattedName,
            initials = contact.deviceInitials,
            image = contact.image,
            type = destinataryType
        )
        // The route parameters and fromAccountId, which may be null, are forwarded unchanged.
        return Screen.InviteContact(
            destinatary = destinatary,
            transferType = TransferType.PHONE_NUMBER,
            routeParameters = routeParameters,
            fromAccountId = fromAccountId,
        )
    }
}
