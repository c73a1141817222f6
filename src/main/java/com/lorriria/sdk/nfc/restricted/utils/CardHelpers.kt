/*
 * Wraps the callback-based card wallet calls as suspend functions and adds small helpers that read
 * fields of DigitalizedCardDetails. Each suspend function switches dispatcher, starts one call
 * with an anonymous callback, and resumes the coroutine with what that callback delivers. Most
 * failures come back as null, false or an empty list after logging rather than as thrown
 * exceptions. Listing cards goes through a file-level mutex and a listener installed on the
 * NfcWalletManager singleton, which is removed once a result arrives or the caller is cancelled.
 */
package com.lorriria.sdk.nfc.restricted.utils

import android.content.Context
import android.graphics.drawable.Drawable
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardDetails
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus
import com.welrotec.mfs.mwsdk.dcm.PaymentType
import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult
import com.lorriria.sdk.nfc.restricted.presentation.model.CardIssuerType
import com.lorriria.sdk.nfc.restricted.tsh.NfcWalletManager
import com.lorriria.sdk.nfc.restricted.tsh.helpers.CardDetailsHandler
import com.lorriria.sdk.nfc.restricted.tsh.helpers.CardStatusHandler
import com.lorriria.sdk.nfc.restricted.tsh.helpers.GetAllCardsHandler
import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * The scheme is uppercased, which in Kotlin does not depend on the device locale, so matching
 * ignores case; any other scheme, an empty one included, yields null, so callers must handle an
 * unknown issuer.
 */
fun DigitalizedCardDetails.getCardIssuerType(): CardIssuerType? {
    val scheme = this.scheme.uppercase()
    return when {
        scheme == StringDecoder.decode("GzzT8") -> CardIssuerType.VISA
        scheme == StringDecoder.decode("GzzTH") -> CardIssuerType.MASTER
        else -> null
    }
}

// Mutex compartido que serializa las llamadas a getAllCards()
private val mutex = Mutex()

/**
 * Expone el mutex compartido.
 */
fun getMutex(): Mutex {
    // Always returns the same file-level instance, so code that locks it elsewhere both waits for
    // and blocks any getAllCards call in progress.
    return mutex
}

/**
 * The mutex is held for the whole request, from installing the listener until a callback resumes,
 * so two calls never set listeners on the shared manager at the same time; a second caller
 * suspends until the first has returned.
 */
suspend fun getAllCards(
    context: Context,
    crashReportingManager: CrashReportingManager? = null
): List<TokenizedCard> = getMutex().withLock {
    withContext(Dispatchers.Main) {
        NfcLogger.info(StringDecoder.decode("GzzGc"), StringDecoder.decode("GzzGJ"))

        // Solo el primer callback reanuda la coroutine
        val callbackReceived = AtomicBoolean(false)

        // The listener is installed before loadCards starts, so a callback delivered right away
        // still finds it.
        suspendCancellableCoroutine { cont ->
            NfcWalletManager.getInstance().setLoadCardListener(
                object : GetAllCardsHandler.GetAllCardsCallback {

                    override fun onGetAllCardsSuccess(cardWrappers: List<TokenizedCard>?) {
                        // compareAndSet lets only the first delivery from either callback resume
                        // the continuation; later deliveries do nothing instead of resuming twice,
                        // which would throw.
                        if (callbackReceived.compareAndSet(false, true)) {
                            // Cleared before resuming, so the manager keeps no listener from a
                            // request that has already finished.
                            NfcWalletManager.getInstance().setLoadCardListener(null)
                            NfcLogger.info(
                                StringDecoder.decode("GzzT2"),
                                StringDecoder.decode("GzzTl") + cardWrappers?.size
                            )
                            // A null list becomes an empty one, so the caller sees an empty list
                            // both when there are no cards and when the list was null.
                            cont.resume(cardWrappers ?: ArrayList())
                        }
                    }

                    override fun onGetAllCardsError(error: String?) {
                        if (callbackReceived.compareAndSet(false, true)) {
                            NfcWalletManager.getInstance().setLoadCardListener(null)
                            // The exception is only built for logging and reporting; the caller
                            // gets an empty list, the same as having no cards, and nothing is
                            // thrown.
                            val ex = RuntimeException(StringDecoder.decode("GzzTq") + error)
                            NfcLogger.warning(
                                StringDecoder.decode("GzzTP"),
                                ex.message
                            )
                            // Reported only when a manager was passed; the default null skips
                            // reporting.
                            crashReportingManager?.logException(ex)
                            cont.resume(emptyList())
                        }
                    }
                }
            )

            NfcWalletManager.getInstance().loadCards(context)

            // Al cancelar, se quita el listener
            cont.invokeOnCancellation {
                // Removing the listener on cancellation means a late result from loadCards is no
                // longer delivered to this finished request.
                NfcWalletManager.getInstance().setLoadCardListener(null)
            }
        }
    }
}

