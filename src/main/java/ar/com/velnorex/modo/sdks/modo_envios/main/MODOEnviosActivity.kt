/*
 * Hosts the transfer module's Compose navigation. On create it records the device id, optionally
 * fills the shared session with mock JSON from assets, then sets content whose start screen is
 * chosen from the current route id. Each lifecycle override notifies ActivityLifecycleHelper
 * before calling super. Order matters: deviceId is assigned in onCreate before setContent runs
 * getStartDestination, which reads it through trackDeviceId, and loadMocks needs
 * MODOEnviosSource.init to have run first.
 */
package ar.com.velnorex.modo.sdks.modo_envios.main

import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import ar.com.velnorex.modo.sdks.core.router.BaseActivity
import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.TransferInitiationType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Route
import app.core.ActivityLifecycleHelper
import app.strings.StringDecoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class MODOEnviosActivity : BaseActivity(), KoinComponent {

    override val autoPaddingTop: Boolean
        get() = false

    override val autoPaddingBottom: Boolean
        get() = false

    /**
     * Resolved from Koin on first use, so the lookup happens only when a tracking call needs it.
     */
    private val analytics: AnalyticsHelper by lazy { get<AnalyticsHelper>() }

    /**
     * Maps the module route id to the first navigation route; for example, an id equal to
     * TRANSFER_HISTORY's raw value yields TO_HISTORY_REDIRECT. Each matched id only records the
     * device id, while any unmatched value falls through to HOME and also marks the initiation
     * step as HOME.
     */
    fun getStartDestination(): String {
        val routeInitiator = getCurrentRouteId()

        when (routeInitiator) {
            MODOEnviosRoutes.TRANSFER_TO_USER.rawValue -> {
                trackDeviceId()
                return Route.TRANSFER_TO_USER.rawValue
            }

            MODOEnviosRoutes.TRANSFER_TO_CBU_ALIAS.rawValue -> {
                trackDeviceId()
                return Route.TRANSFER_TO_CBU_OR_ALIAS.rawValue
            }

            MODOEnviosRoutes.TRANSFER_BETWEEN_ACCOUNTS.rawValue -> {
                trackDeviceId()
                return Route.FROM_OWN_ACCOUNT.rawValue
            }

            MODOEnviosRoutes.TRANSFER_HISTORY.rawValue -> {
                trackDeviceId()
                return Route.TO_HISTORY_REDIRECT.rawValue
            }
        }

        // Reached only when no branch returned, so the home initiation step is set just for the
        // default entry.
        trackDeviceId()
        trackHomeEvent()
        return Route.HOME.rawValue
    }

    /**
     * Set in onCreate; trackDeviceId reads it, so calling getStartDestination before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is notified before super.onCreate, the same order the other lifecycle
        // overrides use.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // If the base setup already finished the activity, stop here: no device id is read and no
        // content is set.
        if (isFinishing) {
            return
        }

        // Reads a Settings.Secure value whose key is produced by StringDecoder and keeps it for
        // analytics.
        deviceId =
            Settings.Secure.getString(this.contentResolver, StringDecoder.decode("GM48"))

        // Runs before setInitialViewContent, so the session fields are filled before any screen is
        // composed.
        if (MODOEnviosSource.FLOW_WITH_MOCKS) {
            loadMocks()
        }

        setInitialViewContent()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    private fun loadJsonFromAssets(filename: String): String {
        // Reads the whole asset as text and closes the stream through use; a missing file makes
        // open throw an IOException out of onCreate.
        return assets?.open(filename)!!.bufferedReader().use { it.readText() }
    }

    private fun loadMocks() {
        // Fills the session's mock JSON fields from assets, success and error variants alike; the
        // session must already exist through MODOEnviosSource.init, or this access throws.
        MODOEnviosSource.session.apply {
            jsonHome = loadJsonFromAssets(StringDecoder.decode("GM4G"))
            jsonContacts = loadJsonFromAssets(StringDecoder.decode("GM4T"))
            jsonBankContacts = loadJsonFromAssets(StringDecoder.decode("GM4u"))
            jsonUserTransfer = loadJsonFromAssets("user_transfer.json")
            jsonAliasCBUTransfer = loadJsonFromAssets(StringDecoder.decode("GM4Z"))
            jsonUserTransferOnHold = loadJsonFromAssets("user_transfer_on_hold.json")
            jsonAccounts = loadJsonFromAssets(StringDecoder.decode("GM4m"))
            jsonFavoriteAccount = loadJsonFromAssets(StringDecoder.decode("GM4j"))
            jsonValidatePhoneNumber = loadJsonFromAssets("validate_phone_number.json")
            jsonInvoice = loadJsonFromAssets(StringDecoder.decode("GM4E"))
            jsonTransferReason = loadJsonFromAssets("transfer_reason.json")
            jsonValidateAliasCBU = loadJsonFromAssets("validate_cbu_alias.json")
            jsonUserTransferBetweenAccount =
                loadJsonFromAssets("transfer_between_accounts.json")
            jsonChangeNickname = loadJsonFromAssets(StringDecoder.decode("GM4D"))
            jsonTransferHistory = loadJsonFromAssets("transfer_history.json")
            jsonHomeFeaturesConnectionError = loadJsonFromAssets(StringDecoder.decode("GM4M"))
            jsonHomeFeaturesServiceError = loadJsonFromAssets(StringDecoder.decode("GM4Y"))
            jsonHomeFrequentsAndActionError =
                loadJsonFromAssets(StringDecoder.decode("GM4z"))
            jsonHomeFrequentsSuccessActionsError =
                loadJsonFromAssets(StringDecoder.decode("GM4C"))
            jsonHomeFrequentsErrorActionsSuccess =
                loadJsonFromAssets(StringDecoder.decode("GM4R"))
            jsonValidateDeviceContactsError = loadJsonFromAssets("validate_device_contacts_error.json")
            jsonBankContactsError = loadJsonFromAssets(StringDecoder.decode("GM40"))
            jsonAccountsError = loadJsonFromAssets(StringDecoder.decode("GM4s"))
            jsonFavoriteAccountError = loadJsonFromAssets(StringDecoder.decode("GM4d"))
            jsonFavoriteAccountConnectionError =
                loadJsonFromAssets(StringDecoder.decode("GM4I"))
            jsonUserTransferError = loadJsonFromAssets("user_transfer_error.json")
            jsonAliasCBUTransferError =
                loadJsonFromAssets(StringDecoder.decode("GM4v"))
            jsonUserTransferOnHoldError = loadJsonFromAssets("user_transfer_on_hold_error.json")
            jsonValidatePhoneNumberError = loadJsonFromAssets("validate_phone_number_error.json")
            jsonInvoiceError = loadJsonFromAssets(StringDecoder.decode("GM4r"))
            jsonTransferReasonError = loadJsonFromAssets("transfer_reason_error.json")
            jsonValidateAliasCBUError = loadJsonFromAssets("validate_cbu_alias_error.json")
            jsonUserTransferBetweenAccountError =
                loadJsonFromAssets("transfer_between_accounts_error.json")
            jsonChangeNicknameError = loadJsonFromAssets(StringDecoder.decode("GM4S"))
            jsonTransferHistoryError = loadJsonFromAssets("transfer_history_error.json")
            jsonDeleteBankContact = loadJsonFromAssets(StringDecoder.decode("GM4o"))
            jsonDeleteBankContactError = loadJsonFromAssets(StringDecoder.decode("GM45"))
        }
    }

    private fun setInitialViewContent() {
        setContent {
            // The start destination is computed inside the composable content, so its analytics
            // calls run when this content is composed.
            NavManager(navController = rememberNavController()).MainView(getStartDestination())
        }
    }

    /**
     * Copies the stored id into the analytics helper; deviceId must already be set.
     */
    private fun trackDeviceId() {
        analytics.deviceId = this.deviceId
    }

    private fun trackHomeEvent() {
        analytics.transferInitiationStep = TransferInitiationType.HOME
    }

}
