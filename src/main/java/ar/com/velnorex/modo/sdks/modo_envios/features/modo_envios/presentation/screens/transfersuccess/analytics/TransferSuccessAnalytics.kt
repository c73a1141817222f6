/*
 * Builds and sends the analytics events for the transfer success screen. sendEvent maps each
 * supported Event to one private builder. Each builder reads state from other screens' analytics
 * holders through Koin get, puts it in a property map keyed by Key.rawValue, and passes the map to
 * AnalyticsHelper.sendEvent. The only state this class holds is transferId: whatever value it has
 * when an event fires is sent, and resetValues reassigns it. The three share builders send nothing
 * unless isNotBetweenAccountsTransfer returns true, and the destinatary type decides which extra
 * properties are added.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.analytics

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Key
import ar.com.velnorex.modo.sdks.modo_envios.analytics.TransferInitiationType
import ar.com.velnorex.modo.sdks.modo_envios.extensions.transferStepPair
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics.AliasCBUAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.analytics.FromOwnAccountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount.analytics.ToOwnAccountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.analytics.VerifyDataAnalytics

import app.strings.StringDecoder

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class TransferSuccessAnalytics : KoinComponent {
  /**
   * Sent under TRANSFER_ID by the showed event and all three share events. It is a public var so
   * callers can set it before those events fire.
   */
  var transferId = StringDecoder.decode("GmSt")
  
  /**
   * Every property name in this class goes through here, so all names come from Key.rawValue.
   */
  private inline fun keyOf(key: Key): String {
    return key.rawValue
  }
  
  private fun addButtonTypeProperty(homeAnalytics: HomeAnalytics,
      properties: MutableMap<String, Any>) {
    // BUTTON_TYPE is added only when the raw value is non-empty, so an empty button type leaves
    // the property out rather than sending it blank.
    if (homeAnalytics.buttonType.rawValue.length > 0)
      properties += mapOf(keyOf(Key.BUTTON_TYPE) to homeAnalytics.buttonType.rawValue)
  }
  
  /**
   * Reads home, amount, verify-data and alias/CBU state, then adds branch-specific properties
   * before sending.
   */
  private fun transferSuccessShowed(event: Event) {
    val analyticsHelper = get<AnalyticsHelper>()
    val homeAnalytics = get<HomeAnalytics>()
    val amountAnalytics = get<AmountAnalytics>()
    val verifyDataAnalytics = get<VerifyDataAnalytics>()
    val aliasCBUAnalytics = get<AliasCBUAnalytics>()
    val destinataryTypePair = keyOf(Key.DESTINATARY_TYPE) to homeAnalytics.destinataryType.rawValue
    // The home button type is used only when the transfer started from HOME; any other start uses
    // a fixed decoded value. Unlike the share events, BUTTON_TYPE is always present here, even
    // when empty.
    val buttonType = if (analyticsHelper.transferInitiationStep == TransferInitiationType.HOME)
        homeAnalytics.buttonType.rawValue else StringDecoder.decode("GmSu")
    val buttonTypePair = keyOf(Key.BUTTON_TYPE) to buttonType
    // If a later put or putAll repeats a key from this initial map, the later value replaces the
    // earlier one.
    val props = mutableMapOf(
        destinataryTypePair,
        buttonTypePair,
        keyOf(Key.ACCOUNT_TYPE) to amountAnalytics.accountType,
        keyOf(Key.BANK_NAME) to amountAnalytics.bankName,
        keyOf(Key.AMOUNT) to amountAnalytics.amount,
        transferStepPair(analyticsHelper, keyOf(Key.TRANSFER_INITIATION_STEP)),
        keyOf(Key.CALCULATOR_USED) to amountAnalytics.calculatorUsed,
        keyOf(Key.CALCULATED_AMOUNT_USED) to amountAnalytics.calculatorAmountUsed,
        keyOf(Key.GIF) to amountAnalytics.gif,
        keyOf(Key.GIF_INPUT_DISPLAYED) to amountAnalytics.gifInputDisplayed,
        keyOf(Key.MAX_BUTTON_USED) to amountAnalytics.maxButtonUsed,
        keyOf(Key.EMOJIS_USED) to amountAnalytics.emojisUsed,
        keyOf(Key.NOTE) to amountAnalytics.note,
        keyOf(Key.NOTE_INPUT_DISPLAYED) to amountAnalytics.noteInputDisplayed,
        keyOf(Key.FREQUENT_CONTACT_POSITION) to homeAnalytics.frequentContactPosition,
        keyOf(Key.TRANSFER_ID) to transferId
    )
    when (homeAnalytics.destinataryType) {
      // ALIAS_CBU adds the saved flag, destination bank, reasons-list flag and CBU type.
      DestinataryType.ALIAS_CBU -> props.putAll(
          mapOf(
              keyOf(Key.CBU_ALIAS_SAVED) to verifyDataAnalytics.cbuAliasSaved,
              keyOf(Key.DESTINATION_BANK_NAME) to aliasCBUAnalytics.destinationBankName,
              keyOf(Key.TRANSFER_REASONS_LIST_OPENED) to amountAnalytics.transferReasonListOpened,
              keyOf(Key.CBU_TYPE) to aliasCBUAnalytics.cbuType
          )
      )
      // The two own-account holders are resolved only in this branch. Other destinatary types
      // never fetch them.
      DestinataryType.SELF_ACCOUNT -> {
        val fromOwnAccountAnalytics = get<FromOwnAccountAnalytics>()
        val toOwnAccountAnalytics = get<ToOwnAccountAnalytics>()
        // For own-account transfers, the frequent contact position is dropped from the map. The
        // favourite flags of the source and target accounts are sent in its place.
        props.remove(keyOf(Key.FREQUENT_CONTACT_POSITION))
        props.putAll(
            mapOf(
                keyOf(Key.FROM_ACCOUNT_IS_FAVOURITE) to fromOwnAccountAnalytics.fromAccountIsFavourite,
                keyOf(Key.TO_ACCOUNT_IS_FAVOURITE) to toOwnAccountAnalytics.toAccountIsFavourite
            )
        )
      }
      else -> {}
    }
    
    // The map is sent with the event exactly as it stands after the branch above.
    analyticsHelper.sendEvent(event, props)
  }
  
  /**
   * Sends only GO_BACK_FROM with a fixed decoded value and reads no other screen state.
   */
  private fun backButtonTapped(event: Event) {
    val props = mapOf(
        keyOf(Key.GO_BACK_FROM) to StringDecoder.decode("GmSG")
    )
    get<AnalyticsHelper>().sendEvent(event, props)
  }
  
  private fun transferSuccessShareTapped(event: Event) {
    val analyticsHelper = get<AnalyticsHelper>()
    
    // When this check is false, nothing is sent and no holders are resolved.
    if (isNotBetweenAccountsTransfer(analyticsHelper)) {
      val homeAnalytics = get<HomeAnalytics>()
      val amountAnalytics = get<AmountAnalytics>()
      val verifyDataAnalytics = get<VerifyDataAnalytics>()
      val aliasCBUAnalytics = get<AliasCBUAnalytics>()
      // Unlike the showed event, this map uses FREQUENT_CONTACT_POSITION_SELECTED and
      // MODO_EMOJIS_USED as keys, and it adds DESTINATARY_HAS_PROFILE_IMAGE.
      val props = mutableMapOf(
          
          keyOf(Key.ACCOUNT_TYPE) to amountAnalytics.accountType,
          keyOf(Key.BANK_NAME) to amountAnalytics.bankName,
          keyOf(Key.AMOUNT) to amountAnalytics.amount,
          keyOf(Key.DESTINATARY_TYPE) to homeAnalytics.destinataryType.rawValue,
          keyOf(Key.FREQUENT_CONTACT_POSITION_SELECTED) to homeAnalytics.frequentContactPosition,
          transferStepPair(analyticsHelper, keyOf(Key.TRANSFER_INITIATION_STEP)),
          keyOf(Key.CALCULATOR_USED) to amountAnalytics.calculatorUsed,
          keyOf(Key.CALCULATED_AMOUNT_USED) to amountAnalytics.calculatorAmountUsed,
          keyOf(Key.GIF) to amountAnalytics.gif,
          keyOf(Key.GIF_INPUT_DISPLAYED) to amountAnalytics.gifInputDisplayed,
          keyOf(Key.MAX_BUTTON_USED) to amountAnalytics.maxButtonUsed,
          keyOf(Key.MODO_EMOJIS_USED) to amountAnalytics.emojisUsed,
          keyOf(Key.NOTE) to amountAnalytics.note,
          keyOf(Key.NOTE_INPUT_DISPLAYED) to amountAnalytics.noteInputDisplayed,
          keyOf(Key.DESTINATARY_HAS_PROFILE_IMAGE) to homeAnalytics.destinataryHasProfileImage,
          keyOf(Key.TRANSFER_ID) to transferId
      )
      // Runs after the map is built, so BUTTON_TYPE appears only when the home button type is
      // non-empty.
      addButtonTypeProperty(homeAnalytics, props)
      // Only ALIAS_CBU adds properties. SELF_ACCOUNT and every other type keep the base map
      // unchanged.
      when (homeAnalytics.destinataryType) {
        DestinataryType.ALIAS_CBU -> props.putAll(
            mapOf(
                keyOf(Key.CBU_ALIAS_SAVED) to verifyDataAnalytics.cbuAliasSaved,
                keyOf(Key.DESTINATION_BANK_NAME) to aliasCBUAnalytics.destinationBankName,
                keyOf(Key.TRANSFER_REASONS_LIST_OPENED) to amountAnalytics.transferReasonListOpened,
                keyOf(Key.CBU_TYPE) to aliasCBUAnalytics.cbuType
            )
        )
        else -> {}
      }
      
      analyticsHelper.sendEvent(event, props)
    }
  }
  
  /**
   * Builds the same properties as transferSuccessShareTapped under the same condition; only the
   * event passed in differs.
   */
  private fun transferSuccessShareStarted(event: Event) {
    val analyticsHelper = get<AnalyticsHelper>()
    
    if (isNotBetweenAccountsTransfer(analyticsHelper)) {
      val homeAnalytics = get<HomeAnalytics>()
      val amountAnalytics = get<AmountAnalytics>()
      val verifyDataAnalytics = get<VerifyDataAnalytics>()
      val aliasCBUAnalytics = get<AliasCBUAnalytics>()
      val props = mutableMapOf(
          
          keyOf(Key.ACCOUNT_TYPE) to amountAnalytics.accountType,
          keyOf(Key.BANK_NAME) to amountAnalytics.bankName,
          keyOf(Key.AMOUNT) to amountAnalytics.amount,
          keyOf(Key.DESTINATARY_TYPE) to homeAnalytics.destinataryType.rawValue,
          keyOf(Key.FREQUENT_CONTACT_POSITION_SELECTED) to homeAnalytics.frequentContactPosition,
          transferStepPair(analyticsHelper, keyOf(Key.TRANSFER_INITIATION_STEP)),
          keyOf(Key.CALCULATOR_USED) to amountAnalytics.calculatorUsed,
          keyOf(Key.CALCULATED_AMOUNT_USED) to amountAnalytics.calculatorAmountUsed,
          keyOf(Key.GIF) to amountAnalytics.gif,
          keyOf(Key.GIF_INPUT_DISPLAYED) to amountAnalytics.gifInputDisplayed,
          keyOf(Key.MAX_BUTTON_USED) to amountAnalytics.maxButtonUsed,
          keyOf(Key.MODO_EMOJIS_USED) to amountAnalytics.emojisUsed,
          keyOf(Key.NOTE) to amountAnalytics.note,
          keyOf(Key.NOTE_INPUT_DISPLAYED) to amountAnalytics.noteInputDisplayed,
          keyOf(Key.DESTINATARY_HAS_PROFILE_IMAGE) to homeAnalytics.destinataryHasProfileImage,
          keyOf(Key.TRANSFER_ID) to transferId
      )
      addButtonTypeProperty(homeAnalytics, props)
      when (homeAnalytics.destinataryType) {
        DestinataryType.ALIAS_CBU -> props.putAll(
            mapOf(
                keyOf(Key.CBU_ALIAS_SAVED) to verifyDataAnalytics.cbuAliasSaved,
                keyOf(Key.DESTINATION_BANK_NAME) to aliasCBUAnalytics.destinationBankName,
                keyOf(Key.TRANSFER_REASONS_LIST_OPENED) to amountAnalytics.transferReasonListOpened,
                keyOf(Key.CBU_TYPE) to aliasCBUAnalytics.cbuType
            )
        )
        else -> {}
      }
      analyticsHelper.sendEvent(event, props)
    }
  }
  
  private fun transferSuccessAppShared(event: Event) {
    val analyticsHelper = get<AnalyticsHelper>()
    
    // The same guard as the other share builders applies here.
    if (isNotBetweenAccountsTransfer(analyticsHelper)) {
      val homeAnalytics = get<HomeAnalytics>()
      val amountAnalytics = get<AmountAnalytics>()
      // No alias/CBU properties are added. Instead this map carries BUTTON_TAPPED, always set even
      // when empty, and a fixed SHARING_APP_INFO value.
      val props = mutableMapOf(
          
          keyOf(Key.ACCOUNT_TYPE) to amountAnalytics.accountType,
          keyOf(Key.BANK_NAME) to amountAnalytics.bankName,
          keyOf(Key.AMOUNT) to amountAnalytics.amount,
          keyOf(Key.DESTINATARY_TYPE) to homeAnalytics.destinataryType.rawValue,
          keyOf(Key.BUTTON_TAPPED) to homeAnalytics.buttonType.rawValue,
          keyOf(Key.FREQUENT_CONTACT_POSITION_SELECTED) to homeAnalytics.frequentContactPosition,
          transferStepPair(analyticsHelper, keyOf(Key.TRANSFER_INITIATION_STEP)),
          keyOf(Key.CALCULATOR_USED) to amountAnalytics.calculatorUsed,
          keyOf(Key.CALCULATED_AMOUNT_USED) to amountAnalytics.calculatorAmountUsed,
          keyOf(Key.GIF) to amountAnalytics.gif,
          keyOf(Key.GIF_INPUT_DISPLAYED) to amountAnalytics.gifInputDisplayed,
          keyOf(Key.MAX_BUTTON_USED) to amountAnalytics.maxButtonUsed,
          keyOf(Key.MODO_EMOJIS_USED) to amountAnalytics.emojisUsed,
          keyOf(Key.NOTE) to amountAnalytics.note,
          keyOf(Key.NOTE_INPUT_DISPLAYED) to amountAnalytics.noteInputDisplayed,
          keyOf(Key.DESTINATARY_HAS_PROFILE_IMAGE) to homeAnalytics.destinataryHasProfileImage,
          keyOf(Key.TRANSFER_ID) to transferId,
          keyOf(Key.SHARING_APP_INFO) to StringDecoder.decode("GmST")
      )
      // When the home button type is non-empty, BUTTON_TYPE is added with the same value already
      // sent as BUTTON_TAPPED.
      addButtonTypeProperty(homeAnalytics, props)
      analyticsHelper.sendEvent(event, props)
    }
  }
  
  /**
   * Only transferId is reassigned here. The other screens' holders are left untouched.
   */
  fun resetValues() {
    transferId = StringDecoder.decode("GmSZ")
  }
  
  /**
   * Entry point for this screen's events. Any Event not listed below is ignored without sending
   * anything.
   */
  fun sendEvent(event: Event) {
    when (event) {
      Event.TRANSFER_SUCCESS_SHOWED -> transferSuccessShowed(event)
      Event.BACK_HOME_BUTTON_TAPPED -> backButtonTapped(event)
      Event.TRANSFER_SUCCESS_SHARE_TAPPED -> transferSuccessShareTapped(event)
      Event.TRANSFER_SUCCESS_SHARED_STARTED -> transferSuccessShareStarted(event)
      Event.TRANSFER_SUCCESS_APP_SHARED -> transferSuccessAppShared(event)
      else -> {}
    }
  }
}
