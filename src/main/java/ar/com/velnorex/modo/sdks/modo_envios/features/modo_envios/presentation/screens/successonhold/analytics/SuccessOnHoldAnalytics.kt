/*
 * Builds and sends the success-on-hold analytics events. sendEvent routes four Event values to
 * private builders and ignores any other. Each builder resolves AnalyticsHelper from Koin at call
 * time. The three transfer-intention builders also read HomeAnalytics and AmountAnalytics and copy
 * their current values, plus transferId, into a property map before handing it to the helper.
 * transferId is mutable state on this object: whatever it holds when an event is built is what
 * gets sent, and resetValues sets it back.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.analytics

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Key
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.analytics2.AnalyticsPairHelper

import app.strings.StringDecoder

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Implementing KoinComponent is what lets the bare get() calls below resolve dependencies, and
 * each call looks them up again instead of keeping them in fields.
 */
class SuccessOnHoldAnalytics: KoinComponent {

	/**
	 * Sent under TRANSFER_ID in the three transfer-intention events but not in the back-button
	 * event.
	 */
	var transferId: String = StringDecoder.decode("GmRt")

	/**
	 * Adds the button type key only when its raw value is non-empty, so an empty button type
	 * leaves the key out instead of sending an empty string.
	 */
	private fun addButtonTypeProperty(homeAnalytics: HomeAnalytics, eventProperties: MutableMap<String, Any?>) {
		val buttonType = homeAnalytics.buttonType
		if (buttonType.rawValue.isNotEmpty()) eventProperties += mapOf(Key.BUTTON_TYPE.rawValue to buttonType.rawValue)
	}

	/**
	 * Sends a single go-back-from property with a fixed decoded value, and none of the transfer or
	 * amount data is attached.
	 */
	private fun backButtonTapped(event: Event) {
		val analyticHelper: AnalyticsHelper = get()

		val properties = mapOf(Key.GO_BACK_FROM.rawValue to StringDecoder.decode("GmRG"))
		return analyticHelper.sendEvent(event, properties)
	}
	/**
	 * Unlike the tapped and showed events, this map carries neither DESTINATARY_HAS_PROFILE_IMAGE
	 * nor FREQUENT_CONTACT_POSITION.
	 */
	private fun transferIntentionShareStarted(event: Event) {
		val analyticHelper:AnalyticsHelper = get()
		val homeAnalytics: HomeAnalytics = get()
		val amountAnalytics: AmountAnalytics = get()

		// mutableMapOf keeps insertion order, and a repeated key keeps the last value. The
		// AnalyticsPairHelper entry must already be a Pair because it sits among the to pairs, and
		// its key and value come from that helper, not from the analytics objects.
		val eventProperties: MutableMap<String, Any?> = mutableMapOf(
			Key.ACCOUNT_TYPE.rawValue to amountAnalytics.accountType,
			Key.BANK_NAME.rawValue to amountAnalytics.bankName,
			Key.AMOUNT.rawValue to amountAnalytics.amount,
			Key.DESTINATARY_TYPE.rawValue to homeAnalytics.destinataryType.rawValue,
			AnalyticsPairHelper.analyticsIntToString(analyticHelper, Key.TRANSFER_INITIATION_STEP.rawValue),
			Key.CALCULATOR_USED.rawValue to amountAnalytics.calculatorUsed,
			Key.CALCULATED_AMOUNT_USED.rawValue to amountAnalytics.calculatorAmountUsed,
			Key.GIF.rawValue to amountAnalytics.gif,
			Key.GIF_INPUT_DISPLAYED.rawValue to amountAnalytics.gifInputDisplayed,
			Key.MAX_BUTTON_USED.rawValue to amountAnalytics.maxButtonUsed,
			Key.EMOJIS_USED.rawValue to amountAnalytics.emojisUsed,
			Key.NOTE.rawValue to amountAnalytics.note,
			Key.NOTE_INPUT_DISPLAYED.rawValue to amountAnalytics.noteInputDisplayed,
			Key.TRANSFER_ID.rawValue to transferId
		).apply {
			// Button type is appended after all the fixed entries, and only when non-empty.
			addButtonTypeProperty(homeAnalytics, this)
		}
		return analyticHelper.sendEvent(event, eventProperties)
	}
	/**
	 * Builds exactly the same property set as transferIntentionSuccessShowed, and the two differ
	 * only in the event passed to the helper, so keeping them in step means editing both lists.
	 */
	private fun transferIntentionShareTapped(event: Event) {
		val analyticHelper: AnalyticsHelper = get()
		val homeAnalytics: HomeAnalytics = get()
		val amountAnalytics: AmountAnalytics = get()

		val eventProperties: MutableMap<String, Any?> = mutableMapOf(
			Key.DESTINATARY_TYPE.rawValue to homeAnalytics.destinataryType.rawValue,
			Key.DESTINATARY_HAS_PROFILE_IMAGE.rawValue to homeAnalytics.destinataryHasProfileImage,
			Key.ACCOUNT_TYPE.rawValue to amountAnalytics.accountType,
			Key.BANK_NAME.rawValue to amountAnalytics.bankName,
			Key.AMOUNT.rawValue to amountAnalytics.amount,
			AnalyticsPairHelper.analyticsIntToString(analyticHelper, Key.TRANSFER_INITIATION_STEP.rawValue),
			Key.CALCULATOR_USED.rawValue to amountAnalytics.calculatorUsed,
			Key.CALCULATED_AMOUNT_USED.rawValue to amountAnalytics.calculatorAmountUsed,
			Key.GIF.rawValue to amountAnalytics.gif,
			Key.GIF_INPUT_DISPLAYED.rawValue to amountAnalytics.gifInputDisplayed,
			Key.MAX_BUTTON_USED.rawValue to amountAnalytics.maxButtonUsed,
			Key.EMOJIS_USED.rawValue to amountAnalytics.emojisUsed,
			Key.NOTE.rawValue to amountAnalytics.note,
			Key.NOTE_INPUT_DISPLAYED.rawValue to amountAnalytics.noteInputDisplayed,
			Key.FREQUENT_CONTACT_POSITION.rawValue to homeAnalytics.frequentContactPosition,
			Key.TRANSFER_ID.rawValue to transferId
		).apply {
			addButtonTypeProperty(homeAnalytics, this)
		}
		return analyticHelper.sendEvent(event, eventProperties)
	}

