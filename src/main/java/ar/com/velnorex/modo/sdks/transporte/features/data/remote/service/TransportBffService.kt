/*
 * Retrofit contract for the transport backend. It fetches certificates, the QR plot template and
 * config, accounts and the debt summary, and it creates, polls and downloads the voucher of a debt
 * recovery. Each method is a suspend call that returns Response<T>, so a non-2xx status comes back
 * as an unsuccessful Response instead of an exception, while I/O failures still throw. The paths
 * are relative and resolve against the base URL of whichever Retrofit instance builds this
 * interface.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.remote.service

import ar.com.velnorex.modo.sdks.core.networking.signrequest.Secure
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.accounts.AccountsListResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.config.ConfigResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debt_recovery.DebtRecoveryBody
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debt_recovery.DebtRecoveryResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.debts.DebtsListResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.template_plot_qr.PlotQrAndConfigsResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.TransportSignerBody
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.TransportSignerResponse
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.voucher.VoucherResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface TransportBffService {

    @Secure
    @POST("transport-bff/v1/certs")
    suspend fun fetchCerts(@Body body: TransportSignerBody): Response<TransportSignerResponse>

    @GET("transport-bff/v1/cpqr-config")
    suspend fun fetchPlotQrAndConfig(): Response<PlotQrAndConfigsResponse>

    @GET("transport-bff/v1/config")
    suspend fun fetchConfigs(): Response<ConfigResponse>

    @GET("transport-bff/v1/accounts")
    suspend fun getAccounts(): Response<AccountsListResponse>

    @GET("transport-bff/v1/debt/summary")
    suspend fun fetchDebts(): Response<DebtsListResponse>

    @POST("transport-bff/v1/debt/recovery")
    suspend fun postDebtRecovery(@Body body: DebtRecoveryBody): Response<DebtRecoveryResponse>

    /**
     * The parameter is named recovery but is bound to the {recovery_id} segment, the same segment
     * that getVoucher fills, and Retrofit URL-encodes the value.
     */
    @GET("transport-bff/v1/debt/recovery/{recovery_id}")
    suspend fun getDebtRecovery(@Path("recovery_id") recovery: String): Response<DebtRecoveryResponse>

    @GET("transport-bff/v1/debt/recovery/{recovery_id}/voucher")
    suspend fun getVoucher(@Path("recovery_id") recoveryId: String): Response<VoucherResponse>

}