private suspend fun getAllCardsLocked(
    context: Context,
    crashReportingManager: CrashReportingManager?
): List<TokenizedCard> {
    return mutex.withLock {
        withContext(Dispatchers.Main) {
            NfcLogger.info(StringDecoder.decode("GzzGc"), StringDecoder.decode("GzzGJ"))

            val callbackReceived = AtomicBoolean(false)

            suspendCancellableCoroutine { cont ->
                NfcWalletManager.getInstance().setLoadCardListener(
                    object : GetAllCardsHandler.GetAllCardsCallback {

                        override fun onGetAllCardsSuccess(cardWrappers: List<TokenizedCard>?) {
                            if (callbackReceived.compareAndSet(false, true)) {
                                NfcWalletManager.getInstance().setLoadCardListener(null)
                                NfcLogger.info(
                                    StringDecoder.decode("GzzT2"),
                                    StringDecoder.decode("GzzTl") + cardWrappers?.size
                                )
                                cont.resume(cardWrappers ?: ArrayList())
                            }
                        }

                        override fun onGetAllCardsError(error: String?) {
                            if (callbackReceived.compareAndSet(false, true)) {
                                NfcWalletManager.getInstance().setLoadCardListener(null)
                                val ex = RuntimeException(StringDecoder.decode("GzzTq") + error)
                                NfcLogger.warning(
                                    StringDecoder.decode("GzzTP"),
                                    ex.message
                                )
                                crashReportingManager?.logException(ex)
                                cont.resume(emptyList())
                            }
                        }
                    }
                )

                NfcWalletManager.getInstance().loadCards(context)

                cont.invokeOnCancellation {
                    NfcWalletManager.getInstance().setLoadCardListener(null)
                }
            }
        }
    }
}

/**
 * Runs on the IO dispatcher and takes the Context from the Koin container, so a Context must be
 * registered there first; resumes with whatever drawable the callback gives, null included, and
 * ignores fromCache and token.
 */
suspend fun loadCardImage(card: TokenizedCard): Drawable? = withContext(Dispatchers.IO) {
    suspendCancellableCoroutine { cont ->
        card.loadImage(
            KoinJavaComponent.get(Context::class.java),
            object : TokenizedCard.ImageCallback {
                override fun onImageLoaded(drawable: Drawable?, fromCache: Boolean, token: String?) {
                    cont.resume(drawable)
                }
            }
        )
    }
}

/**
 * Asks for the default card of the CONTACTLESS payment type and resumes with the result's value,
 * which is nullable.
 */
suspend fun fetchDefaultCardId(): String? = withContext(Dispatchers.Main) {
    suspendCancellableCoroutine { cont ->
        DigitalizedCardManager.getDefault(
            PaymentType.CONTACTLESS,
            object : AbstractAsyncHandler<String>() {
                override fun onComplete(result: AsyncResult<String?>) {
                    cont.resume(result.getResult())
                }
            }
        )
    }
}

/**
 * suspendCoroutine has no cancellation hook, so the caller keeps waiting until one of the
 * callbacks fires even if its job is cancelled; on success only the details are returned and
 * digitalCardId is dropped.
 */
suspend fun fetchCardDetails(card: TokenizedCard): DigitalizedCardDetails? = withContext(Dispatchers.Main) {
    suspendCoroutine { cont ->
        card.getCardDetails(object : CardDetailsHandler.CardDetailsCallback {
            override fun onSuccess(
                details: DigitalizedCardDetails?,
                digitalCardId: String?
            ) {
                cont.resume(details)
            }

            override fun onError(error: String?) {
                // The exception is passed to the logger for its stack trace; resuming with null
                // makes a failure look the same as a success without details.
                val message = StringDecoder.decode("GzztD") + error
                val ex = RuntimeException(message)
                NfcLogger.error(StringDecoder.decode("GzztM"), ex.message, ex)
                cont.resume(null)
            }
        })
    }
}

/**
 * panExpiry is split on a decoded separator, and values are taken only when there are exactly
 * three parts: from ["2027","08","31"] it returns ("08","27"). A null panExpiry or any other part
 * count gives (null, null), and a first part shorter than four characters throws.
 */
fun DigitalizedCardDetails.getExpiryPair(): Pair<String?, String?> {
    val panExpiry = this.panExpiry
    val parts = panExpiry?.split(StringDecoder.decode("GzzTy"))

    val month = if (parts?.size == 3) parts[1] else null
    val year = if (parts?.size == 3) parts[0].substring(2, 4) else null

    return Pair(month, year)
}


/**
 * Follows the same pattern as fetchCardDetails: the status on success, or null after an error log,
 * with no reaction to cancellation.
 */
suspend fun fetchCardStatus(card: TokenizedCard): DigitalizedCardStatus? = withContext(Dispatchers.Main) {
    suspendCoroutine { cont ->
        card.getCardStatus(object : CardStatusHandler.CardStatusCallback {
            override fun onStatus(status: DigitalizedCardStatus?) {
                cont.resume(status)
            }
            override fun onError(error: String?) {
                val ex = RuntimeException(StringDecoder.decode("GzzGA") + error)
                NfcLogger.error(StringDecoder.decode("GzzGB"), ex.message, ex)

                cont.resume(null)
            }
        })
    }
}

/**
 * Resumes with the flag alone and drops the message, so the caller sees only true or false.
 */
suspend fun isContactlessDefault(card: TokenizedCard): Boolean = withContext(Dispatchers.Main) {
    suspendCoroutine { cont ->
        card.checkContactlessDefault(
            object : TokenizedCard.CardOperationCallback {
                override fun onResult(success: Boolean, message: String?) {
                    cont.resume(success)
                }
            }
        )
    }
}

suspend fun deleteCard(card: TokenizedCard): Boolean = withContext(Dispatchers.Main) {
    suspendCoroutine { cont ->
        card.deleteCard2(object : TokenizedCard.CardOperationCallback {
            override fun onResult(success: Boolean, message: String?) {
                // The warning does not include the callback's message, so the reason for a failed
                // delete is not logged here.
                if (!success) NfcLogger.warning(
                    StringDecoder.decode("GzzTN"),
                    StringDecoder.decode("GzzTn")
                )
                cont.resume(success)
            }
        })
    }
}
