/*
 * Drives an offline transport QR screen, exposing a UiState flow for the QR and a second flow
 * holding the formatted time left on the account certificate. initialize reads the account from
 * the saved state, then either generates a QR at once when a general boolean config is on, or
 * starts the time-left calculation and runs login-type and remaining-count checks before showing a
 * loading model. QR generation decrements a count kept in shared preferences, loads the
 * certificate once through ensureCertificate, and turns failures into error states via
 * ErrorEventMapper. initialize has to run first, because most other paths read the lateinit
 * accountModel.
 */
package ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ar.com.velnorex.modo.sdks.core.commons.logger.Logger
import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.extensions.launchUseCaseWithThrowable
import ar.com.velnorex.modo.sdks.transporte.features.data.local.shared_pref.TransportSharedPreferences
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountCertificate
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.TransportQrModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.transport_qr.TransportQrMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.template_plot_qr.GetQrUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.GetTimeLeftFromCertUseCase
import ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs.GetTransportCertsByAccountOfflineUseCase
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorEventMapper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.error.ErrorState
import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper
import app.strings.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OfflineQrViewModel(
    @JvmField val qrUseCase: GetQrUseCase,
    @JvmField val certsOfflineUseCase: GetTransportCertsByAccountOfflineUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val transportSharedPreferences: TransportSharedPreferences,
    @JvmField val getTimeLeftFromCertUseCase: GetTimeLeftFromCertUseCase,
    private val configProvider: ConfigProvider,
    private val logger: Logger
) : ViewModel() {

    /**
     * Starts as Loading until initialize or a QR request sets Success or Error.
     */
    @JvmField
    val _uiState = MutableStateFlow<UiState<TransportQrModel>>(UiState.Loading())
    val uiState: StateFlow<UiState<TransportQrModel>>
        get() = _uiState

    /**
     * Set only by initialize; the certificate, QR and error-mapping paths all read it, so calling
     * them before a successful initialize throws.
     */
    lateinit var accountModel: AccountModel

    companion object {
        private val TAG = StringDecoder.decode("GMDy")
    }

    // Loads the offline certificate for the account once and caches it.
    suspend fun ensureCertificate(): AccountCertificate {
        // Only the first call reaches the use case; calculateTimeLeftFormatted, getQrData and
        // regenerateQr reuse the cached certificate afterwards.
        if (!::certificate.isInitialized) {
            certificate = certsOfflineUseCase(accountId = accountModel.accountId)
        }
        return certificate
    }

    private fun emitError(state: ErrorState) {
        _uiState.value = UiState.Error(state)
    }

    fun checkQrCountAndShowErrorIfNeeded(): Boolean {
        // Zero and negative counts are both treated as exhausted.
        val isQrCountEmpty = transportSharedPreferences.getQrOfflineCount() <= 0
        // An error already on screen is kept rather than replaced, but the method still returns
        // true for an empty count.
        if (isQrCountEmpty && _uiState.value !is UiState.Error) {
            logger.debug(StringDecoder.decode("GMD9"), StringDecoder.decode("GMDw"))
            emitError(ErrorState.OfflineQRCountError(StringDecoder.decode("GMDw")))
        }
        return isQrCountEmpty
    }

    /**
     * Returns true only after emitting LoginTypeError, when MODOTransportHelper reports the
     * offline login type as invalid; callers stop on true.
     */
    fun isOfflineLoginWithPin(): Boolean {
        if (MODOTransportHelper.isOfflineLoginTypeInvalid()) {
            logger.debug(StringDecoder.decode("GMD4"), StringDecoder.decode("GMD1"))
            emitError(ErrorState.LoginTypeError(StringDecoder.decode("GMD1")))
            return true
        }
        return false
    }

    fun initialize() {
        // A missing account ends initialization with GenericError and leaves accountModel unset.
        val account = savedStateHandle.get<AccountModel>(StringDecoder.decode("GMDx"))
        if (account == null) {
            logger.debug(StringDecoder.decode("GMDV"), StringDecoder.decode("GMDc"))
            emitError(ErrorState.GenericError(StringDecoder.decode("GMDc")))
            return
        }
        accountModel = account
        // With this flag on, a validated QR is generated right away, skipping the login-type
        // check; time left is still set after the QR succeeds.
        if (configProvider.getGeneralBooleanConfig(StringDecoder.decode("GMDJ"))) {
            getQrData(true)
            return
        }
        // Launched before the checks, so time left is computed even when an error is shown next.
        calculateTimeLeftFormatted()
        // Because of ||, the count check is skipped once the login check fails, so the login error
        // is the one shown.
        if (isOfflineLoginWithPin() || checkQrCountAndShowErrorIfNeeded()) return
        // A model with a data-bearing QR is set only by getQrData or regenerateQr.
        _uiState.value = UiState.Success(
            TransportQrMapper.toTransportQrModelLoading(accountModel)
        )
    }

    @JvmField
    val _timeLeftFormatted = MutableStateFlow(StringDecoder.decode("GMDn"))
    val timeLeftFormatted: StateFlow<String>
        get() = _timeLeftFormatted

    /**
     * Failures are only logged; the time-left flow keeps its previous value and uiState is not
     * touched.
     */
    fun calculateTimeLeftFormatted() {
        launchUseCaseWithThrowable(
            errorHandler = { throwable ->
                logger.debug(TAG, throwable.message)
            },
            lambda = {
                _timeLeftFormatted.value = getTimeLeftFromCertUseCase(ensureCertificate())
            }
        )
    }

    /**
     * With validateQrCount false the count is neither checked nor decremented. Example: with
     * validation on and a count of 1, the count drops to 0 and the QR is shown; the next validated
     * call finds 0, emits OfflineQRCountError and produces nothing.
     */
    fun getQrData(validateQrCount: Boolean = true) {
        launchUseCaseWithThrowable(
            errorHandler = { throwable -> handleThrowableError(throwable) },
            lambda = {
                if (!validateQrCount || checkAndDecrementQrCountOrError()) {
                    _uiState.value = UiState.Success(
                        TransportQrMapper.toTransportQrModel(
                            accountModel,
                            qrModel = qrUseCase(
                                accountModel
                                    .accountId
                                    .toLong(),
                                certificate = ensureCertificate()
                            )
                        )
                    )
                    _timeLeftFormatted.value = getTimeLeftFromCertUseCase(ensureCertificate())
                }
            }
        )
    }

    /**
     * Needs accountModel to be set, since the mapper receives it.
     */
    fun handleThrowableError(throwable: Throwable) {
        _uiState.value = ErrorEventMapper.mapToUiStateError(
            throwable,
            accountModel
        )
    }

    fun getRemainingQrCount(): Int {
        return transportSharedPreferences.getQrOfflineCount()
    }

    /**
     * Decrements only when the count is above zero; an empty count returns false after the error
     * path has run.
     */
    fun checkAndDecrementQrCountOrError(): Boolean {
        if (checkQrCountAndShowErrorIfNeeded()) return false
        transportSharedPreferences.decrementQrOfflineCount()
        return true
    }

    /**
     * Reports the show-on-appear config flag and the current remaining count as analytics values.
     */
    fun getOfflineAnalyticsParams(): Map<String, Any> {
        return mapOf(
            "show qr on appear" to configProvider.getGeneralBooleanConfig(StringDecoder.decode("GMDU")),
            StringDecoder.decode("GMD7") to transportSharedPreferences.getQrOfflineCount()
        )
    }

    /**
     * Filled lazily by ensureCertificate; reading it directly before that throws.
     */
    lateinit var certificate: AccountCertificate
    /**
     * Unlike getQrData, this always validates and decrements the count before building a new QR;
     * failures go through handleThrowableError.
     */
    fun regenerateQr() {
        launchUseCaseWithThrowable(
            errorHandler = { throwable: Throwable ->
                handleThrowableError(throwable)
            },
            lambda = {
                if (checkAndDecrementQrCountOrError()) {
                    _uiState.value = UiState.Success(
                        TransportQrMapper.toTransportQrModel(
                            accountModel,
                            qrModel = qrUseCase(accountModel.accountId.toLong(), ensureCertificate())
                        )
                    )
                    _timeLeftFormatted.value = getTimeLeftFromCertUseCase(ensureCertificate())
                }
            })
    }
}
