package com.velnorex.modo;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int bootsplash_logo = 2131230903;

    public static int bus = 2131230913;

    public static int button_border = 2131230914;

    public static int button_border_dark = 2131230915;

    public static int card_container = 2131230916;

    public static int empty_cards = 2131230953;

    public static int ic_arrow_back = 2131231052;

    public static int ic_back_icon_modo = 2131231056;

    public static int ic_branc_mc = 2131231062;

    public static int ic_brand_visa = 2131231063;

    public static int ic_error_modo = 2131231103;

    public static int ic_launcher_background = 2131231120;

    public static int ic_launcher_foreground = 2131231121;

    public static int ic_logo_notification = 2131231126;

    public static int ic_merchant = 2131231135;

    public static int ic_modo = 2131231136;

    public static int ic_modo_brand = 2131231137;

    public static int ic_nfc = 2131231148;

    public static int ic_success_modo = 2131231168;

    public static int lottie_backgound = 2131231565;

    public static int modoui_assets_emojis_crownemoji = 2131231667;

    public static int modoui_assets_emojis_giftemoji = 2131231668;

    public static int modoui_assets_emojis_moneyfaceemoji = 2131231669;

    public static int modoui_assets_emojis_negativeemojix2 = 2131231670;

    public static int modoui_assets_emojis_positiveemojix2 = 2131231671;

    public static int modoui_assets_emojis_scratchgift = 2131231672;

    public static int modoui_assets_emojis_stophandemoji = 2131231673;

    public static int modoui_assets_icons_icmodocircleblack = 2131231674;

    public static int modoui_assets_icons_icwhitecheck = 2131231675;

    public static int modoui_assets_illustrations_bnplexplanation = 2131231676;

    public static int modoui_assets_illustrations_circlediamond = 2131231677;

    public static int modoui_assets_illustrations_defaultloser = 2131231678;

    public static int modoui_assets_illustrations_defaultprize = 2131231679;

    public static int modoui_assets_illustrations_diamondsuccess = 2131231680;

    public static int modoui_assets_illustrations_error = 2131231681;

    public static int modoui_assets_illustrations_errorbank = 2131231682;

    public static int modoui_assets_illustrations_errorcbu = 2131231683;

    public static int modoui_assets_illustrations_gamifmap = 2131231684;

    public static int modoui_assets_illustrations_icmerchantmapnewgreen = 2131231685;

    public static int modoui_assets_illustrations_imgmodocircleblack = 2131231686;

    public static int modoui_assets_illustrations_refreshbank = 2131231687;

    public static int modoui_assets_illustrations_search = 2131231688;

    public static int modoui_assets_shadows_elipseshadow = 2131231689;

    public static int node_modules_reactnativecalendars_src_calendar_img_next = 2131231791;

    public static int node_modules_reactnativecalendars_src_calendar_img_previous = 2131231792;

    public static int node_modules_reactnativecalendars_src_img_down = 2131231793;

    public static int node_modules_reactnativecalendars_src_img_up = 2131231794;

    public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131231795;

    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131231796;

    public static int padlock = 2131231813;

    public static int pending_payment = 2131231816;

    public static int rn_edit_text_material = 2131231826;

    public static int rounded_rectangle_gradient = 2131231828;

    public static int src_app_assets_apptoapp_noappinstalledicon = 2131231837;

    public static int src_app_assets_cardsube = 2131231838;

    public static int src_app_assets_icback = 2131231839;

    public static int src_app_assets_iccarddelete = 2131231840;

    public static int src_app_assets_iccirclenew = 2131231841;

    public static int src_app_assets_icclose = 2131231842;

    public static int src_app_assets_icclosebanklinking = 2131231843;

    public static int src_app_assets_icemptybank = 2131231844;

    public static int src_app_assets_icgenericbank = 2131231845;

    public static int src_app_assets_icheadphone = 2131231846;

    public static int src_app_assets_icinfoblack = 2131231847;

    public static int src_app_assets_icmodocolor = 2131231848;

    public static int src_app_assets_icmore = 2131231849;

    public static int src_app_assets_icons_cards_icamex = 2131231850;

    public static int src_app_assets_icons_cards_iccabal = 2131231851;

    public static int src_app_assets_icons_cards_icconfiable = 2131231852;

    public static int src_app_assets_icons_cards_icmaestro = 2131231853;

    public static int src_app_assets_icons_cards_icmaster = 2131231854;

    public static int src_app_assets_icons_cards_icvisa = 2131231855;

    public static int src_app_assets_icons_permission_iccirclecheck = 2131231856;

    public static int src_app_assets_icons_permission_iclocation = 2131231857;

    public static int src_app_assets_icons_permission_iclock = 2131231858;

    public static int src_app_assets_icons_purchasetickealert = 2131231859;

    public static int src_app_assets_icons_savingmodo_icpromoempty = 2131231860;

    public static int src_app_assets_icons_savingmodo_icpromowithoutempty = 2131231861;

    public static int src_app_assets_icons_system_icalert = 2131231862;

    public static int src_app_assets_icons_system_icnext = 2131231863;

    public static int src_app_assets_icqrerror = 2131231864;

    public static int src_app_assets_icright = 2131231865;

    public static int src_app_assets_icsubecardnumber = 2131231866;

    public static int src_app_assets_illustrations_bienvenidamodo = 2131231867;

    public static int src_app_assets_illustrations_card = 2131231868;

    public static int src_app_assets_illustrations_change = 2131231869;

    public static int src_app_assets_illustrations_error = 2131231870;

    public static int src_app_assets_illustrations_genericscratch = 2131231871;

    public static int src_app_assets_illustrations_happyface = 2131231872;

    public static int src_app_assets_illustrations_key = 2131231873;

    public static int src_app_assets_illustrations_permissions = 2131231874;

    public static int src_app_assets_illustrations_success = 2131231875;

    public static int src_app_assets_illustrations_vinculaciondemediosdepago = 2131231876;

    public static int src_app_assets_imgbiofaceid = 2131231877;

    public static int src_app_assets_imgbiofingerprint = 2131231878;

    public static int src_app_assets_modoplushub_defaultimagegaming = 2131231879;

    public static int src_app_assets_modoplushub_defaultimagetelephony = 2131231880;

    public static int src_app_assets_modoplushub_defaultimagetransport = 2131231881;

    public static int src_app_assets_modoplushub_defaultitemimage = 2131231882;

    public static int src_app_assets_modoplushub_erroritemcarouselmplus = 2131231883;

    public static int src_app_assets_modoplushub_modoplushub = 2131231884;

    public static int src_app_assets_modoplusstoriesintrophones = 2131231885;

    public static int src_app_assets_modostoriesintrophones = 2131231886;

    public static int src_app_assets_modostoriesintrophonesgaming = 2131231887;

    public static int src_app_assets_onestep = 2131231888;

    public static int src_features_authentication_screens_securityquestion_components_cardbottomsheet_assets_ilbackgroundaccount = 2131231889;

    public static int src_features_authentication_screens_securityquestion_components_cardbottomsheet_assets_ilbackgroundcard = 2131231890;

    public static int src_features_screenlock_assets_splashscreenmodo = 2131231891;

    public static int tooltip_background = 2131231899;

    public static int white_container = 2131231924;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131820544;

    public static int ic_launcher_background = 2131820545;

    public static int ic_launcher_foreground = 2131820546;

    public static int ic_launcher_round = 2131820547;

    public static int ic_notification = 2131820548;
  }

  public static final class color {
    private color() {}

    public static int bootsplash_background = 2131099708;

    public static int primaryPaymentDark = 2131100612;

    public static int primaryPaymentDefault = 2131100613;

    public static int secondaryGray20 = 2131100644;

    public static int textColor = 2131100672;

    public static int white = 2131100709;
  }

  public static final class dimen {
    private dimen() {}

    public static int horizontal_breakpoint = 2131166200;
  }

  public static final class font {
    private font() {}

    public static int redhatdisplay_bold = 2131296262;

    public static int redhatdisplay_medium = 2131296263;

    public static int redhatdisplay_regular = 2131296264;

    public static int redhatdisplay_semibold = 2131296265;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131492939;
  }

  public static final class raw {
    private raw() {}

    public static int android_app_src_main_assets_cardlinking = 2132017152;

    public static int check_transporte_lottie = 2132017154;

    public static int error = 2132017159;

    public static int loading = 2132017172;

    public static int loading_lottie = 2132017173;

    public static int mastercard_lottie = 2132017181;

    public static int modoui_assets_videos_advices = 2132017187;

    public static int phone_nfc_lottie = 2132017201;

    public static int pushfive = 2132017204;

    public static int pushthree = 2132017205;

    public static int success = 2132017216;

    public static int success_lottie_ptm = 2132017218;

    public static int swipe = 2132017219;

    public static int visa_vts_lottie = 2132017223;
  }

  public static final class string {
    private string() {}

    public static int AMPLITUDE_API_KEY = 2132082688;

    public static int AMPLITUDE_EXPERIMENT_KEY = 2132082689;

    public static int API_BASE_URL = 2132082690;

    public static int API_PROMOS_URL_BFF = 2132082691;

    public static int API_VERSION = 2132082692;

    public static int APPFLYER_DEVKEY = 2132082693;

    public static int APP_ID_IOS = 2132082694;

    public static int CASHBACK_PENDING = 2132082717;

    public static int ENABLE_DELETE_PHONE = 2132082775;

    public static int ENABLE_IDENTITY_VALIDATION = 2132082776;

    public static int ENV = 2132082780;

    public static int FACEBOOK_APPID = 2132082788;

    public static int FACEBOOK_CLIENT_TOKEN = 2132082789;

    public static int FEEDBACK_FORM_URL = 2132082796;

    public static int FEED_API_BASE_URL = 2132082797;

    public static int GAMIFICATION_API_BASE_URL = 2132082801;

    public static int GAMIFICATION_WEB = 2132082802;

    public static int GOOGLE_ADMOB_ID = 2132082805;

    public static int GOOGLE_MAPS_API_KEY = 2132082806;

    public static int GOOGLE_MAPS_IOS_SDK_API_KEY = 2132082807;

    public static int HELP_URL = 2132082808;

    public static int INSIDER_APP_GROUP = 2132082830;

    public static int INSIDER_PARTNER_NAME = 2132082831;

    public static int LOYALTY_API_BASE_URL = 2132082843;

    public static int MERCHANTS_API_BASE_URL = 2132082848;

    public static int MGM_API_BASE_URL = 2132082849;

    public static int MODO_DOMAIN = 2132082853;

    public static int MODO_PLUS_BASE_URL = 2132082854;

    public static int MODO_STORIES_BASE_URL = 2132082855;

    public static int NEWCO_URL_ANDROID = 2132082863;

    public static int NEWCO_URL_IOS = 2132082864;

    public static int NFC_BFF_API_BASE_URL = 2132082865;

    public static int NOTIFICATIONS_BASE_URL = 2132082866;

    public static int PIA_GAMING_BASE_URL = 2132082878;

    public static int PIA_MANAGEMENT_BASE_URL = 2132082879;

    public static int PIA_PHONES_BASE_URL = 2132082880;

    public static int PROFILE_API_BASE_URL = 2132082894;

    public static int PROMOSHUB_BASE_URL = 2132082899;

    public static int PROMO_DETAIL = 2132082900;

    public static int PTM_BFF_API_BASE_URL = 2132082901;

    public static int SENTRY_DSN = 2132082912;

    public static int SPREEDLY_KEY = 2132082938;

    public static int STORES_API = 2132082942;

    public static int STORES_BFF_BASE_URL = 2132082943;

    public static int SUBE_API_BASE_URL = 2132082944;

    public static int UNBLOCK_FROM_URL = 2132082955;

    public static int WEB_BASE_URL = 2132082967;

    public static int WEB_URL_ANDROID = 2132082968;

    public static int app_display_name = 2132083088;

    public static int app_name = 2132083089;

    public static int build_config_package = 2132083136;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2132083226;

    public static int default_notification_channel_description = 2132083307;

    public static int default_notification_channel_id = 2132083308;

    public static int default_web_client_id = 2132083311;

    public static int dialog_button = 2132083320;

    public static int dialog_message = 2132083321;

    public static int dialog_title = 2132083322;

    public static int facebook_app_id = 2132083481;

    public static int facebook_client_token = 2132083482;

    public static int firebase_database_url = 2132083505;

    public static int gcm_defaultSenderId = 2132083574;

    public static int google_api_key = 2132083591;

    public static int google_app_id = 2132083592;

    public static int google_crash_reporting_api_key = 2132083593;

    public static int google_storage_bucket = 2132083594;

    public static int insider_notification_icon = 2132083673;

    public static int project_id = 2132084110;
  }

  public static final class layout {
    private layout() {}

    public static int launch_screen = 2131624080;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2132148238;

    public static int BootTheme = 2132148519;

    public static int SpinnerDropDownItem = 2132148695;

    public static int SpinnerItem = 2132148696;
  }

  public static final class xml {
    private xml() {}

    public static int apduservice = 2132279296;

    public static int network_security_config = 2132279308;

    public static int quickaccesswallet_configuration = 2132279309;
  }
}
