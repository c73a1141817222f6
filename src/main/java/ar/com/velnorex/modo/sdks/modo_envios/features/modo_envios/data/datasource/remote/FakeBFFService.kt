/*
 * Implements BFFService without a network: each method suspends with delay for 300, 500 or 1000
 * ms, then parses a JSON string read from MODOEnviosSource.session with a new Gson instance and
 * wraps the result in a Retrofit Response. The session object is the only state these methods
 * share, and none of them writes to it, so a caller gets whatever fixture strings the session
 * holds at the moment of the call. Every method answers with Response.success except one branch of
 * fetchHomeFeatures, which builds an HTTP 500 error. fetchUserByPhoneNumber picks between two
 * bodies at random.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.remote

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
import ar.com.velnorex.modo.sdks.modo_envios.main.MODOEnviosSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.strings.StringDecoder
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import retrofit2.Response
import kotlin.random.Random

/**
 * Holds no fields, so changing a session string between two calls changes the next reply without
 * recreating this object.
 */
class FakeBFFService : BFFService {

    override suspend fun fetchValidatedContacts(request: PhonesDestinationsRequestEntity): Response<ContactsEntity> {
        // delay suspends the coroutine instead of blocking the thread and is cancellable, so a
        // caller cancelled during the 300 ms wait gets no response and the parsing below never
        // runs.
        delay(300L)

        return Response.success(
            Gson().fromJson<ContactsEntity?>(
                MODOEnviosSource.session.jsonContacts,
                ContactsEntity::class.java
            )
        )
    }

    override suspend fun fetchBankContacts(): Response<BankContactsEntity> {
        delay(1000L)

        return Response.success(
            Gson().fromJson<BankContactsEntity?>(
                MODOEnviosSource.session.jsonBankContacts,
                BankContactsEntity::class.java
            )
        )

    }

    override suspend fun fetchHomeFeatures(): Response<HomeFeaturesEntity> {
        delay(1000L)

        // Fixed scenario; the other branches simulate partial or total failures
        return when (HomeFeaturesRequestResult.FREQUENTS_AND_ACTION_SUCCESS) {
            // This branch and the next three all answer with HTTP success; the partial failures
            // they stand for are expressed inside the parsed HomeFeaturesEntity body, not by the
            // status code.
            HomeFeaturesRequestResult.FREQUENTS_AND_ACTION_SUCCESS -> {
                Response.success(
                    Gson().fromJson<HomeFeaturesEntity?>(MODOEnviosSource.session.jsonHome, HomeFeaturesEntity::class.java)
                )
            }

            HomeFeaturesRequestResult.FREQUENTS_AND_ACTION_ERROR -> {
                Response.success(
                    Gson().fromJson<HomeFeaturesEntity?>(
                        MODOEnviosSource.session.jsonHomeFrequentsAndActionError,
                        HomeFeaturesEntity::class.java
                    )
                )
            }

            HomeFeaturesRequestResult.FREQUENTS_SUCCESS_ACTIONS_ERROR -> {
                Response.success(
                    Gson().fromJson<HomeFeaturesEntity?>(
                        MODOEnviosSource.session.jsonHomeFrequentsSuccessActionsError,
                        HomeFeaturesEntity::class.java
                    )
                )
            }

            HomeFeaturesRequestResult.FREQUENTS_ERROR_ACTIONS_SUCCESS -> {
                Response.success(
                    Gson().fromJson<HomeFeaturesEntity?>(
                        MODOEnviosSource.session.jsonHomeFrequentsErrorActionsSuccess,
                        HomeFeaturesEntity::class.java
                    )
                )
            }

            HomeFeaturesRequestResult.HOME_FEATURES_ERROR -> {
                // Unlike the other branches, this JSON is not parsed; it goes as raw text into the
                // error body, so callers read it through errorBody() while body() stays null.
                val errorJson = MODOEnviosSource.session.jsonHomeFeaturesServiceError
                // Retrofit's Response.error rejects codes below 400 with an
                // IllegalArgumentException, so a 500 code gets past that check.
                Response.error(
                    500,
                    ResponseBody.create(
                        StringDecoder.decode("GTrM").toMediaTypeOrNull(), errorJson
                    )
                )
            }
        }
    }

    override suspend fun fetchAccounts(allBalance: Boolean?, id: String): Response<ItemsEntity<SelectorAccountEntity>> {
        delay(500L)
        // A TypeToken keeps the generic argument that a class literal would erase; with only
        // ItemsEntity::class.java, Gson would fill the items with its own map objects, and a
        // caller reading them as SelectorAccountEntity would hit a ClassCastException.
        val type = object : TypeToken<ItemsEntity<SelectorAccountEntity>>() {}.type

        return Response.success(
            Gson().fromJson<ItemsEntity<SelectorAccountEntity>?>(
                MODOEnviosSource.session.jsonAccounts, type
            )
        )
    }

    override suspend fun makeUserTransfer(request: UserTransferBodyEntity): Response<TransferResponseEntity> {
        delay(500L)
        return Response.success(
            Gson().fromJson<TransferResponseEntity?>(
                MODOEnviosSource.session.jsonUserTransfer,
                TransferResponseEntity::class.java
            )
        )
    }

