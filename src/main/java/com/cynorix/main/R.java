package com.cynorix.main;

public final class R {

  private R() {}

  public static final class anim {
    private anim() {}

    public static int slide_in = 2130772058;

    public static int slide_out = 2130772059;
  }

  public static final class array {
    private array() {}

    public static int autosize_reward_Text = 2130903041;

    public static int com_google_android_gms_fonts_certs = 2130903042;

    public static int com_google_android_gms_fonts_certs_dev = 2130903043;

    public static int com_google_android_gms_fonts_certs_prod = 2130903044;
  }

  public static final class attr {
    private attr() {}

    public static int colorBackButton = 2130968884;

    public static int colorBackButtonHeader = 2130968885;

    public static int colorBackgroundIconButton = 2130968887;

    public static int colorIconButton = 2130968895;

    public static int disabledBorderColor = 2130969033;

    public static int disabledColor = 2130969034;

    public static int fontDisabledColor = 2130969192;

    public static int fontNormalColor = 2130969194;

    public static int fontSize = 2130969203;

    public static int fontSizeTextIconButton = 2130969204;

    public static int isVisible = 2130969284;

    public static int normalBorderColor = 2130969592;

    public static int normalColor = 2130969593;

    public static int pressedBorderColor = 2130969662;

    public static int pressedColor = 2130969663;

    public static int primaryButtonRadius = 2130969668;

    public static int radiusCorner = 2130969681;

    public static int radiusIconButton = 2130969682;

    public static int text = 2130969900;

    public static int textIconButton = 2130969948;
  }

  public static final class bool {
    private bool() {}

    public static int should_hide_loyalty_banner = 2131034119;

    public static int should_hide_success_icon = 2131034120;

    public static int should_hide_tag_single_payment = 2131034121;
  }

  public static final class color {
    private color() {}

    public static int alert_view_text_color_dark_theme = 2131099675;

    public static int background = 2131099689;

    public static int background_tooltip_cashout = 2131099694;

    public static int bg_scan = 2131099696;

    public static int black = 2131099699;

    public static int black_12 = 2131099700;

    public static int black_75 = 2131099701;

    public static int black_opacity_20 = 2131099702;

    public static int black_opacity_5 = 2131099703;

    public static int blue_visa = 2131099706;

    public static int bottom_sheet_overlay_color = 2131099709;

    public static int button_payment = 2131099724;

    public static int cft_tna = 2131099734;

    public static int dark_3 = 2131099756;

    public static int dark_40 = 2131099757;

    public static int droplet_text_color = 2131099823;

    public static int fade_out = 2131099836;

    public static int fucsia_5 = 2131099843;

    public static int fucsia_alerta = 2131099844;

    public static int gray = 2131099849;

    public static int gray_20 = 2131099850;

    public static int gray_22 = 2131099851;

    public static int gray_8 = 2131099852;

    public static int gray_80 = 2131099853;

    public static int green1 = 2131099855;

    public static int green3 = 2131099856;

    public static int green6 = 2131099857;

    public static int green_stafe = 2131099858;

    public static int negro_modo = 2131100561;

    public static int payment_amount = 2131100601;

    public static int payment_dark = 2131100602;

    public static int payment_grey = 2131100603;

    public static int payment_primary = 2131100604;

    public static int payment_primary_darker = 2131100605;

    public static int pink = 2131100608;

    public static int primary_dark_green = 2131100615;

    public static int purple_200 = 2131100625;

    public static int purple_500 = 2131100626;

    public static int purple_700 = 2131100627;

    public static int rewards_banner_grey = 2131100630;

    public static int rewards_banner_grey_alternative = 2131100631;

    public static int rewards_default = 2131100632;

    public static int rewards_gray_60 = 2131100633;

    public static int rippelColor = 2131100634;

    public static int shadow = 2131100649;

    public static int teal_200 = 2131100669;

    public static int teal_700 = 2131100670;

    public static int violet = 2131100706;

    public static int warning_alert_background = 2131100707;

    public static int white = 2131100709;

    public static int yellow = 2131100711;
  }

  public static final class dimen {
    private dimen() {}

    public static int accountCard_ivIsFavourite_marginEnd = 2131166025;

    public static int accountCard_ivIsFavourite_marginTop = 2131166026;

    public static int accountCard_llAccountType_marginBottom = 2131166027;

    public static int accountCard_tv_amount_marginBottom = 2131166028;

    public static int account_amount_money_symbol_font_size = 2131166029;

    public static int account_bank_logo_size = 2131166030;

    public static int account_card_background_margin_top = 2131166031;

    public static int activity_item_margin_horizontal = 2131166033;

    public static int activity_item_textviews_margin_end = 2131166034;

    public static int activity_item_textviews_margin_start = 2131166035;

    public static int amount_account_card_text_size = 2131166037;

    public static int amount_margin_top_payment_confirm = 2131166038;

    public static int amount_padding_vertical = 2131166039;

    public static int bigAmount = 2131166044;

    public static int card_amount_integer_font_size_10_digits = 2131166049;

    public static int card_amount_integer_font_size_12_digits = 2131166050;

    public static int card_amount_integer_font_size_default = 2131166051;

    public static int card_amount_money_symbol_font_size = 2131166052;

    public static int card_selected_marginBottom_payment_confirm = 2131166053;

    public static int cl_refund_height = 2131166057;

    public static int cl_refund_margin_bottom = 2131166058;

    public static int cl_refund_margin_horizontal = 2131166059;

    public static int comma_amount_padding_bottom = 2131166061;

    public static int container_cards_height = 2131166069;

    public static int creditCard_marginBottom = 2131166071;

    public static int creditCard_tv_card_type_marginEnd = 2131166072;

    public static int credit_card_background_margin_top = 2131166073;

    public static int credit_card_bank_logo_height = 2131166074;

    public static int credit_card_bank_logo_margin_end = 2131166075;

    public static int credit_card_bank_logo_margin_start = 2131166076;

    public static int credit_card_bank_logo_margin_top = 2131166077;

    public static int credit_card_margin_horizontal = 2131166078;

    public static int credit_card_margin_start = 2131166079;

    public static int cvv_imageCvv_height = 2131166080;

    public static int cvv_imageCvv_width = 2131166081;

    public static int cvv_image_view_cvv_marginHorizontal = 2131166082;

    public static int cvv_image_view_cvv_marginTop = 2131166083;

    public static int decimal_padding_bottom = 2131166085;

    public static int default_margin_horizontal = 2131166087;

    public static int dots_indicator_vertical_margin = 2131166138;

    public static int edittext_cvv_paddingVertical = 2131166139;

    public static int general_back_button_size = 2131166181;

    public static int guideline_bottom_percent_scan_qr = 2131166182;

    public static int guideline_top_percent_scan_qr = 2131166183;

    public static int hand_container_width = 2131166184;

    public static int hand_scratch_animation_height = 2131166185;

    public static int hand_scratch_animation_width = 2131166186;

    public static int hand_scratch_descripcion_marginTop = 2131166187;

    public static int hand_scratch_descripcion_text_size = 2131166188;

    public static int help_button_height = 2131166189;

    public static int help_button_marginEnd = 2131166190;

    public static int help_button_marginTop = 2131166191;

    public static int help_button_width = 2131166192;

    public static int image_view_arrow_right_dimen = 2131166201;

    public static int image_view_refund_dimen = 2131166202;

    public static int include_card_selected_marginBottom = 2131166203;

    public static int include_card_selected_marginStart = 2131166204;

    public static int include_card_selected_marginTop = 2131166205;

    public static int installments_elements_dimens = 2131166208;

    public static int installments_item_margin_bottom = 2131166209;

    public static int itemMerchantInfo = 2131166210;

    public static int itemMerchantInfoLabel = 2131166211;

    public static int item_decoration_margin_horizontal = 2131166212;

    public static int iv_not_allowed_margin_bottom = 2131166216;

    public static int iv_success_marginTop = 2131166217;

    public static int line_height = 2131166218;

    public static int line_height_margin_bottom = 2131166219;

    public static int line_height_margin_horizontal = 2131166220;

    public static int line_height_margin_top = 2131166221;

    public static int line_height_stroke_radius = 2131166222;

    public static int line_stroke_radius_margin_bottom = 2131166223;

    public static int line_stroke_radius_margin_top = 2131166224;

    public static int line_width_stroke_radius = 2131166225;

    public static int llButtons_marginBottom = 2131166227;

    public static int llButtons_marginHorizontals = 2131166228;

    public static int ll_amount_marginTop = 2131166229;

    public static int loader_size = 2131166230;

    public static int loading_lottie_height = 2131166231;

    public static int loading_lottie_width = 2131166232;

    public static int loan_card_background_margin_top = 2131166233;

    public static int lose_tooltip_container_marginTop = 2131166234;

    public static int lottieLoading_marginTop = 2131166235;

    public static int lottieLoading_size = 2131166236;

    public static int lottie_inOut_height = 2131166237;

    public static int loyalty_banner_margintop = 2131166238;

    public static int loyalty_button_close_margin = 2131166239;

    public static int loyalty_button_close_size = 2131166240;

    public static int loyalty_main_image_height = 2131166241;

    public static int loyalty_main_image_width = 2131166242;

    public static int loyalty_membership_buttons_font_size = 2131166243;

    public static int loyalty_membership_buttons_margin_bottom = 2131166244;

    public static int loyalty_membership_description_font_size = 2131166245;

    public static int loyalty_membership_description_margin_top = 2131166246;

    public static int loyalty_membership_number_font_size = 2131166247;

    public static int loyalty_membership_number_margin_start = 2131166248;

    public static int loyalty_membership_number_margin_top = 2131166249;

    public static int loyalty_membership_title_font_size = 2131166250;

    public static int loyalty_membership_title_margin_top = 2131166251;

    public static int loyalty_success_view_top_margin = 2131166252;

    public static int marginDrawable_errorView = 2131166641;

    public static int marginEnd_textView_errorView = 2131166642;

    public static int marginHorizontal_errorView_Numpad = 2131166643;

    public static int marginStart_textView_errorView = 2131166644;

    public static int marginTop_ivMerchantLogo = 2131166645;

    public static int marginTop_tvMerchantName = 2131166646;

    public static int margin_bottom_edit_text_cvv = 2131166647;

    public static int margin_bottom_image_cvv = 2131166648;

    public static int margin_top_prisma_lottie = 2131166649;

    public static int merchantInfo_MarginHorizontal = 2131166687;

    public static int merchantInfo_marginTop = 2131166688;

    public static int merchantPlaceHolder = 2131166689;

    public static int methods_margin_bottom = 2131166690;

    public static int methods_margin_top = 2131166691;

    public static int numpad_dimen = 2131166950;

    public static int numpad_text_size = 2131166951;

    public static int paddingTop_errorView = 2131166952;

    public static int padding_errorView = 2131166953;

    public static int paymentMethodInfo_height = 2131166954;

    public static int payment_method_info_margin_top = 2131166955;

    public static int payment_method_item_decoration_margin = 2131166956;

    public static int payment_methods_button_continue_height = 2131166957;

    public static int payment_methods_iv_paying = 2131166958;

    public static int payment_methods_merchant_info_margintop = 2131166959;

    public static int payment_methods_total_amount_margin_top = 2131166960;

    public static int payment_methods_tv_merchant_margintop = 2131166961;

