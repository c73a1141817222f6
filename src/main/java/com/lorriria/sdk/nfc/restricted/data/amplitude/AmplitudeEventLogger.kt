/*
 * Turns card, tokenization and payment-flow facts into named analytics events. Each public track
 * method builds a map of parameters and passes it, with an event name, to trackEvent, which writes
 * a debug line through NfcLogger and then forwards the pair to the injected AnalyticsManager.
 * Every event name and parameter key comes from StringDecoder.decode at call time, except the
 * SUCCESS value. Four private helpers add shared groups of fields to a mutable map before it is
 * sent, so optional arguments become absent keys rather than null entries. The class holds no
 * state beyond the manager reference, so its methods can be called in any order.
 */
package com.lorriria.sdk.nfc.restricted.data.amplitude

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger

/**
 * Stateless wrapper over AnalyticsManager. Every public method ends in exactly one trackEvent
 * call, so each call produces one log line and one sent event.
 */
class AmplitudeEventLogger(private val analyticsManager: AnalyticsManager) {

    /**
     * Single exit point for all events. The same eventName and params objects are both logged and
     * sent, so the log line shows exactly what the analytics layer received.
     */
    private fun trackEvent(eventName: String, params: Map<String, Any?>) {
        // The message is a decoded prefix, the event name, a decoded separator, then the map's
        // toString. The maps come from mapOf or mutableMapOf, which keep insertion order, so the
        // log lists keys in the order each tracker added them.
        val message = StringDecoder.decode("GCGi") + eventName + StringDecoder.decode("GCGk") + params
        // Logging happens before sendEvent, so the debug line is written even if the send call
        // does not return normally.
        NfcLogger.log(StringDecoder.decode("GCG6"), message)
        analyticsManager.sendEvent(eventName, params)
    }

    /**
     * Stores a decoded string rather than the raw Boolean, and only when a value is given. For
     * example, null adds no key, true stores the decode of GCGL, and false stores the decode of
     * GCGh.
     */
    private fun setTransportFlag(params: MutableMap<String, Any?>, isTransport: Boolean?) {
        if (isTransport != null) {
            params[StringDecoder.decode("GCGW")] =
                if (isTransport) StringDecoder.decode("GCGL") else StringDecoder.decode("GCGh")
        }
    }

    /**
     * Unlike the transport and manual-flow helpers, this one stores the Booleans as they are. Each
     * flag is added independently, so passing only isVisaODACertificateExpired yields a map with
     * that one key from this helper.
     */
    private fun setVisaOdaFlags(
        params: MutableMap<String, Any?>,
        isVisaODASupported: Boolean? = null,
        isVisaODACertificateExpired: Boolean? = null
    ) {
        if (isVisaODASupported != null) {
            params[StringDecoder.decode("GCGe")] = isVisaODASupported
        }
        if (isVisaODACertificateExpired != null) {
            params[StringDecoder.decode("GCGg")] = isVisaODACertificateExpired
        }
    }

    /**
     * Adds up to three payment-state fields, each only when non-null. The keys are the same for
     * every event that calls it, unlike the per-event keys the public methods use for their own
     * fields.
     */
    private fun setPaymentState(
        params: MutableMap<String, Any?>,
        cardState: String? = null,
        numberOfPaymentsLeft: Int? = null,
        needsReplenishment: Boolean? = null
    ) {
        if (cardState != null) {
            params[StringDecoder.decode("GCGK")] = cardState
        }
        if (numberOfPaymentsLeft != null) {
            // The count is sent as text. For example, 3 becomes "3" while needsReplenishment stays
            // a Boolean, so the two differ in type on the receiving side.
            params[StringDecoder.decode("GCGtf")] = numberOfPaymentsLeft.toString()
        }
        if (needsReplenishment != null) {
            params[StringDecoder.decode("GCGtt")] = needsReplenishment
        }
    }

