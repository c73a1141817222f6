package com.lorriria.sdk.nfc;

/** R file */
public final class R {
  private R() {}

  /** anim resource */
  public static final class anim {
    private anim() {}

    public static int nfc_slide_in_left = 0x7f01003b;

    public static int nfc_slide_in_right = 0x7f01003c;

    public static int nfc_slide_out_left = 0x7f01003d;

    public static int nfc_slide_out_right = 0x7f01003e;
  }

  /** attr resource */
  public static final class attr {
    private attr() {}

    public static int colorBackButtonHeader = 0x7f040135;

    public static int colorBackgroundIconButton = 0x7f040137;

    public static int colorIconButton = 0x7f04013f;

    public static int description = 0x7f0401c4;

    public static int disabledBorderColor = 0x7f0401c9;

    public static int disabledColor = 0x7f0401ca;

    public static int fontDisabledColor = 0x7f040268;

    public static int fontNormalColor = 0x7f04026a;

    public static int fontSize = 0x7f040273;

    public static int icon = 0x7f04029c;

    public static int normalBorderColor = 0x7f0403f8;

    public static int normalColor = 0x7f0403f9;

    public static int pressedBorderColor = 0x7f04043e;

    public static int pressedColor = 0x7f04043f;

    public static int radiusCorner = 0x7f040451;

    public static int radiusIconButton = 0x7f040452;

    public static int text = 0x7f04052c;

    public static int textIconButton = 0x7f04055c;

    public static int title = 0x7f04058d;
  }

  /** bool resource */
  public static final class bool {
    private bool() {}

    public static int nfc_should_use_gone_for_subtitle = 0x7f050006;
  }

  /** color resource */
  public static final class color {
    private color() {}

    public static int nfc_add_card_disabled = 0x7f060393;

    public static int nfc_add_card_enabled = 0x7f060394;

    public static int nfc_add_card_pressed = 0x7f060395;

    public static int nfc_background_color_button_share_voucher = 0x7f060396;

    public static int nfc_black_12 = 0x7f060397;

    public static int nfc_black_12_opacity_2 = 0x7f060398;

    public static int nfc_bottom_sheet_overlay_color = 0x7f060399;

    public static int nfc_card_front_default_end = 0x7f06039a;

    public static int nfc_card_front_default_start = 0x7f06039b;

    public static int nfc_dark_3 = 0x7f06039c;

    public static int nfc_gray_8 = 0x7f06039d;

    public static int nfc_identidad_promos = 0x7f06039e;

    public static int nfc_payment_primary = 0x7f06039f;

    public static int nfc_primary_black = 0x7f0603a0;

    public static int nfc_primary_white = 0x7f0603a1;

    public static int nfc_progress_background = 0x7f0603a2;

    public static int nfc_secondary_gray_20 = 0x7f0603a3;

    public static int nfc_tab_dot_selected_color = 0x7f0603a4;
  }

  /** dimen resource */
  public static final class dimen {
    private dimen() {}

    public static int debug_dimen = 0x7f070384;

    public static int nfc_card_enrollment_button_margin_bottom = 0x7f0706aa;

    public static int nfc_card_enrollment_button_margin_top = 0x7f0706ab;

    public static int nfc_card_view_top_margin = 0x7f0706ac;

    public static int nfc_credit_card_bank_exp_date_text_font_size = 0x7f0706ad;

    public static int nfc_credit_card_bank_logo_height = 0x7f0706ae;

    public static int nfc_credit_card_bank_logo_margin = 0x7f0706af;

    public static int nfc_credit_card_bank_logo_margin_top = 0x7f0706b0;

    public static int nfc_credit_card_bank_text_font_size = 0x7f0706b1;

    public static int nfc_credit_card_expiry_margin_bottom = 0x7f0706b2;

    public static int nfc_credit_card_expiry_margin_start = 0x7f0706b3;

    public static int nfc_credit_card_expiry_text_font_size = 0x7f0706b4;

    public static int nfc_credit_card_marginBottom = 0x7f0706b5;

    public static int nfc_credit_card_margin_start = 0x7f0706b6;

    public static int nfc_credit_card_tv_card_type_marginEnd = 0x7f0706b7;

    public static int nfc_cvv_fragment_edittext_cvv_paddingVertical = 0x7f0706b8;

    public static int nfc_cvv_fragment_image_view_cvv_marginHorizontal = 0x7f0706b9;

    public static int nfc_cvv_fragment_top_margin = 0x7f0706ba;

    public static int nfc_cvv_fragment_top_text_view_cvv = 0x7f0706bb;

    public static int nfc_default_margin = 0x7f0706bc;

    public static int nfc_fragment_loading_description_loading_fragment = 0x7f0706bd;

    public static int nfc_fragment_loading_lottieLoading_size = 0x7f0706be;

    public static int nfc_fragment_loading_title_loading_fragment = 0x7f0706bf;

