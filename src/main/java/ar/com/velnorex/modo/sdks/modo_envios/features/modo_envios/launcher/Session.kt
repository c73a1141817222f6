package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.launcher

import app.strings.StringDecoder

/**
 * The class representing the model of a Session with all the JSON outputs for all APIs used.
 *
 */
class Session {
    /**
     * Default json home string.
     *
     */
    var jsonHome : String
    /**
     * Default json contacts string.
     *
     */
    var jsonContacts : String

    /**
     * Default json user transfer string.
     *
     */
    var jsonUserTransfer : String

    /**
     * Default json CBU transfer string.
     *
     */
    var jsonAliasCBUTransfer : String

    /**
     * Default json on hold string.
     *
     */
    var jsonUserTransferOnHold : String

    /**
     * Default json favorite account string.
     *
     */
    var jsonFavoriteAccount : String

    /**
     * Default json account string.
     *
     */
    var jsonAccounts : String

    /**
     * Default json phone number string.
     *
     */
    var jsonValidatePhoneNumber : String

    /**
     * Default json invoice string.
     *
     */
    var jsonInvoice : String

    /**
     * Default json transfer reason string.
     *
     */
    var jsonTransferReason : String

    /**
     * Default json Bank contacts string.
     *
     */
    var jsonBankContacts : String

    /**
     * Default json validate alias / CBU string.
     *
     */
    var jsonValidateAliasCBU : String

    /**
     * Default json user transfer between account string.
     *
     */
    var jsonUserTransferBetweenAccount : String

    /**
     * Default json change nickname string.
     *
     */
    var jsonChangeNickname : String

    /**
     * Default json transfer history string.
     *
     */
    var jsonTransferHistory : String

    /**
     * From here on the properties hold error outputs, except jsonDeleteBankContact, which sits
     * beside its own error counterpart.
     */
    var jsonHomeFeaturesConnectionError : String

    var jsonHomeFeaturesServiceError : String

    var jsonHomeFrequentsAndActionError : String

    var jsonHomeFrequentsSuccessActionsError: String

    var jsonHomeFrequentsErrorActionsSuccess: String

    var jsonValidateDeviceContactsError: String

    var jsonAccountsError : String

    var jsonFavoriteAccountError : String

    var jsonFavoriteAccountConnectionError : String

    var jsonUserTransferError : String

    var jsonAliasCBUTransferError : String

    var jsonUserTransferOnHoldError : String

    var jsonValidatePhoneNumberError : String

    var jsonInvoiceError : String

    var jsonTransferReasonError : String

    var jsonBankContactsError : String

    var jsonValidateAliasCBUError : String

    var jsonUserTransferBetweenAccountError : String

    var jsonChangeNicknameError : String

    var jsonTransferHistoryError : String

    var jsonDeleteBankContact : String

    var jsonDeleteBankContactError : String

    /**
     * Default contructor for the class.
     *
     */
    init {
        // The value is decoded once and the same String instance is given to every property below.
        // String is immutable, so reassigning one property later never changes the others.
        val s = StringDecoder.decode("GZJt")
        // Every property is a non-null String with no initializer, so Kotlin requires each one to
        // be assigned in this block. A new property needs its own line here, or the class will not
        // compile.
        jsonHome = s
        jsonContacts = s
        jsonUserTransfer = s
        jsonAliasCBUTransfer = s
        jsonUserTransferOnHold = s
        jsonFavoriteAccount = s
        jsonAccounts = s
        jsonValidatePhoneNumber = s
        jsonInvoice = s
        jsonTransferReason = s
        jsonBankContacts = s
        jsonValidateAliasCBU = s
        jsonUserTransferBetweenAccount = s
        jsonChangeNickname = s
        jsonTransferHistory = s

        // The error outputs start with the same value as the success outputs above. Each is a var,
        // so a caller can replace only the responses it needs.
        jsonHomeFeaturesConnectionError = s
        jsonHomeFeaturesServiceError = s
        jsonHomeFrequentsAndActionError = s
        jsonHomeFrequentsSuccessActionsError  = s
        jsonHomeFrequentsErrorActionsSuccess  = s
        jsonValidateDeviceContactsError = s
        jsonAccountsError = s
        jsonFavoriteAccountError = s
        jsonFavoriteAccountConnectionError= s
        jsonUserTransferError= s
        jsonAliasCBUTransferError= s
        jsonUserTransferOnHoldError = s
        jsonValidatePhoneNumberError = s
        jsonInvoiceError = s
        jsonTransferReasonError = s
        jsonBankContactsError = s
        jsonValidateAliasCBUError = s
        jsonUserTransferBetweenAccountError= s
        jsonChangeNicknameError= s
        jsonTransferHistoryError= s
        jsonDeleteBankContact= s
        jsonDeleteBankContactError = s
    }
}