    public static int payment_methods_tv_paying_margintop = 2131166962;

    public static int qr_scan_flashlight_icon_padding = 2131166966;

    public static int qr_scan_flashlight_icon_size = 2131166967;

    public static int qr_scan_flashlight_size = 2131166968;

    public static int qr_scan_focus_label_size = 2131166969;

    public static int qr_scan_zoom_camera_marginBottom = 2131166970;

    public static int qr_scanner_headerview_marginTop = 2131166971;

    public static int refund_detail_card_selected_marginTop = 2131166972;

    public static int refund_detail_description_marginTop = 2131166973;

    public static int refund_detail_item_marginVertical = 2131166974;

    public static int refund_detail_listItems_marginTop = 2131166975;

    public static int refund_detail_title_marginTop = 2131166976;

    public static int reward_on_payment_method_margin_start = 2131166977;

    public static int reward_sheet_amount_tag_container_marginStart = 2131166978;

    public static int reward_sheet_amount_tag_text_marginBottom = 2131166979;

    public static int reward_sheet_amount_tag_text_marginEnd = 2131166980;

    public static int reward_sheet_amount_tag_text_marginStart = 2131166981;

    public static int reward_sheet_amount_tag_text_marginTop = 2131166982;

    public static int reward_sheet_amount_tag_text_size = 2131166983;

    public static int reward_sheet_botton_accepted_marginBottom = 2131166984;

    public static int reward_sheet_botton_accepted_marginHorizontal = 2131166985;

    public static int reward_sheet_botton_accepted_marginTop = 2131166986;

    public static int reward_sheet_botton_accepted_text_size = 2131166987;

    public static int reward_sheet_botton_continue_playing_marginVertical = 2131166988;

    public static int reward_sheet_botton_go_home_marginTop = 2131166989;

    public static int reward_sheet_container_img_height = 2131166990;

    public static int reward_sheet_container_img_witdh = 2131166991;

    public static int reward_sheet_container_play_img_height = 2131166992;

    public static int reward_sheet_container_play_img_marginTop = 2131166993;

    public static int reward_sheet_container_play_img_witdh = 2131166994;

    public static int reward_sheet_container_text_marginEnd = 2131166995;

    public static int reward_sheet_container_text_marginStart = 2131166996;

    public static int reward_sheet_container_text_marginTop = 2131166997;

    public static int reward_sheet_play_bt_accepted_marginHorizontal = 2131166998;

    public static int reward_sheet_play_bt_accepted_marginTop = 2131166999;

    public static int reward_sheet_play_bt_accepted_text_size = 2131167000;

    public static int reward_sheet_play_bt_skip_marginBottom = 2131167001;

    public static int reward_sheet_play_bt_skip_marginTop = 2131167002;

    public static int reward_sheet_play_container_text_marginEnd = 2131167003;

    public static int reward_sheet_play_container_text_marginStart = 2131167004;

    public static int reward_sheet_play_container_text_marginTop = 2131167005;

    public static int reward_sheet_play_tag_container_marginTop = 2131167006;

    public static int reward_sheet_play_tag_text_marginBottom = 2131167007;

    public static int reward_sheet_play_tag_text_marginEnd = 2131167008;

    public static int reward_sheet_play_tag_text_marginStart = 2131167009;

    public static int reward_sheet_play_tag_text_marginTop = 2131167010;

    public static int reward_sheet_play_tag_text_size = 2131167011;

    public static int reward_sheet_play_text_message_marginTop = 2131167012;

    public static int reward_sheet_play_text_message_size = 2131167013;

    public static int reward_sheet_play_text_title_size = 2131167014;

    public static int reward_sheet_text_message_marginTop = 2131167015;

    public static int reward_sheet_text_message_size = 2131167016;

    public static int reward_sheet_text_title_marginTop = 2131167017;

    public static int reward_sheet_text_title_size = 2131167018;

    public static int reward_top_nav_height = 2131167019;

    public static int reward_top_nav_width = 2131167020;

    public static int rewards_item_bottom_sheet_dialog = 2131167021;

    public static int rippleRadius = 2131167022;

    public static int rippleStrokeWidth = 2131167023;

    public static int rounded_issuer_logo_size = 2131167024;

    public static int rounder_footer_height = 2131167025;

    public static int scartch_reward_go_home_text_size = 2131167026;

    public static int scratch_and_win_lose_tooltip_height = 2131167027;

    public static int scratch_and_win_lose_tooltip_img_height = 2131167028;

    public static int scratch_and_win_lose_tooltip_img_width = 2131167029;

    public static int scratch_and_win_lose_tooltip_marginStart = 2131167030;

    public static int scratch_and_win_lose_tooltip_recycler_view_marginBottom = 2131167031;

    public static int scratch_and_win_lose_tooltip_recycler_view_marginEnd = 2131167032;

    public static int scratch_and_win_lose_tooltip_recycler_view_marginStart = 2131167033;

    public static int scratch_and_win_lose_tooltip_recycler_view_marginTop = 2131167034;

    public static int scratch_and_win_lose_tooltip_title_marginTop = 2131167035;

    public static int scratch_and_win_lose_tooltip_witdh = 2131167036;

    public static int scratch_and_win_reward_subtitle_marginTop = 2131167037;

    public static int scratch_and_win_reward_subtitle_size = 2131167038;

    public static int scratch_and_win_reward_title_marginTop = 2131167039;

    public static int scratch_and_win_reward_title_size = 2131167040;

    public static int scratch_card_view_container_marginTop = 2131167041;

    public static int scratch_component_prize_lose_wording_marginEnd = 2131167042;

    public static int scratch_component_prize_lose_wording_marginStart = 2131167043;

    public static int scratch_component_prize_lose_wording_size = 2131167044;

    public static int scratch_component_prize_overview_img_height = 2131167045;

    public static int scratch_component_prize_overview_img_width = 2131167046;

    public static int scratch_component_prize_result_amount_size = 2131167047;

    public static int scratch_component_prize_result_container_height = 2131167048;

    public static int scratch_component_prize_result_container_width = 2131167049;

    public static int scratch_component_prize_result_img_height = 2131167050;

    public static int scratch_component_prize_result_img_marginVertical = 2131167051;

    public static int scratch_component_prize_result_img_width = 2131167052;

    public static int scratch_component_prize_result_title_size = 2131167053;

    public static int scratch_component_prize_simbol_marginEnd = 2131167054;

    public static int scratch_component_prize_simbol_size = 2131167055;

    public static int scratch_component_shared_image_container_size = 2131167056;

    public static int scratch_component_shared_image_height = 2131167057;

    public static int scratch_component_shared_image_width = 2131167058;

    public static int scratch_component_shared_main_image_size = 2131167059;

    public static int scratch_crown_height = 2131167060;

    public static int scratch_crown_margin_end = 2131167061;

    public static int scratch_crown_margin_top = 2131167062;

    public static int scratch_crown_width = 2131167063;

    public static int scratch_item_lose_prize_result_container_height = 2131167064;

    public static int scratch_item_lose_prize_result_container_marginTop = 2131167065;

    public static int scratch_item_lose_prize_result_container_width = 2131167066;

    public static int scratch_item_lose_prize_result_text_size = 2131167067;

    public static int scratch_main_image_margin_top = 2131167068;

    public static int scratch_main_layout_margin_top = 2131167069;

    public static int scratch_text_layout_margin_bottom = 2131167070;

    public static int scratch_title_container_padding_horizontal = 2131167071;

    public static int scratch_title_container_padding_vertical = 2131167072;

    public static int scratch_title_container_width = 2131167073;

    public static int scratch_tyc_margin_bottom = 2131167074;

    public static int scratch_tyc_margin_top = 2131167075;

    public static int select_installment_button_height = 2131167078;

    public static int shared_scratch_win_result_amount_size = 2131167079;

    public static int shared_scratch_win_result_prize_symbol_size = 2131167080;

    public static int shared_scratch_win_result_text_size = 2131167081;

    public static int shared_scratch_win_result_tyc_text_size = 2131167082;

    public static int skip_button_scratch_and_win_text = 2131167083;

    public static int smallAmount = 2131167085;

    public static int subtotalBigAmount = 2131167086;

    public static int subtotalSmallAmount = 2131167087;

    public static int success_card_selected_marginbottom = 2131167088;

    public static int success_fragment_cta_height = 2131167089;

    public static int success_fragment_margin_horizontal = 2131167090;

    public static int swipe_height = 2131167091;

    public static int swipe_width = 2131167092;

    public static int text_view_refund_margin_start = 2131167093;

    public static int tip_margin_horizontal = 2131167094;

    public static int tip_margin_top = 2131167095;

    public static int tip_message_text_size = 2131167096;

    public static int tip_title_text_size = 2131167097;

    public static int toolbar_height = 2131167098;

    public static int toolbar_margin = 2131167099;

    public static int toolbar_title_margin_start = 2131167100;

    public static int tooltipInfoText = 2131167101;

    public static int tooltip_banner_trigger_components_marginStart = 2131167102;

    public static int tooltip_banner_trigger_container_height = 2131167103;

    public static int tooltip_banner_trigger_description = 2131167104;

    public static int tooltip_banner_trigger_img_height = 2131167105;

    public static int tooltip_banner_trigger_img_marginStart = 2131167106;

    public static int tooltip_banner_trigger_img_width = 2131167107;

    public static int tooltip_banner_trigger_marginBottom = 2131167108;

    public static int tooltip_banner_trigger_marginTop = 2131167109;

    public static int tooltip_banner_trigger_text = 2131167110;

    public static int tooltip_banner_trigger_title = 2131167111;

    public static int tooltip_basic_container_height = 2131167112;

    public static int tooltip_basic_container_max_height = 2131167113;

    public static int tooltip_basic_description = 2131167114;

    public static int tooltip_basic_img_height = 2131167115;

    public static int tooltip_basic_img_marginStart = 2131167116;

    public static int tooltip_basic_img_width = 2131167117;

    public static int tooltip_basic_marginStart = 2131167118;

    public static int tooltip_basic_text = 2131167119;

    public static int tooltip_lose_component_marginEnd = 2131167122;

    public static int tooltip_lose_component_marginStart = 2131167123;

    public static int tooltip_lose_component_marginTop = 2131167124;

    public static int tooltip_loyalty_img_width = 2131167125;

    public static int tooltip_loyalty_marginStart = 2131167126;

    public static int tooltip_loyalty_text_subtitle = 2131167127;

    public static int tooltip_loyalty_text_title = 2131167128;

    public static int tooltip_scratch_and_win_bottom_margin = 2131167132;

    public static int tooltip_scratch_and_win_components_marginStart = 2131167133;

    public static int tooltip_scratch_and_win_container_height = 2131167134;

    public static int tooltip_scratch_and_win_description = 2131167135;

    public static int tooltip_scratch_and_win_img_height = 2131167136;

    public static int tooltip_scratch_and_win_img_marginStart = 2131167137;

    public static int tooltip_scratch_and_win_img_width = 2131167138;

    public static int tooltip_scratch_and_win_marginBottom = 2131167139;

    public static int tooltip_scratch_and_win_marginTop = 2131167140;

    public static int tooltip_scratch_and_win_text = 2131167141;

    public static int tooltip_scratch_lose_title = 2131167142;

    public static int tooltip_single_line_basic_text = 2131167143;

    public static int tooltip_single_line_container_height = 2131167144;

