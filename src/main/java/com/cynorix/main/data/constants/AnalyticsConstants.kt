/*
 * Holds the string keys and values used for analytics reporting, grouped into nested objects for
 * events, sample values, properties, interruption causes and per-destination event names. Every
 * field is produced at runtime by passing a short encoded literal to decode, so none of them can
 * be a compile-time constant. Each nested object is its own JVM class. All of its fields are
 * decoded together the first time that object is touched, and touching one group leaves the others
 * undecoded. Callers read the fields directly and need no call order beyond that lazy
 * initialization.
 */
package com.cynorix.main.data.constants

import app.strings.StringDecoder.decode

/**
 * The outer object declares no fields of its own, so a reference to a nested group runs only that
 * group's initializer and decodes nothing on behalf of the other groups.
 */
object AnalyticsConstants {

    /**
     * These are val rather than const val because their values come from a function call. They
     * cannot appear in annotation arguments or in other const declarations, though when-branches
     * can still compare against them by plain string equality on the decoded text.
     */
    object AnalyticsEvent {
        /**
         * If decode throws for any literal in this group, the whole group's initialization fails.
         * The first access then throws ExceptionInInitializerError and later accesses throw
         * NoClassDefFoundError, so one bad entry makes every event name here unreachable. A new
         * entry needs its literal in the encoded form decode accepts, because readable text placed
         * here would also be run through decode.
         */
        val PENDING_AUTH_SHOWED = decode("GzsG8")
        val PAYMENT_INTENTION_ALREADY_WARNED = decode("GzsG0")
        val PAYMENT_CONFIRMED = decode("GzsGC")
        val PAYMENT_SUCCEEDED_SHARED = decode("GzsG5")
        val QR_CODE_SCANNER_OPENED = decode("GzsGa")
        val PAYMENT_GIVE_TIP = decode("GzsGR")
        val LOYALTY_PREPAYMENT_ACCEPTED = decode("Gzsth")
        val QR_CODE_SCAN_WARNING_SHOWED = decode("GzsGF")
        val SECURE_PAYMENT_DEVICE_BINDING_FINISHED = decode("GzsGp")
        val MODO_PLAY_SDK_CARD_SCRATCH = decode("GzsGt")
        val MODO_PLAY_SDK_TOOLTIP_SHOWED = decode("GzsGZ")
        val MODO_PLAY_SDK_TOOLTIP_TAPPED = decode("GzsGm")
        val MODO_PLAY_SDK_FTU_PLAY_TAPPED = decode("GzsGT")
        val MODO_PLAY_SDK_FTU_LATER_TAPPED = decode("GzsGG")
        val MODO_PLAY_SDK_CARD_DISCOVERED = decode("GzsGf")
        val QR_CODE_SCAN_INTERRUPTED = decode("GzsGy")
        val TRANSPORT_SDK_ERROR_SHOWN = decode("GzsGP")
        val TRANSPORT_SDK_AVAILABLE = decode("GzsGq")
        val NO_SUPPORTED_PAYMENT_METHODS_SHOWED = decode("GzsGE")
        val PAYMENT_SUCCEEDED_SHOWED = decode("GzsGb")
        val PAYMENT_CONFIRMATION_SHOWED = decode("GzsGz")
        /**
         * The same field name exists in a later group with a different encoded input, so the two
         * are separate values and callers must qualify by the intended group.
         */
        val PAYMENT_METHOD_SELECTOR_SHOWED = decode("GzsGv")
        val PAYMENT_AMOUNT_INPUT_COMPLETED = decode("GzsGD")
        val PAYMENT_INTENTION_REQUIRED_SHOWED = decode("GzsGs")
        val PAYMENT_SUCCEEDED_APP_SHARED = decode("GzsGo")
        val PAYMENT_METHOD_SELECTED = decode("GzsGI")
        val PAYMENT_REJECTED_SHOWED = decode("GzsGr")
        val TRANSPORT_BOTTOM_SHEET_OPENED = decode("GzsGn")
        val PAYMENT_CARD_CVV_COMPLETED = decode("GzsGM")
        val PAYMENT_CARD_CVV_REQUESTED = decode("GzsGY")
        /**
         * A field of this name also sits in a later group, fed a different encoded input. Whether
         * the two decode to the same text rests entirely on decode.
         */
        val QR_CODE_SCANNED = decode("GzsGQ")
        val PAYMENT_IN_PROCESS_SHOWED = decode("GzsGd")
        val PAYMENT_RESULT = decode("GzsGS")
        val LOYALTY_PREPAYMENT_SHOWED = decode("GzstW")
        val SECURE_PAYMENT_CHANGE_LOGIN_TYPE_STARTED = decode("GzsGO")
        val SECURE_PAYMENT_CHANGE_LOGIN_TYPE_FINISHED = decode("GzsG3")
        val MARKING_SCREEN_SHOWED = decode("Gzste")
        val MARKING_VALIDATION_DONE = decode("Gzstg")
        val MARKING_VALIDATION_FAILED = decode("GzstK")
        val INSTALLMENTS_SCREEN_SHOWED = decode("Gzst6")
        val INSTALLMENTS_SELECTION_COMPLETED = decode("GzstL")
        val MODO_PLAY_SDK_SHARE_PRIZE = decode("GzsGu")
        val CANCELLATION_PAYMENT_INFORMATION_SHOWED = decode("Gzstc")
        val CANCELLATION_PAYMENT_QR_SCANNED = decode("GzstA")
        val CANCELLATION_PAYMENT_CONFIRMED = decode("GzstV")
        val CANCELLATION_PAYMENT_SUCCEEDED_SHOWED = decode("Gzstk")
        val CANCELLATION_PAYMENT_QR_SCAN_INTERRUPTED = decode("GzstB")
        val CANCELLATION_PAYMENT_CONFIRMATION_SHOWED = decode("Gzstx")
        val CANCELLATION_PAYMENT_REJECTED_SHOWED = decode("Gzsti")
        val CANCELLATION_PAYMENT_IN_PROCESS_SHOWED = decode("GzstJ")
        val ACCUMULATED_PROMOS_DETAILS_TAPPED = decode("GzstU")
        val AUTHORIZATION_TAPPED = decode("Gzst7")
        val MY_SUBSCRIPTION_BUTTON_TAPPED = decode("GzsGj")
        val SUBSCRIPTION_SUCCESS_BANNER_TAPPED = decode("GzsGN")
        val PROMOTION_TOOLTIP_PRESSED = decode("GzsGH")
        /**
         * Adding an entry at the end of this group changes nothing for existing fields, since each
         * field is independent and is read by name, not by position.
         */
        val RAW_QR_VALUE_OBTAINED = decode("GzsGX")

    }

