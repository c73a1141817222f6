/*
 * Bridges React Native calls to the NFC wallet functions of MODONFC, answering each call through
 * the Promise passed in. Simple checks resolve at once on the calling thread. Other calls run in a
 * coroutine launched on the main dispatcher and resolve or reject from inside it. Failures are
 * rejected with messages built from decoded strings, not with the caught exception itself.
 */
package com.tellavel

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.lorriria.sdk.nfc.MODONFC
import com.lorriria.sdk.nfc.NfcInitException

import app.strings.StringDecoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TellaVelModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  @ReactMethod
  fun hasNfc(promise: Promise) {
      promise.resolve(MODONFC.hasNFC(reactApplicationContext))
  }

  @ReactMethod
  fun removeDigitalizedCard(digitalCardId: String, promise: Promise) {
    CoroutineScope(Dispatchers.Main).launch {
        val result = MODONFC.removeDigitalizedCard(digitalCardId)
        promise.resolve(result)
    }
  }

  @ReactMethod
  fun getWalletId(promise: Promise) {
    // NFC availability is checked first, so a device without NFC resolves null instead of asking
    // MODONFC for a wallet id.
    if (MODONFC.hasNFC(reactApplicationContext)) {
        promise.resolve(MODONFC.getWalletId())
    } else {
        promise.resolve(null)
    }
  }

  @ReactMethod
  fun waitForNFCInitialization(promise: Promise) {
    CoroutineScope(Dispatchers.Main).launch {
        try {
          val result = MODONFC.waitForNFCInitialization()
          promise.resolve(result)
        } catch (e: NfcInitException) {
          promise.reject(Exception(StringDecoder.decode("GzCX") + e.reason))
        } catch (e: Exception) {
          promise.reject(Exception(StringDecoder.decode("GzCF")))
        }
    }
  }

  @ReactMethod
  fun getCardArtBase64(digitalCardId: String, promise: Promise) {
    CoroutineScope(Dispatchers.Main).launch {
      try {
        val value = MODONFC.getCardArtBase64(digitalCardId)
        promise.resolve(value)
      } catch (e: Exception) {
        promise.reject(Exception(StringDecoder.decode("GzCu")))
      }
    }
  }

  @ReactMethod
  fun isDefaultCard(digitalCardId: String, promise: Promise) {
    CoroutineScope(Dispatchers.Main).launch {
      try {
        val value = MODONFC.isDefaultCard(digitalCardId)
        promise.resolve(value)
      } catch (e: Exception) {
        promise.reject(Exception(StringDecoder.decode("GzCE")))
      }
    }
  }

  @ReactMethod
  fun getDigitalizedCards(promise: Promise) {
    CoroutineScope(Dispatchers.Main).launch {
      try {
        val value = MODONFC.getDigitalizedCards()
        // Each card becomes a bridge map holding only digitalCardId and cardId, so JavaScript gets
        // an array of plain objects; an empty list resolves an empty array.
        val cards = Arguments.createArray()
        for (card in value) {
          val map = Arguments.createMap()
          map.putString("digitalCardId", card.digitalCardId)
          map.putString("cardId", card.cardId)
          cards.pushMap(map)
        }

        promise.resolve(cards)
      } catch (e: Exception) {
        promise.reject(Exception(StringDecoder.decode("GzCY")))
      }
    }
  }

  @ReactMethod
  fun shouldDisplayTransitBanner(promise: Promise) {
      promise.resolve(MODONFC.shouldDisplayTransitBanner())
  }

  /**
   * JavaScript looks the module up by this decoded name, which is decoded separately from NAME.
   */
  override fun getName(): String {
    return StringDecoder.decode("GzCI")
  }

  companion object {
    @JvmField
    val NAME: String = StringDecoder.decode("GzCC")
  }
}
