package ar.com.velnorex.modo.sdks.design_system;

@SuppressWarnings("all")
public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int ic_avatar_user = 2131231054;

    public static int ic_chevron_right = 2131231080;

    public static int icon_broken_accesibility = 2131231186;

    public static int icon_broken_bank = 2131231187;

    public static int icon_broken_card = 2131231188;

    public static int icon_broken_cash = 2131231189;

    public static int icon_broken_close = 2131231190;

    public static int icon_broken_collectmoney = 2131231191;

    public static int icon_broken_donate = 2131231192;

    public static int icon_broken_faqs = 2131231193;

    public static int icon_broken_feedback = 2131231194;

    public static int icon_broken_help = 2131231195;

    public static int icon_broken_home = 2131231196;

    public static int icon_broken_id = 2131231197;

    public static int icon_broken_invitefriends = 2131231198;

    public static int icon_broken_logout = 2131231199;

    public static int icon_broken_menu = 2131231200;

    public static int icon_broken_merchants = 2131231201;

    public static int icon_broken_message = 2131231202;

    public static int icon_broken_notification = 2131231203;

    public static int icon_broken_profile = 2131231204;

    public static int icon_broken_promos = 2131231205;

    public static int icon_broken_qr = 2131231206;

    public static int icon_broken_rewards = 2131231207;

    public static int icon_broken_sendmoney = 2131231208;

    public static int icon_broken_setting = 2131231209;

    public static int icon_broken_share = 2131231210;

    public static int icon_broken_time = 2131231211;

    public static int icon_broken_wallet = 2131231212;

    public static int icon_broken_whatsapp = 2131231213;

    public static int icon_ilustra_add_account = 2131231219;

    public static int icon_ilustra_aventura_error = 2131231220;

    public static int icon_ilustra_aventura_success = 2131231221;

    public static int icon_ilustra_confeti = 2131231222;

    public static int icon_ilustra_diamond = 2131231223;

    public static int icon_ilustra_face_detractor = 2131231224;

    public static int icon_ilustra_face_happy = 2131231225;

    public static int icon_ilustra_face_neutral = 2131231226;

    public static int icon_ilustra_gift = 2131231227;

    public static int icon_ilustra_hand = 2131231228;

    /**
     * Missiones Illustration
     */
    public static int icon_ilustra_misiones = 2131231229;

    public static int icon_ilustra_online = 2131231230;

    /**
     * Raspadita Illustrations
     */
    public static int icon_ilustra_raspadita = 2131231231;

    /**
     * Scratch Illustration
     */
    public static int icon_ilustra_raspadita_sdk = 2131231232;

    public static int icon_minus = 2131231233;

    public static int icon_navigation_backcenter = 2131231234;

    public static int icon_navigation_backcenter_tapped = 2131231235;

    public static int icon_navigation_backleft = 2131231236;

    public static int icon_navigation_backleft_tapped = 2131231237;

    public static int icon_navigation_closecenter = 2131231238;

    public static int icon_navigation_closecenter_tapped = 2131231239;

    public static int icon_navigation_closeride = 2131231240;

    public static int icon_navigation_closeride_tapped = 2131231241;

    public static int icon_navigation_optionscenter = 2131231242;

    public static int icon_navigation_optionscenter_tapped = 2131231243;

    public static int icon_navigation_optionsride = 2131231244;

    public static int icon_navigation_optionsride_tapped = 2131231245;

    public static int icon_reaction_like_filled = 2131231247;

    public static int icon_reaction_like_unfilled = 2131231248;

    public static int icon_simple1 = 2131231249;

    public static int icon_simple10 = 2131231250;

    public static int icon_simple2 = 2131231251;

    public static int icon_simple3 = 2131231252;

    public static int icon_simple4 = 2131231253;

    public static int icon_simple5 = 2131231254;

    public static int icon_simple6 = 2131231255;

    public static int icon_simple7 = 2131231256;

    public static int icon_simple8 = 2131231257;

    public static int icon_simple9 = 2131231258;

    public static int icon_simple_accesibility = 2131231259;

    public static int icon_simple_agriculture = 2131231260;

    public static int icon_simple_android = 2131231261;

    public static int icon_simple_apple = 2131231262;

    public static int icon_simple_arrowdouble = 2131231263;

    public static int icon_simple_arrowdown = 2131231264;

    public static int icon_simple_arrowexpand = 2131231265;

    public static int icon_simple_arrowleft = 2131231266;

    public static int icon_simple_arrowride = 2131231267;

    public static int icon_simple_arrows = 2131231268;

    public static int icon_simple_arrowup = 2131231269;

    public static int icon_simple_associate = 2131231270;

    public static int icon_simple_audio_on = 2131231271;

    public static int icon_simple_audiooff = 2131231272;

    public static int icon_simple_bag = 2131231273;

    public static int icon_simple_bakery = 2131231274;

    public static int icon_simple_bank = 2131231275;

    public static int icon_simple_barcode = 2131231276;

    public static int icon_simple_beauty = 2131231277;

    public static int icon_simple_behance = 2131231278;

    public static int icon_simple_bitcoin = 2131231279;

    public static int icon_simple_bold = 2131231280;

    public static int icon_simple_book = 2131231281;

    public static int icon_simple_bookmark = 2131231282;

    public static int icon_simple_booksarchive = 2131231283;

    public static int icon_simple_bot = 2131231284;

    public static int icon_simple_boxopen = 2131231285;

    public static int icon_simple_breeze = 2131231286;

    public static int icon_simple_briefcase = 2131231287;

    public static int icon_simple_brodacast = 2131231288;

    public static int icon_simple_brush = 2131231289;

    public static int icon_simple_building = 2131231290;

    public static int icon_simple_bulb = 2131231291;

    public static int icon_simple_bus = 2131231292;

    public static int icon_simple_calculator = 2131231293;

    public static int icon_simple_calendar = 2131231294;

    public static int icon_simple_camera = 2131231295;

    public static int icon_simple_camerachange = 2131231296;

    public static int icon_simple_cancel = 2131231297;

    public static int icon_simple_car = 2131231298;

    public static int icon_simple_card_cvv = 2131231299;

    public static int icon_simple_card_sube = 2131231300;

    public static int icon_simple_cd = 2131231301;

    public static int icon_simple_cel_phone = 2131231302;

    public static int icon_simple_centeraligne = 2131231303;

    public static int icon_simple_check = 2131231304;

    public static int icon_simple_checkbox_default = 2131231305;

    public static int icon_simple_checkbox_disabled = 2131231306;

    public static int icon_simple_checkbox_error = 2131231307;

    public static int icon_simple_checkbox_indeterminated = 2131231308;

    public static int icon_simple_checkbox_selected = 2131231309;

    public static int icon_simple_chevrondown = 2131231310;

    public static int icon_simple_chevronleft = 2131231311;

    public static int icon_simple_chevronright = 2131231312;

    public static int icon_simple_chevronup = 2131231313;

    public static int icon_simple_chocolateshop = 2131231314;

    public static int icon_simple_chrome = 2131231315;

    public static int icon_simple_circle_check = 2131231316;

    public static int icon_simple_clipboard = 2131231317;

    public static int icon_simple_clock = 2131231318;

    public static int icon_simple_close = 2131231319;

    public static int icon_simple_clothing = 2131231320;

    public static int icon_simple_clouddownload = 2131231321;

    public static int icon_simple_clouderror = 2131231322;

    public static int icon_simple_cloudrain = 2131231323;

    public static int icon_simple_cloudupload = 2131231324;

    public static int icon_simple_cocktailbar = 2131231325;

    public static int icon_simple_coffeeshops = 2131231326;

    public static int icon_simple_comment = 2131231327;

    public static int icon_simple_computerphone = 2131231328;

    public static int icon_simple_construction = 2131231329;

    public static int icon_simple_consvesation = 2131231330;

    public static int icon_simple_credit_card = 2131231331;

    public static int icon_simple_crown = 2131231332;

    public static int icon_simple_cup = 2131231333;

    public static int icon_simple_cursor = 2131231334;

    public static int icon_simple_cx = 2131231335;

    public static int icon_simple_darkmode = 2131231336;

    public static int icon_simple_delete = 2131231337;

    public static int icon_simple_diamond = 2131231338;

    public static int icon_simple_diamondpromo = 2131231339;

    public static int icon_simple_disconnect = 2131231340;

    public static int icon_simple_discount = 2131231341;

    public static int icon_simple_dni = 2131231342;

    public static int icon_simple_donate = 2131231343;

    public static int icon_simple_donate_v2 = 2131231344;

    public static int icon_simple_dribbble = 2131231345;

    public static int icon_simple_dropbox = 2131231346;

    public static int icon_simple_dropper = 2131231347;

    public static int icon_simple_edit = 2131231348;

    public static int icon_simple_education = 2131231349;

    public static int icon_simple_electronic = 2131231350;

    public static int icon_simple_elipsiscircle = 2131231351;

    public static int icon_simple_equalizer = 2131231352;

    public static int icon_simple_error = 2131231353;

    public static int icon_simple_error_connection = 2131231354;

    public static int icon_simple_expand = 2131231355;

    public static int icon_simple_eyeclose = 2131231356;

    public static int icon_simple_eyeopen = 2131231357;

    public static int icon_simple_face_id = 2131231358;

    public static int icon_simple_facebook = 2131231359;

    public static int icon_simple_facefrown = 2131231360;

    public static int icon_simple_facehappy = 2131231361;

    public static int icon_simple_fastforward = 2131231362;

    public static int icon_simple_fastrewind = 2131231363;

    public static int icon_simple_file = 2131231364;

    public static int icon_simple_filecopy = 2131231365;

    public static int icon_simple_filedouble = 2131231366;

    public static int icon_simple_fileupload = 2131231367;

    public static int icon_simple_filtercup = 2131231368;

    public static int icon_simple_findme = 2131231369;

    public static int icon_simple_finger_print = 2131231370;

    public static int icon_simple_fingeraction = 2131231371;

    public static int icon_simple_fingeraction_ride = 2131231372;

    public static int icon_simple_fingerdown = 2131231373;

    public static int icon_simple_fingerup = 2131231374;

    public static int icon_simple_fire = 2131231375;

    public static int icon_simple_fishing = 2131231376;

    public static int icon_simple_flag = 2131231377;

    public static int icon_simple_fly = 2131231378;

    public static int icon_simple_folder = 2131231379;

    public static int icon_simple_folderopen = 2131231380;

    public static int icon_simple_freeze = 2131231381;

    public static int icon_simple_gasstations = 2131231382;

    public static int icon_simple_gastronomy = 2131231383;

    public static int icon_simple_gif = 2131231384;

    public static int icon_simple_gift = 2131231385;

    public static int icon_simple_google = 2131231386;

    public static int icon_simple_grey = 2131231387;

    public static int icon_simple_gym = 2131231388;

    public static int icon_simple_hand = 2131231389;

    public static int icon_simple_harddrive = 2131231390;

    public static int icon_simple_hardwarestores = 2131231391;

    public static int icon_simple_heart = 2131231392;

    public static int icon_simple_help = 2131231393;

    public static int icon_simple_home__deco = 2131231394;

    public static int icon_simple_hourglass = 2131231395;

    public static int icon_simple_icecream_shop = 2131231396;

    public static int icon_simple_image = 2131231397;

    public static int icon_simple_imagedouble = 2131231398;

    public static int icon_simple_info = 2131231399;

    public static int icon_simple_instagram = 2131231400;

    public static int icon_simple_invoice = 2131231401;

    public static int icon_simple_italic = 2131231402;

    public static int icon_simple_key = 2131231403;

    public static int icon_simple_keyboard = 2131231404;

    public static int icon_simple_keyvertical = 2131231405;

    public static int icon_simple_lantern = 2131231406;

    public static int icon_simple_layers = 2131231407;

    public static int icon_simple_leftaligne = 2131231408;

    public static int icon_simple_line = 2131231409;

    public static int icon_simple_link = 2131231410;

    public static int icon_simple_linkedin = 2131231411;

    public static int icon_simple_liquorstore = 2131231412;

    public static int icon_simple_location = 2131231413;

    public static int icon_simple_magicwand = 2131231414;

    public static int icon_simple_magnifyingglass = 2131231415;

    public static int icon_simple_mail = 2131231416;

    public static int icon_simple_mail_send = 2131231417;

    public static int icon_simple_mailentering = 2131231418;

    public static int icon_simple_mailopen = 2131231419;

    public static int icon_simple_mailsend = 2131231420;

    public static int icon_simple_meatshop = 2131231421;

    public static int icon_simple_medicinehealth = 2131231422;

    public static int icon_simple_medium = 2131231423;

    public static int icon_simple_megaphone = 2131231424;

    public static int icon_simple_message = 2131231425;

    public static int icon_simple_micoff = 2131231426;

    public static int icon_simple_micon = 2131231427;

    public static int icon_simple_modo = 2131231428;

    public static int icon_simple_modoplus = 2131231429;

    public static int icon_simple_money = 2131231430;

    public static int icon_simple_moon = 2131231431;

    public static int icon_simple_motorcyclesbikes = 2131231432;

    public static int icon_simple_mountain = 2131231433;

    public static int icon_simple_mouse = 2131231434;

    public static int icon_simple_music = 2131231435;

    public static int icon_simple_navigation = 2131231436;

    public static int icon_simple_nfc = 2131231437;

    public static int icon_simple_nfc_antena = 2131231438;

    public static int icon_simple_nfc_modo = 2131231439;

    public static int icon_simple_nfc_predeterminado = 2131231440;

    public static int icon_simple_notification = 2131231441;

    public static int icon_simple_nurseries = 2131231442;

    public static int icon_simple_online = 2131231443;

    public static int icon_simple_opticians = 2131231444;

    public static int icon_simple_padlockclose = 2131231445;

    public static int icon_simple_padlockrefresh = 2131231446;

    public static int icon_simple_paintstore = 2131231447;

    public static int icon_simple_pantone = 2131231448;

    public static int icon_simple_paperclip = 2131231449;

    public static int icon_simple_paste = 2131231450;

    public static int icon_simple_pause = 2131231451;

    public static int icon_simple_pen = 2131231452;

    public static int icon_simple_pencil = 2131231453;

    public static int icon_simple_person = 2131231454;

    public static int icon_simple_petsanimals = 2131231455;

    public static int icon_simple_pharmacy = 2131231456;

    public static int icon_simple_phone = 2131231457;

    public static int icon_simple_play = 2131231458;

    public static int icon_simple_playfill = 2131231459;

    public static int icon_simple_playmusic = 2131231460;

    public static int icon_simple_plus = 2131231461;

    public static int icon_simple_pointer = 2131231462;

    public static int icon_simple_prime = 2131231463;

    public static int icon_simple_printer = 2131231464;

    public static int icon_simple_profile = 2131231465;

    public static int icon_simple_pushpin = 2131231466;

    public static int icon_simple_qr = 2131231467;

    public static int icon_simple_question = 2131231468;

    public static int icon_simple_radar = 2131231469;

    public static int icon_simple_radio_button_check = 2131231470;

    public static int icon_simple_radio_button_default = 2131231471;

    public static int icon_simple_radio_button_disabled = 2131231472;

    public static int icon_simple_radio_button_error = 2131231473;

    public static int icon_simple_radio_button_selected = 2131231474;

    public static int icon_simple_radiobutton_default = 2131231475;

    public static int icon_simple_recharge = 2131231476;

    public static int icon_simple_redo = 2131231477;

    public static int icon_simple_refresh = 2131231478;

    public static int icon_simple_refund = 2131231479;

    public static int icon_simple_remove = 2131231480;

    public static int icon_simple_repeat = 2131231481;

    public static int icon_simple_replace_me = 2131231482;

    public static int icon_simple_rightaligne = 2131231483;

    public static int icon_simple_ruler = 2131231484;

    public static int icon_simple_sale = 2131231485;

    public static int icon_simple_savephoto = 2131231486;

    public static int icon_simple_scissors = 2131231487;

    public static int icon_simple_search = 2131231488;

    public static int icon_simple_securitykey = 2131231489;

    public static int icon_simple_securityrefresh = 2131231490;

    public static int icon_simple_securitysolid = 2131231491;

    public static int icon_simple_securitysuccess = 2131231492;

    public static int icon_simple_send = 2131231493;

    public static int icon_simple_service = 2131231494;

    public static int icon_simple_settings = 2131231495;

    public static int icon_simple_share = 2131231496;

    public static int icon_simple_sharebox = 2131231497;

    public static int icon_simple_shoes = 2131231498;

    public static int icon_simple_shopping = 2131231499;

    public static int icon_simple_shuffle = 2131231500;

    public static int icon_simple_sidebarhide = 2131231501;

    public static int icon_simple_sidebarshow = 2131231502;

    public static int icon_simple_signout = 2131231503;

    public static int icon_simple_simcard = 2131231504;

    public static int icon_simple_skype = 2131231505;

    public static int icon_simple_slack = 2131231506;

    public static int icon_simple_sound_off = 2131231507;

    public static int icon_simple_sound_on = 2131231508;

    public static int icon_simple_sports = 2131231509;

    public static int icon_simple_starenabled = 2131231510;

    public static int icon_simple_starselected = 2131231511;

    public static int icon_simple_stationery = 2131231512;

    public static int icon_simple_statistics = 2131231513;

    public static int icon_simple_stepbackward = 2131231514;

    public static int icon_simple_stepforward = 2131231515;

    public static int icon_simple_stepfoward = 2131231516;

    public static int icon_simple_sticker = 2131231517;

    public static int icon_simple_store = 2131231518;

    public static int icon_simple_subscriptions = 2131231519;

    public static int icon_simple_sun = 2131231520;

    public static int icon_simple_supermarkets = 2131231521;

    public static int icon_simple_swim = 2131231522;

    public static int icon_simple_temperature = 2131231523;

    public static int icon_simple_text = 2131231524;

    public static int icon_simple_theatre = 2131231525;

    public static int icon_simple_thread = 2131231526;

    public static int icon_simple_ticket = 2131231527;

    public static int icon_simple_tik_tok = 2131231528;

    public static int icon_simple_time = 2131231529;

    public static int icon_simple_toggle = 2131231530;

    public static int icon_simple_toll = 2131231531;

    public static int icon_simple_toys = 2131231532;

    public static int icon_simple_twitter = 2131231533;

    public static int icon_simple_umbrella = 2131231534;

    public static int icon_simple_underline = 2131231535;

    public static int icon_simple_undo = 2131231536;

    public static int icon_simple_user = 2131231537;

    public static int icon_simple_vacation = 2131231538;

    public static int icon_simple_vegetables = 2131231539;

    public static int icon_simple_video = 2131231540;

    public static int icon_simple_videogames = 2131231541;

    public static int icon_simple_warning = 2131231542;

    public static int icon_simple_watch = 2131231543;

    public static int icon_simple_web = 2131231544;

    public static int icon_simple_whatsapp = 2131231545;

    public static int icon_simple_wifioff = 2131231546;

    public static int icon_simple_wifion = 2131231547;

    public static int icon_simple_windows = 2131231548;

    public static int icon_simple_worldglobe = 2131231549;

    public static int icon_simple_youtube = 2131231550;

    public static int icon_simple_zoomin = 2131231551;

    public static int icon_simple_zoomout = 2131231552;

    public static int icon_success_default = 2131231557;

    public static int love_enabled = 2131231566;

    public static int love_selected = 2131231567;

    public static int step_backward = 2131231896;
  }

  public static final class font {
    private font() {
    }

    public static int quicksand_bold = 2131296256;

    public static int quicksand_light = 2131296257;

    public static int quicksand_medium = 2131296258;

    public static int quicksand_regular = 2131296259;

    public static int quicksand_semibold = 2131296261;
  }

  public static final class raw {
    private raw() {
    }

    public static int error = 2132017159;

    public static int error_lottie = 2132017160;

    public static int feed_row_loader = 2132017161;

    public static int modo_loading = 2132017186;

    public static int selector_skeleton = 2132017210;

    public static int selector_skeleton_large = 2132017211;

    public static int success = 2132017216;

    public static int success_lottie = 2132017217;

    public static int swipe = 2132017219;
  }

  public static final class string {
    private string() {
    }

    public static int a11y_arrow_down = 2132082983;

    public static int a11y_arrow_right = 2132082984;

    public static int a11y_attention_icon = 2132082985;

    public static int a11y_badge_notification = 2132082986;

    public static int a11y_bank_logo = 2132082987;

    public static int a11y_checkbox_icon = 2132082988;

    public static int a11y_cta_merchant_card_icon = 2132082989;

    public static int a11y_error_icon = 2132082990;

    public static int a11y_extended_layout_icon = 2132082991;

    public static int a11y_extended_layout_icon_banks = 2132082992;

    public static int a11y_extended_layout_icon_fallback = 2132082993;

    public static int a11y_extended_layout_text = 2132082994;

    public static int a11y_floating_icon = 2132082995;

    public static int a11y_generic_icon = 2132082996;

    public static int a11y_info_icon = 2132082997;

    public static int a11y_merchant_card_cta = 2132083001;

    public static int a11y_message_icon = 2132083002;

    public static int a11y_payment_method_detail_icono_fallback = 2132083005;

    public static int a11y_payment_method_detail_text = 2132083006;

    public static int a11y_pointer_icon = 2132083007;

    public static int a11y_radiobutton_circle = 2132083008;

    public static int a11y_star_selected = 2132083010;

    public static int a11y_store_image_content_desc = 2132083011;

    public static int a11y_store_silhouette_content_desc = 2132083012;

    public static int a11y_success_icon = 2132083017;

    public static int a11y_swipe_button = 2132083018;

    public static int a11y_user_silhouette = 2132083019;

    public static int a11y_valid_entry = 2132083020;

    public static int a11y_warning_icon = 2132083021;

    public static int account_dropdown_action_show_more_accounts = 2132083057;

    public static int balance_hidden_content_description = 2132083109;

    /**
     * Accessibility Constants
     */
    public static int cD_radio_button_section_state_disabled = 2132083139;

    public static int cD_radio_button_section_state_selected = 2132083140;

    public static int cD_radio_button_section_state_unselected = 2132083141;

    public static int cancelar = 2132083153;

    public static int chip_icon_image = 2132083214;

    public static int clip_phone_number_content_description = 2132083219;

    public static int close = 2132083220;

    public static int default_inputphone_helpertext = 2132083303;

    public static int default_inputphone_label = 2132083304;

    public static int default_inputphone_placeholder = 2132083305;

    public static int default_inputphone_prefix = 2132083306;

    public static int delete_entered_number_content_description = 2132083313;

    public static int error_inputphone_clipboardtext = 2132083388;

    public static int error_inputphone_helpertext = 2132083389;

    public static int generic_state_disabled_state_description = 2132083582;

    public static int generic_state_enabled_state_description = 2132083583;

    public static int goBack = 2132083587;

    public static int icon_simple_arrow_up = 2132083623;

    public static int moreOptions = 2132083895;

    public static int promo_label = 2132084113;

    public static int search_gif_content_description = 2132084213;
  }
}