	/**
	 * Values are read from HomeAnalytics and AmountAnalytics as they stand when this runs, not
	 * when this object was created.
	 */
	private fun transferIntentionSuccessShowed(event: Event) {
		val analyticHelper:AnalyticsHelper = get()
		val homeAnalytics: HomeAnalytics = get()
		val amountAnalytics: AmountAnalytics = get()

		val eventProperties: MutableMap<String, Any?> = mutableMapOf(
			Key.DESTINATARY_TYPE.rawValue to homeAnalytics.destinataryType.rawValue,
			Key.DESTINATARY_HAS_PROFILE_IMAGE.rawValue to homeAnalytics.destinataryHasProfileImage,
			Key.ACCOUNT_TYPE.rawValue to amountAnalytics.accountType,
			Key.BANK_NAME.rawValue to amountAnalytics.bankName,
			Key.AMOUNT.rawValue to amountAnalytics.amount,
			AnalyticsPairHelper.analyticsIntToString(analyticHelper, Key.TRANSFER_INITIATION_STEP.rawValue),
			Key.CALCULATOR_USED.rawValue to amountAnalytics.calculatorUsed,
			Key.CALCULATED_AMOUNT_USED.rawValue to amountAnalytics.calculatorAmountUsed,
			Key.GIF.rawValue to amountAnalytics.gif,
			Key.GIF_INPUT_DISPLAYED.rawValue to amountAnalytics.gifInputDisplayed,
			Key.MAX_BUTTON_USED.rawValue to amountAnalytics.maxButtonUsed,
			Key.EMOJIS_USED.rawValue to amountAnalytics.emojisUsed,
			Key.NOTE.rawValue to amountAnalytics.note,
			Key.NOTE_INPUT_DISPLAYED.rawValue to amountAnalytics.noteInputDisplayed,
			Key.FREQUENT_CONTACT_POSITION.rawValue to homeAnalytics.frequentContactPosition,
			Key.TRANSFER_ID.rawValue to transferId
		).apply {
			addButtonTypeProperty(homeAnalytics, this)
		}
		return analyticHelper.sendEvent(event, eventProperties)
	}

	/**
	 * Resets only transferId, and the HomeAnalytics and AmountAnalytics values are left untouched.
	 */
	fun resetValues(){
		transferId = StringDecoder.decode("GmRT")
	}
	/**
	 * Every branch yields Unit, and events outside these four fall through to else and are dropped
	 * without sending anything.
	 */
	fun sendEvent(event: Event) =
		when (event) {
			Event.TRANSFER_INTENTION_SHARE_TAPPED -> transferIntentionShareTapped(event = event)
			Event.TRANSFER_INTENTION_SUCCESS_SHOWED -> transferIntentionSuccessShowed(event = event)
			Event.BACK_HOME_BUTTON_TAPPED -> backButtonTapped(event = event)
			Event.TRANSFER_INTENTION_SHARE_STARTED -> transferIntentionShareStarted(event = event)
			else -> Unit
		}


}