    public static int tooltip_single_line_finger_height = 2131167145;

    public static int tooltip_single_line_finger_width = 2131167146;

    public static int tooltip_single_line_img_height = 2131167147;

    public static int tooltip_single_line_img_width = 2131167148;

    public static int tooltip_single_line_left_img_margin_start = 2131167149;

    public static int tooltip_single_line_right_img_margin_end = 2131167150;

    public static int top_text_view_cvv = 2131167154;

    public static int tv_amount_marginTop = 2131167155;

    public static int tv_home_marginBottom = 2131167156;

    public static int tv_msg_discount_marginTop = 2131167157;

    public static int tv_paying_marginTop_adjust_payment_confirm = 2131167158;

    public static int tv_paying_marginTop_payment_confirm = 2131167159;

    public static int tv_you_paid_adjust_marginTop = 2131167160;

    public static int tv_you_paid_marginTop = 2131167161;

    public static int warning_sheet_message_title_size = 2131167184;

    public static int warning_sheet_text_title_size = 2131167185;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_account_rounded = 2131230856;

    public static int bg_balance_unavailable = 2131230857;

    public static int bg_bottom_sheet = 2131230858;

    public static int bg_bottom_sheet_button = 2131230859;

    public static int bg_bottom_sheet_cashout_text = 2131230860;

    public static int bg_bottom_sheet_rewards_top_notch = 2131230861;

    public static int bg_bottom_sheet_rounded_background = 2131230862;

    public static int bg_button_background = 2131230863;

    public static int bg_button_dark_3 = 2131230864;

    public static int bg_button_payment_disabled = 2131230865;

    public static int bg_button_payment_primary = 2131230866;

    public static int bg_chevron_background = 2131230867;

    public static int bg_chevron_dark_3 = 2131230868;

    public static int bg_droplet = 2131230869;

    public static int bg_error_tooltip = 2131230870;

    public static int bg_fade_out = 2131230871;

    public static int bg_gray_card_rounded = 2131230872;

    public static int bg_gray_line_stroke_radius = 2131230873;

    public static int bg_installment = 2131230874;

    public static int bg_interoperability_bottom_sheet = 2131230875;

    public static int bg_interoperability_bottom_sheet_icon = 2131230876;

    public static int bg_loyalty_acceptance_tooltip = 2131230877;

    public static int bg_loyalty_checkbox_checked = 2131230878;

    public static int bg_loyalty_checkbox_unchecked = 2131230879;

    public static int bg_loyalty_tooltip = 2131230880;

    public static int bg_no_available_payment_method = 2131230881;

    public static int bg_payment_method_info = 2131230882;

    public static int bg_prize_lose_reward = 2131230883;

    public static int bg_rectangle = 2131230884;

    public static int bg_reward = 2131230885;

    public static int bg_reward_banner = 2131230886;

    public static int bg_reward_banner_grey = 2131230887;

    public static int bg_reward_banner_grey_alternative = 2131230888;

    public static int bg_reward_banner_icon = 2131230889;

    public static int bg_reward_on_payment_method = 2131230890;

    public static int bg_reward_on_payment_method_dark = 2131230891;

    public static int bg_scratch = 2131230892;

    public static int bg_shared_image = 2131230893;

    public static int bg_shared_scratch_title = 2131230894;

    public static int bg_tag_reward = 2131230895;

    public static int bg_tool_tip = 2131230896;

    public static int bg_tool_tip_payment_methods = 2131230897;

    public static int bg_tooltip_cashout = 2131230898;

    public static int bg_tooltip_loyalty = 2131230899;

    public static int bg_tooltip_scratch_and_win = 2131230900;

    public static int bg_tooltip_single_line_background = 2131230901;

    public static int bg_underline = 2131230902;

    public static int card_selected_background = 2131230917;

    public static int ic_amex_modo_sdk = 2131231050;

    public static int ic_amex_no_bg_modo_sdk = 2131231051;

    public static int ic_back_modo = 2131231057;

    public static int ic_backspace_modo_pagos = 2131231058;

    public static int ic_bank_logo_default = 2131231059;

    public static int ic_baseline_chevron_right_24 = 2131231060;

    public static int ic_bills_modo_sdk = 2131231061;

    public static int ic_cabal_modo_sdk = 2131231064;

    public static int ic_cabal_no_bg_modo_sdk = 2131231065;

    public static int ic_check_installment_unselected = 2131231074;

    public static int ic_check_modo = 2131231075;

    public static int ic_check_verification = 2131231076;

    public static int ic_check_white_modo = 2131231077;

    public static int ic_chevron_error = 2131231078;

    public static int ic_chevron_error_white = 2131231079;

    public static int ic_chevron_right = 2131231080;

    public static int ic_chevron_right_dark = 2131231081;

    public static int ic_circle_background_modo = 2131231082;

    public static int ic_confetti = 2131231085;

    public static int ic_confetti_on_payment_method = 2131231086;

    public static int ic_confetti_white = 2131231087;

    public static int ic_confiable_modo_sdk = 2131231088;

    public static int ic_coupon_modo_sdk = 2131231089;

    public static int ic_cross = 2131231090;

    public static int ic_cvv_background_card_amex = 2131231091;

    public static int ic_cvv_background_cards = 2131231092;

    public static int ic_diamond_modo_sdk = 2131231093;

    public static int ic_diners_modo_sdk = 2131231094;

    public static int ic_download = 2131231099;

    public static int ic_drop_down = 2131231100;

    public static int ic_drop_up = 2131231101;

    public static int ic_error_modo = 2131231103;

    public static int ic_error_no_available_payment_method = 2131231104;

    public static int ic_flag_modo = 2131231106;

    public static int ic_flashlight = 2131231107;

    public static int ic_gastronomic_tip = 2131231109;

    public static int ic_help = 2131231110;

    public static int ic_help_white = 2131231111;

    public static int ic_hide_amount_modo = 2131231112;

    public static int ic_image_cancellation = 2131231116;

    public static int ic_invoice = 2131231117;

    public static int ic_invoice_modo_pagos = 2131231118;

    public static int ic_left_arrow = 2131231122;

    public static int ic_loyalty_back_button = 2131231127;

    public static int ic_loyalty_checkbox_check = 2131231128;

    public static int ic_maestro = 2131231132;

    public static int ic_master_modo_sdk = 2131231133;

    public static int ic_master_no_bg_modo_sdk = 2131231134;

    public static int ic_modo_checkbox_background = 2131231138;

    public static int ic_modo_pagos_chevron_up = 2131231139;

    public static int ic_modo_pagos_short_line = 2131231140;

    public static int ic_naranja_modo_sdk = 2131231145;

    public static int ic_naranjax_modo_sdk = 2131231146;

    public static int ic_not_allowed = 2131231149;

    public static int ic_not_funds = 2131231150;

    public static int ic_numpad_delete = 2131231151;

    public static int ic_patagonia_365_modo_sdk = 2131231152;

    public static int ic_paying = 2131231153;

    public static int ic_pointer_bottom_alert = 2131231154;

    public static int ic_pointer_tooltip = 2131231155;

    public static int ic_qr_simple = 2131231156;

    public static int ic_scratch_and_win = 2131231158;

    public static int ic_scratch_and_win_sheet = 2131231159;

    public static int ic_scratch_and_win_sheet_white = 2131231160;

    public static int ic_selector_installment = 2131231162;

    public static int ic_settings_modo_pagos = 2131231163;

    public static int ic_share = 2131231164;

    public static int ic_show_amount_modo = 2131231165;

    public static int ic_star = 2131231166;

    public static int ic_star_green = 2131231167;

    public static int ic_success_modo = 2131231168;

    public static int ic_tab_bar_selector = 2131231169;

    public static int ic_tag_modo = 2131231170;

    public static int ic_tarjeta_sol_modo_sdk = 2131231171;

    public static int ic_tip_modo = 2131231172;

    public static int ic_tooltip_background_lose_reward = 2131231173;

    public static int ic_tooltip_lose_reward = 2131231174;

    public static int ic_tooltip_pointer_down = 2131231175;

    public static int ic_tooltip_pointer_up = 2131231176;

    public static int ic_transport_telepase = 2131231177;

    public static int ic_visa_logo = 2131231178;

    public static int ic_visa_modo_sdk = 2131231179;

    public static int ic_visa_no_bg_modo_sdk = 2131231180;

    public static int ic_warning_close = 2131231181;

    public static int ic_warning_close_white = 2131231182;

    public static int ic_warning_modo = 2131231183;

    public static int ic_warning_modo_tooltip = 2131231184;

    public static int icon_favourite_modo = 2131231216;

    public static int icon_favourite_modo_background = 2131231217;

    public static int modo_qr = 2131231665;

    public static int modo_rounded_textview_background = 2131231666;

    public static int scratch_crown = 2131231829;

    public static int selector_button_numpad = 2131231830;

    public static int selector_button_payment = 2131231831;

    public static int shape_button_green1 = 2131231835;

    public static int shape_button_green3 = 2131231836;
  }

  public static final class font {
    private font() {}

    public static int quicksand_bold = 2131296256;

    public static int quicksand_light = 2131296257;

    public static int quicksand_medium = 2131296258;

    public static int quicksand_regular = 2131296259;

    public static int quicksand_semi_bold = 2131296260;
  }

  public static final class fraction {
    private fraction() {}

    public static int amount_horizontal_bias = 2131361792;
  }

  public static final class id {
    private id() {}

    public static int accessibility_action_go_to_continue_button = 2131427344;

    public static int action_fragment_activity_feed_to_fragment_generic_error = 2131427402;

    public static int action_fragment_activity_feed_to_refund_detail_fragment = 2131427403;

    public static int action_fragment_auth_in_app_to_fragment_scan_qr = 2131427404;

    public static int action_fragment_confirm_to_fragment_generic_error = 2131427408;

    public static int action_fragment_confirm_to_fragment_pending = 2131427409;

    public static int action_fragment_cvv_to_fragment_confirm = 2131427410;

    public static int action_fragment_cvv_to_fragment_generic_error = 2131427411;

    public static int action_fragment_cvv_to_fragment_installment_selector = 2131427412;

    public static int action_fragment_cvv_to_fragment_payment_prisma_v2 = 2131427413;

    public static int action_fragment_ecommerce_start_to_fragment_generic_error = 2131427417;

    public static int action_fragment_ecommerce_start_to_fragment_methods = 2131427418;

    public static int action_fragment_generic_error_to_fragment_payment_methods = 2131427419;

    public static int action_fragment_generic_error_to_fragment_qr_scan = 2131427420;

    public static int action_fragment_generic_error_to_paymentPrismaV1Fragment = 2131427421;

    public static int action_fragment_loyalty_membership_to_fragment_payment_methods = 2131427422;

    public static int action_fragment_loyalty_tyc_acceptance_to_fragment_payment_methods = 2131427423;

    public static int action_fragment_methods_to_fragment_confirm = 2131427424;

    public static int action_fragment_methods_to_fragment_generic_error = 2131427425;

    public static int action_fragment_methods_to_fragment_payment_installment_selector = 2131427426;

    public static int action_fragment_methods_to_fragment_payment_prisma_v2 = 2131427427;

    public static int action_fragment_methods_to_fragment_webview = 2131427428;

    public static int action_fragment_numpad_to_fragment_methods = 2131427430;