    public static int nfc_generic_error_fragment_primary_button_margin_bottom_secondary_button_gone =
        0x7f0706c0;

    public static int nfc_generic_error_fragment_primary_button_margin_bottom_secondary_button_visible =
        0x7f0706c1;

    public static int nfc_line_height_stroke_radius = 0x7f0706c2;

    public static int nfc_line_stroke_radius_margin_bottom = 0x7f0706c3;

    public static int nfc_line_stroke_radius_margin_top = 0x7f0706c4;

    public static int nfc_line_width_stroke_radius = 0x7f0706c5;

    public static int nfc_loader_size = 0x7f0706c6;

    public static int nfc_onboard_fragment_button_continue_margin_top = 0x7f0706c7;

    public static int nfc_onboard_fragment_description_margintop_cardview_onboard = 0x7f0706c8;

    public static int nfc_onboard_fragment_description_textsize_cardview_onboard = 0x7f0706c9;

    public static int nfc_onboard_fragment_image_height = 0x7f0706ca;

    public static int nfc_onboard_fragment_image_margin_bottom = 0x7f0706cb;

    public static int nfc_onboard_fragment_title_margintop_cardview_onboard = 0x7f0706cc;

    public static int nfc_onboard_fragment_title_textsize_cardview_onboard = 0x7f0706cd;

    public static int nfc_payment_methods_fragment_button_height = 0x7f0706ce;

    public static int nfc_payment_methods_fragment_button_margin_bottom = 0x7f0706cf;

    public static int nfc_payment_methods_item_decoration_margin = 0x7f0706d0;

    public static int nfc_payment_methods_item_decoration_margin_horizontal = 0x7f0706d1;

    public static int nfc_payment_methods_item_decoration_margin_right = 0x7f0706d2;

    public static int nfc_payment_methods_top_margin_banner = 0x7f0706d3;

    public static int nfc_payment_successful_bottom_buttons_margin_top = 0x7f0706d4;

    public static int nfc_payment_successful_margin_horizontal = 0x7f0706d5;

    public static int nfc_payment_successful_merchant_info_margin_top = 0x7f0706d6;
  }

  /** drawable resource */
  public static final class drawable {
    private drawable() {}

    public static int nfc_bg_bottom_sheet = 0x7f0803f0;

    public static int nfc_bg_bottom_sheet_terms_conditions = 0x7f0803f1;

    public static int nfc_bg_button_payment_disabled = 0x7f0803f2;

    public static int nfc_bg_button_payment_primary = 0x7f0803f3;

    public static int nfc_bg_circle = 0x7f0803f4;

    public static int nfc_bg_circle_bag_modo = 0x7f0803f5;

    public static int nfc_bg_default_contactless = 0x7f0803f6;

    public static int nfc_bg_gray_line_stroke_radius = 0x7f0803f7;

    public static int nfc_bg_payment_method_data = 0x7f0803f8;

    public static int nfc_bg_rectangle_generic = 0x7f0803f9;

    public static int nfc_bg_rectangle_with_borders = 0x7f0803fa;

    public static int nfc_bg_snack_bar = 0x7f0803fb;

    public static int nfc_bg_subtract_onboard_screen = 0x7f0803fc;

    public static int nfc_bg_tnc = 0x7f0803fd;

    public static int nfc_bg_transparent_card_rounded = 0x7f0803fe;

    public static int nfc_card_alert = 0x7f0803ff;

    public static int nfc_empty_state = 0x7f080400;

    public static int nfc_ic_amex = 0x7f080401;

    public static int nfc_ic_back_arrow = 0x7f080402;

    public static int nfc_ic_bag_modo = 0x7f080403;

    public static int nfc_ic_bus = 0x7f080404;

    public static int nfc_ic_button_pay_contacless = 0x7f080405;

    public static int nfc_ic_button_unchecked = 0x7f080406;

    public static int nfc_ic_cabal = 0x7f080407;

    public static int nfc_ic_check_white_modo = 0x7f080408;

    public static int nfc_ic_chevron_right = 0x7f080409;

    public static int nfc_ic_circle_background_modo = 0x7f08040a;

    public static int nfc_ic_close_screen = 0x7f08040b;

    public static int nfc_ic_contactless = 0x7f08040c;

    public static int nfc_ic_dark_bus = 0x7f08040d;

    public static int nfc_ic_default_card = 0x7f08040e;

    public static int nfc_ic_default_contactless = 0x7f08040f;

    public static int nfc_ic_diners = 0x7f080410;

    public static int nfc_ic_finger = 0x7f080411;

    public static int nfc_ic_lock_modo = 0x7f080412;

    public static int nfc_ic_maestro = 0x7f080413;

    public static int nfc_ic_master = 0x7f080414;

    public static int nfc_ic_menu = 0x7f080415;

    public static int nfc_ic_menu_selected = 0x7f080416;

