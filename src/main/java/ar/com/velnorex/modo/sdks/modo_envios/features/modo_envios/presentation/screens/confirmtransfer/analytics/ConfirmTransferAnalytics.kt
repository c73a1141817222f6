/*
 * Builds and sends the payload for the transfer-confirmed analytics event. The values are read
 * from analytics objects kept by earlier screens (home, amount, alias/CBU, verify data and
 * own-account), each resolved through Koin when the event is sent. Every payload carries a shared
 * set of keys. The destinatary type recorded by the home analytics then decides which extra keys
 * are added. sendEvent is the public entry point, and it drops every event except
 * TRANSFER_CONFIRMED.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.analytics

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Key
import ar.com.velnorex.modo.sdks.modo_envios.analytics2.transferStepPair
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics.AliasCBUAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.analytics.FromOwnAccountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount.analytics.ToOwnAccountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.analytics.VerifyDataAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ConfirmTransferAnalytics : KoinComponent {
    /**
     * Dependencies are fetched with get() on each call, so the payload reflects the current values
     * of those objects at sending time. Each type must be registered in Koin, or resolution fails.
     */
    private fun transferConfirmed(event: Event) {
        val analytics: AnalyticsHelper = get()
        val homeAnalytics: HomeAnalytics = get()
        val amountToThisAccountAnalytics: AmountAnalytics = get()
        val aliasCBUAnalytics: AliasCBUAnalytics = get()
        val verifyDataAnalytics: VerifyDataAnalytics = get()
        // The map is mutable so the branch below can add keys for each destinatary type. One entry
        // is the pair that transferStepPair on the helper returns for the initiation-step key.
        val bodyMap = mutableMapOf(
            Key.DESTINATARY_TYPE.rawValue to homeAnalytics.destinataryType.rawValue,
            Key.ACCOUNT_TYPE.rawValue to amountToThisAccountAnalytics.accountType,
            Key.BANK_NAME.rawValue to amountToThisAccountAnalytics.bankName,
            Key.AMOUNT.rawValue to amountToThisAccountAnalytics.amount,
            analytics.transferStepPair(Key.TRANSFER_INITIATION_STEP.rawValue),
            Key.CALCULATOR_USED.rawValue to amountToThisAccountAnalytics.calculatorUsed,
            Key.CALCULATED_AMOUNT_USED.rawValue to amountToThisAccountAnalytics.calculatorAmountUsed,
            Key.GIF.rawValue to amountToThisAccountAnalytics.gif,
            Key.GIF_INPUT_DISPLAYED.rawValue to amountToThisAccountAnalytics.gifInputDisplayed,
            Key.MAX_BUTTON_USED.rawValue to amountToThisAccountAnalytics.maxButtonUsed,
            Key.EMOJIS_USED.rawValue to amountToThisAccountAnalytics.emojisUsed,
            Key.NOTE.rawValue to amountToThisAccountAnalytics.note,
            Key.NOTE_INPUT_DISPLAYED.rawValue to amountToThisAccountAnalytics.noteInputDisplayed
        )
        // The destinatary type chosen on the home screen selects which extra fields describe the
        // destination.
        when (homeAnalytics.destinataryType) {
            // For alias/CBU transfers, the payload adds the saved flag from verify data, the bank
            // and CBU type from the alias/CBU analytics, and whether the transfer reasons list was
            // opened.
            DestinataryType.ALIAS_CBU ->
                bodyMap.putAll(
                    mapOf(
                        Key.CBU_ALIAS_SAVED.rawValue to verifyDataAnalytics.cbuAliasSaved,
                        Key.DESTINATION_BANK_NAME.rawValue to aliasCBUAnalytics.destinationBankName,
                        Key.TRANSFER_REASONS_LIST_OPENED.rawValue to amountToThisAccountAnalytics.transferReasonListOpened,
                        Key.CBU_TYPE.rawValue to aliasCBUAnalytics.cbuType
                    )
                )
            DestinataryType.SELF_ACCOUNT -> {
                // The own-account analytics are resolved only in this branch, so other destinatary
                // types never look them up.
                val fromOwnAccountAnalytics: FromOwnAccountAnalytics = get()
                val toOwnAccountAnalytics: ToOwnAccountAnalytics = get()
                bodyMap.putAll(
                    mapOf(
                        Key.FROM_ACCOUNT_IS_FAVOURITE.rawValue to fromOwnAccountAnalytics.fromAccountIsFavourite,
                        Key.TO_ACCOUNT_IS_FAVOURITE.rawValue to toOwnAccountAnalytics.toAccountIsFavourite
                    )
                )
            }
            else -> {
                // Every type other than alias/CBU and own account reports the contact's profile
                // image flag and its position among frequent contacts.
                bodyMap.putAll(
                    mapOf(
                        Key.DESTINATARY_HAS_PROFILE_IMAGE.rawValue to homeAnalytics.destinataryHasProfileImage,
                        Key.FREQUENT_CONTACT_POSITION.rawValue to homeAnalytics.frequentContactPosition
                    )
                )
                // The button type key is added only when its raw value is non-empty, so an empty
                // value leaves the key out of the payload.
                if (homeAnalytics.buttonType.rawValue.isNotEmpty()) {
                    bodyMap.putAll(
                        mapOf(
                            Key.BUTTON_TYPE.rawValue to homeAnalytics.buttonType.rawValue
                        )
                    )
                }
            }
        }
        // The finished map is sent with the same event that sendEvent received.
        analytics.sendEvent(event, bodyMap)
    }

    fun sendEvent(event: Event) {
        when (event) {
            // The event is passed through unchanged, so the helper receives TRANSFER_CONFIRMED
            // along with the payload.
            Event.TRANSFER_CONFIRMED -> transferConfirmed(event)
            else -> {
                // Other events are not sent from this screen
            }
        }
    }
}
