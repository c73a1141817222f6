/*
 * Holds the state of the transfer home screen and the logic that fills it. It loads remote
 * features, device contacts and bank contacts through use cases, splits and sorts the contacts,
 * filters them by the search query, and validates or deletes bank accounts. Lasting screen data
 * lives in one HomeViewState flow that is changed by copy, one-off navigation goes out through a
 * shared event flow, and selection and permission flags are Compose mutable states. initialize()
 * reads the remote flag that gates bank contacts and then loads all home features. Most use-case
 * errors become a NavigateToErrorScreenEvent, while a failed deletion shows an error tooltip
 * instead.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.com.velnorex.modo.sdks.core.featureflags.RemoteConfig
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.aliasCBU.ValidateAliasCBUUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.DeleteBankContactUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetBankContactsUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetHomeFeaturesUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.usecases.home.GetValidatedDeviceContactsUseCase
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import app.strings.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class HomeViewModel(
    private val getHomeFeaturesUseCase: GetHomeFeaturesUseCase,
    private val getValidatedDeviceContactsUseCase: GetValidatedDeviceContactsUseCase,
    private val getBankContactsUseCase: GetBankContactsUseCase,
    private val validateAliasCBUUseCase: ValidateAliasCBUUseCase,
    private val deleteBankContactUseCase: DeleteBankContactUseCase,
    private val analyticsHelper: AnalyticsHelper,
    private val homeAnalytics: HomeAnalytics,
    private val remoteConfig: RemoteConfig,
) : ViewModel() {

    /**
     * Screen state. Each change replaces the whole value with a modified copy, so collectors of
     * uiState receive a new snapshot per change.
     */
    private val _uiState = MutableStateFlow(HomeViewState())
    val uiState = _uiState.asStateFlow()

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects is dropped
     * and is not delivered to a later collector.
     */
    private val _eventFlow = MutableSharedFlow<HomeEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Read directly by the UI. prepareForEdit sets this to a copy marked isEditing, and every
     * successful validation overwrites validatedAliasCBU.
     */
    val selectedCBUContact = mutableStateOf<BankContact?>(null)
    val validatedAliasCBU = mutableStateOf<ValidatedAliasCBU?>(null)
    val selectedPhoneContact = mutableStateOf<Contact?>(null)
    /**
     * Starts true. loadContactDataWithPermission clears it, and both denial handlers set it again.
     */
    val needsContactPermission = mutableStateOf(true)

    /**
     * Set only by handlePermanentContactPermissionDenied and reset by
     * loadContactDataWithPermission.
     */
    val isPermanentlyDenied = mutableStateOf(false)

    val hasCheckedPermissionOnce = mutableStateOf(false)

    var showBankContacts = mutableStateOf(false)

    suspend fun canShowBankContacts() {
        // A missing list comes back as null and becomes empty, which leaves showBankContacts
        // false.
        val features = remoteConfig.getList(
            StringDecoder.decode("Gmjtj"),
            defaultValue = null,
            clazz = String::class.java,
        ) ?: emptyList()
        // An exact, case-sensitive match on one list entry is what turns bank contacts on.
        showBankContacts.value = features.contains("transfer_to_cbu_or_alias")
    }

    private fun combinedSortValue(contact: Contact): String {
        // The key is the name, a space, then the phone, so contacts with the same name are ordered
        // by number. For example, "Ana" with "111" gives "Ana 111". Plain String ordering is
        // case-sensitive, so "ana 1" sorts after "Zoe 1".
        val name = contact.deviceFormattedName ?: StringDecoder.decode("GmjtE")
        return "$name ${contact.phoneNumber}"
    }

    private fun emitEvent(event: HomeEvent) {
        // Launches a coroutine for each event, so non-suspending callers can emit even though emit
        // suspends.
        viewModelScope.launch { _eventFlow.emit(event) }
    }

    // Agrupa los contactos en usuarios de MODO con cuentas vinculadas y otros.
    private fun getContactGroups(contacts: List<Contact>): Pair<List<Contact>, List<Contact>> {
        // partition keeps the input order in both lists. A contact that is onboarded but has no
        // linked accounts goes to the second list.
        val (modoUsers, nonModoUsers) =
            contacts.partition { contact ->
                contact.isOnboarded && contact.hasLinkedAccounts
            }
        return Pair(modoUsers, nonModoUsers)
    }

    // Filtra la lista de contactos basado en el searchQuery.
    private fun getFilteredContacts(contacts: List<Contact>): List<Contact> {
        val query = _uiState.value.searchQuery
        // An empty query returns a copy of the full list. Otherwise the match is a
        // case-insensitive substring of the name or the phone, so a contact with a null name can
        // match only through its phone.
        val filteredContacts = if (query.isEmpty()) {
            contacts.toList()
        } else {
            contacts.filter { contact ->
                contact.deviceFormattedName?.contains(query, ignoreCase = true) == true ||
                    contact.phoneNumber.contains(query, ignoreCase = true)
            }
        }

        // Every filter call also writes emptySearchResult, so read-style helpers such as
        // hasEmptyFilterResult update state as a side effect.
        _uiState.update { it.copy(emptySearchResult = getEmptySearchResult()) }
        return filteredContacts
    }

    suspend fun loadHomeFeaturesData(
        feature: HomeFeature = HomeFeature.ALL,
    ) {
        // Only the flag for the requested feature is set to true. FREQUENT_CONTACTS gives false,
        // true, false. CONTACTS sets all three flags to false.
        _uiState.update {
            it.copy(
                isLoadingFeatures = feature == HomeFeature.ALL,
                isLoadingFrequentContacts = feature == HomeFeature.FREQUENT_CONTACTS,
                isLoadingMainActions = feature == HomeFeature.MAIN_ACTIONS,
            )
        }
        // The use case always fetches every section. The branches below copy only the part that
        // was requested.
        val data = getHomeFeaturesUseCase()

        if (data.isSuccess) {
            data.item?.let { result ->
                when (feature) {
                    HomeFeature.ALL -> {
                        // The analytics event fires only on a full load, never on partial
                        // refreshes.
                        analyticsHelper.sendEvent(Event.TRANSFER_STARTED)
                        _uiState.update {
                            it.copy(
                                isLoadingFeatures = false,
                                contactsResult = result.frequentContacts,
                                mainActionsResult = result.mainActions,
                            )
                        }
                        // A service error inside a section still triggers error navigation after
                        // both results are stored. If both sections fail, the frequent-contacts
                        // error is the one used.
                        val error = result.frequentContacts.serviceError
                            ?: result.mainActions.serviceError
                        if (error != null) {
                            emitEvent(HomeEvent.NavigateToErrorScreenEvent(error))
                        }
                    }

                    HomeFeature.FREQUENT_CONTACTS -> {
                        _uiState.update {
                            it.copy(
                                isLoadingFrequentContacts = false,
                                contactsResult = result.frequentContacts,
                            )
                        }
                    }

                    HomeFeature.MAIN_ACTIONS -> {
                        _uiState.update {
                            it.copy(
                                isLoadingMainActions = false,
                                mainActionsResult = result.mainActions,
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
        // This is checked apart from isSuccess, so any result carrying an error sends the error
        // event.
        data.error?.let { error ->
            _uiState.update {
                it.copy(
                    isLoadingFeatures = feature == HomeFeature.ALL,
                    isLoadingFrequentContacts = feature == HomeFeature.FREQUENT_CONTACTS,
                    isLoadingMainActions = feature == HomeFeature.MAIN_ACTIONS,
                )
            }
            emitEvent(HomeEvent.NavigateToErrorScreenEvent(error))
        }
    }

    fun setBankContacts(bankContacts: List<BankContact>) {
        // An empty input keeps the previous list, so an empty response never clears the bank
        // contacts already shown. The nickname sort here is case-sensitive.
        _uiState.update {
            it.copy(
                bankContacts =
                    if (bankContacts.isNotEmpty()) bankContacts.sortedBy { it.nickname } else it.bankContacts,
            )
        }
    }

    private fun sortContacts(contacts: List<Contact>): List<Contact> = contacts.sortedBy {
        combinedSortValue(it)
    }

    fun updateContactsState(contacts: List<Contact>) {
        // Each group is sorted on its own, and the loading flag is cleared in the same state
        // update.
        val (modo, other) = getContactGroups(contacts)
        val sortedModo = sortContacts(modo)
        val sortedOther = sortContacts(other)
        _uiState.update {
            it.copy(
                isLoadingContacts = false,
                modoContacts = sortedModo,
                otherContacts = sortedOther,
            )
        }
    }

    /**
     * Runs validation in viewModelScope. On success with a non-null item, it stores the result in
     * validatedAliasCBU before calling the callback, so the callback can already read it. A
     * failure that has an error emits error navigation. A failure without an error does nothing.
     */
    private fun validateCbuAndHandleResult(
        cbu: String,
        onSuccessAction: (ValidatedAliasCBU) -> Unit,
    ) {
        viewModelScope.launch {
            val validationResult = validateAliasCBUUseCase(cbu)

            when {
                validationResult.isSuccess -> {
                    validationResult.item?.let { validated ->
                        validatedAliasCBU.value = validated
                        onSuccessAction(validated)
                    }
                }

                else -> {
                    validationResult.error?.let { error ->
                        emitEvent(HomeEvent.NavigateToErrorScreenEvent(error))
                    }
                }
            }
        }
    }

    // Espera 4 segundos y luego limpia el mensaje.
    internal suspend fun clearSnackBarMessage() {
        // Suspends the caller for 4000 ms. If the scope is cancelled during the wait, the message
        // is never cleared.
        delay(4000)
        _uiState.update { it.copy(snackBarMessage = null) }
    }

    fun updateSearchQuery(query: String) {
        // Any non-empty query sets emptySearchResult to true until a filter call recomputes it
        // through getEmptySearchResult.
        _uiState.update {
            it.copy(
                searchQuery = query,
                emptySearchResult = query.isNotEmpty(),
            )
        }
    }

    fun updateTooltip(
        message: String,
        variant: TooltipVariants,
    ) {
        _uiState.update {
            it.copy(
                tooltipMessage = message,
                tooltipVariante = variant,
            )
        }
    }

    // Determina si no hay resultados después del filtrado.
    internal fun getEmptySearchResult(): Boolean = _uiState.value.searchQuery.isNotEmpty() &&
        _uiState.value.otherContacts.isEmpty() &&
        _uiState.value.modoContacts.isEmpty()

    fun hasNoContacts(): Boolean {
        val state = _uiState.value

        // Returns false while loading, so empty lists during a fetch do not count as having no
        // contacts.
        return state.modoContacts.isEmpty() &&
            state.otherContacts.isEmpty() &&
            !state.isLoadingContacts
    }

    fun hasNoBankContacts(): Boolean {
        val state = _uiState.value

        // Returns false while bank contacts are loading, so the lists count as empty only once
        // loading has finished.
        return state.bankContacts.isEmpty() &&
            !state.isLoadingBankContacts
    }

    // Devuelve la lista filtrada de contactos.
    fun getFilteredModoContacts(): List<Contact> = getFilteredContacts(_uiState.value.modoContacts)

    fun getFilteredBankContacts(): List<BankContact> {
        val filterQuery = _uiState.value.searchQuery
        // Matches a case-insensitive substring of the nickname. The result is sorted by lowercased
        // nickname, so "bob" and "Bob" sort together.
        val filteredContacts = if (filterQuery.isEmpty()) {
            _uiState.value.bankContacts
        } else {
            _uiState.value.bankContacts.filter {
                it.nickname.contains(filterQuery, ignoreCase = true)
            }
        }

        _uiState.update { it.copy(emptySearchResult = getEmptySearchResult()) }

        return filteredContacts.sortedBy { it.nickname.lowercase() }
    }

    fun getFilteredOtherContacts(): List<Contact> = getFilteredContacts(_uiState.value.otherContacts)

    fun hasEmptyFilterResult(): Boolean =
        getFilteredModoContacts().isEmpty() && hasEmptyOtherContactsResult()

    fun hasEmptyFilterBankContactResult(): Boolean = getFilteredBankContacts().isEmpty()

    fun hasEmptyOtherContactsResult(): Boolean = getFilteredOtherContacts().isEmpty()

    fun getHomeFeatures(feature: HomeFeature) {
        viewModelScope.launch {
            when (feature) {
                HomeFeature.ALL -> loadHomeFeaturesData(HomeFeature.ALL)
                HomeFeature.FREQUENT_CONTACTS -> loadHomeFeaturesData(HomeFeature.FREQUENT_CONTACTS)
                HomeFeature.MAIN_ACTIONS -> loadHomeFeaturesData(HomeFeature.MAIN_ACTIONS)
                // loadContactData launches its own coroutine, so this one finishes right after
                // starting it.
                HomeFeature.CONTACTS -> loadContactData()
                else -> {}
            }
        }
    }

    fun initialize() {
        // Both calls run in one coroutine, so the bank-contacts flag is set before the feature
        // load starts.
        viewModelScope.launch {
            canShowBankContacts()
            loadHomeFeaturesData()
        }
    }

    internal fun loadContactData() {
        // Loading is marked synchronously, before the launch, so the UI shows it at once.
        _uiState.value =
            _uiState.value.copy(
                isLoadingContacts = true,
            )
        viewModelScope.launch {
            val data = getValidatedDeviceContactsUseCase()
            if (data.isSuccess) {
                data.item?.let { result ->
                    updateContactsState(result)
                }
            }
            data.error?.let { error ->
                _uiState.update { it.copy(isLoadingContacts = false) }
                emitEvent(HomeEvent.NavigateToErrorScreenEvent(error))
            }
        }
    }

    fun loadBankContactData() {
        _uiState.value =
            _uiState.value.copy(
                isLoadingBankContacts = true,
            )
        viewModelScope.launch {
            val data = getBankContactsUseCase()
            // The flag is cleared as soon as the call returns, before the success or error
            // handling, so it is reset whatever the outcome.
            _uiState.update { it.copy(isLoadingBankContacts = false) }
            if (data.isSuccess) {
                data.item?.let { bankContacts ->
                    setBankContacts(bankContacts)
                }
            }
            data.error?.let { error ->
                emitEvent(HomeEvent.NavigateToErrorScreenEvent(error))
            }
        }
    }

    fun loadContactDataWithPermission() {
        // Both permission flags are cleared before loading, so the UI leaves the permission
        // prompt.
        needsContactPermission.value = false
        isPermanentlyDenied.value = false
        loadContactData()
    }

    fun handleContactPermissionDenied() {
        // A regular denial leaves isPermanentlyDenied unchanged.
        needsContactPermission.value = true
        _uiState.update {
            it.copy(
                isLoadingContacts = false,
            )
        }
    }

    fun handlePermanentContactPermissionDenied() {
        isPermanentlyDenied.value = true
        needsContactPermission.value = true
        _uiState.update {
            it.copy(
                isLoadingContacts = false,
            )
        }
    }

    fun onBankContactTransfer(cbu: String) {
        // Only the validated alias/CBU is passed on. The phone and bank contact are null, and the
        // origin is CLASSIC.
        validateCbuAndHandleResult(cbu) { it ->
            emitEvent(
                HomeEvent.NavigateToNewTransferEvent(
                    selectedPhoneContact = null,
                    selectedCBUContact = null,
                    validatedAliasCBU = it,
                    whereDoIComeFrom = WhereDoIComeFrom.CLASSIC,
                ),
            )
        }
    }

    fun prepareForEdit(
        contact: BankContact,
        onSuccess: () -> Unit,
    ) {
        // The editing copy is stored and onSuccess runs only after validation succeeds. A failed
        // validation leaves the selection unchanged.
        validateCbuAndHandleResult(contact.account.cbu) {
            selectedCBUContact.value = contact.copy(isEditing = true)
            onSuccess()
        }
    }

    fun deleteBankContact(
        contact: BankContact,
        context: Context,
    ) {
        // Both texts are resolved from Context before the launch, so the coroutine captures only
        // strings.
        val nameDeleted = context.getString(
            R.string.bank_contact_deletion_success,
            contact.userFormattedName,
        )
        val somethingWentWrong = context.getString(R.string.bank_contact_deletion_error)

        viewModelScope.launch {
            val result = deleteBankContactUseCase(contact.openBankingId)

            when {
                // Success needs both isSuccess and an item of exactly true. A false or null item
                // shows the error tooltip.
                result.isSuccess && result.item == true -> {
                    updateTooltip(
                        nameDeleted,
                        TooltipVariants.DefaultLight,
                    )

                    // Removes every entry with the deleted openBankingId from the current list
                    // inside the same atomic update.
                    _uiState.update { currentState ->
                        val updatedList = currentState.bankContacts.filterNot {
                            it.openBankingId == contact.openBankingId
                        }
                        currentState.copy(bankContacts = updatedList)
                    }
                }

                else -> {
                    updateTooltip(somethingWentWrong, TooltipVariants.ErrorLight)
                }
            }
            // Runs in the same coroutine after the tooltip is set, so the message clears 4 seconds
            // after either outcome.
            clearSnackBarMessage()
        }
    }
    fun toggleContactLists() {
        // Flips the flag that chooses which contact list is shown.
        _uiState.update { it.copy(showPhoneContacts = !it.showPhoneContacts) }
    }
}