    public static int nfc_ic_modo_checkbox_background = 0x7f080417;

    public static int nfc_ic_payment_card = 0x7f080418;

    public static int nfc_ic_payment_declined = 0x7f080419;

    public static int nfc_ic_payment_pending = 0x7f08041a;

    public static int nfc_ic_remove = 0x7f08041b;

    public static int nfc_ic_success_modo = 0x7f08041c;

    public static int nfc_ic_system_warning = 0x7f08041d;

    public static int nfc_ic_toast_check_v2 = 0x7f08041e;

    public static int nfc_ic_transit_setting_bus = 0x7f08041f;

    public static int nfc_ic_transit_setting_card = 0x7f080420;

    public static int nfc_ic_visa = 0x7f080421;

    public static int nfc_ic_visa_logo = 0x7f080422;

    public static int nfc_ic_visa_transit = 0x7f080423;

    public static int nfc_ic_warning_toast = 0x7f080424;

    public static int nfc_icon_check_cvv_modo = 0x7f080425;

    public static int nfc_icon_simple_add_card = 0x7f080426;

    public static int nfc_icon_simple_error = 0x7f080427;

    public static int nfc_icon_visa_small_modo = 0x7f080428;

    public static int nfc_illustra_card_amex = 0x7f080429;

    public static int nfc_ilustra_credit_card_cvv = 0x7f08042a;

    public static int nfc_onboarding = 0x7f08042b;

    public static int nfc_selector_button_payment = 0x7f08042c;

    public static int nfc_selector_menu = 0x7f08042d;

    public static int nfc_shape_button_green1 = 0x7f08042e;

    public static int quickaccess_icon = 0x7f08044d;
  }

  /** fraction resource */
  public static final class fraction {
    private fraction() {}

    public static int nfc_top_guideline_percentage = 0x7f0a0001;
  }

  /** id resource */
  public static final class id {
    private id() {}

    public static int action_fragment_card_enrollment_successful_to_fragment_payment_methods =
        0x7f0b004d;

    public static int action_fragment_card_enrollment_to_fragment_card_enrollment_successful =
        0x7f0b004e;

    public static int action_fragment_card_enrollment_to_fragment_generic_error = 0x7f0b004f;

    public static int action_fragment_cvv_to_fragment_generic_error = 0x7f0b0053;

    public static int action_fragment_cvv_to_fragment_tnc = 0x7f0b0056;

    public static int action_fragment_default_contactless_to_fragment_generic_error = 0x7f0b0057;

    public static int action_fragment_default_contactless_to_fragment_payment_methods = 0x7f0b0058;

    public static int action_fragment_generic_error_to_fragment_payment_methods = 0x7f0b005b;

    public static int action_fragment_new_default_contactless_to_fragment_payment_methods =
        0x7f0b0065;

    public static int action_fragment_onboarding_to_fragment_cvv = 0x7f0b0067;

    public static int action_fragment_onboarding_to_fragment_payment_methods = 0x7f0b0068;

    public static int action_fragment_payment_methods_menu_to_fragment_choose_default_contactless =
        0x7f0b006b;

    public static int action_fragment_payment_methods_menu_to_fragment_remove_enrollment =
        0x7f0b006c;

    public static int action_fragment_payment_methods_menu_to_fragment_transit_auth_setting =
        0x7f0b006d;

    public static int action_fragment_payment_methods_to_fragment_cvv = 0x7f0b006e;

    public static int action_fragment_payment_methods_to_fragment_transit_auth_setting = 0x7f0b006f;

    public static int action_fragment_payment_methods_to_new_default_contactless = 0x7f0b0070;

    public static int action_fragment_payment_to_fragment_generic_error = 0x7f0b0074;

    public static int action_fragment_remove_enrollment_to_fragment_new_default_contactless =
        0x7f0b0083;

    public static int action_fragment_remove_enrollment_to_fragment_payment_methods = 0x7f0b0084;

    public static int action_fragment_tnc_to_fragment_card_enrollment = 0x7f0b008b;

    public static int action_to_fragment_payment_methods_menu = 0x7f0b0095;

    public static int activate_button = 0x7f0b0099;

    public static int arrowImageView = 0x7f0b00b9;

    public static int back_button_image_view = 0x7f0b00c7;

    public static int background = 0x7f0b00c9;

    public static int banner_container = 0x7f0b00ce;

    public static int barrier = 0x7f0b00d3;

    public static int bottom_guideline = 0x7f0b00e5;

    public static int busIcon = 0x7f0b0112;

    public static int busInfo = 0x7f0b0113;

    public static int busInfoIcon = 0x7f0b0114;

    public static int busInfoTextView = 0x7f0b0115;

    public static int button_continue = 0x7f0b011a;

    public static int button_group = 0x7f0b011e;

    public static int cardInfo = 0x7f0b012b;

    public static int cardInfoIcon = 0x7f0b012c;