    /**
     * Reads jsonUserTransferOnHold rather than jsonUserTransfer and parses into its own response
     * type, so the plain and on-hold transfer flows take separately configured payloads.
     */
    override suspend fun makeUserTransferOnHold(request: OnHoldTransferBodyEntity): Response<OnHoldTransferResponseEntity> {
        delay(500L)
        return Response.success(
            Gson().fromJson<OnHoldTransferResponseEntity?>(
                MODOEnviosSource.session.jsonUserTransferOnHold,
                OnHoldTransferResponseEntity::class.java
            )
        )

    }

    override suspend fun fetchFavoriteAccount(userId: String): Response<PhoneAccountEntity> {
        delay(500L)
        return Response.success(
            Gson().fromJson<PhoneAccountEntity?>(
                MODOEnviosSource.session.jsonFavoriteAccount,
                PhoneAccountEntity::class.java
            )
        )
    }

    override suspend fun fetchUserByPhoneNumber(phoneNumber: String): Response<ContactEntity> {
        delay(500L)
        val json = MODOEnviosSource.session.jsonValidatePhoneNumber
        // Parsed on every call, even when the random pick below discards it, so a malformed
        // fixture makes Gson throw whichever body would have been chosen.
        val entity = Gson().fromJson<ContactEntity?>(json, ContactEntity::class.java)
        // Only name is passed as a named argument, so every other ContactEntity field takes its
        // constructor default.
        val nameOnlyEntity = ContactEntity(
            name = StringDecoder.decode("GTrC"))

        // Randomly answers with either the parsed contact or a contact carrying only a name
        val response = if (Random.nextInt(0, 4) % 2 == 0) entity else nameOnlyEntity
        return Response.success(response)
    }

    override suspend fun validateAliasCBU(aliasCBU: String, errorText: Boolean): Response<ValidatedAliasCBUEntity> {
        delay(500L)
        // ValidatedAliasCBUEntity has no type arguments, so this token resolves to the same type
        // that ValidatedAliasCBUEntity::class.java would give Gson.
        val type = object : TypeToken<ValidatedAliasCBUEntity>() {}.type

        return Response.success(
            Gson().fromJson<ValidatedAliasCBUEntity?>(
                MODOEnviosSource.session.jsonValidateAliasCBU, type
            )
        )
    }

    /**
     * Shares TransferResponseEntity with makeUserTransfer but reads jsonAliasCBUTransfer, so the
     * alias/CBU flow and the user flow can return different payloads.
     */
    override suspend fun makeAliasCBUTransfer(request: AliasCBUTransferBodyEntity): Response<TransferResponseEntity> {
        delay(500L)

        return Response.success(
            Gson().fromJson<TransferResponseEntity?>(
                MODOEnviosSource.session.jsonAliasCBUTransfer,
                TransferResponseEntity::class.java
            )
        )
    }

    override suspend fun makeBetweenAccountsTransfer(request: BetweenAccountsTransferBodyEntity): Response<BetweenAccountsTransferResponseEntity> {
        delay(500L)
        val type = object : TypeToken<BetweenAccountsTransferResponseEntity>() {}.type
        return Response.success(
            Gson().fromJson<BetweenAccountsTransferResponseEntity>(
                MODOEnviosSource.session.jsonUserTransferBetweenAccount, type
            )
        )
    }

    override suspend fun fetchInvoice(transferId: String): Response<InvoiceEntity> {
        delay(500L)
        return Response.success(
            Gson().fromJson<InvoiceEntity?>(
                MODOEnviosSource.session.jsonInvoice,
                InvoiceEntity::class.java
            )
        )
    }

    override suspend fun getTransferReasons(): Response<ItemsEntity<TransferReasonEntity>> {
        delay(500L)
        // The token is needed for the same erasure reason as in fetchAccounts; here it keeps the
        // items typed as TransferReasonEntity.
        val type = object : TypeToken<ItemsEntity<TransferReasonEntity>>() {}.type
        return Response.success(
            Gson().fromJson<ItemsEntity<TransferReasonEntity>?>(
                MODOEnviosSource.session.jsonTransferReason, type
            )
        )
    }

    override suspend fun changeNickname(
        contactId: String,
        request: NickNameBodyEntity
    ):  Response<Unit> {
        delay(500L)
        // The caller receives Unit, so only the success status carries meaning. The fixture still
        // goes through Gson, which throws if jsonChangeNickname is malformed.
        val type = object : TypeToken<Unit>() {}.type
        return Response
            .success(
                Gson().fromJson<Unit?>(
                    MODOEnviosSource.session.jsonChangeNickname, type))


    }

    override suspend fun getTransferHistory(
        id: String,
        isUser: Boolean
    ): Response<ItemsEntity<TransferHistoryRowEntity>> {
        delay(500L)
        // The token keeps each history row typed as TransferHistoryRowEntity, not as a generic
        // map.
        val type = object : TypeToken<ItemsEntity<TransferHistoryRowEntity>>() {}.type
        return Response.success(
            Gson().fromJson<ItemsEntity<TransferHistoryRowEntity>?>(
                MODOEnviosSource.session.jsonTransferHistory, type
            )
        )
    }

    override suspend fun deleteBankContact(contactId: String): Response<Unit> {
        delay(500L)
        // Follows the same pattern as changeNickname: a Unit body parsed from
        // jsonDeleteBankContact, reported as success after the 500 ms wait.
        val type = object : TypeToken<Unit>() {}.type
        return Response.success(
            Gson().fromJson<Unit?>(
                MODOEnviosSource.session.jsonDeleteBankContact, type
            )
        )
    }
}
