/*
 * Carries a wallet id and a wallet provider id, both nullable and settable after construction, and
 * can turn itself into a Base64 token. encodeToBase64 has Gson write the current values as JSON
 * under the keys nfc_wallet_id and nfc_wallet_provider_id, and then encodes those bytes.
 */
package com.lorriria.sdk.nfc.restricted.data.model.security

import android.util.Base64
import app.strings.StringDecoder
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.lorriria.sdk.nfc.StringBuilders
import java.nio.charset.Charset

data class NfcWalletInfo(
    @SerializedName("nfc_wallet_id")
    private var nfcWalletId: String?,
    @SerializedName("nfc_wallet_provider_id")
    private var walletProviderId: String?
) {

    fun getNfcWallet() = nfcWalletId

    fun setNfcWallet(nfcWalletId: String?) {
        this.nfcWalletId = nfcWalletId
    }

    fun getWalletProvider() = walletProviderId

    fun setWalletProvider(walletProviderId: String?) {
        this.walletProviderId = walletProviderId
    }

    override fun toString(): String {
        return StringBuilders.appendAndBuild(
            StringBuilder(StringDecoder.decode("GCRu")).append(nfcWalletId).append(StringDecoder.decode("GCRZ")),
            walletProviderId,
            ')'
        )
    }

    fun encodeToBase64(): String {
        // By default Gson skips null fields, so an unset provider id leaves its key out of the
        // JSON instead of writing null.
        val toJson = Gson().toJson(this)
        // On Android the default charset is UTF-8, so these are the UTF-8 bytes of the JSON.
        val bytes = toJson.toByteArray(Charset.defaultCharset())
        // NO_WRAP keeps the token on a single line, without the line break that Base64 otherwise
        // inserts every 76 characters.
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }
}
