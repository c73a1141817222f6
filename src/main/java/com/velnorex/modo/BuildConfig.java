package com.velnorex.modo;

import app.strings.StringDecoder;

public final class BuildConfig {
	public static final String API_BASE_URL = StringDecoder.decode("GRlR"); // String
	public static final String API_VERSION = StringDecoder.decode("GRls"); // String
	public static final String MODO_STORIES_BASE_URL = StringDecoder.decode("GRl9"); // String
	public static final String NOTIFICATIONS_BASE_URL = StringDecoder.decode("GRlx"); // String
	public static final String NFC_BFF_API_BASE_URL = StringDecoder.decode("GRl7"); // String
	public static final String PTM_BFF_API_BASE_URL = StringDecoder.decode("GRlk"); // String
	public static final String API_PROMOS_URL_BFF = StringDecoder.decode("GRl0"); // String
	public static final String FEED_API_BASE_URL = StringDecoder.decode("GRla"); // String
	public static final String SUBE_API_BASE_URL = StringDecoder.decode("GRle"); // String
	public static final String LOYALTY_API_BASE_URL = StringDecoder.decode("GRlP"); // String
	public static final String GAMIFICATION_API_BASE_URL = StringDecoder.decode("GRlF"); // String
	public static final String MERCHANTS_API_BASE_URL = StringDecoder.decode("GRll"); // String
	public static final String MGM_API_BASE_URL = StringDecoder.decode("GRl2"); // String
	public static final String PROMOSHUB_BASE_URL = StringDecoder.decode("GRlB"); // String
	public static final String PROFILE_API_BASE_URL = StringDecoder.decode("GRlA"); // String
	public static final String PIA_MANAGEMENT_BASE_URL = StringDecoder.decode("GRlc"); // String
	public static final String PIA_PHONES_BASE_URL = StringDecoder.decode("GRlJ"); // String
	public static final String PIA_GAMING_BASE_URL = StringDecoder.decode("GRlV"); // String
	public static final String MODO_PLUS_BASE_URL = StringDecoder.decode("GRl1"); // String
	public static final String AMPLITUDE_API_KEY = StringDecoder.decode("GRlz"); // String
	public static final String AMPLITUDE_EXPERIMENT_KEY = StringDecoder.decode("GRlC"); // String
	public static final String GOOGLE_MAPS_API_KEY = StringDecoder.decode("GRlO"); // String
	public static final String GOOGLE_MAPS_IOS_SDK_API_KEY = StringDecoder.decode("GRlp"); // String
	public static final String GAMIFICATION_WEB = StringDecoder.decode("GRlX"); // String
	public static final String WEB_BASE_URL = StringDecoder.decode("GRltf"); // String
	public static final String SENTRY_DSN = StringDecoder.decode("GRl6"); // String
	public static final String STORES_API = StringDecoder.decode("GRlh"); // String
	public static final String STORES_BFF_BASE_URL = StringDecoder.decode("GRlW"); // String
	public static final String HELP_URL = StringDecoder.decode("GRlN"); // String
	public static final String FEEDBACK_FORM_URL = StringDecoder.decode("GRlQ"); // String
	public static final String APP_ID_IOS = StringDecoder.decode("GRlv"); // String
	public static final String FACEBOOK_CLIENT_TOKEN = StringDecoder.decode("GRlH"); // String
	public static final String FACEBOOK_APPID = StringDecoder.decode("GRl8"); // String
	public static final String ENV = StringDecoder.decode("GRlb"); // String
	public static final String NEWCO_URL_ANDROID = StringDecoder.decode("GRlw"); // String
	public static final String NEWCO_URL_IOS = StringDecoder.decode("GRlU"); // String
	public static final String WEB_URL_ANDROID = StringDecoder.decode("GRltt"); // String
	public static final String PROMO_DETAIL = StringDecoder.decode("GRli"); // String
	public static final String MODO_DOMAIN = StringDecoder.decode("GRl4"); // String
	public static final String INSIDER_APP_GROUP = StringDecoder.decode("GRln"); // String
	public static final String INSIDER_PARTNER_NAME = StringDecoder.decode("GRlq"); // String
	public static final String APPFLYER_DEVKEY = StringDecoder.decode("GRld"); // String
	public static final String UNBLOCK_FROM_URL = StringDecoder.decode("GRlg"); // String
	public static final String SPREEDLY_KEY = StringDecoder.decode("GRlL"); // String
	public static final String GOOGLE_ADMOB_ID = StringDecoder.decode("GRl3"); // String
	public static final boolean IS_NEW_ARCHITECTURE_ENABLED = true; // boolean
	public static final boolean IS_HERMES_ENABLED = true; // boolean
	public static final String CASHBACK_PENDING = StringDecoder.decode("GRlS"); // String
	public static final String ENABLE_IDENTITY_VALIDATION = StringDecoder.decode("GRl5"); // String
	public static final String ENABLE_DELETE_PHONE = StringDecoder.decode("GRlo"); // String
	/* Build Variables */
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = StringDecoder.decode("GRlI");
	public static final String BUILD_TYPE = StringDecoder.decode("GRlr");
	public static final String FLAVOR = StringDecoder.decode("GRly");
	public static final int VERSION_CODE = 2019002;
	public static final String VERSION_NAME = StringDecoder.decode("GRlK");
}