    /**
     * PAYMENT_FLOW here and PAYMENT_FLOW in AnalyticsProperty are distinct fields decoded from
     * different inputs. The qualifying group therefore decides which string a caller receives, and
     * an import of the wrong group compiles without complaint.
     */
    object AnalyticsSampleValue {
        val PAYMENT_FLOW_VALUE = decode("GzsGx")
        val HOME_PAYMENT_BUTTON = decode("GzsG9")
        val ONLINE_PAYMENT_FLOW = decode("GzsGU")
        val ONLINE_DEEPLINK = decode("GzsGw")
        val SUBSCRIPTION_PAYMENT_FLOW = decode("GzsGc")
        val PAYMENT_FLOW = decode("GzsG7")

        val SUBSCRIPTION_DEEPLINK = decode("GzsGV")
    }

    /**
     * This is the largest group, and every entry is decoded in one pass when any single property
     * is first read. That first access pays the decoding cost for all of them, and later reads
     * return the stored strings.
     */
    object AnalyticsProperty {
        val SWIPES_COUNTER = decode("GzstF")
        val ONLINE_CANCELLATION = decode("GzstG")
        val SUFFICIENT_BALANCE = decode("Gzsta")
        val BALANCE_VISIBILITY = decode("GzsF")
        val BALANCE_VISIBILITY_MODIFIED = decode("Gzs3")
        val BALANCE_VISIBILITY_INTERACTED = decode("GzsX")
        val PAYMENT_RESULT_STATUS = decode("Gzstz")
        val PAYMENT_SIMPLIFIED_FLOW = decode("GzstC")
        val PAYMENT_METHOD_POSITION = decode("GzstE")
        val PAYMENT_METHOD_TYPE_AVAILABLE = decode("GzstY")
        val PAYMENT_AMOUNT_CASH_WITHDRAWAL = decode("Gzstu")
        val PAYMENT_CASH_WITHDRAWAL = decode("GzstZ")
        val OPERATION_TYPE = decode("GzstT")
        val QR_SCAN_ERROR = decode("GzstI")
        val IS_CVV_OPTIONAL = decode("GzsB")
        val BANK_PAYMENT_ID = decode("Gzsp")
        val RAW_QR = decode("Gzsto")
        val ACCOUNT_ID = decode("Gzso")
        val BRAND = decode("Gzsn")
        val CARD_TYPE = decode("Gzsl")
        val TOTAL_UNAVAILABLE_PAYMENT_METHODS = decode("Gzst4")
        val TOTAL_UNAVAILABLE_CARDS = decode("Gzst2")
        val CVV = decode("Gzs9")
        val BANK_NAME = decode("GzsO")
        val CARD_BRANDS = decode("GzsP")
        val TOTAL_UNAVAILABLE_ACCOUNTS = decode("Gzstl")
        val PAYMENT_METHOD_TYPE = decode("GzstM")
        val IS_TRANSPORT_AVAILABLE = decode("Gzs6")
        val TOTAL_AVAILABLE_CARDS = decode("Gzstn")
        val TIPS_SHOWED = decode("Gzst3")
        val TIPS_TAPPED = decode("GzstO")
        val NOT_SELECTED_INSTALLMENT = decode("Gzstt")
        val SUBSCRIPTION_PAYMENT_METHOD_CHANGE = decode("Gzst8")
        val SUBSCRIPTION_PLAN_ID = decode("GzstH")
        val MODO_PLAY_SDK_CARD_DISCOVERED_PRIZE = decode("Gzstf")
        val SUCCESS = decode("GzstQ")
        val WILL_WAIT_FOR_DEVICE_BINDING = decode("Gzstw")
        val IS_CVV_STORED = decode("Gzsi")
        val PROMOTION_ID = decode("Gzstd")
        val PROMOTION_APPLIES = decode("Gzsts")
       val PROGRAM_NAME = decode("Gzst0")
        val TOTAL_PROMOTION_PAYMENT_METHODS = decode("GzstP")
        val RATIO_AVAILABLE_PAYMENT_METHODS = decode("GzstS")
        /**
         * This field and INSTALLMENT_FINANCING_ENABLED further down are two fields with different
         * encoded inputs, not aliases. A consumer keyed on one matches events carrying the other
         * only if decode maps both to the same text.
         */
        val INSTALLMENTS_FINANCING_ENABLED = decode("Gzsc")
        val PAYMENT_METHOD_SUBTYPE = decode("GzstD")
        val TOTAL_AVAILABLE_PAYMENT_METHODS = decode("Gzstq")
        val TYPE = decode("Gzst1")
        val ERROR_CODE = decode("Gzsw")
        val SUPPORTED_PAYMENT_METHODS = decode("Gzsty")
        val COUNTER_UNIQUE_PAYMENT_METHODS_SELECTED = decode("Gzs4")
        val TERMINAL_ID = decode("GzstX")
        val TOTAL_AMOUNT = decode("Gzstp")
        val RESULT = decode("Gzst5")
        val ERROR_TYPE = decode("Gzs7")
        val ACQUIRER = decode("Gzs5")
        val CURRENCY_CODE = decode("Gzs1")
        val UNSUPPORTED_REASON = decode("Gzst9")
        val ERROR_MESSAGE = decode("GzsU")
        val AMOUNT = decode("GzsH")
        val APP_SOURCE = decode("GzsQ")
        val CARD_ACCOUNT_TYPE = decode("Gzsq")
        /**
         * See the matching name in AnalyticsSampleValue. Referring to this one unqualified inside
         * a file that imports both groups is a compile error, which forces an explicit choice.
         */
        val PAYMENT_FLOW = decode("Gzstm")
        val SCREEN = decode("Gzstb")
        val ACQUIRER_NAME = decode("Gzsb")
        val BALANCE = decode("Gzsy")
        val IS_FAVOURITE = decode("Gzsk")
        val HAS_MERCHANT_LOGO = decode("GzsV")
        val BIN = decode("GzsN")
        val MERCHANT_CUIT = decode("Gzsg")
        val AVAILABLE_PAYMENT_METHODS = decode("Gzsa")
        val PAYMENT_SOURCE = decode("GzstR")
        val MERCHANT_NAME = decode("GzsK")
        val TOTAL_AVAILABLE_ACCOUNTS = decode("GzstN")
        val PAYMENT_ID = decode("Gzstj")
        val QR_TYPE = decode("Gzstr")
        val CBU_HASH = decode("Gzs2")
        val INSTALLMENT_INTEREST = decode("GzsA")
        val MCC = decode("GzsW")
        val MERCHANT_CANCELLATION = decode("Gzse")
        val QR_SCAN_WARNING = decode("Gzstv")
        val INSTALLMENT_FINANCING_ENABLED = decode("GzsJ")
        val MAX_INSTALLMENTS_AVAILABLE = decode("GzsL")
        val MAX_INSTALLMENTS_AVAILABLE_INTEREST_FREE = decode("Gzsh")
        val ACTION = decode("Gzs8")
        val HAS_BIOMETRICS = decode("Gzsx")
    }

