/*
 * Reads the current wallet and session ids from the shared NfcWalletManager singleton on every
 * call, wraps them in NfcWalletInfo and returns its Base64 encoding.
 */
package com.lorriria.sdk.nfc.restricted.data.provider

import com.lorriria.sdk.nfc.restricted.data.model.security.NfcWalletInfo
import com.lorriria.sdk.nfc.restricted.tsh.NfcWalletManager

class FingerprintAggregationsProvider {

    fun buildAggregations(): String {
        val walletId: String = NfcWalletManager.getInstance().walletId
        val sessionId: String = NfcWalletManager.getInstance().sessionId
        val nfcWalletInfo = NfcWalletInfo(walletId, sessionId)
        return nfcWalletInfo.encodeToBase64()
    }
}