    public static int action_fragment_payment_installment_selector_to_fragment_generic_error = 2131427433;

    public static int action_fragment_payment_installment_selector_to_fragment_payment_confirm = 2131427434;

    public static int action_fragment_payment_methods_to_fragment_cvv = 2131427438;

    public static int action_fragment_payment_prisma_v2_to_fragment_confirm = 2131427441;

    public static int action_fragment_payment_prisma_v2_to_generic_error_fragment = 2131427442;

    public static int action_fragment_payment_prisma_v2_to_payment_methods_fragment = 2131427443;

    public static int action_fragment_pending_to_fragment_auth_in_app = 2131427445;

    public static int action_fragment_pending_to_fragment_generic_error = 2131427446;

    public static int action_fragment_pending_to_fragment_success = 2131427447;

    public static int action_fragment_prisma_v1_to_fragment_confirm = 2131427448;

    public static int action_fragment_prisma_v1_to_fragment_generic_error = 2131427449;

    public static int action_fragment_prisma_v1_to_fragment_payment_methods = 2131427450;

    public static int action_fragment_qr_scanner_to_fragment_confirm = 2131427451;

    public static int action_fragment_qr_scanner_to_fragment_generic_error = 2131427452;

    public static int action_fragment_qr_scanner_to_fragment_loyalty_membership_acceptance = 2131427453;

    public static int action_fragment_qr_scanner_to_fragment_loyalty_tyc_acceptance = 2131427454;

    public static int action_fragment_qr_scanner_to_fragment_methods = 2131427455;

    public static int action_fragment_qr_scanner_to_fragment_numpad = 2131427456;

    public static int action_fragment_refund_detail_to_fragment_generic_error = 2131427457;

    public static int action_fragment_refund_detail_to_fragment_qr_scanner = 2131427458;

    public static int action_fragment_scratch_reward_to_fragment_webview = 2131427461;

    public static int action_fragment_subscription_start_to_fragment_generic_error = 2131427462;

    public static int action_fragment_subscription_start_to_fragment_methods = 2131427463;

    public static int action_fragment_success_to_fragment_loyalty_tyc_acceptance = 2131427464;

    public static int action_fragment_success_to_fragment_qr_scan = 2131427465;

    public static int action_fragment_success_to_fragment_scratch_reward = 2131427466;

    public static int action_to_fragment_cvv = 2131427476;

    public static int action_to_fragment_prisma_v2 = 2131427478;

    public static int action_to_fragment_webview = 2131427479;

    public static int alert_image_view = 2131427487;

    public static int alert_text_view_description = 2131427488;

    public static int alert_text_view_title = 2131427489;

    public static int amex = 2131427495;

    public static int amount_buyAmount = 2131427496;

    public static int amount_withdrawCash = 2131427497;

    public static int arrow = 2131427512;

    public static int available_in_installments = 2131427525;

    public static int available_in_one_payment = 2131427526;

    public static int back_button_image_view = 2131427527;

    public static int back_to_init_button = 2131427528;

    public static int background = 2131427529;

    public static int background_image = 2131427530;

    public static int background_logo_loyalty = 2131427531;

    public static int background_no_amount = 2131427532;

    public static int banner = 2131427533;

    public static int banner_loyalty = 2131427535;

    public static int banner_trigger_img = 2131427536;

    public static int banner_trigger_title = 2131427537;

    public static int banners_container = 2131427538;

    public static int better_later_button = 2131427544;

    public static int bg = 2131427545;

    public static int bottom_sheet_background = 2131427558;

    public static int brandView = 2131427563;

    public static int branding_lottie = 2131427564;

    public static int bt_0 = 2131427574;

    public static int bt_1 = 2131427575;

    public static int bt_2 = 2131427576;

    public static int bt_3 = 2131427577;

    public static int bt_4 = 2131427578;

    public static int bt_5 = 2131427579;

    public static int bt_6 = 2131427580;

    public static int bt_7 = 2131427581;

    public static int bt_8 = 2131427582;

    public static int bt_9 = 2131427583;

    public static int bt_accepted = 2131427584;

    public static int bt_better_later = 2131427585;

    public static int bt_cancel_tip = 2131427586;

    public static int bt_chevron = 2131427587;

    public static int bt_comma = 2131427588;

    public static int bt_delete = 2131427589;

    public static int bt_leave_tip = 2131427590;

    public static int bt_next = 2131427591;

    public static int bt_scan_to_cashout = 2131427592;

    public static int bt_skip = 2131427593;

    public static int btn_scan = 2131427601;

    public static int button = 2131427606;

    public static int button_continue_playing = 2131427611;

    public static int button_cvv = 2131427612;

    public static int button_shared_result = 2131427618;

    public static int button_simulate_reading = 2131427619;

    public static int cabal = 2131427621;

    public static int camera_preview = 2131427624;

    public static int card_details = 2131427630;

    public static int card_details_view = 2131427631;

    public static int center_container = 2131427642;

    public static int center_view = 2131427645;

    public static int challenge_confirm_bottom_sheet = 2131427649;

    public static int circular_progress_bar = 2131427658;

    public static int cl_loading = 2131427660;

    public static int cl_refund = 2131427661;

    public static int compose_tooltip = 2131427675;

    public static int compose_view = 2131427676;

    public static int compose_view_confirm = 2131427677;

    public static int compose_view_parent = 2131427678;

    public static int confetti_scratch = 2131427681;

    public static int constraint_aux_fragment_payment_methods = 2131427684;

    public static int constraint_installments = 2131427686;

    public static int constraint_one_payment = 2131427687;

    public static int containerGeneral = 2131427691;

    public static int container_tooltip = 2131427692;

    public static int content = 2131427694;

    public static int continue_button = 2131427704;

    public static int continue_playing_text = 2131427705;

    public static int cta = 2131427713;

    public static int cta_icon_button_view = 2131427714;

    public static int decimal = 2131427726;

    public static int describeAmount = 2131427731;

    public static int descripcion_banner_trigger = 2131427732;

    public static int descripcion_scratch_and_win = 2131427733;

    public static int description = 2131427734;

    public static int description_tootltip = 2131427736;

    public static int diamonds = 2131427743;

    public static int divider = 2131427753;

    public static int divider_totalAmount = 2131427754;

    public static int droplet = 2131427764;

    public static int edit_text_cvv = 2131427771;

    public static int edittext_raw_qr = 2131427773;

    public static int end_guideline = 2131427784;

    public static int error_lottie = 2131427789;

    public static int error_view_drawable = 2131427791;

    public static int financing_info_container = 2131427860;

    public static int first_loading_lottie = 2131427865;

    public static int flashlight_imageview = 2131427876;

    public static int fragment_activity_feed = 2131427883;

    public static int fragment_auth_in_app = 2131427884;

    public static int fragment_cvv = 2131427889;

    public static int fragment_ecommerce_start = 2131427891;

    public static int fragment_generic_error = 2131427892;

    public static int fragment_loyalty_membership_acceptance = 2131427893;

    public static int fragment_loyalty_tyc_acceptance = 2131427894;

    public static int fragment_payment_confirm = 2131427898;

    public static int fragment_payment_installment_selector = 2131427899;

    public static int fragment_payment_methods = 2131427900;

    public static int fragment_payment_numpad = 2131427903;

    public static int fragment_payment_pending = 2131427904;

    public static int fragment_payment_prisma_v2 = 2131427905;

    public static int fragment_payment_success = 2131427906;

    public static int fragment_prisma_v1 = 2131427907;

    public static int fragment_qr_scan = 2131427908;

    public static int fragment_refund_detail = 2131427909;

    public static int fragment_scratch_reward = 2131427911;

    public static int fragment_subscription_start = 2131427912;

    public static int fragment_webview = 2131427915;

    public static int frameLayout = 2131427916;

    public static int generic_error_screen_view = 2131427919;

    public static int group_no_amount = 2131427942;

    public static int group_scan = 2131427943;

    public static int guidelineBrandView = 2131427946;

    public static int guideline_center = 2131427957;

    public static int guideline_center_vertical = 2131427958;

    public static int guideline_textview_message = 2131427959;

    public static int hand_container = 2131427960;

    public static int hand_scratch = 2131427961;

    public static int header_view = 2131427965;

    public static int header_view_constraint = 2131427966;

    public static int help_button = 2131427967;

    public static int horizontal_guideline = 2131427976;

    public static int ic_show_details = 2131427981;

    public static int icon = 2131427982;

    public static int icon_branding = 2131427984;

    public static int icon_button_layout = 2131427985;

    public static int icon_favourite = 2131427986;

    public static int icon_favourite_container = 2131427987;

    public static int icon_image_view = 2131427989;

    public static int image = 2131427994;

    public static int image_background = 2131427997;

    public static int image_view = 2131427998;

    public static int image_view_arrow_right = 2131427999;

    public static int image_view_arrow_up = 2131428000;

    public static int image_view_cvv = 2131428002;

    public static int image_view_icon_error = 2131428004;

    public static int image_view_line_up = 2131428005;

    public static int image_view_payment_prisma_v2 = 2131428007;

    public static int image_view_refund = 2131428008;

    public static int imageview = 2131428013;

    public static int imageview_background_checked = 2131428014;

    public static int imageview_background_unchecked = 2131428015;

    public static int imageview_bank = 2131428016;

    public static int imageview_check = 2131428017;

    public static int imageview_checkbox = 2131428018;

    public static int imageview_checkbox_background = 2131428019;

    public static int imageview_checkbox_circle = 2131428020;

    public static int imgCorona = 2131428023;

    public static int include = 2131428038;

    public static int include_buyAmount = 2131428040;

    public static int include_card_selected = 2131428041;

    public static int include_loader = 2131428042;

    public static int include_totalAmount = 2131428043;

    public static int include_withdrawCash = 2131428044;

    public static int installments = 2131428068;

    public static int installments_amount_container = 2131428069;

    public static int installments_amount_decimal = 2131428070;

    public static int installments_amount_integer = 2131428071;

    public static int integer = 2131428072;

    public static int interoperability_bottom_sheet = 2131428073;

    public static int item_activity = 2131428082;

    public static int item_date = 2131428083;

    public static int item_id_compra = 2131428085;

    public static int item_id_qr = 2131428086;

    public static int item_prize_lose_reward = 2131428087;

    public static int item_subtitle_image = 2131428088;

    public static int ivBankLogo = 2131428091;

    public static int iv_bank_logo = 2131428095;

    public static int iv_bills = 2131428096;

    public static int iv_diamond = 2131428099;

    public static int iv_issuer_background = 2131428100;

    public static int iv_issuer_logo = 2131428101;

    public static int iv_logo_card = 2131428102;

    public static int iv_no_available_payment_method = 2131428103;

    public static int iv_show_Amount = 2131428106;

    public static int iv_success = 2131428108;

    public static int label = 2131428111;

    public static int labelLoaded = 2131428112;

    public static int labelRewards = 2131428113;

    public static int layout_alert = 2131428129;

    public static int layout_modo_alert = 2131428131;

    public static int layout_view_lottie_swipe = 2131428135;

    public static int linearLayout = 2131428145;

    public static int link_error_description = 2131428149;

    public static int link_error_title = 2131428150;

    public static int list = 2131428151;

    public static int llNumbers = 2131428154;

    public static int ll_card_number = 2131428155;

    public static int ll_share_buttons = 2131428156;

