/*
 * Collects what the user did on the amount screen in public mutable fields and turns them into
 * analytics events. sendEvent routes two event kinds to private builders. These read the fields,
 * fetch AnalyticsHelper and other screens' analytics objects from Koin, and hand a property map to
 * AnalyticsHelper.sendEvent. HomeAnalytics.destinataryType decides which extra properties join the
 * shared set. resetValues puts all five string fields and eight flags back to fixed values.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Key
import ar.com.velnorex.modo.sdks.modo_envios.analytics2.AnalyticsPairHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics.AliasCBUAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.analytics.FromOwnAccountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount.analytics.ToOwnAccountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.analytics.VerifyDataAnalytics

import app.strings.StringDecoder

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AmountAnalytics : KoinComponent {

    /**
     * The five string fields get a decoded starting value in init and are then set from outside
     * this class before an event is sent.
     */
    var accountType: String
    var bankName: String
    var amount: String
    var calculatorUsed = false
    var calculatorAmountUsed = false
    var gif: String
    var gifInputDisplayed = false
    var maxButtonUsed = false
    var emojisUsed = false
    var note: String
    var noteInputDisplayed = false
    /**
     * Reported under the ACCOUNT_CHANGED key by accountChangerDisplayed, not as part of the
     * transfer-input event.
     */
    var accountsDisplayed = false
    /**
     * Sent only when the destinatary type is ALIAS_CBU.
     */
    var transferReasonListOpened = false

    /**
     * resetValues decodes a different string from this one, so a new instance and a reset instance
     * are not shown to hold the same text.
     */
    init {
        val initial = StringDecoder.decode("GZgt")
        accountType = initial
        bankName = initial
        amount = initial
        gif = initial
        note = initial
    }

    /**
     * Gives all five string fields one decoded value and sets all eight flags to false.
     */
    fun resetValues() {
        val empty = StringDecoder.decode("GZgG")
        accountType = empty
        bankName = empty
        amount = empty
        calculatorUsed = false
        calculatorAmountUsed = false
        gif = empty
        gifInputDisplayed = false
        maxButtonUsed = false
        emojisUsed = false
        note = empty
        noteInputDisplayed = false
        accountsDisplayed = false
        transferReasonListOpened = false
    }

    /**
     * Only these two events produce a call to AnalyticsHelper; any other Event is dropped
     * silently.
     */
    fun sendEvent(event: Event) {
        when (event) {
            Event.TRANSFER_INPUT_COMPLETED -> transferInputCompleted(event)
            Event.ACCOUNT_CHANGER_DISPLAYED -> accountChangerDisplayed(event)
            else -> return
        }
    }

    private fun transferInputCompleted(event: Event) {
        // Resolved from Koin on each call rather than kept in a field, so the send uses whatever
        // instances Koin supplies at that moment.
        val analyticsHelper: AnalyticsHelper = get()
        val homeAnalytics: HomeAnalytics = get()
        // The shared properties for every destinatary type; the transfer-step entry is a
        // ready-made pair from AnalyticsPairHelper.
        val properties: MutableMap<String, Any> = mutableMapOf(
            Key.DESTINATARY_TYPE.rawValue to homeAnalytics.destinataryType.rawValue,
            Key.ACCOUNT_TYPE.rawValue to accountType,
            Key.BANK_NAME.rawValue to bankName,
            Key.AMOUNT.rawValue to amount,
            AnalyticsPairHelper.transferStepPair(analyticsHelper, Key.TRANSFER_INITIATION_STEP.rawValue),
            Key.CALCULATOR_USED.rawValue to calculatorUsed,
            Key.CALCULATED_AMOUNT_USED.rawValue to calculatorAmountUsed,
            Key.GIF.rawValue to gif,
            Key.GIF_INPUT_DISPLAYED.rawValue to gifInputDisplayed,
            Key.MAX_BUTTON_USED.rawValue to maxButtonUsed,
            Key.EMOJIS_USED.rawValue to emojisUsed,
            Key.NOTE.rawValue to note,
            Key.NOTE_INPUT_DISPLAYED.rawValue to noteInputDisplayed,
        )
        // SELF_ACCOUNT adds two favourite flags from the own-account screens. ALIAS_CBU adds four
        // values, one of them this class's transferReasonListOpened. Any other type adds the
        // profile-image flag and the frequent-contact position.
        when (homeAnalytics.destinataryType) {
            DestinataryType.SELF_ACCOUNT -> {
                properties.putAll(
                    mapOf(
                        Key.FROM_ACCOUNT_IS_FAVOURITE.rawValue to get<FromOwnAccountAnalytics>().fromAccountIsFavourite,
                        Key.TO_ACCOUNT_IS_FAVOURITE.rawValue to get<ToOwnAccountAnalytics>().toAccountIsFavourite,
                    ),
                )
            }

            DestinataryType.ALIAS_CBU -> {
                val verifyDataAnalytics = get<VerifyDataAnalytics>()
                val aliasCBUAnalytics = get<AliasCBUAnalytics>()
                properties.putAll(
                    mapOf(
                        Key.CBU_ALIAS_SAVED.rawValue to verifyDataAnalytics.cbuAliasSaved,
                        Key.DESTINATION_BANK_NAME.rawValue to aliasCBUAnalytics.destinationBankName,
                        Key.TRANSFER_REASONS_LIST_OPENED.rawValue to transferReasonListOpened,
                        Key.CBU_TYPE.rawValue to aliasCBUAnalytics.cbuType,
                    ),
                )
            }

            else -> {
                properties.putAll(
                    mapOf(
                        Key.DESTINATARY_HAS_PROFILE_IMAGE.rawValue to homeAnalytics.destinataryHasProfileImage,
                        Key.FREQUENT_CONTACT_POSITION.rawValue to homeAnalytics.frequentContactPosition,
                    ),
                )
                // When the button type's rawValue is an empty string, the BUTTON_TYPE key is left
                // out of the map rather than sent blank.
                if (homeAnalytics.buttonType.rawValue.isNotEmpty()) {
                    properties.putAll(
                        mapOf(
                            Key.BUTTON_TYPE.rawValue to homeAnalytics.buttonType.rawValue,
                        ),
                    )
                }
            }
        }

        // Sent once, after the type-specific entries have been merged into the shared map.
        analyticsHelper.sendEvent(event, properties)
    }

    /**
     * Sends a single property: accountsDisplayed under the ACCOUNT_CHANGED key.
     */
    private fun accountChangerDisplayed(event: Event) {
        val analyticsHelper: AnalyticsHelper = get()
        analyticsHelper.sendEvent(
            event,
            mapOf(
                Key.ACCOUNT_CHANGED.rawValue to accountsDisplayed,
            ),
        )
    }
}