    /**
     * Takes a non-null Boolean, so it always writes the key, choosing between two decoded strings.
     * Callers with a nullable flag must check it themselves, as trackCardFlow does.
     */
    private fun setManualFlow(params: MutableMap<String, Any?>, isManualFlow: Boolean) {
        params[StringDecoder.decode("GCGtu")] =
            if (isManualFlow) StringDecoder.decode("GCGtG") else StringDecoder.decode("GCGtT")
    }

    /**
     * Both counts are sent as Ints under their own decoded keys; nothing checks that they are
     * non-negative or related to each other.
     */
    fun trackCardCounts(totalAvailableCard: Int, totalTokenizedCards: Int) {
        trackEvent(
            eventName = StringDecoder.decode("GCGtj"),
            params = mapOf(
                StringDecoder.decode("GCGtZ") to totalAvailableCard,
                StringDecoder.decode("GCGtm") to totalTokenizedCards
            )
        )
    }

    /**
     * The map holds just the error code; its mutability is not used after creation.
     */
    fun trackError(errorCode: String) {
        trackEvent(
            eventName = StringDecoder.decode("GCGtM"),
            params = mutableMapOf(StringDecoder.decode("GCGtD") to errorCode)
        )
    }

    /**
     * Always carries the literal SUCCESS status. Issuer and last digits are added only when
     * non-null, so trackSuccess(null, "1234") sends two entries: the status and the digits.
     */
    fun trackSuccess(cardIssuer: String?, lastDigits: String?) {
        val parameters = mutableMapOf<String, Any?>(StringDecoder.decode("GCGtY") to SUCCESS)
        cardIssuer?.let { parameters[StringDecoder.decode("GCGtz")] = it }
        lastDigits?.let { parameters[StringDecoder.decode("GCGtC")] = it }

        trackEvent(
            eventName = StringDecoder.decode("GCGtR"),
            params = parameters
        )
    }

    fun trackCardState(
        lastDigits: String?,
        cardIssuer: String?,
        isDefaultCard: Boolean?,
        isVisaODASupported: Boolean?,
        isVisaODACertificateExpired: Boolean?,
        cardState: String?,
        needsReplenishment: Boolean?
    ) {
        // Starts empty, so a call with all arguments null sends the event with an empty map.
        val parameters = mutableMapOf<String, Any?>()
        lastDigits?.let { parameters[StringDecoder.decode("GCGt0")] = it }
        isDefaultCard?.let { parameters[StringDecoder.decode("GCGts")] = it }
        cardIssuer?.let { parameters[StringDecoder.decode("GCGtd")] = it }

        setVisaOdaFlags(
            params = parameters,
            isVisaODASupported = isVisaODASupported,
            isVisaODACertificateExpired = isVisaODACertificateExpired
        )
        // numberOfPaymentsLeft is not passed here, so that key never appears in this event.
        setPaymentState(
            params = parameters,
            cardState = cardState,
            needsReplenishment = needsReplenishment
        )

        trackEvent(
            eventName = StringDecoder.decode("GCGtI"),
            params = parameters
        )
    }

    fun trackCardFlow(
        errorCode: String,
        cardIssuer: String?,
        lastDigits: String?,
        transitFingerprint: Boolean?,
        isDefaultCard: Boolean?,
        isDefaultWallet: Boolean?,
        originFlow: String?,
        isVisaODASupported: Boolean?,
        isVisaODACertificateExpired: Boolean?,
        cardState: String?,
        numberOfPaymentsLeft: Int?,
        needsReplenishment: Boolean?,
        isManualFlow: Boolean?,
        isTransport: Boolean?
    ) {
        // errorCode is the one required field; every other argument adds a key only when non-null.
        val parameters = mutableMapOf<String, Any?>(StringDecoder.decode("GCGtr") to errorCode)
        isDefaultCard?.let { parameters[StringDecoder.decode("GCGtS")] = it }
        isDefaultWallet?.let { parameters[StringDecoder.decode("GCGto")] = it }
        originFlow?.let { parameters[StringDecoder.decode("GCGt5")] = it }
        // The manual flag is handled inline with its own decoded key and values instead of
        // setManualFlow, because here it is nullable and a null must leave the key out.
        isManualFlow?.let {
            parameters[StringDecoder.decode("GCGtH")] =
                if (it) StringDecoder.decode("GCGtb") else StringDecoder.decode("GCGt8")
        }
        lastDigits?.let { parameters[StringDecoder.decode("GCGtQ")] = it }
        cardIssuer?.let { parameters[StringDecoder.decode("GCGta")] = it }
        transitFingerprint?.let { parameters[StringDecoder.decode("GCGty")] = it }

        setVisaOdaFlags(
            params = parameters,
            isVisaODASupported = isVisaODASupported,
            isVisaODACertificateExpired = isVisaODACertificateExpired
        )
        setPaymentState(
            params = parameters,
            cardState = cardState,
            numberOfPaymentsLeft = numberOfPaymentsLeft,
            needsReplenishment = needsReplenishment
        )
        // Added after the payment-state fields, so in the logged map the transport entry comes
        // last.
        setTransportFlag(parameters, isTransport)

        trackEvent(
            eventName = StringDecoder.decode("GCGtF"),
            params = parameters
        )
    }

