/*
 * Turns a MODO contact who has accounts into the amount-entry screen for a phone-number transfer.
 * navigationView picks the recipient type from isFrequent and builds the PhoneDestinatary,
 * including the bank when the contact has an account. It then records analytics and returns the
 * screen with the caller's route parameters and source account. Analytics touches two objects
 * resolved from Koin: home analytics receives the type and a selection event, and amount analytics
 * is reset.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.strategies

import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.PhoneDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.ContactNavigationStrategy
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ModoContactWithAccountsStrategy :
    ContactNavigationStrategy(),
    KoinComponent {
    /**
     * The type is set on HomeAnalytics before TRANSFER_DESTINATARY_SELECTED is sent, so the event
     * goes out with this type. AmountAnalytics is reset afterwards.
     */
    private fun trackEvent(destinataryType: DestinataryType) {
        val analytics: HomeAnalytics = get()
        analytics.setDestinataryType(destinataryType)
        analytics.sendEvent(Event.TRANSFER_DESTINATARY_SELECTED)

        val amountAnalytics: AmountAnalytics = get()
        amountAnalytics.resetValues()
    }

    override fun navigationView(contact: Contact, isFrequent: Boolean, routeParameters: Map<String, Any?>, fromAccountId: String?): Screen {
        // For example, isFrequent true gives FREQUENT and false gives ONBOARDED_WITH_ACCOUNTS. The
        // same value goes to both the recipient and analytics.
        val destinataryType = if (isFrequent) DestinataryType.FREQUENT else DestinataryType.ONBOARDED_WITH_ACCOUNTS
        // Through the safe call, bank is null when the contact has no account.
        val destinatary = PhoneDestinatary(
            phoneNumber = contact.phoneNumber,
            hasAccounts = true,
            isOnboarded = true,
            id = contact.id,
            formattedName = contact.formattedName,
            initials = contact.initials,
            image = contact.image,
            type = destinataryType,
            bank = contact.account?.bank,
        )
        // fromAccountId may be null and is forwarded as given.
        trackEvent(destinataryType)
        return Screen.Amount(
            destinatary = destinatary,
            transferType = TransferType.PHONE_NUMBER,
            routeParameters = routeParameters,
            fromAccountId = fromAccountId,
        )
    }
}
