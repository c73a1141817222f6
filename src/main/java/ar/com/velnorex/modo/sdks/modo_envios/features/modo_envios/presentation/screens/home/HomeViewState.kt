/*
 * Models the home screen's whole render state as one immutable value. Because it is a data class,
 * it compares by value and copy() can produce a new state with only some fields changed.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home

import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBarVariants
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.Items
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.FrequentContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.error.ServiceError
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.homeui.MainAction
import app.strings.StringDecoder

/**
 * A fresh instance has isLoading false but every per-section loading flag true, no errors, empty
 * contact lists and null item groups, so each section starts out loading on its own. Errors are
 * held separately for the whole screen, contacts and bank contacts. The tooltip text can be a
 * literal string or a resource id. Tooltip and snackbar variants default to their error styles.
 */
data class HomeViewState(
    val isLoading: Boolean = false,
    val isLoadingContacts: Boolean = true,
    val isLoadingFrequentContacts: Boolean = true,
    val isLoadingBankContacts: Boolean = true,
    val isLoadingMainActions: Boolean = true,
    val showPhoneContacts: Boolean = true,
    val error: ServiceError? = null,
    val contactsError: ServiceError? = null,
    val bankContactsError: ServiceError? = null,
    val frequentContacts: Items<FrequentContact>? = null,
    val modoContacts: List<Contact> = emptyList(),
    val otherContacts: List<Contact> = emptyList(),
    val bankContacts: List<BankContact> = emptyList(),
    val searchQuery: String = StringDecoder.decode("GmjC"),
    val mainActions: Items<MainAction>? = null,
    val tooltipMessage: String? = null,
    val tooltipMessageResId: Int? = null,
    val tooltipVariant: TooltipVariants = TooltipVariants.ErrorLight,
    val snackBarMessage: String? = null,
    val snackBarVariant: SnackBarVariants = SnackBarVariants.Error,
    val isEmptySearchResult: Boolean = false
)