    /**
     * QR_CODE_PARSING_FAILED and CANCELLATION_PAYMENT_QR_CODE_PARSING_FAILED are separate entries
     * with separate inputs, so a parse failure is labelled by the flow it happened in rather than
     * by one shared cause.
     */
    object InterruptedCause {
        val QR_CODE_PARSING_FAILED = decode("GzsC")
        val PAYMENT_METHOD_LOADING_FAILED = decode("Gzsz")
        val CANCELLATION_PAYMENT_QR_CODE_PARSING_FAILED = decode("GzsY")
        val SCANNER_ERROR = decode("GzsR")
    }

    /**
     * The success and error pair here uses inputs different from the same-named pair in the next
     * group. Swapping the group qualifier silently sends the other group's string.
     */
    object AppsFlyerEvent {
        val PURCHASE_PAY_SUCCESS = decode("GzsG")
        val PURCHASE_PAY_ERROR = decode("Gzst")
    }

    /**
     * This group reuses field names from AnalyticsEvent and from the group above, each with its
     * own encoded input. Only the enclosing object tells the values apart at a call site.
     */
    object InsiderEvent {
        val PURCHASE_PAY_SUCCESS = decode("GzsG4")
        val PURCHASE_PAY_ERROR = decode("GzsG2")
        val QR_CODE_SCANNED = decode("GzsG1")
        val PAYMENT_METHOD_SELECTOR_SHOWED = decode("GzsGl")
    }

    /**
     * This is a single-entry group. Like the others it holds a val, so nothing here is decoded
     * until the group is first accessed.
     */
    object FirebaseEvent {
        val CONFIRM_TRANSFER_BTN = decode("GzsGJ")
    }
}