    /**
     * All five fields are non-null Strings sent under this event's own keys; the same shape is
     * repeated by trackCardDetails and, with one more field, trackCardInfoFingerprint and
     * trackCardOriginFlow, each with distinct decoded keys.
     */
    fun trackCardBasic(
        cardType: String,
        cardIssuer: String,
        bin: String,
        lastDigits: String,
        bank: String
    ) {
        trackEvent(
            eventName = StringDecoder.decode("GCGt2"),
            params = mapOf(
                StringDecoder.decode("GCGtn") to cardType,
                StringDecoder.decode("GCGtq") to cardIssuer,
                StringDecoder.decode("GCGtO") to bin,
                StringDecoder.decode("GCGtP") to lastDigits,
                StringDecoder.decode("GCGtl") to bank
            )
        )
    }

    /**
     * Six fields are always present. cardArt, tokenizationDetail and tokenizationFlowReceived are
     * optional with null defaults, so callers may omit them by name.
     */
    fun trackTokenization(
        cardType: String,
        cardIssuer: String,
        bin: String,
        lastDigits: String,
        bank: String,
        cardArt: Boolean? = null,
        tokenizationStatus: String,
        tokenizationDetail: String? = null,
        tokenizationFlowReceived: String? = null
    ) {
        val parameters = mutableMapOf<String, Any?>(
            StringDecoder.decode("GCGt7") to cardType,
            StringDecoder.decode("GCGtx") to cardIssuer,
            StringDecoder.decode("GCGt9") to bin,
            StringDecoder.decode("GCGtV") to lastDigits,
            StringDecoder.decode("GCGtc") to bank,
            StringDecoder.decode("GCGtJ") to tokenizationStatus
        )
        tokenizationDetail?.let { parameters[StringDecoder.decode("GCGtA")] = it }
        // cardArt is converted to text, so true is sent as "true", while the same kind of flag in
        // other events stays a Boolean.
        cardArt?.let { parameters[StringDecoder.decode("GCGtB")] = it.toString() }
        tokenizationFlowReceived?.let { parameters[StringDecoder.decode("GCGti")] = it }

        trackEvent(
            eventName = StringDecoder.decode("GCGtk"),
            params = parameters
        )
    }

    fun trackErrorDetails(
        cardIssuer: String?,
        lastDigits: String?,
        errorMessage: String?,
        cpsErrorCode: String?,
        sdkErrorCode: String?,
        httpStatusCode: String?
    ) {
        // Every error-details event starts with a fixed entry whose key and value are both decoded
        // constants. The other six arguments are each added only when non-null, all as Strings,
        // including the HTTP status code.
        val parameters = mutableMapOf<String, Any?>(StringDecoder.decode("GCGt6") to StringDecoder.decode("GCGtL"))
        cardIssuer?.let { parameters[StringDecoder.decode("GCGth")] = it }
        lastDigits?.let { parameters[StringDecoder.decode("GCGtW")] = it }
        errorMessage?.let { parameters[StringDecoder.decode("GCGte")] = it }
        cpsErrorCode?.let { parameters[StringDecoder.decode("GCGtg")] = it }
        sdkErrorCode?.let { parameters[StringDecoder.decode("GCGtK")] = it }
        httpStatusCode?.let { parameters[StringDecoder.decode("GCGGf")] = it }

        trackEvent(
            eventName = StringDecoder.decode("GCGGt"),
            params = parameters
        )
    }