    public static int cardInfoTextView = 0x7f0b012d;

    public static int card_view = 0x7f0b0130;

    public static int cards_recycler_view = 0x7f0b0131;

    public static int cl_bottom_container = 0x7f0b014b;

    public static int close_screen = 0x7f0b0156;

    public static int confirm_button = 0x7f0b0162;

    public static int constraint_data = 0x7f0b0165;

    public static int contactless_view = 0x7f0b0169;

    public static int container_view = 0x7f0b016d;

    public static int continue_button = 0x7f0b0178;

    public static int cvv_progress_view = 0x7f0b0187;

    public static int description = 0x7f0b0196;

    public static int descriptionCardView = 0x7f0b0197;

    public static int edit_text_cvv = 0x7f0b01bb;

    public static int end_guideline = 0x7f0b01c8;

    public static int enterCvvView = 0x7f0b01cc;

    public static int error_screen_view = 0x7f0b01ce;

    public static int fragment_card_enrollment = 0x7f0b022d;

    public static int fragment_card_enrollment_successful = 0x7f0b022e;

    public static int fragment_choose_default_contactless = 0x7f0b022f;

    public static int fragment_cvv_nfc = 0x7f0b0232;

    public static int fragment_generic_error = 0x7f0b0234;

    public static int fragment_new_default_contactless = 0x7f0b0237;

    public static int fragment_onboarding_nfc = 0x7f0b0238;

    public static int fragment_payment = 0x7f0b0239;

    public static int fragment_payment_methods_menu = 0x7f0b023d;

    public static int fragment_payment_methods_nfc = 0x7f0b023e;

    public static int fragment_remove_enrollment = 0x7f0b0246;

    public static int fragment_tnc = 0x7f0b0249;

    public static int fragment_transit_auth_setting = 0x7f0b024a;

    public static int generic_error_subtitle = 0x7f0b0250;

    public static int generic_error_title = 0x7f0b0251;

    public static int groupManualPayment = 0x7f0b0263;

    public static int groupPaymentMethod = 0x7f0b0264;

    public static int header_view = 0x7f0b027d;

    public static int header_view_constraint = 0x7f0b027e;

    public static int iconImageView = 0x7f0b028f;

    public static int icon_button_layout = 0x7f0b0291;

    public static int icon_image_view = 0x7f0b0295;

    public static int imageView = 0x7f0b029b;

    public static int image_view_cvv = 0x7f0b02a2;

    public static int image_view_error_warning = 0x7f0b02a3;

    public static int image_view_success = 0x7f0b02ac;

    public static int imageview_checkbox = 0x7f0b02b2;

    public static int imageview_checkbox_background = 0x7f0b02b3;

    public static int imageview_checkbox_circle = 0x7f0b02b4;

    public static int includeTyc = 0x7f0b02c7;

    public static int issuer_logo = 0x7f0b02f0;

    public static int item_icon = 0x7f0b02f4;

    public static int items = 0x7f0b02fa;

    public static int iv_bank_logo = 0x7f0b02ff;

    public static int iv_bottom_background_nfc = 0x7f0b0301;

    public static int iv_default_contactless = 0x7f0b0302;

    public static int iv_issuer_background = 0x7f0b0304;

    public static int iv_issuer_logo = 0x7f0b0305;

    public static int iv_onboarding_nfc = 0x7f0b0308;

    public static int iv_snack_bar_modo = 0x7f0b030b;

    public static int ll_card_number = 0x7f0b033b;

    public static int loader = 0x7f0b033d;

    public static int loading_lottie = 0x7f0b033f;

    public static int lottieTapPending = 0x7f0b0343;

    public static int lottieTapSuccess = 0x7f0b0344;

    public static int lottie_confetti = 0x7f0b0347;

    public static int mainContainer = 0x7f0b0350;

    public static int manualPaymentHeader = 0x7f0b0352;

    public static int menu_container = 0x7f0b0374;

    public static int menu_image_view = 0x7f0b0376;

    public static int nav_host_fragment = 0x7f0b03a9;

    public static int nfc_icon_view = 0x7f0b03b6;

    public static int page_indicator = 0x7f0b03dc;

    public static int paymentHeader = 0x7f0b03e7;

    public static int payment_button = 0x7f0b03ea;

    public static int payment_navigation = 0x7f0b03ef;

    public static int primary_button = 0x7f0b0402;

    public static int progressView = 0x7f0b0411;

    public static int progress_view = 0x7f0b0414;

    public static int relative_layout_background_card = 0x7f0b0421;

    public static int remember_later_button = 0x7f0b0422;

    public static int root = 0x7f0b0444;

    public static int rv_cards = 0x7f0b0453;

    public static int secondary_button = 0x7f0b047d;

    public static int snack_bar_view = 0x7f0b0491;

    public static int start_guideline = 0x7f0b04aa;

    public static int subtitle = 0x7f0b04b5;

