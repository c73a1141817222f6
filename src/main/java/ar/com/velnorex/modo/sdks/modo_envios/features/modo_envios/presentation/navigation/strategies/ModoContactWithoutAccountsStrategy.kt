/*
 * Turns a MODO contact without accounts into the invite screen rather than the amount screen,
 * using a phone-number transfer type. The recipient is always typed ONBOARDED_WITHOUT_ACCOUNTS
 * whatever isFrequent says, and no analytics is recorded.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.strategies

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.PhoneDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.ContactNavigationStrategy
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

class ModoContactWithoutAccountsStrategy : ContactNavigationStrategy() {
    override fun navigationView(contact: Contact, isFrequent: Boolean, routeParameters: Map<String, Any?>, fromAccountId: String?): Screen {
        val destinataryType = DestinataryType.ONBOARDED_WITHOUT_ACCOUNTS
        // Initials come from contact.userInitials, whereas the with-accounts strategy reads
        // contact.initials. The flags are set as hasAccounts true and isOnboarded false.
        val destinatary = PhoneDestinatary(
            phoneNumber = contact.phoneNumber,
            hasAccounts = true,
            isOnboarded = false,
            id = contact.id,
            formattedName = contact.formattedName,
            initials = contact.userInitials,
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