    /**
     * Same five card fields as trackCardBasic plus a required transitFingerprint Boolean, all
     * under this event's own keys.
     */
    fun trackCardInfoFingerprint(
        cardType: String,
        cardIssuer: String,
        bin: String,
        lastDigits: String,
        bank: String,
        transitFingerprint: Boolean
    ) {
        trackEvent(
            eventName = StringDecoder.decode("GCGGz"),
            params = mapOf(
                StringDecoder.decode("GCGGj") to cardType,
                StringDecoder.decode("GCGGE") to cardIssuer,
                StringDecoder.decode("GCGGu") to bin,
                StringDecoder.decode("GCGGD") to lastDigits,
                StringDecoder.decode("GCGGM") to bank,
                StringDecoder.decode("GCGGY") to transitFingerprint
            )
        )
    }

    /**
     * Issuer, digits and fingerprint are always present, and the manual-flow key is always present
     * too because isManualFlow is non-null here.
     */
    fun trackManualCard(
        cardIssuer: String,
        lastDigits: String,
        isManualFlow: Boolean,
        transitFingerprint: Boolean,
        isVisaODASupported: Boolean?,
        isVisaODACertificateExpired: Boolean?,
        cardState: String?,
        numberOfPaymentsLeft: Int?,
        needsReplenishment: Boolean?
    ) {
        val parameters = mutableMapOf<String, Any?>(
            StringDecoder.decode("GCGG0") to cardIssuer,
            StringDecoder.decode("GCGGs") to lastDigits,
            StringDecoder.decode("GCGGd") to transitFingerprint
        )
        // Helper order fixes the log order: the manual flag, then the ODA flags, then the payment
        // state.
        setManualFlow(params = parameters, isManualFlow = isManualFlow)

        setVisaOdaFlags(
            params = parameters,
            isVisaODASupported = isVisaODASupported,
            isVisaODACertificateExpired = isVisaODACertificateExpired
        )
        setPaymentState(
            params = parameters,
            cardState = cardState,
            numberOfPaymentsLeft = numberOfPaymentsLeft,
            needsReplenishment = needsReplenishment
        )

        trackEvent(
            eventName = StringDecoder.decode("GCGGI"),
            params = parameters
        )
    }

    /**
     * Builds the same shape as trackCardRequested, with required issuer, digits, default-card and
     * fingerprint flags. Only the decoded keys and event name differ, so a change to one usually
     * needs the matching change in the other.
     */
    fun trackCardRequest(
        cardIssuer: String,
        lastDigits: String,
        isDefaultCard: Boolean,
        isManualFlow: Boolean,
        isTransport: Boolean?,
        requestedFingerprint: Boolean,
        isVisaODASupported: Boolean?,
        isVisaODACertificateExpired: Boolean?,
        cardState: String?,
        numberOfPaymentsLeft: Int?,
        needsReplenishment: Boolean?
    ) {
        val parameters = mutableMapOf<String, Any?>(
            StringDecoder.decode("GCGGS") to cardIssuer,
            StringDecoder.decode("GCGGo") to lastDigits,
            StringDecoder.decode("GCGG5") to isDefaultCard,
            StringDecoder.decode("GCGGb") to requestedFingerprint
        )
        setManualFlow(params = parameters, isManualFlow = isManualFlow)
        setTransportFlag(params = parameters, isTransport = isTransport)

        setVisaOdaFlags(
            params = parameters,
            isVisaODASupported = isVisaODASupported,
            isVisaODACertificateExpired = isVisaODACertificateExpired
        )
        setPaymentState(
            params = parameters,
            cardState = cardState,
            numberOfPaymentsLeft = numberOfPaymentsLeft,
            needsReplenishment = needsReplenishment
        )

        trackEvent(
            eventName = StringDecoder.decode("GCGG8"),
            params = parameters
        )
    }