    public static int loader = 2131428157;

    public static int loading_lottie = 2131428159;

    public static int loanAvailable = 2131428160;

    public static int logo_loyalty = 2131428162;

    public static int lottie_animation_button_start = 2131428165;

    public static int lottie_animation_swipe_up = 2131428166;

    public static int lottie_confetti = 2131428167;

    public static int lottie_container = 2131428168;

    public static int lottie_inOut = 2131428169;

    public static int lottie_loyalty = 2131428171;

    public static int lottie_view = 2131428172;

    public static int loyaltyBanner = 2131428173;

    public static int main_title = 2131428177;

    public static int master = 2131428182;

    public static int maxInstallmentAvailable = 2131428206;

    public static int member_label = 2131428209;

    public static int member_number_container = 2131428210;

    public static int membership_number = 2131428211;

    public static int merchantInfo = 2131428216;

    public static int merchant_navigation = 2131428217;

    public static int mission_description = 2131428224;

    public static int mission_text = 2131428225;

    public static int mission_title = 2131428226;

    public static int modo_tooltip_pointer_down = 2131428228;

    public static int money = 2131428229;

    public static int my_nav_host_fragment = 2131428263;

    public static int notch = 2131428284;

    public static int one_payment_amount_container = 2131428293;

    public static int one_payment_amount_decimal = 2131428294;

    public static int one_payment_amount_integer = 2131428295;

    public static int page_indicator = 2131428316;

    public static int paymentMethodInfo = 2131428328;

    public static int paymentSourceLabel = 2131428329;

    public static int payment_container = 2131428331;

    public static int payment_method_container = 2131428332;

    public static int payment_method_view = 2131428333;

    public static int payment_methods_processing_lottie_view = 2131428334;

    public static int plan_z_snackbar_container_view = 2131428341;

    public static int play_container_text = 2131428342;

    public static int play_sheet_img = 2131428343;

    public static int play_tag_container = 2131428344;

    public static int play_tag_text = 2131428345;

    public static int play_text_message = 2131428346;

    public static int play_text_title = 2131428347;

    public static int primary_button_continue_playing = 2131428355;

    public static int primary_button_go_home = 2131428356;

    public static int prize_lose_reward_container = 2131428357;

    public static int prize_result_amount = 2131428358;

    public static int prize_result_container_reward = 2131428359;

    public static int prize_result_img = 2131428360;

    public static int prize_result_lose_wording = 2131428361;

    public static int prize_result_win_title = 2131428362;

    public static int prize_simbol = 2131428363;

    public static int prize_symbol = 2131428364;

    public static int productName = 2131428365;

    public static int recipientDescription = 2131428377;

    public static int recyclerView = 2131428379;

    public static int recycler_carousel = 2131428382;

    public static int recycler_prize_lose_reward = 2131428383;

    public static int relative_layout_background_card = 2131428385;

    public static int rewardOnPaymentMethod = 2131428392;

    public static int reward_banner = 2131428393;

    public static int reward_sheet_amount_tag_container = 2131428394;

    public static int reward_sheet_amount_tag_text = 2131428395;

    public static int reward_sheet_container_text = 2131428396;

    public static int reward_sheet_img = 2131428397;

    public static int reward_sheet_text_message = 2131428398;

    public static int reward_sheet_text_title = 2131428399;

    public static int reward_success = 2131428400;

    public static int right_chevron_banner_trigger_img = 2131428404;

    public static int right_chevron_img = 2131428405;

    public static int right_chevron_scratch_and_win_img = 2131428406;

    public static int ripple_button = 2131428409;

    public static int root = 2131428420;

    public static int rootConstraint = 2131428421;

    public static int rootConstraintLayout = 2131428422;

    public static int rootErrorView = 2131428423;

    public static int rootLL = 2131428424;

    public static int rootLotties = 2131428425;

    public static int rootRL = 2131428426;

    public static int root_constraint = 2131428427;

    public static int root_view = 2131428428;

    public static int scan_qa_again_button = 2131428442;

    public static int scratch_and_win_img = 2131428443;

    public static int scratch_and_win_tooltip_lose_background = 2131428444;

    public static int scratch_and_win_tooltip_lose_img = 2131428445;

    public static int scratch_buttom_sheet_play = 2131428446;

    public static int scratch_buttom_sheet_status_reward = 2131428447;

    public static int scratch_buttom_sheet_warning_close = 2131428448;

    public static int scratch_component_prize_result_container = 2131428449;

    public static int scratch_confetti_img = 2131428450;

    public static int scratch_hand_description = 2131428451;

    public static int scratch_overview = 2131428452;

    public static int scratch_reward_go_home = 2131428453;

    public static int scratch_shining = 2131428454;

    public static int scratch_subtitle_win_reward = 2131428455;

    public static int scratch_title_win_reward = 2131428456;

    public static int scratch_view = 2131428457;

    public static int scratch_win_reward_container = 2131428458;

    public static int scrollview = 2131428465;

    public static int second_loading_lottie = 2131428476;

    public static int secondary_button_go_home = 2131428478;

    public static int share_icon_button_view = 2131428483;

    public static int skip_button = 2131428492;

    public static int start_guideline = 2131428522;

    public static int subtitle = 2131428533;

    public static int success_lottie = 2131428535;

    public static int symbol = 2131428542;

    public static int tag_no_available_payment_method = 2131428550;

    public static int terms_and_conditions = 2131428563;

    public static int text = 2131428567;

    public static int textView_tea_tna = 2131428578;

    public static int text_numpad = 2131428585;

    public static int text_view = 2131428586;

    public static int text_view_cvv = 2131428588;

    public static int text_view_message = 2131428589;

    public static int text_view_name_bank = 2131428590;

    public static int text_view_refund = 2131428592;

    public static int text_view_subtitle_error = 2131428595;

    public static int text_view_title_error = 2131428596;

    public static int text_view_title_header = 2131428597;

    public static int textview = 2131428605;

    public static int textview_amount = 2131428606;

    public static int textview_bank_product = 2131428607;

    public static int textview_cftea = 2131428609;

    public static int textview_checkout = 2131428610;

    public static int textview_date = 2131428611;

    public static int textview_debit_date = 2131428612;

    public static int textview_description = 2131428614;

    public static int textview_in_installments = 2131428615;

    public static int textview_installments_value = 2131428616;

    public static int textview_interested_rates = 2131428617;

    public static int textview_loading_rewards = 2131428618;

    public static int textview_loan_installments_debit = 2131428619;

    public static int textview_merchant = 2131428620;

    public static int textview_status = 2131428624;

    public static int textview_tooltip = 2131428625;

    public static int textview_tope = 2131428626;

    public static int textview_total_amount_label = 2131428627;

    public static int textview_total_amount_value = 2131428628;

    public static int textview_tyc = 2131428629;

    public static int textview_tyc_title = 2131428630;

    public static int tip_button_view = 2131428632;

    public static int tip_container = 2131428633;

    public static int tip_lottie = 2131428634;

    public static int title = 2131428635;

    public static int title_banner_trigger = 2131428645;

    public static int title_scratch_and_win = 2131428646;

    public static int title_scratch_and_win_lose = 2131428647;

    public static int title_tooltip = 2131428650;

    public static int tooltip_banner_trigger = 2131428656;

    public static int tooltip_cashout = 2131428657;

    public static int tooltip_img = 2131428658;

    public static int tooltip_left_img = 2131428659;

    public static int tooltip_lose_reward = 2131428660;

    public static int tooltip_loyalty = 2131428661;

    public static int tooltip_promo = 2131428662;

    public static int tooltip_right_img_lottie = 2131428663;

    public static int tooltip_scratch_and_win_view = 2131428664;

    public static int top_back_button = 2131428669;

    public static int top_close_button = 2131428670;

    public static int top_divider = 2131428671;

    public static int transport_bottom_sheet = 2131428692;

    public static int transport_image = 2131428693;

    public static int tvInATypePayment = 2131428703;

    public static int tvTotalAmountLabel = 2131428711;

    public static int tv_InstallmentCount = 2131428712;

    public static int tv_account_money = 2131428713;

    public static int tv_account_point = 2131428714;

    public static int tv_account_type = 2131428715;

    public static int tv_amount = 2131428716;

    public static int tv_amount_decimal = 2131428717;

    public static int tv_buyAmount = 2131428718;

    public static int tv_card_name = 2131428719;

    public static int tv_card_type = 2131428720;

    public static int tv_cashout_detail = 2131428721;

    public static int tv_cashout_money = 2131428722;

    public static int tv_cft = 2131428723;

    public static int tv_cft_label = 2131428724;

    public static int tv_comma = 2131428725;

    public static int tv_decimal = 2131428726;

    public static int tv_description = 2131428730;

    public static int tv_expiry = 2131428731;

    public static int tv_home = 2131428732;

    public static int tv_info = 2131428733;

    public static int tv_integer = 2131428734;

    public static int tv_last_digits = 2131428735;

    public static int tv_money_symbol = 2131428736;

    public static int tv_money_symbol_installments = 2131428737;

    public static int tv_money_symbol_one_payment = 2131428738;

    public static int tv_no_amount = 2131428740;

    public static int tv_no_available_payment_method = 2131428741;

    public static int tv_sin_interes = 2131428744;

    public static int tv_subtitle = 2131428746;

    public static int tv_symbol = 2131428747;

    public static int tv_tip_message = 2131428748;

    public static int tv_tip_title = 2131428749;

    public static int tv_title = 2131428750;

    public static int tv_title_cancellation = 2131428751;

    public static int tv_withdrawCash = 2131428753;

    public static int tv_zeros = 2131428754;

    public static int tyc_check_container = 2131428766;

    public static int verb = 2131428779;

    public static int view_credit_bank = 2131428785;

    public static int view_horizontal_line = 2131428786;

    public static int view_program_link_error = 2131428789;

    public static int view_simulate_read_qr = 2131428790;

    public static int view_tooltip = 2131428793;

    public static int view_tyc = 2131428800;

    public static int view_tyc_loyalty = 2131428801;

    public static int visa = 2131428802;

    public static int warning_bt_accepted = 2131428805;

    public static int warning_bt_skip = 2131428806;

    public static int warning_container_text = 2131428807;

    public static int warning_sheet_img = 2131428808;

    public static int warning_text_message = 2131428809;

    public static int warning_text_title = 2131428810;

    public static int webView = 2131428811;
  }

  public static final class integer {
    private integer() {}

    public static int guideline_height = 2131492878;

    public static int payment_failed_lottie_size = 2131492938;
  }

  public static final class layout {
    private layout() {}

    public static int account_card_item_view = 2131623964;

    public static int activity_merchant = 2131623968;

    public static int amount_include_view = 2131623974;

    public static int back_button_view = 2131623981;

    public static int banner_view = 2131623982;

    public static int bottom_sheet_cashout = 2131623983;

    public static int bottom_sheet_dialog_rewards = 2131623984;

    public static int bottom_sheet_feed_dialog_layout = 2131623985;

    public static int bottom_sheet_reward_item = 2131623986;

    public static int brand_view = 2131623987;

    public static int buy_amount_view = 2131623990;

    public static int card_details_view = 2131623991;

    public static int cashout_amount_view = 2131623992;

    public static int credit_card_item_view = 2131623993;

    public static int droplet_view = 2131624014;

    public static int error_view = 2131624015;