    public static int subtract = 0x7f0b04b6;

    public static int sv_terms_conditions = 0x7f0b04ba;

    public static int switchButton = 0x7f0b04bb;

    public static int switchContainer = 0x7f0b04bc;

    public static int switchLabel = 0x7f0b04bd;

    public static int tag_default_contactless = 0x7f0b04c5;

    public static int terms_and_conditions_text_view = 0x7f0b04d4;

    public static int text_view_cvv = 0x7f0b04ec;

    public static int text_view_pay = 0x7f0b04ef;

    public static int text_view_title_header = 0x7f0b04f5;

    public static int textview_card_activated = 0x7f0b0500;

    public static int textview_default_wallet = 0x7f0b0505;

    public static int textview_payment_info_total_card_view_title = 0x7f0b050d;

    public static int textview_tyc = 0x7f0b0515;

    public static int title = 0x7f0b051b;

    public static int titleCardView = 0x7f0b051c;

    public static int titleTextView = 0x7f0b051e;

    public static int title_text_view = 0x7f0b0529;

    public static int toast_icon = 0x7f0b052b;

    public static int toast_message = 0x7f0b052c;

    public static int top_guideline = 0x7f0b0540;

    public static int transitAuthSettingBanner = 0x7f0b0545;

    public static int tv_card_type = 0x7f0b0570;

    public static int tv_default_contactless = 0x7f0b0577;

    public static int tv_default_contactless_description = 0x7f0b0578;

    public static int tv_default_contactless_title = 0x7f0b0579;

    public static int tv_expiry = 0x7f0b057b;

    public static int tv_last_digits = 0x7f0b057f;

    public static int tv_remove_enrollment_description = 0x7f0b0586;

    public static int tv_remove_enrollment_title = 0x7f0b0587;

    public static int tv_snack_bar_modo = 0x7f0b0589;

    public static int tv_title_new_default_contactless = 0x7f0b0590;

    public static int view_ = 0x7f0b05ae;

    public static int view_card_info = 0x7f0b05af;
  }

  /** layout resource */
  public static final class layout {
    private layout() {}

    public static int nfc_activity_modo_sdk = 0x7f0e00d8;

    public static int nfc_credit_card_item_view = 0x7f0e00d9;

    public static int nfc_fragment_base = 0x7f0e00da;

    public static int nfc_fragment_card_check_eligibility = 0x7f0e00db;

    public static int nfc_fragment_card_enrollment_successful = 0x7f0e00dc;

    public static int nfc_fragment_choose_default_contactless = 0x7f0e00dd;

    public static int nfc_fragment_cvv = 0x7f0e00de;

    public static int nfc_fragment_cvv_enter_card_cvv_view = 0x7f0e00df;

    public static int nfc_fragment_enrollment = 0x7f0e00e0;

    public static int nfc_fragment_generic_error = 0x7f0e00e1;

    public static int nfc_fragment_new_default_contactless = 0x7f0e00e2;

    public static int nfc_fragment_onboarding_screen = 0x7f0e00e3;

    public static int nfc_fragment_payment = 0x7f0e00e4;

    public static int nfc_fragment_payment_methods = 0x7f0e00e5;

    public static int nfc_fragment_payment_methods_menu = 0x7f0e00e6;

    public static int nfc_fragment_remove_enrollment = 0x7f0e00e7;

    public static int nfc_fragment_tnc = 0x7f0e00e8;

    public static int nfc_fragment_transit_auth_setting = 0x7f0e00e9;

    public static int nfc_header_view = 0x7f0e00ea;

    public static int nfc_icon_button_view = 0x7f0e00eb;

    public static int nfc_layout_banner_view = 0x7f0e00ec;

    public static int nfc_layout_card_info = 0x7f0e00ed;

    public static int nfc_layout_card_view = 0x7f0e00ee;

    public static int nfc_layout_generic_error = 0x7f0e00ef;

    public static int nfc_layout_manual_payment_header = 0x7f0e00f0;

    public static int nfc_layout_modo_switch_button = 0x7f0e00f1;

    public static int nfc_layout_payment_header = 0x7f0e00f2;

    public static int nfc_layout_progress_view = 0x7f0e00f3;

    public static int nfc_layout_toast = 0x7f0e00f4;

    public static int nfc_layout_tyc = 0x7f0e00f5;

    public static int nfc_payment_methods_menu_item = 0x7f0e00f6;

    public static int nfc_view_card_info = 0x7f0e00f7;

    public static int nfc_view_payment_method_data = 0x7f0e00f8;

    public static int nfc_view_snack_bar = 0x7f0e00f9;

    public static int nfc_view_tag_default_contactless = 0x7f0e00fa;
  }

  /** navigation resource */
  public static final class navigation {
    private navigation() {}

    public static int sdk_nfc_nav_graph = 0x7f120001;
  }

  /** raw resource */
  public static final class raw {
    private raw() {}