    /**
     * Combines the five required card and wallet fields with the manual flag, which is always
     * written, and the transport flag, which is written only when non-null, before the shared ODA
     * and payment groups.
     */
    fun trackCardWallet(
        cardIssuer: String,
        lastDigits: String,
        transitFingerprint: Boolean,
        isDefaultCard: Boolean,
        isDefaultWallet: Boolean,
        isTransport: Boolean?,
        isManualFlow: Boolean,
        isVisaODASupported: Boolean?,
        isVisaODACertificateExpired: Boolean?,
        cardState: String?,
        numberOfPaymentsLeft: Int?,
        needsReplenishment: Boolean?
    ) {
        val parameters = mutableMapOf<String, Any?>(
            StringDecoder.decode("GCGGa") to cardIssuer,
            StringDecoder.decode("GCGGy") to lastDigits,
            StringDecoder.decode("GCGGF") to transitFingerprint,
            StringDecoder.decode("GCGGX") to isDefaultCard,
            StringDecoder.decode("GCGG3") to isDefaultWallet
        )
        setManualFlow(params = parameters, isManualFlow = isManualFlow)
        setTransportFlag(params = parameters, isTransport = isTransport)

        setVisaOdaFlags(
            params = parameters,
            isVisaODASupported = isVisaODASupported,
            isVisaODACertificateExpired = isVisaODACertificateExpired
        )
        setPaymentState(
            params = parameters,
            cardState = cardState,
            numberOfPaymentsLeft = numberOfPaymentsLeft,
            needsReplenishment = needsReplenishment
        )

        trackEvent(
            eventName = StringDecoder.decode("GCGGO"),
            params = parameters
        )
    }

    /**
     * No manual-flow or transport helper is called, so those keys never appear in this event.
     * originFlow is required here, unlike in trackFlowOrigin.
     */
    fun trackCardOrigin(
        cardIssuer: String,
        lastDigits: String,
        transitFingerprint: Boolean,
        isDefaultCard: Boolean,
        isDefaultWallet: Boolean,
        originFlow: String,
        isVisaODASupported: Boolean?,
        isVisaODACertificateExpired: Boolean?,
        cardState: String?,
        numberOfPaymentsLeft: Int?,
        needsReplenishment: Boolean?
    ) {
        val parameters = mutableMapOf<String, Any?>(
            StringDecoder.decode("GCGGq") to cardIssuer,
            StringDecoder.decode("GCGGP") to lastDigits,
            StringDecoder.decode("GCGGl") to transitFingerprint,
            StringDecoder.decode("GCGG2") to isDefaultCard,
            StringDecoder.decode("GCGG4") to isDefaultWallet,
            StringDecoder.decode("GCGG1") to originFlow
        )
        setVisaOdaFlags(
            params = parameters,
            isVisaODASupported = isVisaODASupported,
            isVisaODACertificateExpired = isVisaODACertificateExpired
        )
        setPaymentState(
            params = parameters,
            cardState = cardState,
            numberOfPaymentsLeft = numberOfPaymentsLeft,
            needsReplenishment = needsReplenishment
        )

        trackEvent(
            eventName = StringDecoder.decode("GCGG9"),
            params = parameters
        )
    }

    /**
     * Sends only the origin flow and the user's confirmation Boolean.
     */
    fun trackConfirmation(originFlow: String, didConfirm: Boolean) {
        trackEvent(
            eventName = StringDecoder.decode("GCGGx"),
            params = mapOf(
                StringDecoder.decode("GCGGU") to originFlow,
                StringDecoder.decode("GCGG7") to didConfirm
            )
        )
    }