    public static int fragment_activity_feed = 2131624028;

    public static int fragment_auth_in_app = 2131624029;

    public static int fragment_challenge_confirm = 2131624030;

    public static int fragment_cvv = 2131624031;

    public static int fragment_ecommerce_start = 2131624032;

    public static int fragment_generic_error = 2131624033;

    public static int fragment_loyalty_membership_acceptance = 2131624034;

    public static int fragment_loyalty_tyc_acceptance = 2131624035;

    public static int fragment_payment_confirm = 2131624036;

    public static int fragment_payment_installment_selector = 2131624037;

    public static int fragment_payment_methods = 2131624038;

    public static int fragment_payment_numpad = 2131624039;

    public static int fragment_payment_pending = 2131624040;

    public static int fragment_payment_prisma_v1 = 2131624041;

    public static int fragment_payment_prisma_v2 = 2131624042;

    public static int fragment_payment_scratch_reward = 2131624043;

    public static int fragment_payment_success = 2131624044;

    public static int fragment_qr_scan = 2131624045;

    public static int fragment_refund_detail = 2131624046;

    public static int fragment_subscription_start = 2131624047;

    public static int fragment_webview = 2131624048;

    public static int header_view = 2131624049;

    public static int icon_button_view = 2131624051;

    public static int include_card_selected = 2131624054;

    public static int interoperability_bottom_sheet_view = 2131624075;

    public static int item_activity = 2131624076;

    public static int item_installments_selector = 2131624077;

    public static int item_rewards_on_payment_methods = 2131624078;

    public static int item_scratch_lose_prize = 2131624079;

    public static int layout_bnpl_tyc = 2131624081;

    public static int layout_item_subtitle_image = 2131624082;

    public static int layout_loyalty_tyc = 2131624083;

    public static int layout_modo_alert = 2131624084;

    public static int layout_numpad = 2131624085;

    public static int layout_program_link_error = 2131624086;

    public static int loan_bottom_sheet_dialog_fragment = 2131624087;

    public static int loan_card_item = 2131624088;

    public static int loyalty_tooltip_view = 2131624089;

    public static int merchant_info_view = 2131624118;

    public static int reward_success_view = 2131624207;

    public static int reward_swipe_view = 2131624208;

    public static int scratch_and_win_buttom_sheet_status_reward = 2131624209;

    public static int scratch_and_win_buttom_sheet_warning_close = 2131624210;

    public static int scratch_and_win_sheet_dialog_fragment = 2131624211;

    public static int scratch_buttom_sheet_play = 2131624212;

    public static int scratch_card_view = 2131624213;

    public static int scratch_shared_image = 2131624214;

    public static int select_installments_button = 2131624219;

    public static int simulate_qr_reading_view = 2131624222;

    public static int tip_bottom_sheet_dialog_fragment = 2131624226;

    public static int tooltip_banner_trigger = 2131624227;

    public static int tooltip_cashout = 2131624228;

    public static int tooltip_lose_reward = 2131624229;

    public static int tooltip_loyalty = 2131624230;

    public static int tooltip_scratch_and_win = 2131624231;

    public static int tooltip_single_line = 2131624232;

    public static int transport_bottom_sheet_view = 2131624233;

    public static int view_loader_button = 2131624241;

    public static int view_loan_available = 2131624242;

    public static int view_modo_lottie_swipeup = 2131624243;

    public static int view_payment_method_info = 2131624244;

    public static int view_promo_little = 2131624245;

    public static int view_single_payment_method = 2131624246;

    public static int view_tag_no_available_on_payment_method = 2131624247;

    public static int withdraw_cash_view = 2131624257;
  }

  public static final class navigation {
    private navigation() {}

    public static int merchant_navigation = 2131886080;
  }

  public static final class raw {
    private raw() {}

    public static int card_detail_skeleton = 2132017153;

    public static int confetti_lottie = 2132017155;

    public static int error_lottie = 2132017160;

    public static int gamification_scratch_lottie = 2132017165;

    public static int loading_lottie = 2132017173;

    public static int looped_lottie = 2132017174;

    public static int loyalty_radiance_dark_lottie = 2132017175;

    public static int loyalty_radiance_light_lottie = 2132017176;

    public static int m_loader_modo = 2132017177;

    public static int m_loader_modo_dark = 2132017178;

    public static int manito_lottie = 2132017179;

    public static int modo_hincha_in_out = 2132017182;

    public static int modo_hincha_looped_lottie = 2132017183;

    public static int modo_hincha_pelota = 2132017184;

    public static int modo_hincha_swipe_lottie = 2132017185;

    public static int payment_failed = 2132017199;

    public static int payment_prisma_v1 = 2132017200;

    public static int prisma_v1_dark = 2132017202;

    public static int promo_diamond = 2132017203;

    public static int raspa_gana_brillo = 2132017206;

    public static int raspa_gana_confetti = 2132017207;

    public static int raspa_gana_mano = 2132017208;

    public static int raspa_gana_mano_blanca = 2132017209;

    public static int sound_error_payment_modo = 2132017213;

    public static int sound_success_payment_modo = 2132017214;

    public static int sound_swipe_modo = 2132017215;

    public static int swipe_lottie = 2132017220;

    public static int tip_lottie = 2132017221;

    public static int visa_token_lottie = 2132017222;
  }

  public static final class string {
    private string() {}

    public static int DENIED_RETAIN_CARD_title = 2132082740;

    public static int DISABLED_CARD_HEADER = 2132082741;

    public static int EXPIRED_CARD_HEADER = 2132082783;

    public static int INSUFFICIENT_FUNDS_HEADER = 2132082833;

    public static int INVALID_CARD_BODY = 2132082834;

    public static int INVALID_CARD_EXPIRATION_DATE_HEADER = 2132082835;

    public static int INVALID_CARD_HEADER = 2132082836;

    public static int INVALID_MERCHANT_HEADER = 2132082837;

    public static int LIMIT_EXCEEDED_HEADER = 2132082842;

    public static int NOT_CURRENT_CARD_HEADER = 2132082867;

    public static int PENDING_AUTHORIZATION_BODY = 2132082874;

    public static int PENDING_AUTHORIZATION_HEADER = 2132082875;

    public static int PENDING_QR_SC2_BODY = 2132082876;

    public static int PENDING_QR_SC2_HEADER = 2132082877;

    public static int _00 = 2132082982;

    public static int a11y_installment_interest_free = 2132082998;

    public static int a11y_installment_with_cft = 2132082999;

    public static int a11y_installment_with_label = 2132083000;

    public static int a11y_not_selected = 2132083004;

    public static int a11y_selected = 2132083009;

    public static int a11y_subscribe_change_card_to = 2132083013;

    public static int a11y_subscribe_to = 2132083014;

    public static int a11y_subscribed_to = 2132083015;

    public static int a11y_subscription_changed_card_to = 2132083016;

    public static int accept_tyc_links = 2132083049;

    public static int account_card_item_account_money = 2132083052;

    public static int account_card_item_current = 2132083053;

    public static int account_card_item_savings = 2132083054;

    public static int account_holder_content_description_mostrar_saldo_de_cuenta = 2132083060;

    public static int account_holder_content_description_ocultar_saldo_de_cuenta = 2132083061;

    public static int account_holder_content_description_promociones = 2132083062;

    public static int account_holder_content_description_una_promocion = 2132083063;

    public static int account_item_hide_amount = 2132083064;

    public static int action_go_to_continue_button_label = 2132083068;

    public static int allow_camera = 2132083073;

    public static int allow_camera_subtitle = 2132083074;

    public static int amount_not_available = 2132083076;

    public static int auth_biometric_subtitle = 2132083091;

    public static int auth_biometric_title = 2132083092;

    public static int auth_in_app_button = 2132083093;

    public static int auth_in_app_button_cancel = 2132083094;

    public static int auth_in_app_error_subtitle = 2132083095;

    public static int auth_in_app_loading_subtitle = 2132083096;

    public static int auth_in_app_loading_title = 2132083097;

    public static int auth_in_app_snack_bar = 2132083098;

    public static int auth_in_app_subtitle = 2132083099;

    public static int auth_in_app_title = 2132083100;

    public static int available_installments = 2132083102;

    public static int available_one_payment = 2132083103;

    public static int biometric_cancel = 2132083114;

    public static int biometric_subtitle = 2132083115;

    public static int biometric_title = 2132083116;

    public static int bnpl_installments_text = 2132083117;

    public static int bnpl_product_name = 2132083118;

    public static int bnpl_tyc_error = 2132083119;

    public static int brand_qr = 2132083134;

    public static int buttonBack = 2132083137;

    public static int button_cvv_text = 2132083138;

    public static int c_mo_cancelar_este_pago = 2132083142;

    public static int cancel_challenge = 2132083151;

    public static int cancelacion_exitosa = 2132083152;

    public static int cancellation_original_payment_pending_subtitle = 2132083154;

    public static int cancellation_original_payment_pending_title = 2132083155;

    public static int cancellation_pending_qr_subtitle = 2132083156;

    public static int cancellation_pending_qr_subtitle_2 = 2132083157;

    public static int cancellation_pending_qr_title = 2132083158;

    public static int cashout_buy_amount = 2132083161;

    public static int cashout_escanear_y_retirar = 2132083162;

    public static int cashout_mejor_mas_tarde = 2132083163;

    public static int cashout_message = 2132083164;

    public static int cashout_retira_efectivo = 2132083165;

    public static int cashout_withdraw_cash = 2132083166;

    public static int cd_bg_image_shared_scratch = 2132083194;

    public static int cd_center_image_shared_scratch = 2132083195;

    public static int cd_iv_arrow_right = 2132083196;

    public static int cd_iv_refund = 2132083197;

    public static int cd_loyalty_back_button = 2132083198;

    public static int cd_loyalty_background_image = 2132083199;

    public static int cd_loyalty_close_button = 2132083200;

    public static int cd_loyalty_logo_image = 2132083201;

    public static int cd_main_crown_shared_scratch = 2132083202;

    public static int cd_main_image_shared_scratch = 2132083203;

    public static int cft_double_dot = 2132083204;

    public static int cft_label = 2132083205;

    public static int challenge_not_pass_subtitle = 2132083206;

    public static int challenge_not_pass_title = 2132083207;

    public static int check_the_detail_of_what_you_are_going_to_pay = 2132083211;

    public static int check_your_activity = 2132083212;

    public static int choose_installments = 2132083215;

    public static int choose_new_pay_mode = 2132083216;

    public static int choose_pay_mode = 2132083217;

    public static int close_date = 2132083221;

    public static int coma = 2132083227;

    public static int comercio = 2132083229;

    public static int como_podes_cancelar_este_pago = 2132083248;

    public static int compartir = 2132083249;

    public static int confirm_change_payment_method = 2132083251;

    public static int confirm_payment = 2132083254;

    public static int confirm_payment_contentDescription = 2132083255;

    public static int confirm_payment_refund = 2132083256;

    public static int confirm_payment_refund_merchant = 2132083257;

    public static int confirm_payment_subscription = 2132083258;

    public static int continuar = 2132083263;

    public static int create_payment_failed_button = 2132083266;

    public static int create_payment_failed_subtitle = 2132083267;

    public static int create_payment_failed_title = 2132083268;

    public static int credit = 2132083269;

    public static int cualquier_qr = 2132083271;

