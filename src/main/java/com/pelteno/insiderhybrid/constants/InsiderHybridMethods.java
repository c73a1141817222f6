/*
 * Holds only public static final String constants, each produced by StringDecoder.decode from an
 * encoded literal when the class is first initialized. There are no methods or instance state, so
 * callers read the fields directly, and every value stays fixed once initialization completes.
 */
package com.pelteno.insiderhybrid.constants;

import app.strings.StringDecoder;

/**
 * Nothing here needs an instance; the fields are final and String is immutable, so a value read
 * once never changes. The static initializer runs the decoder once per field, in declaration
 * order.
 */
public class InsiderHybridMethods {
    /**
     * Every field is set during static initialization. If StringDecoder.decode throws for any one
     * literal, the first use of the class fails with ExceptionInInitializerError, and later uses
     * fail with NoClassDefFoundError.
     */
    public static final String TAG_EVENT = StringDecoder.decode("G0mk");
    public static final String INIT_WITH_LAUNCH_OPTIONS = StringDecoder.decode("G0mv");
    public static final String SET_LANGUAGE = StringDecoder.decode("G0mw");
    public static final String HANDLE_NOTIFICATION = StringDecoder.decode("G0ms");
    public static final String START_TRACKING_GEOFENCE = StringDecoder.decode("G0mi");
    public static final String PUT_EXCEPTION = StringDecoder.decode("G0ma");
    public static final String ADD_PHONE_NUMBER = StringDecoder.decode("G0mG");
    public static final String ADD_USER_ID = StringDecoder.decode("G0mT");
    public static final String SET_LOCALE = StringDecoder.decode("G0mU");
    public static final String VISIT_HOME_PAGE = StringDecoder.decode("G0mh");
    public static final String SET_AGE = StringDecoder.decode("G0mX");
    public static final String ENABLE_IP_COLLECTION = StringDecoder.decode("G0mE");
    public static final String VISIT_PRODUCT_DETAIL_PAGE = StringDecoder.decode("G0me");
    public static final String SET_FACEBOOK_ID = StringDecoder.decode("G0m4");
    public static final String ENABLE_LOCATION_COLLECTION = StringDecoder.decode("G0mD");
    public static final String GET_MESSAGE_CENTER_DATA = StringDecoder.decode("G0mC");
    public static final String GET_CONTENT_BOOL_WITH_NAME = StringDecoder.decode("G0mM");
    public static final String ADD_EMAIL = StringDecoder.decode("G0mt");
    public static final String VISIT_LISTING_PAGE = StringDecoder.decode("G0mW");
    public static final String DATE_TIME_FORMAT = StringDecoder.decode("G0mm");
    public static final String CART_CLEARED = StringDecoder.decode("G0mu");
    public static final String REGISTER_WITH_QUIET_PERMISSION = StringDecoder.decode("G0my");
    public static final String SET_WHATSAPP_OPTIN = StringDecoder.decode("G0mB");
    public static final String SET_GDPR_CONSENT = StringDecoder.decode("G0m1");
    public static final String SET_PUSH_OPTIN = StringDecoder.decode("G0mV");
    public static final String ITEM_ADDED_TO_CART = StringDecoder.decode("G0mr");
    public static final String REMOVE_INAPP = StringDecoder.decode("G0mF");
    public static final String INIT_WITH_CUSTOM_ENDPOINT = StringDecoder.decode("G0mI");
    public static final String GET_CONTENT_INT_WITH_NAME = StringDecoder.decode("G0mY");
    public static final String ITEM_PURCHASED = StringDecoder.decode("G0mS");
    public static final String ITEM_REMOVED_FROM_CART = StringDecoder.decode("G0mo");
    public static final String SET_SURNAME = StringDecoder.decode("G0mJ");
    public static final String SET_CUSTOM_ENDPOINT = StringDecoder.decode("G0ml");
    public static final String GET_SMART_RECOMMENDATION_WITH_PRODUCT = StringDecoder.decode("G0m0");
    public static final String SET_SMS_OPTIN = StringDecoder.decode("G0mc");
    public static final String SET_BIRTHDAY = StringDecoder.decode("G0m3");
    public static final String UNSET_CUSTOM_ATTRIBUTE = StringDecoder.decode("G0m6");
    public static final String SET_LOCATION_OPTIN = StringDecoder.decode("G0m7");
    public static final String SET_EMAIL_OPTIN = StringDecoder.decode("G0m2");
    public static final String GET_SMART_RECOMMENDATION = StringDecoder.decode("G0mR");
    public static final String SET_GENDER = StringDecoder.decode("G0m9");
    public static final String SET_TWITTER_ID = StringDecoder.decode("G0mA");
    public static final String SET_NAME = StringDecoder.decode("G0mx");
    public static final String SET_CUSTOM_ATTRIBUTE_WITH_ARRAY = StringDecoder.decode("G0mO");
    public static final String SET_CUSTOM_ATTRIBUTE_WITH_INT = StringDecoder.decode("G0mq");
    public static final String CLICK_SMART_RECOMMENDATION_PRODUCT = StringDecoder.decode("G0mZ");
    public static final String VISIT_CART_PAGE = StringDecoder.decode("G0mL");
    public static final String GET_CONTENT_STRING_WITH_NAME = StringDecoder.decode("G0mz");
    public static final String ENABLE_CARRIER_COLLECTION = StringDecoder.decode("G0mj");
    public static final String LOGIN = StringDecoder.decode("G0m5");
    public static final String LOGOUT = StringDecoder.decode("G0mb");
    public static final String SET_CUSTOM_ATTRIBUTE_WITH_BOOLEAN = StringDecoder.decode("G0mp");
    public static final String SET_CUSTOM_ATTRIBUTE_WITH_DATE = StringDecoder.decode("G0mN");
    public static final String SET_CUSTOM_ATTRIBUTE_WITH_STRING = StringDecoder.decode("G0mP");
    public static final String SET_CUSTOM_ATTRIBUTE_WITH_DOUBLE = StringDecoder.decode("G0mn");
    public static final String PRODUCT_MUST_MAP = StringDecoder.decode("G0mH");
    public static final String PRODUCT_OPT_MAP = StringDecoder.decode("G0mQ");
    public static final String PRODUCTS = StringDecoder.decode("G0m8");
    /**
     * Field order carries no meaning to callers, since each constant is read by name; order
     * matters only for the sequence in which the decoder runs.
     */
    public static final String HYBRID_INTENT = StringDecoder.decode("G0md");
}
