/*
 * Turns a frequent contact into the amount-entry screen for a phone-number transfer. The recipient
 * is marked onboarded with accounts and typed FREQUENT. Before the screen is returned, the amount
 * analytics values are reset, and the route parameters are passed through unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.strategies

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.FrequentContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.PhoneDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.FrequentContactNavigationStrategy
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import app.strings.StringDecoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class FrequentContactStrategy :
    FrequentContactNavigationStrategy(),
    KoinComponent {
    /**
     * Sends no event. It only resets the values of the AmountAnalytics instance, which Koin
     * resolves on each call.
     */
    private fun trackEvent() {
        val analytics: AmountAnalytics = get()
        analytics.resetValues()
    }

    override fun navigationView(frequentContact: FrequentContact, routeParameters: Map<String, Any?>): Screen {
        // The phone number is decoded from a fixed string rather than read from the contact. The
        // id, name, initials and image come from the frequent contact.
        val destinatary = PhoneDestinatary(
            phoneNumber = StringDecoder.decode("GZLT"),
            hasAccounts = true,
            isOnboarded = true,
            id = frequentContact.id,
            formattedName = frequentContact.formattedName,
            initials = frequentContact.initials,
            image = frequentContact.image,
            type = DestinataryType.FREQUENT
        )
        // The reset runs after the recipient is built and before the screen is returned. Unlike
        // the contact strategies, this one passes no fromAccountId to Screen.Amount.
        trackEvent()
        return Screen.Amount(
            destinatary = destinatary,
            transferType = TransferType.PHONE_NUMBER,
            routeParameters = routeParameters,
        )
    }
}