    public static int cuota_simple = 2132083272;

    public static int cuota_simple_en_6_x_1500 = 2132083273;

    public static int cvv_fragment_title = 2132083277;

    public static int cvv_input_contentDescription = 2132083279;

    public static int cvv_needs_3_digits = 2132083280;

    public static int cvv_needs_4_digits = 2132083281;

    public static int debes_aceptar_los_permisos_compartir = 2132083285;

    public static int debit = 2132083286;

    public static int denied_unavailable_installments_title = 2132083314;

    public static int duplicated_qr_error_button = 2132083329;

    public static int duplicated_qr_error_subtitle = 2132083330;

    public static int duplicated_qr_error_title = 2132083331;

    public static int en_proceso = 2132083335;

    public static int enterAmount = 2132083352;

    public static int error_al_obtener_comprobante = 2132083354;

    public static int error_default_subtitle_and_retry = 2132083356;

    public static int error_default_title = 2132083357;

    public static int error_default_title_subtitle = 2132083358;

    public static int error_view_content_description_el_monto_maximo_para_pagar_es_de_1_000_000_de_pesos = 2132083416;

    public static int error_view_content_description_el_monto_minimo_para_pagar_debe_ser_mayor_a_5_pesos = 2132083417;

    public static int escanear_qr_para_cancelar = 2132083418;

    public static int expired_date = 2132083475;

    public static int fecha_de_pago = 2132083487;

    public static int first_installment_debit_date = 2132083506;

    public static int focus_announcement_on_continue_button = 2132083507;

    public static int fragment_confirm_payment_loyalty_subscription_banner_text = 2132083520;

    public static int fragment_loyalty_back_to_init_button_title = 2132083525;

    public static int fragment_loyalty_better_later_button_title = 2132083526;

    public static int fragment_loyalty_continue_button_title = 2132083527;

    public static int fragment_loyalty_link_program_error_button_title = 2132083528;

    public static int fragment_loyalty_link_program_error_description = 2132083529;

    public static int fragment_loyalty_link_program_error_title = 2132083530;

    public static int fragment_loyalty_membership_continue_button_title = 2132083531;

    public static int fragment_loyalty_membership_skip_button_title = 2132083532;

    public static int fragment_loyalty_membership_subscription_number = 2132083533;

    public static int fragment_loyalty_tyc_acceptance_success_banner_trigger_title = 2132083534;

    public static int fragment_loyalty_tyc_acceptance_success_mission_description = 2132083535;

    public static int fragment_loyalty_tyc_acceptance_success_tooltip_title = 2132083536;

    public static int fragment_loyalty_tyc_acceptance_tyc_title = 2132083537;

    public static int fragment_method_payment_loyalty_subscription_banner_text = 2132083538;

    public static int fragment_payment_numpad_borrar = 2132083544;

    public static int fragment_payment_success_content_description_pago_aprobado = 2132083545;

    public static int fragment_payment_success_plan_z_banner_title = 2132083546;

    public static int fragment_qr_scan_content_description_cargando_tu_compra_y_posibles_promociones = 2132083548;

    public static int fragment_refund_cancellation_details = 2132083549;

    public static int fragment_refund_details_how_cancel_payment = 2132083550;

    public static int fragment_refund_details_redirect_text = 2132083551;

    public static int fragment_refund_details_redirect_title = 2132083552;

    public static int fragment_success_payment_loyalty_subscription_banner_text = 2132083559;

    public static int full_account_card_item_current = 2132083571;

    public static int full_account_card_item_savings = 2132083572;

    public static int general_error_subtitle = 2132083575;

    public static int general_error_title = 2132083576;

    public static int hello_blank_fragment = 2132083602;

    public static int hidden_amount_placeholder = 2132083603;

    public static int hint_123 = 2132083605;

    public static int hint_1234 = 2132083606;

    public static int hint_cvv = 2132083607;

    public static int historial_de_compras = 2132083609;

    public static int id_de_compra = 2132083625;

    public static int id_de_qr = 2132083626;

    public static int identity_validation_fallback_button = 2132083629;

    public static int identity_validation_fallback_subtitle = 2132083630;

    public static int identity_validation_fallback_title = 2132083631;

    public static int image_view_cvv = 2132083639;

    public static int inACreditPayment = 2132083644;

    public static int inADebitPayment = 2132083645;

    public static int inAPaymentWith = 2132083646;

    public static int inATransferPayment = 2132083647;

    public static int in_installments = 2132083648;

    public static int in_installments_with = 2132083649;

    public static int in_single_payment = 2132083651;

    public static int in_single_payment_content_description = 2132083652;

    public static int installment_label_amount = 2132083685;

    public static int installment_label_amount_contentDescription = 2132083686;

    public static int installment_label_amount_content_description = 2132083687;

    public static int installment_label_amount_content_description_1_cuota = 2132083688;

    public static int installment_label_amount_simple_installment_content_description = 2132083689;

    public static int insufficient_account_funds = 2132083690;

    public static int insufficient_account_funds_primary_button_label = 2132083691;

    public static int intentar_con_otro_qr = 2132083695;

    public static int interoperability_bottom_sheet_label = 2132083696;

    public static int interoperability_bottom_sheet_money = 2132083697;

    public static int invalid_load_game = 2132083698;

    public static int invalid_operation_type_error_message_annulment_subtitle = 2132083699;

    public static int invalid_operation_type_error_message_annulment_title = 2132083700;

    public static int invalid_operation_type_error_message_refund_button = 2132083701;

    public static int invalid_operation_type_error_message_refund_subtitle = 2132083702;

    public static int invalid_operation_type_error_message_refund_title = 2132083703;

    public static int invalid_operation_type_error_subtitle = 2132083704;

    public static int invalid_operation_type_error_title = 2132083705;

    public static int invalid_qr_button = 2132083706;

    public static int invalid_qr_for_currency = 2132083707;

    public static int invalid_qr_for_currency_subtitle = 2132083708;

    public static int invalid_qr_subtitle = 2132083709;

    public static int invalid_qr_title = 2132083710;

    public static int ir_al_inicio = 2132083720;

    public static int isALoanPayment = 2132083721;

    public static int light_contentDescription = 2132083737;

    public static int limit_exceed_subtitle = 2132083738;

    public static int loanAvailable = 2132083759;

    public static int loan_bottom_sheet_dialog_fragment_content_description_la_primer_cuota_se_debitar_en_30_dias_de_tu_cuenta = 2132083760;

    public static int loan_bottom_sheet_dialog_fragment_content_description_pagando_con = 2132083761;

    public static int loan_tea_tna = 2132083762;

    public static int maxAmountAllowed = 2132083865;

    public static int max_installment_cft_zero_on_payment_method = 2132083866;

    public static int max_installment_on_payment_method = 2132083867;

    public static int max_installments_exceed_header = 2132083868;

    public static int max_installments_exceeded_subtitle = 2132083869;

    public static int max_installments_exceeded_title = 2132083870;

    public static int merchant_required = 2132083881;

    public static int method_payment_not_accepted_qr = 2132083882;

    public static int minAmountAllowed = 2132083884;

    public static int minimum_amount_error_button = 2132083885;

    public static int minimum_amount_error_subtitle = 2132083886;

    public static int minimum_amount_error_title = 2132083887;

    public static int modo = 2132083890;

    public static int modo_sdk_activity_fetch_theme_fallback_message = 2132083892;

    public static int money_sign = 2132083893;

    public static int necessary_to_visit_store = 2132083965;

    public static int no = 2132083985;

    public static int no_balance_account = 2132083987;

    public static int no_payment_methods_error_subtitle = 2132083992;

    public static int no_payment_methods_error_title = 2132083993;

    public static int no_pudimos_cancelar_tu_compra = 2132083994;

    public static int no_te_preocupes_no_realizamos_ningun_cargo = 2132083997;

    public static int not_accepted_in_this_merchant = 2132083998;

    public static int only_to_receive = 2132084020;

    public static int open_settings = 2132084021;

    public static int pagando_a = 2132084023;

    public static int pagaste = 2132084024;

    public static int pay_in_installments_bnpl = 2132084033;

    public static int pay_max_installments = 2132084034;

    public static int payment_confirm_fragment_content_description_toca_dos_veces_para_confirmar_el_pago = 2132084035;

    public static int payment_daily_limit_exceed_button = 2132084036;

    public static int payment_daily_limit_exceed_subtitle = 2132084037;

    public static int payment_daily_limit_exceed_title = 2132084038;

    public static int payment_error_button_try_again = 2132084040;

    public static int payment_installment_selector_title = 2132084056;

    public static int payment_prisma_v2_error_button = 2132084077;

    public static int payment_prisma_v2_title = 2132084078;

    public static int payment_prisma_v2_title_error = 2132084079;

    public static int payment_prisma_v2_title_subtitle = 2132084080;

    public static int payment_prisma_v2_title_subtitle_error = 2132084081;

    public static int payment_success_fragment_content_description_monto_total_pesos_con = 2132084082;

    public static int payment_success_fragment_content_description_tu_compra_de_pesos_con = 2132084083;

    public static int paymenyt_already_canceled = 2132084084;

    public static int pendiente = 2132084085;

    public static int pending_qr_button = 2132084086;

    public static int pending_qr_subtitle = 2132084087;

    public static int pending_qr_subtitle_2 = 2132084088;

    public static int pending_qr_title = 2132084089;

    public static int pending_qr_title_2 = 2132084090;

    public static int pending_subtitle2_cancellation = 2132084091;

    public static int pending_subtitle2_payment = 2132084092;

    public static int pending_subtitle_cancellation = 2132084093;

    public static int pending_subtitle_payment = 2132084094;

    public static int pending_title2_cancellation = 2132084095;

    public static int pending_title2_payment = 2132084096;

    public static int pending_title_cancellation = 2132084097;

    public static int pending_title_payment = 2132084098;

    public static int per_month = 2132084099;

    public static int pin_error_title = 2132084103;

    public static int podes_avisar_en_caja_para_intentar_nuevamente = 2132084105;

    public static int promoci_n = 2132084114;

    public static int qr_already_processed_button = 2132084122;

    public static int qr_already_processed_subtitle = 2132084123;

    public static int qr_already_processed_title = 2132084124;

    public static int qr_scan_focus_label = 2132084130;

    public static int qr_scan_title = 2132084131;

    public static int qr_scan_title_refund = 2132084132;

    public static int qr_scan_zoom_camera = 2132084133;

    public static int qr_scanner_fragment_content_description_con_el_respaldo_de_modo = 2132084134;

    public static int qr_scanner_fragment_content_description_encender_linterna_boton_toca_dos_veces_para_activar = 2132084135;

    public static int qr_scanner_fragment_content_description_se_activo_la_linterna_toca_dos_veces_para_desactivar = 2132084136;

    public static int qr_scanner_fragment_content_description_se_desactivo_la_linterna_toca_dos_veces_para_activar = 2132084137;

    public static int qr_status_deeplink_expired_subtitle = 2132084138;

    public static int qr_status_deeplink_expired_title = 2132084139;

    public static int qr_status_expired_button = 2132084140;

    public static int qr_status_expired_subtitle = 2132084141;

    public static int qr_status_expired_title = 2132084142;

    public static int quantity_x_amount = 2132084143;

    public static int raw_qr = 2132084147;

    public static int rechazado = 2132084149;