    public static int nfc_check_success_lottie = 0x7f140024;

    public static int nfc_check_success_sound = 0x7f140025;

    public static int nfc_confetti_lottie = 0x7f140026;

    public static int nfc_loading_lottie = 0x7f140027;

    public static int nfc_mastercard_lottie = 0x7f140028;

    public static int nfc_phone_loop = 0x7f140029;

    public static int nfc_promo_diamond = 0x7f14002a;

    public static int nfc_success_lottie = 0x7f14002b;

    public static int nfc_success_transport_lottie = 0x7f14002c;

    public static int nfc_tap_error_sound = 0x7f14002d;

    public static int nfc_visa_token_lottie = 0x7f14002e;
  }

  /** string resource */
  public static final class string {
    private string() {}

    public static int card_enrollment_error_subtitle = 0x7f1501d7;

    public static int card_enrollment_error_title = 0x7f1501d8;

    public static int cvv_fragment_instructivo_cvv = 0x7f15024b;

    public static int cvv_fragment_placeholder = 0x7f15024c;

    public static int cvv_fragment_visa_credit_santander_1234 = 0x7f15024e;

    public static int default_contactless_description = 0x7f15025d;

    public static int default_contactless_error_subtitle = 0x7f15025e;

    public static int default_contactless_error_title = 0x7f15025f;

    public static int default_contactless_header = 0x7f150260;

    public static int default_contactless_success = 0x7f150261;

    public static int default_contactless_title = 0x7f150262;

    public static int enrollment_state_digitization_code_aquired = 0x7f150288;

    public static int enrollment_state_digitization_code_aquired_enrollment_needed = 0x7f150289;

    public static int enrollment_state_digitization_failed = 0x7f15028a;

    public static int enrollment_state_digitization_finished = 0x7f15028b;

    public static int enrollment_state_digitization_started = 0x7f15028c;

    public static int enrollment_state_eligibility_failed = 0x7f15028d;

    public static int enrollment_state_eligibility_started = 0x7f15028e;

    public static int enrollment_state_enrollment_code_required = 0x7f15028f;

    public static int enrollment_state_enrollment_failed = 0x7f150290;

    public static int enrollment_state_enrollment_finished = 0x7f150291;

    public static int enrollment_state_enrollment_started = 0x7f150292;

    public static int enrollment_state_inactive = 0x7f150293;

    public static int enrollment_state_terms_and_conditions = 0x7f150294;

    public static int enrollment_state_wse_failed = 0x7f150295;

    public static int enrollment_state_wse_finished = 0x7f150296;

    public static int enrollment_state_wse_started = 0x7f150297;

    public static int error_fragment_activate_another_card = 0x7f1502a2;

    public static int error_fragment_an_error_occurred_with_this_card = 0x7f1502a3;

    public static int error_fragment_an_error_occurred_with_whits_card_subtitle = 0x7f1502a4;

    public static int error_fragment_button_go_back = 0x7f1502a5;

    public static int error_fragment_card_fpan_not_eligible_error_message = 0x7f1502a6;

    public static int error_fragment_card_fpan_not_eligible_error_title = 0x7f1502a7;

    public static int error_fragment_card_not_existing_button = 0x7f1502a8;

    public static int error_fragment_card_not_existing_description = 0x7f1502a9;

    public static int error_fragment_card_not_existing_title = 0x7f1502aa;

    public static int error_fragment_card_out_of_payment_keys_button = 0x7f1502ab;

    public static int error_fragment_card_out_of_payment_keys_description = 0x7f1502ac;

    public static int error_fragment_card_out_of_payment_keys_title = 0x7f1502ad;

    public static int error_fragment_error_no_mapped_button = 0x7f1502ae;

    public static int error_fragment_error_no_mapped_description = 0x7f1502af;

    public static int error_fragment_error_no_mapped_title = 0x7f1502b0;

    public static int error_fragment_no_default_card_button = 0x7f1502b1;

    public static int error_fragment_no_default_card_description = 0x7f1502b2;

    public static int error_fragment_no_default_card_title = 0x7f1502b3;

    public static int error_fragment_payment_not_allowed_secure_wallet_enrollment_required_button =
        0x7f1502b4;

    public static int error_fragment_payment_not_allowed_secure_wallet_enrollment_required_description =
        0x7f1502b5;

    public static int error_fragment_payment_not_allowed_secure_wallet_enrollment_required_title =
        0x7f1502b6;

    public static int error_fragment_payment_not_allowed_upgrade_needed_button = 0x7f1502b7;

    public static int error_fragment_payment_not_allowed_upgrade_needed_description = 0x7f1502b8;

    public static int error_fragment_payment_not_allowed_upgrade_needed_title = 0x7f1502b9;

    public static int fragment_auth_setting_auth_disabled = 0x7f150334;

    public static int fragment_auth_setting_auth_enabled = 0x7f150335;

