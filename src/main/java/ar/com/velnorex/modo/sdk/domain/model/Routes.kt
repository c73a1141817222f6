/*
 * Declares the route ids that deep links can target. Each named constant is decoded once when the
 * object initializes and is exposed through @JvmField as a static field. getAll builds a new list
 * on every call from plain literals and decoded keys. getOfflineRoutes names the single route
 * listed for offline use.
 */
package ar.com.velnorex.modo.sdk.domain.model

import app.strings.StringDecoder

object Routes {
    /**
     * Because these are initialized once with the object, later reads do not call StringDecoder
     * again.
     */
    @JvmField val TRANSFER_HOME: String = StringDecoder.decode("tsL")
    @JvmField val TRANSFER_TO_USER: String = StringDecoder.decode("tsW")
    @JvmField val TRANSFER_TO_CBU_ALIAS: String = StringDecoder.decode("tsh")
    @JvmField val TRANSFER_BETWEEN_ACCOUNTS: String = StringDecoder.decode("tsk")
    @JvmField val TRANSFER_HISTORY: String = StringDecoder.decode("ts6")
    @JvmField val ACTIVITY_FEED: String = StringDecoder.decode("tsn")
    @JvmField val PAYMENT_QR: String = StringDecoder.decode("tsc")
    @JvmField val PAYMENT_HISTORY: String = StringDecoder.decode("tsx")
    @JvmField val TRANSPORT_QR: String = StringDecoder.decode("tsg")
    @JvmField val MODO_PLUS_HUB: String = StringDecoder.decode("tsl")
    @JvmField val IDENTITY_CONFIRMATION: String = StringDecoder.decode("tsq")
    @JvmField val TELEPASE: String = StringDecoder.decode("tsi")
    @JvmField val MODO_HUB: String = StringDecoder.decode("tsP")
    @JvmField val PROMOTIONS_MAP: String = StringDecoder.decode("tsA")
    @JvmField val NFC_CARDS: String = StringDecoder.decode("ts2")
    @JvmField val NFC_REMOVE_ENROLL: String = StringDecoder.decode("tsU")
    @JvmField val NFC_ENROLL_CARD: String = StringDecoder.decode("ts9")
    @JvmField val PAYMENT_CANCELLATION_QR: String = StringDecoder.decode("ts7")
    @JvmField val NFC_PAYMENT: String = StringDecoder.decode("tsw")
    @JvmField val PAYMENT_ONLINE: String = StringDecoder.decode("tsV")
    @JvmField val NFC_CONFIG_FINGERPRINT: String = StringDecoder.decode("ts4")
    @JvmField val NFC_DEFAULT_CONTACTLESS: String = StringDecoder.decode("ts1")
    @JvmField val SUBSCRIPTIONS: String = StringDecoder.decode("tsB")
    @JvmField val PROMOTIONS_HUB: String = StringDecoder.decode("tsJ")
    @JvmField val TRANSPORT_DEBT: String = StringDecoder.decode("tse")

    /**
     * getAll does not read the constants above. Its 25 entries are separate literals and decoded
     * keys, so adding a route means adding an entry here as well as a constant.
     */
    fun getAll(): List<String> {
        return listOf(
            "transfer_home",
            "transfer_to_user",
            "transfer_to_cbu_or_alias",
            "transfer_between_accounts",
            "transfer_history",
            StringDecoder.decode("tsK"),
            StringDecoder.decode("tstf"),
            StringDecoder.decode("tstt"),
            StringDecoder.decode("tstG"),
            StringDecoder.decode("tstT"),
            StringDecoder.decode("tstu"),
            StringDecoder.decode("tstZ"),
            "telepase",
            StringDecoder.decode("tstm"),
            "subscriptions",
            StringDecoder.decode("tstj"),
            StringDecoder.decode("tstE"),
            StringDecoder.decode("tstD"),
            StringDecoder.decode("tstM"),
            StringDecoder.decode("tstY"),
            StringDecoder.decode("tstz"),
            StringDecoder.decode("tstC"),
            StringDecoder.decode("tstR"),
            "transport_qr",
            StringDecoder.decode("tst0"),
        )
    }

    /**
     * It returns the literal "transport_qr" and does not reference TRANSPORT_QR, so the two agree
     * only if that constant decodes to the same text.
     */
    fun getOfflineRoutes(): List<String> {
        return listOf("transport_qr")
    }
}