    public static int recyclerview_navigation_description = 2132084150;

    public static int refund_alert_title = 2132084151;

    public static int retry_new_payment = 2132084163;

    public static int retry_other_payment_method = 2132084164;

    public static int returnToTheStore = 2132084165;

    public static int reward_banner_label = 2132084166;

    public static int reward_bottom_sheet_subtitle = 2132084167;

    public static int reward_bottom_sheet_title = 2132084168;

    public static int reward_coupon_on_payment_method_plural = 2132084169;

    public static int reward_coupon_on_payment_method_single = 2132084170;

    public static int reward_on_payment_method_plural = 2132084171;

    public static int reward_on_payment_method_single = 2132084172;

    public static int reward_success_cta_label = 2132084173;

    public static int saldo_insuficiente = 2132084182;

    public static int scan_other_qr = 2132084187;

    public static int scratch_and_win_bottom_sheet_continue_button = 2132084188;

    public static int scratch_and_win_bottom_sheet_shared_button = 2132084189;

    public static int scratch_and_win_buttom_sheet_warning_button_return_game = 2132084190;

    public static int scratch_and_win_buttom_sheet_warning_text_message = 2132084191;

    public static int scratch_and_win_buttom_sheet_warning_text_title = 2132084192;

    public static int scratch_and_win_claimed_bottom_sheet_error_message = 2132084193;

    public static int scratch_and_win_claimed_bottom_sheet_error_title = 2132084194;

    public static int scratch_and_win_claimed_bottom_sheet_init = 2132084195;

    public static int scratch_and_win_claimed_bottom_sheet_message = 2132084196;

    public static int scratch_and_win_claimed_bottom_sheet_title = 2132084197;

    public static int scratch_and_win_hand_description = 2132084198;

    public static int scratch_and_win_have_chances_to_play = 2132084199;

    public static int scratch_and_win_header_title = 2132084200;

    public static int scratch_and_win_here = 2132084201;

    public static int scratch_and_win_prize_amount = 2132084202;

    public static int scratch_and_win_prize_lose = 2132084203;

    public static int scratch_and_win_prize_win = 2132084204;

    public static int scratch_and_win_prize_win_share = 2132084205;

    public static int scratch_and_win_symbol_prize = 2132084206;

    public static int scratch_and_win_win_reward_subtitle = 2132084207;

    public static int scratch_and_win_win_reward_title = 2132084208;

    public static int scratch_shared_terms_and_conditions = 2132084209;

    public static int scratch_shared_title = 2132084210;

    public static int searching_rewards = 2132084217;

    public static int share_voucher = 2132084229;

    public static int simular_lectura = 2132084236;

    public static int sin_inter_s = 2132084237;

    public static int single_payment_method = 2132084238;

    public static int space_point_middle_space = 2132084241;

    public static int status_cvv_error_button = 2132084254;

    public static int status_cvv_error_subtitle = 2132084255;

    public static int status_cvv_error_title = 2132084256;

    public static int status_denied_5_button_label = 2132084257;

    public static int status_denied_5_subtitle = 2132084258;

    public static int status_denied_5_title = 2132084259;

    public static int status_denied_invalid_installments_subtitle = 2132084260;

    public static int status_denied_title = 2132084261;

    public static int status_disabled_card_title = 2132084262;

    public static int status_error_subtitle = 2132084263;

    public static int status_expired_card_title = 2132084264;

    public static int status_insufficient_funds_title = 2132084265;

    public static int status_invalid_card_expiration_date_subtitle = 2132084266;

    public static int status_invalid_card_expiration_date_title = 2132084267;

    public static int status_invalid_card_subtitle = 2132084268;

    public static int status_invalid_card_title = 2132084269;

    public static int status_not_current_card_title = 2132084270;

    public static int status_pending_authorization_subtitle = 2132084271;

    public static int status_pending_authorization_title = 2132084272;

    public static int status_refund_error_subtitle = 2132084273;

    public static int status_refund_error_title = 2132084274;

    public static int status_timeout_subtitle = 2132084275;

    public static int status_timeout_subtitle_cancellation = 2132084276;

    public static int status_timeout_title = 2132084277;

    public static int status_timeout_title_cancellation = 2132084278;

    public static int status_transaction_error_title = 2132084279;

    public static int subscribe_change_card_to = 2132084282;

    public static int subscribe_charge_tooltip = 2132084283;

    public static int subscribe_to = 2132084284;

    public static int subscribed_to = 2132084285;

    public static int subscription_changed_card_to = 2132084286;

    public static int subscription_merchant_id_telepase = 2132084287;

    public static int subscription_month = 2132084288;

    public static int subscription_my_subscription = 2132084289;

    public static int subscription_my_telepase = 2132084290;

    public static int subscription_withCard = 2132084291;

    public static int the_installments_start_debit_bnpl = 2132084302;

    public static int the_installments_will_debit_monthly = 2132084303;

    public static int thenYouCanConfirmThePayment = 2132084304;

    public static int tip_bottom_sheet_back_button = 2132084307;

    public static int tip_bottom_sheet_button_send = 2132084308;

    public static int tip_bottom_sheet_message = 2132084309;

    public static int tip_bottom_sheet_title = 2132084310;

    public static int tip_button = 2132084311;

    public static int tip_tooltip_text = 2132084312;

    public static int toYourAccount = 2132084324;

    public static int toYourCard = 2132084325;

    public static int tooltip_cashout_description = 2132084333;

    public static int tooltip_cashout_title = 2132084334;

    public static int tooltip_installment = 2132084336;

    public static int tooltip_promo_with_payment_method_title = 2132084338;

    public static int tooltip_system_unavailable = 2132084339;

    public static int tooltip_unsupported_cashout = 2132084340;

    public static int tooltip_unsupported_credit_card = 2132084341;

    public static int tooltip_unsupported_currency = 2132084342;

    public static int tooltip_unsupported_debit_card = 2132084343;

    public static int tooltip_unsupported_expired_card = 2132084344;

    public static int tooltip_unsupported_insufficient_funds = 2132084345;

    public static int tooltip_unsupported_risky_issuer = 2132084346;

    public static int tooltip_unsupported_unavailable = 2132084347;

    public static int total = 2132084350;

    public static int transport_accounts_error_subtitle = 2132084363;

    public static int transport_accounts_error_title = 2132084364;

    public static int transport_bottom_sheet_label = 2132084365;

    public static int transport_error_button_try_again = 2132084366;

    public static int transport_error_subtitle = 2132084367;

    public static int transport_error_title = 2132084368;

    public static int try_again_challenge = 2132084369;

    public static int tu_compra = 2132084371;

    public static int tu_pago_no_pudo_ser_realizado = 2132084373;

    public static int unsupported_insufficient_funds = 2132084384;

    public static int unsupported_insufficient_funds_subtitle = 2132084385;

    public static int unsupported_no_cards = 2132084386;

    public static int unsupported_no_cards_subtitle = 2132084387;

    public static int unsupported_no_credit_cards_installments = 2132084388;

    public static int unsupported_payment_methods_acquirer_unavailable = 2132084389;

    public static int unsupported_payment_methods_bank_subtitle = 2132084390;

    public static int unsupported_payment_methods_bank_unavailable = 2132084391;

    public static int unsupported_payment_methods_card_issuer_unavailable_subtitle = 2132084392;

    public static int unsupported_payment_methods_card_issuer_unavailable_title = 2132084393;

    public static int unsupported_payment_methods_cashout = 2132084394;

    public static int unsupported_payment_methods_default = 2132084395;

    public static int unsupported_payment_methods_pct_noaccounts = 2132084396;

    public static int unsupported_payment_methods_pct_noaccounts_subtitle = 2132084397;

    public static int unsupported_payment_methods_single_bank_unavailable = 2132084398;

    public static int unsupported_payment_methods_system_subtitle = 2132084399;

    public static int unsupported_payment_methods_system_unavailable = 2132084400;

    public static int unsupported_qr_error_button = 2132084401;

    public static int unsupported_qr_error_subtitle = 2132084402;

    public static int unsupported_qr_error_title = 2132084403;

    public static int usar_otro_medio_de_pago = 2132084404;

    public static int user_associated_accounts_error_button = 2132084405;

    public static int user_associated_accounts_error_subtitle = 2132084406;

    public static int user_associated_accounts_error_title = 2132084407;

    public static int user_daily_limit_exceed_button = 2132084408;

    public static int user_daily_limit_exceed_subtitle = 2132084409;

    public static int user_daily_limit_exceed_title = 2132084410;

    public static int visa_credit_santander_1234 = 2132084418;

    public static int volver_a_la_tienda = 2132084419;

    public static int waiting_merchant = 2132084420;

    public static int withAccount = 2132084423;

    public static int withCard = 2132084424;

    public static int with_your_credit = 2132084425;

    public static int working_around_to_fix_problem = 2132084426;

    public static int you_paid_to = 2132084429;
  }

  public static final class style {
    private style() {}

    public static int BaseBottomSheetMenu = 2132148515;

    public static int BottomSheetMenuTheme = 2132148520;

    public static int BottomSheetModal = 2132148521;

    public static int BottomSheetScratchAndWinTheme = 2132148522;

    public static int BottomSheetShapeAppearance = 2132148523;

    public static int LoaderStyle = 2132148572;

    public static int CynoRixTheme = 2132148593;

    public static int RoundedImageView = 2132148613;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] BackButtonView = {
            16843033, 2130968884
    };

    public static int BackButtonView_android_src = 0;

    public static int BackButtonView_colorBackButton = 1;

    public static int[] ErrorView = {
            2130969284
    };

    public static int ErrorView_isVisible = 0;

    public static int[] HeaderView = {
            16843033, 2130968885, 2130969203, 2130969900
    };

    public static int HeaderView_android_src = 0;

    public static int HeaderView_colorBackButtonHeader = 1;

    public static int HeaderView_fontSize = 2;

    public static int HeaderView_text = 3;

    public static int[] IconButtonView = {
            16843033, 2130968887, 2130968895, 2130969204, 2130969682, 2130969948
    };

    public static int IconButtonView_android_src = 0;

    public static int IconButtonView_colorBackgroundIconButton = 1;

    public static int IconButtonView_colorIconButton = 2;

    public static int IconButtonView_fontSizeTextIconButton = 3;

    public static int IconButtonView_radiusIconButton = 4;

    public static int IconButtonView_textIconButton = 5;

    public static int[] MerchantInfoView = {
    };

    public static int[] ModoButton = {
            2130969033, 2130969592, 2130969662, 2130969681
    };

    public static int ModoButton_disabledBorderColor = 0;

    public static int ModoButton_normalBorderColor = 1;

    public static int ModoButton_pressedBorderColor = 2;

    public static int ModoButton_radiusCorner = 3;

    public static int[] PrimaryButton = {
            2130969034, 2130969192, 2130969194, 2130969593, 2130969663, 2130969668
    };

    public static int PrimaryButton_disabledColor = 0;

    public static int PrimaryButton_fontDisabledColor = 1;

    public static int PrimaryButton_fontNormalColor = 2;

    public static int PrimaryButton_normalColor = 3;

    public static int PrimaryButton_pressedColor = 4;

    public static int PrimaryButton_primaryButtonRadius = 5;
  }

  public static final class xml {
    private xml() {}

    public static int file_paths = 2132279302;

    public static int network_security_config = 2132279308;
  }
}