    /**
     * Same structure as trackFlowStarted: the fingerprint flag is always sent, and the origin only
     * when non-null.
     */
    fun trackFlowOrigin(transitFingerprint: Boolean, originFlow: String?) {
        val parameters = mutableMapOf<String, Any?>(
            StringDecoder.decode("GCGGV") to transitFingerprint
        )
        originFlow?.let { parameters[StringDecoder.decode("GCGGc")] = it }

        trackEvent(
            eventName = StringDecoder.decode("GCGGJ"),
            params = parameters
        )
    }

    /**
     * Same five non-null card fields as trackCardBasic, under a separate event name and set of
     * decoded keys.
     */
    fun trackCardDetails(
        cardType: String,
        cardIssuer: String,
        bin: String,
        lastDigits: String,
        bank: String
    ) {
        trackEvent(
            eventName = StringDecoder.decode("GCGGg"),
            params = mapOf(
                StringDecoder.decode("GCGGL") to cardType,
                StringDecoder.decode("GCGGh") to cardIssuer,
                StringDecoder.decode("GCGGi") to bin,
                StringDecoder.decode("GCGGW") to lastDigits,
                StringDecoder.decode("GCGGe") to bank
            )
        )
    }

    /**
     * The default origin is decoded afresh each time a caller omits it, because a Kotlin default
     * argument is evaluated per call.
     */
    fun trackCardOriginFlow(
        cardType: String,
        cardIssuer: String,
        bin: String,
        lastDigits: String,
        bank: String,
        originFlow: String = StringDecoder.decode("GCGB")
    ) {
        trackEvent(
            eventName = StringDecoder.decode("GCGTM"),
            params = mapOf(
                StringDecoder.decode("GCGTZ") to cardType,
                StringDecoder.decode("GCGTm") to cardIssuer,
                StringDecoder.decode("GCGTt") to bin,
                StringDecoder.decode("GCGTj") to lastDigits,
                StringDecoder.decode("GCGTE") to bank,
                StringDecoder.decode("GCGTD") to originFlow
            )
        )
    }

    /**
     * Mirrors trackCardRequest field for field; the two differ only in their decoded key strings
     * and event name.
     */
    fun trackCardRequested(
        cardIssuer: String,
        lastDigits: String,
        isDefaultCard: Boolean,
        isManualFlow: Boolean,
        isTransport: Boolean?,
        requestedFingerprint: Boolean,
        isVisaODASupported: Boolean?,
        isVisaODACertificateExpired: Boolean?,
        cardState: String?,
        numberOfPaymentsLeft: Int?,
        needsReplenishment: Boolean?
    ) {
        val parameters = mutableMapOf<String, Any?>(
            StringDecoder.decode("GCGTC") to cardIssuer,
            StringDecoder.decode("GCGTR") to lastDigits,
            StringDecoder.decode("GCGT0") to isDefaultCard,
            StringDecoder.decode("GCGTs") to requestedFingerprint
        )
        setManualFlow(params = parameters, isManualFlow = isManualFlow)
        setTransportFlag(params = parameters, isTransport = isTransport)

        setVisaOdaFlags(
            params = parameters,
            isVisaODASupported = isVisaODASupported,
            isVisaODACertificateExpired = isVisaODACertificateExpired
        )
        setPaymentState(
            params = parameters,
            cardState = cardState,
            numberOfPaymentsLeft = numberOfPaymentsLeft,
            needsReplenishment = needsReplenishment
        )

        trackEvent(
            eventName = StringDecoder.decode("GCGTd"),
            params = parameters
        )
    }

    /**
     * With originFlow null, the event carries only the fingerprint flag.
     */
    fun trackFlowStarted(transitFingerprint: Boolean, originFlow: String?) {
        val parameters = mutableMapOf<String, Any?>(
            StringDecoder.decode("GCGTI") to transitFingerprint
        )
        originFlow?.let { parameters[StringDecoder.decode("GCGTv")] = it }

        trackEvent(
            eventName = StringDecoder.decode("GCGTr"),
            params = parameters
        )
    }

    companion object {
        /**
         * The only plain-literal value in the class; it is sent as the status value in
         * trackSuccess and is not decoded.
         */
        private const val SUCCESS = "success"
    }
}