    public static int fragment_auth_setting_card_info = 0x7f150336;

    public static int fragment_auth_setting_subtitle = 0x7f150337;

    public static int fragment_auth_setting_switch_label = 0x7f150338;

    public static int fragment_auth_setting_title = 0x7f150339;

    public static int fragment_auth_setting_transit_info = 0x7f15033a;

    public static int fragment_card_enroll_successful_card_activated = 0x7f15033b;

    public static int fragment_card_enroll_successful_confirm_button_title = 0x7f15033c;

    public static int fragment_card_enroll_successful_continue_button_title = 0x7f15033d;

    public static int fragment_card_enroll_successful_default_wallet_title = 0x7f15033e;

    public static int fragment_card_enroll_successful_remember_later_title = 0x7f15033f;

    public static int fragment_generic_error_button_title = 0x7f150341;

    public static int fragment_generic_error_cancel = 0x7f150342;

    public static int fragment_generic_error_subtitle = 0x7f150343;

    public static int fragment_generic_error_title = 0x7f150344;

    public static int fragment_new_default_contactless_snack_bar = 0x7f150353;

    public static int fragment_new_default_contactless_title = 0x7f150354;

    public static int fragment_payment_methods_menu_delete_contactless = 0x7f150355;

    public static int fragment_payment_methods_menu_fingerprint_config = 0x7f150356;

    public static int fragment_payment_methods_menu_set_default = 0x7f150357;

    public static int fragment_payment_successful_payment_info_card_view_title = 0x7f15035b;

    public static int fragment_remove_enrollment_button_text = 0x7f150361;

    public static int fragment_remove_enrollment_description = 0x7f150362;

    public static int fragment_remove_enrollment_description_default_contactless = 0x7f150363;

    public static int fragment_remove_enrollment_header_title = 0x7f150364;

    public static int fragment_remove_enrollment_title = 0x7f150365;

    public static int fragment_remove_enrollment_title_default_contactless = 0x7f150366;

    public static int fragment_tnc_title = 0x7f150368;

    public static int fragment_transit_payment_successful_payment_button = 0x7f150369;

    public static int fragment_transit_payment_successful_payment_subtitle = 0x7f15036a;

    public static int fragment_transit_payment_successful_payment_title = 0x7f15036b;

    public static int fragment_transit_payment_successful_payment_toast_message = 0x7f15036c;

    public static int hce_aid_group_description = 0x7f15038e;

    public static int hce_service_description = 0x7f15038f;

    public static int hce_service_label = 0x7f150390;

    public static int loading_screen_fragment_processing_card_title = 0x7f15042a;

    public static int loading_screen_fragment_processing_security_code_title = 0x7f15042b;

    public static int loading_screen_fragment_take_a_few_moments_description = 0x7f15042c;

    public static int mg_error_sdk_already_init = 0x7f1504ab;

    public static int nfc_button_back = 0x7f1504fe;

    public static int nfc_button_continue = 0x7f1504ff;

    public static int nfc_card_expiry_date_double_format = 0x7f150500;

    public static int nfc_card_expiry_date_single_format = 0x7f150501;

    public static int nfc_card_last_four_digits_format = 0x7f150502;

    public static int nfc_card_type_credit = 0x7f150503;

    public static int nfc_card_type_debit = 0x7f150504;

    public static int nfc_general_error_subtitle = 0x7f150505;

    public static int nfc_general_error_title = 0x7f150506;

    public static int nfc_go_to_home = 0x7f150507;

    public static int nfc_payment_error_button_back_cards = 0x7f150508;

    public static int nfc_payment_error_button_try_again = 0x7f150509;

    public static int nfc_quickaccess_label = 0x7f15050a;

    public static int nfc_quickaccess_label_empty_state = 0x7f15050b;

    public static int nfc_reward_on_payment_method_plural = 0x7f15050c;

    public static int nfc_reward_on_payment_method_single = 0x7f15050d;

    public static int on_board_fragment_activate_contactless_payment = 0x7f150531;

    public static int on_board_fragment_description_card_view_onboard = 0x7f150532;

    public static int on_board_fragment_title_card_view_onboard = 0x7f150533;

    public static int payment_fragment_alert_negative_btn = 0x7f150549;

    public static int payment_fragment_alert_title = 0x7f15054a;

    public static int payment_fragment_biometric_dialog_description = 0x7f15054b;

    public static int payment_fragment_enter_fingerprint = 0x7f15054c;

    public static int payment_fragment_header_view_title = 0x7f15054d;

    public static int payment_fragment_on_tap_success = 0x7f15054e;

    public static int payment_fragment_pos_comm_disconnected = 0x7f15054f;

    public static int payment_fragment_progress_processing_description = 0x7f150550;

    public static int payment_fragment_progress_processing_title = 0x7f150551;

    public static int payment_fragment_progress_step_three_description = 0x7f150552;

    public static int payment_fragment_progress_step_three_title = 0x7f150553;

