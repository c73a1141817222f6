/*
 * Declares the Retrofit endpoints under the ptp-bff prefix for accounts, destinations and
 * contacts, transfers, invoices, history, nicknames and transfer reasons. Each method is a suspend
 * function returning Response, so a non-2xx reply arrives as a non-successful Response with a null
 * body instead of an exception, while I/O failures are thrown. BFFServiceProvider creates the
 * implementation, and the data source classes call it directly. All four transfer-creating methods
 * carry @Secure and a 45-second @CustomTimeout. Four other calls carry 30 or 40 seconds, and the
 * rest set none.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote

import ar.com.velnorex.modo.sdks.core.networking.signrequest.Secure
import ar.com.velnorex.modo.sdks.core.networking.timeout.CustomTimeout
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.ItemsEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.PhoneAccountEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.account.SelectorAccountEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.BankContactsEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.ContactEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.ContactsEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.PhonesDestinationsRequestEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.homeui.HomeFeaturesEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.invoice.InvoiceEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.nickname.NickNameBodyEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.AliasCBUTransferBodyEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.BetweenAccountsTransferBodyEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.BetweenAccountsTransferResponseEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.OnHoldTransferBodyEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.OnHoldTransferResponseEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.TransferResponseEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transfer.UserTransferBodyEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferhistory.TransferHistoryRowEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.transferreason.TransferReasonEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.validatedaliascbu.ValidatedAliasCBUEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface BFFService {

    @CustomTimeout(timeoutSeconds = 30)
    @GET("ptp-bff/features/home")
    suspend fun fetchHomeFeatures(): Response<HomeFeaturesEntity>

    @CustomTimeout(timeoutSeconds = 30)
    @GET("ptp-bff/accounts")
    suspend fun fetchAccounts(
        @Query("all_balance") allBalance: Boolean? = null,
        @Query("id") id: String? = null
    ): Response<ItemsEntity<SelectorAccountEntity>>

    @CustomTimeout(timeoutSeconds = 30)
    @GET("ptp-bff/destinations/bank-accounts")
    suspend fun fetchBankContacts(): Response<BankContactsEntity>

    /**
     * This is a POST that reads data, and it has the longest non-transfer timeout at 40 seconds.
     * Its body wraps the whole device contact list.
     */
    @CustomTimeout(timeoutSeconds = 40)
    @POST("ptp-bff/destinations/phones")
    suspend fun fetchValidatedContacts(
        @Body request: PhonesDestinationsRequestEntity
    ): Response<ContactsEntity>

    @GET("ptp-bff/destinations/{phoneNumber}")
    suspend fun fetchUserByPhoneNumber(
        @Path("phoneNumber") phoneNumber: String
    ): Response<ContactEntity>

    @GET("ptp-bff/accounts/{userId}/favorite")
    suspend fun fetchFavoriteAccount(
        @Path("userId") userId: String
    ): Response<PhoneAccountEntity>

    /**
     * errorText is a non-null Boolean, so error-text is always sent, e.g. ?error-text=false.
     */
    @GET("ptp-bff/destinations/bank-accounts/{aliasCBU}")
    suspend fun validateAliasCBU(
        @Path("aliasCBU") aliasCBU: String,
        @Query("error-text") errorText: Boolean
    ): Response<ValidatedAliasCBUEntity>

    /**
     * Like makeUserTransfer, this returns TransferResponseEntity, so alias/CBU and user transfers
     * share one result type.
     */
    @Secure
    @CustomTimeout(timeoutSeconds = 45)
    @POST("ptp-bff/transfers/cbu-alias")
    suspend fun makeAliasCBUTransfer(
        @Body aliasCBUTransferBodyEntity: AliasCBUTransferBodyEntity,
    ): Response<TransferResponseEntity>

    @Secure
    @CustomTimeout(timeoutSeconds = 45)
    @POST("ptp-bff/transfers/users")
    suspend fun makeUserTransfer(
        @Body userTransferBodyEntity: UserTransferBodyEntity,
    ): Response<TransferResponseEntity>

    @GET("ptp-bff/invoices/{transferId}")
    suspend fun fetchInvoice(
        @Path("transferId") id: String
    ): Response<InvoiceEntity>

    /**
     * Both query parameters are required, so isUser is always sent as is_user=true or
     * is_user=false alongside id.
     */
    @GET("ptp-bff/destinations/history")
    suspend fun getTransferHistory(
        @Query("id") id: String,
        @Query("is_user") isUser: Boolean,
    ): Response<ItemsEntity<TransferHistoryRowEntity>>

    /**
     * Response<Unit> means the reply body is discarded, and callers can only inspect the status
     * and headers. The same holds for deleteBankContact.
     */
    @PUT("ptp-bff/destinations/bank-accounts/{contact_id}")
    suspend fun changeNickname(
        @Path("contact_id") id: String,
        @Body nickName: NickNameBodyEntity,
    ): Response<Unit>

    /**
     * This shares the bank-accounts/{contact_id} path with changeNickname. Only the HTTP method
     * tells the two apart.
     */
    @DELETE("ptp-bff/destinations/bank-accounts/{contact_id}")
    suspend fun deleteBankContact(
        @Path("contact_id") id: String
    ): Response<Unit>

    @GET("ptp-bff/transfers/reasons")
    suspend fun getTransferReasons(): Response<ItemsEntity<TransferReasonEntity>>

    @Secure
    @CustomTimeout(timeoutSeconds = 45)
    @POST("ptp-bff/transfers/between-accounts")
    suspend fun makeBetweenAccountsTransfer(
        @Body betweenAccountsTransferBodyEntity: BetweenAccountsTransferBodyEntity,
    ): Response<BetweenAccountsTransferResponseEntity>

    /**
     * This returns OnHoldTransferResponseEntity rather than the TransferResponseEntity used by
     * makeUserTransfer.
     */
    @Secure
    @CustomTimeout(timeoutSeconds = 45)
    @POST("ptp-bff/transfers/on_hold")
    suspend fun makeUserTransferOnHold(
        @Body onHoldTransferBodyEntity: OnHoldTransferBodyEntity,
    ): Response<OnHoldTransferResponseEntity>
}