    public static int payment_fragment_progress_view_title = 0x7f150554;

    public static int payment_fragment_set_up_fingerprint = 0x7f150555;

    public static int payment_fragment_total_amount_title = 0x7f150556;

    public static int payment_fragment_verify_identity_alert = 0x7f150557;

    public static int payment_methods_fragment_activate_wallet_button_title = 0x7f150559;

    public static int payment_methods_fragment_alert_to_settings = 0x7f15055a;

    public static int payment_methods_fragment_available_to_pay = 0x7f15055b;

    public static int payment_methods_fragment_bring_your_phone_title_payment_methods = 0x7f15055c;

    public static int payment_methods_fragment_button_title_activate = 0x7f15055d;

    public static int payment_methods_fragment_button_title_pay = 0x7f15055e;

    public static int payment_methods_fragment_contact_enabled = 0x7f15055f;

    public static int payment_methods_fragment_default_app_set = 0x7f150560;

    public static int payment_methods_fragment_default_contactless = 0x7f150561;

    public static int payment_methods_fragment_go_to_settings = 0x7f150562;

    public static int payment_methods_fragment_header_view_title = 0x7f150563;

    public static int payment_methods_fragment_subtitle = 0x7f150564;

    public static int payment_methods_fragment_title = 0x7f150565;

    public static int payment_methods_fragment_transit_setting_banner_description = 0x7f150566;

    public static int payment_methods_fragment_transit_setting_banner_title = 0x7f150567;

    public static int payment_methods_loading_message = 0x7f150568;

    public static int payment_offline_fragment_currency_symbol = 0x7f150569;

    public static int payment_offline_fragment_tap_pay = 0x7f15056a;

    public static int payment_offline_fragment_title = 0x7f15056b;

    public static int payment_offline_header_view_title = 0x7f15056c;

    public static int process_payment_processing_payment_fragment = 0x7f15058b;

    public static int push_provider_missing = 0x7f150595;

    public static int push_received_sdk_not_initialized = 0x7f150596;

    public static int push_received_transaction_history = 0x7f150597;

    public static int push_received_unknown = 0x7f150598;

    public static int push_token_missing = 0x7f150599;

    public static int webview_fragment_accept_tyc_links = 0x7f1506c6;
  }

  /** style resource */
  public static final class style {
    private style() {}

    public static int NfcBaseBottomSheetMenu = 0x7f160172;

    public static int NfcBottomSheetModal = 0x7f160173;

    public static int NfcBottomSheetShapeAppearance = 0x7f160174;

    public static int NfcLoaderStyle = 0x7f160175;

    public static int Theme_CynoRixNFC = 0x7f1602cf;
  }

  /** styleable resource */
  public static final class styleable {
    private styleable() {}

    public static int NfcBannerView_description;

    public static int NfcBannerView_icon = 1;

    public static int NfcBannerView_title = 2;

    public static int NfcHeaderView_android_src;

    public static int NfcHeaderView_colorBackButtonHeader = 1;

    public static int NfcHeaderView_fontSize = 2;

    public static int NfcHeaderView_text = 3;

    public static int NfcIconButtonView_android_src;

    public static int NfcIconButtonView_colorBackgroundIconButton = 1;

    public static int NfcIconButtonView_colorIconButton = 2;

    public static int NfcIconButtonView_radiusIconButton = 3;

    public static int NfcIconButtonView_textIconButton = 4;

    public static int NfcModoButton_disabledBorderColor;

    public static int NfcModoButton_disabledColor = 1;

    public static int NfcModoButton_fontDisabledColor = 2;

    public static int NfcModoButton_fontNormalColor = 3;

    public static int NfcModoButton_normalBorderColor = 4;

    public static int NfcModoButton_normalColor = 5;

    public static int NfcModoButton_pressedBorderColor = 6;

    public static int NfcModoButton_pressedColor = 7;

    public static int NfcModoButton_radiusCorner = 8;

    public static int[] NfcBannerView = new int[]{
      0x7f0401c4,
      0x7f04029c,
      0x7f04058d
    };

    public static int[] NfcHeaderView = new int[]{
      0x01010119,
      0x7f040135,
      0x7f040273,
      0x7f04052c
    };

    public static int[] NfcIconButtonView = new int[]{
      0x01010119,
      0x7f040137,
      0x7f04013f,
      0x7f040452,
      0x7f04055c
    };

    public static int[] NfcModoButton = new int[]{
      0x7f0401c9,
      0x7f0401ca,
      0x7f040268,
      0x7f04026a,
      0x7f0403f8,
      0x7f0403f9,
      0x7f04043e,
      0x7f04043f,
      0x7f040451
    };
  }

  /** xml resource */
  public static final class xml {
    private xml() {}

    public static int apduservice = 0x7f180000;

    public static int quickaccesswallet_configuration = 0x7f18000d;
  }
}
