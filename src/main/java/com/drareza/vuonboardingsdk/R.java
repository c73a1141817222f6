package com.drareza.vuonboardingsdk;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int colorPrimary = 2131102720;

    public static int newPrimary = 2131102721;

    public static int overlay = 2131102722;

    public static int overlay_ok = 2131102723;

    public static int overlay_transparent = 2131102724;

    public static int overlay_transparent_2 = 2131102725;

    public static int overlay_transparent_3 = 2131102726;

    public static int overlay_transparent_4 = 2131102727;

    public static int transparent = 2131102728;

    public static int white = 2131100709;
  }

  public static final class dimen {
    private dimen() {}

    public static int _8sdp = 2131168256;

    public static int appIntroBottomBarHeightLand = 2131168257;
  }

  public static final class drawable {
    private drawable() {}

    public static int back_help = 2131233792;

    public static int btn_ok_bg = 2131233793;

    public static int cargando = 2131233794;

    public static int front_help = 2131233795;

    public static int gesture_eyesclosed = 2131233796;

    public static int gesture_facecenter = 2131233797;

    public static int gesture_movefaceleft = 2131233798;

    public static int gesture_movefaceright = 2131233799;

    public static int gesture_neutral = 2131233800;

    public static int gesture_smile = 2131233801;

    public static int gesture_winklefteye = 2131233802;

    public static int gesture_winkrighteye = 2131233803;

    public static int icon_sound_off = 2131233804;

    public static int icon_sound_off_transparent = 2131233805;

    public static int icon_sound_on = 2131233806;

    public static int icon_sound_on_transparent = 2131233807;

    public static int selfie_fail = 2131233808;

    public static int selfie_success = 2131233809;
  }

  public static final class id {
    private id() {}

    public static int bottomCloseButton = 2131430400;

    public static int btClose = 2131430401;

    public static int btClose_left = 2131430402;

    public static int btMute = 2131430403;

    public static int btMute_transparent = 2131430404;

    public static int btnContinue = 2131430405;

    public static int btnExit = 2131430406;

    public static int btnNegative = 2131430407;

    public static int btnNeutral = 2131430408;

    public static int btnOk = 2131430409;

    public static int btnPositive = 2131430410;

    public static int btnRetry = 2131430411;

    public static int button_continue = 2131430412;

    public static int button_result_cancel = 2131430413;

    public static int button_result_restart = 2131430414;

    public static int centerMobileInstructionMessage = 2131430415;

    public static int centerProgressBar = 2131430416;

    public static int circle_progress_step_1 = 2131430417;

    public static int circle_progress_step_2 = 2131430418;

    public static int circle_progress_step_3 = 2131430419;

    public static int circle_progress_step_4 = 2131430420;

    public static int clearBackgroundRecommendation = 2131430421;

    public static int clearFaceRecommendation = 2131430422;

    public static int final_indicator = 2131430423;

    public static int gesture_instruction = 2131430424;

    public static int gesture_instruction_container = 2131430425;

    public static int gesture_instruction_container_middle = 2131430426;

    public static int gesture_instruction_facecenter = 2131430427;

    public static int gesture_instruction_middle = 2131430428;

    public static int gesture_instruction_neutral = 2131430429;

    public static int graphicOverlay = 2131430430;

    public static int guidelineH0 = 2131430431;

    public static int guidelineHP1 = 2131430432;

    public static int guidelineHP2 = 2131430433;

    public static int guidelineVP1 = 2131430434;

    public static int guidelineVP2 = 2131430435;

    public static int horizontalProgress = 2131430436;

    public static int imageView_status_icon = 2131430437;

    public static int imgProfilePhoto = 2131430438;

    public static int ivClose = 2131430439;

    public static int ivCustomBackground = 2131430440;

    public static int iv_preview = 2131430441;

    public static int layoutButtons = 2131430442;

    public static int layoutPreview = 2131430443;

    public static int layout_sound = 2131430444;

    public static int lightEnvironmentRecommendation = 2131430445;

    public static int linearLayout_bottom = 2131430446;

    public static int linearLayout_progress = 2131430447;

    public static int linearLayout_result_title = 2131430448;

    public static int loading_gif = 2131430449;

    public static int middle_textView_steps = 2131430450;

    public static int middle_welcome_text = 2131430451;

    public static int muteText = 2131430452;

    public static int next = 2131430453;

    public static int overlay_siluette = 2131430454;

    public static int parentConstraintLayout = 2131430455;

    public static int preview = 2131430456;

    public static int progressBar = 2131430457;

    public static int recyclerView_results = 2131430458;

    public static int relativeLayout_loader = 2131430459;

    public static int resultsTitle = 2131430460;

    public static int round_header_title = 2131430461;

    public static int roundedTopBar = 2131430462;

    public static int stageIndicator = 2131430463;

    public static int textView_close = 2131430464;

    public static int textView_status_text = 2131430465;

    public static int textView_steps = 2131430466;

    public static int textView_tutorial = 2131430467;

    public static int textView_tutorial_description = 2131430468;

    public static int textView_tutorial_title = 2131430469;

    public static int textview_result_subtitle = 2131430470;

    public static int topDivisor = 2131430471;

    public static int topLayout = 2131430472;

    public static int transparence_progress_1 = 2131430473;

    public static int transparence_progress_2 = 2131430474;

    public static int transparence_progress_3 = 2131430475;

    public static int transparence_progress_4 = 2131430476;

    public static int tutorial_gif = 2131430477;

    public static int tvBirthDay = 2131430478;

    public static int tvDocument = 2131430479;

    public static int tvErrorMessage = 2131430480;

    public static int tvExpiryDay = 2131430481;

    public static int tvFaceNotFound = 2131430482;

    public static int tvId = 2131430483;

    public static int tvInstructions = 2131430484;

    public static int tvIssueDay = 2131430485;

    public static int tvLastName = 2131430486;

    public static int tvMessage = 2131430487;

    public static int tvNacionality = 2131430488;

    public static int tvName = 2131430489;

    public static int tvTitle = 2131430490;

    public static int tv_next = 2131430491;

    public static int txtBottomClose = 2131430492;

    public static int txtBottomTip = 2131430493;

    public static int vSquarePoints = 2131430494;

    public static int validatingText = 2131430495;

    public static int web_view = 2131430496;
  }

  public static final class layout {
    private layout() {}

    public static int activity_document_flexible_id = 2131627008;

    public static int activity_document_flexible_id_processing = 2131627009;

    public static int activity_result_failed_flexible_id = 2131627010;

    public static int activity_result_flexible_id = 2131627011;

    public static int activity_tutorial_flexible_id = 2131627012;

    public static int dialog_message = 2131627013;

    public static int selfie_result_row = 2131627014;

    public static int selfie_result_row_compact = 2131627015;

    public static int vu_activity_document_back = 2131627016;

    public static int vu_activity_document_front = 2131627017;

    public static int vu_activity_preview = 2131627018;

    public static int vu_activity_selfie = 2131627019;

    public static int vu_activity_selfie_result = 2131627020;

    public static int vu_activity_selfie_result_compact = 2131627021;

    public static int vu_activity_static_tutorial = 2131627022;

    public static int vu_activity_tutorial = 2131627023;

    public static int vu_activity_web_flow = 2131627024;
  }

  public static final class raw {
    private raw() {}

    public static int correct = 2132020224;

    public static int documentos = 2132020225;

    public static int dorso = 2132020226;

    public static int frente = 2132020227;

    public static int instruction_eyes_closed = 2132020228;

    public static int instruction_move_left = 2132020229;

    public static int instruction_move_right = 2132020230;

    public static int instruction_neutral = 2132020231;

    public static int instruction_smile = 2132020232;

    public static int instruction_wink = 2132020233;

    public static int selfie_audio = 2132020234;
  }

  public static final class string {
    private string() {}

    public static int AVOID_MOBILE_MOVEMENTS_MESSAGE = 2132085760;

    public static int AVOID_MOBILE_MOVES = 2132085761;

    public static int BACKGROUND_COLOR = 2132085762;

    public static int BACKGROUND_COLOR_HEX = 2132085763;

    public static int BARCODE_DETECTION_MAXIMUM_WAIT = 2132085764;

    public static int BEGIN_WITHOUT_PREVIEW = 2132085765;

    public static int BLUR_NOT_TAKE_PHOTO = 2132085766;

    public static int BLUR_THRESHOLD = 2132085767;

    public static int BOTTOM_CLOSE_LABEL = 2132085768;

    public static int BOTTOM_CLOSE_TEXT = 2132085769;

    public static int BOTTOM_CLOSE_TEXT_COLOR = 2132085770;

    public static int BOTTOM_CLOSE_TEXT_COLOR_HEX = 2132085771;

    public static int BOTTOM_TIP_MESSAGE = 2132085772;

    public static int BOTTOM_TIP_TEXT = 2132085773;

    public static int BUTTON_CLOSE_ENABLED = 2132085774;

    public static int BUTTON_CLOSE_TUTORIAL_ENABLED = 2132085775;

    public static int CAMERA_NOT_AVAILABLE_DESCRIPTION = 2132085776;

    public static int CAMERA_NOT_AVAILABLE_MESSAGE = 2132085777;

    public static int CAMERA_NOT_AVAILABLE_TITLE = 2132085778;

    public static int CAPTURE_INSTRUCTIONS_MESSAGE = 2132085779;

    public static int CAPTURE_TIME_OUT_SECONDS = 2132085780;

    public static int CAPTURE_TITLE = 2132085781;

    public static int CENTER_INSTRUCTION_GIF = 2132085782;

    public static int CENTER_MOBILE_INSTRUCTION_MESSAGE = 2132085783;

    public static int CENTER_MOBILE_RECOMMENDATION = 2132085784;

    public static int CENTER_PROGRESS_CIRCLE_COLOR = 2132085785;

    public static int CENTER_PROGRESS_CIRCLE_COLOR_HEX = 2132085786;

    public static int CLEAR_BACKGROUND_INSTRUCTION_MESSAGE = 2132085787;

    public static int CLEAR_BACKGROUND_PROCESS_RECOMMENDATION = 2132085788;

    public static int CLEAR_BACKGROUND_RECOMMENDATION = 2132085789;

    public static int CLEAR_BACKGROUND_RECOMMENDATION_MESSAGE = 2132085790;

    public static int CLEAR_FACE_INSTRUCTION_MESSAGE = 2132085791;

    public static int CLEAR_FACE_RECOMMENDATION = 2132085792;

    public static int CLOSE_EYES_HELP_MESSAGE = 2132085793;

    public static int CLOSE_EYES_HELP_TEXT = 2132085794;

    public static int CLOSE_EYES_MESSAGE = 2132085795;

    public static int CLOSE_EYES_TEXT = 2132085796;

    public static int CLOSE_LABEL = 2132085797;

    public static int CLOSE_TEXT = 2132085798;

    public static int CODE_NOT_READ = 2132085799;

    public static int CODE_NOT_READ_MESSAGE = 2132085800;

    public static int COLOR = 2132085801;

    public static int COLOR_HEX = 2132085802;

    public static int DARK_THRESHOLD = 2132085803;

    public static int DISABLE_AUDIO = 2132085804;

    public static int DISABLE_BLUR_DETECTION = 2132085805;

    public static int DISABLE_BOTTOM_TIP = 2132085806;

    public static int DISABLE_CENTER_PROGRESS_CIRCLE = 2132085807;

    public static int DISABLE_CUSTOM_BACKGROUND = 2132085808;

    public static int DISABLE_DARK_DETECTION = 2132085809;

    public static int DISABLE_EXTRA_IMAGES_RESULT = 2132085810;

    public static int DISABLE_EYES_CLOSED_GESTURE = 2132085811;

    public static int DISABLE_FACE_MOVE_GESTURE = 2132085812;

    public static int DISABLE_FAILURE_RESULTS = 2132085813;

    public static int DISABLE_FINAL_MESSAGE = 2132085814;

    public static int DISABLE_FOCUS_ON_TOUCH = 2132085815;

    public static int DISABLE_FRAMES_VALIDATION = 2132085816;

    public static int DISABLE_FULL_SCREEN_LOADER = 2132085817;

    public static int DISABLE_GLARE_DETECTION = 2132085818;

    public static int DISABLE_HORIZONTAL_PROGRESS_BAR = 2132085819;

    public static int DISABLE_INSTRUCTIONS_AUDIOS = 2132085820;

    public static int DISABLE_PREVIEW = 2132085821;

    public static int DISABLE_PREVIEW_AT_STARTUP = 2132085822;

    public static int DISABLE_RESULTS_COMPACT_VERSION = 2132085823;

    public static int DISABLE_SCREEN_RECORDING = 2132085824;

    public static int DISABLE_SMILE_GESTURE = 2132085825;

    public static int DISABLE_STARTUP_DARK_EFFECT = 2132085826;

    public static int DISABLE_TUTORIAL = 2132085827;

    public static int DISABLE_WELCOME_AUDIO = 2132085828;

    public static int DISABLE_WINK_GESTURE = 2132085829;

    public static int DISPLAY_LARGE_SOUND_INDICATOR = 2132085830;

    public static int DOCUMENT_NOT_DETECTED = 2132085831;

    public static int DOCUMENT_NOT_DETECTED_MESSAGE = 2132085832;

    public static int DOCUMENT_NOT_DETECTED_TITLE = 2132085833;

    public static int DOCUMENT_PICTURE_NOT_DETECTED = 2132085834;

    public static int ENABLE_AUDIO = 2132085835;

    public static int ENABLE_BLUR = 2132085836;

    public static int ENABLE_PORTRAIT_MODE = 2132085837;

    public static int ENABLE_SCREEN_RECORDING = 2132085838;

    public static int ENABLE_STARTUP_DARK_EFFECT = 2132085839;

    public static int EXIT_LABEL = 2132085840;

    public static int EXIT_TEXT = 2132085841;

    public static int EXTRA_IMAGES_AMOUNT = 2132085842;

    public static int EYES_CLOSED_MAX_SECONDS = 2132085843;

    public static int EYES_CLOSED_MINIMUM_SCORE = 2132085844;

    public static int EYES_CLOSED_MIN_SECONDS = 2132085845;

    public static int FACE_CENTER_MESSAGE = 2132085846;

    public static int FACE_CENTER_TEXT = 2132085847;

    public static int FACE_DETECTION_MAXIMUM_WAIT = 2132085848;

    public static int FACE_NOT_FOUND = 2132085849;

    public static int FACE_NOT_FOUND_MESSAGE = 2132085850;

    public static int FACE_NOT_FOUND_TITLE = 2132085851;

    public static int FINAL_FAIL_MESSAGE = 2132085852;

    public static int FINAL_SUCCESS_MESSAGE = 2132085853;

    public static int FOCUS_ON_TOUCH = 2132085854;

    public static int GESTURES_AMOUNT = 2132085855;

    public static int GLARE_THRESHOLD = 2132085856;

    public static int HIDE_BOTTOM_CLOSE_TEXT = 2132085857;

    public static int HIDE_CIRCLE_PROGRESS_BAR = 2132085858;

    public static int HIDE_CLOSE_BUTTON = 2132085859;

    public static int HIDE_GESTURE_INSTRUCTION_ANIMATION = 2132085860;

    public static int HIDE_INSTRUCTIONS_TEXT = 2132085861;

    public static int HIDE_ROUNDED_TOP_BAR = 2132085862;

    public static int HIDE_SOUND_BUTTON = 2132085863;

    public static int HIDE_STAGE_INDICATOR = 2132085864;

    public static int HIDE_TUTORIAL_CLOSE_BUTTON = 2132085865;

    public static int IMAGE_BLURRED_ERROR_NUM_BACK = 2132085866;

    public static int IMAGE_BLURRED_ERROR_NUM_FRONT = 2132085867;

    public static int IMAGE_BLURRED_MESSAGE = 2132085868;

    public static int IMAGE_BLURRED_TITLE = 2132085869;

    public static int IMAGE_DARKENED_MESSAGE = 2132085870;

    public static int IMAGE_DARKENED_TITLE = 2132085871;

    public static int IMAGE_GLARED_MESSAGE = 2132085872;

    public static int IMAGE_GLARED_TITLE = 2132085873;

    public static int IMAGE_GLARE_ERROR_NUM_BACK = 2132085874;

    public static int IMAGE_GLARE_ERROR_NUM_FRONT = 2132085875;

    public static int IMAGE_NOT_BRIGHT_ERROR_NUM_BACK = 2132085876;

    public static int IMAGE_NOT_BRIGHT_ERROR_NUM_FRONT = 2132085877;

    public static int INSTRUCTIONS = 2132085878;

    public static int KEEP_MOBILE_FIRM = 2132085879;

    public static int KEEP_MOBILE_FIRM_MESSAGE = 2132085880;

    public static int LIGHT_ENVIRONMENT_INSTRUCTION_MESSAGE = 2132085881;

    public static int LIGHT_ENVIRONMENT_RECOMMENDATION = 2132085882;

    public static int MAX_ANGLE_JUMP_ALLOWED = 2132085883;

    public static int MAX_FAILS_UNTIL_EXIT = 2132085884;

    public static int MAX_INACTIVITY_SECONDS = 2132085885;

    public static int MAX_RESETS_BEFORE_BLOCK = 2132085886;

    public static int MIDDLE_INSTRUCTION_GIF = 2132085887;

    public static int MINIMUM_ANGLE = 2132085888;

    public static int MINIMUM_VALID_GESTURES = 2132085889;

    public static int MOVE_FACE_HELP_MESSAGE = 2132085890;

    public static int MOVE_FACE_HELP_TEXT = 2132085891;

    public static int MOVE_FACE_TO_LEFT_MESSAGE = 2132085892;

    public static int MOVE_FACE_TO_LEFT_TEXT = 2132085893;

    public static int MOVE_FACE_TO_RIGHT_MESSAGE = 2132085894;

    public static int MOVE_FACE_TO_RIGHT_TEXT = 2132085895;

    public static int NO_LABEL = 2132085896;

    public static int NO_PREVIEW_LABEL = 2132085897;

    public static int NO_PREVIEW_TEXT = 2132085898;

    public static int NO_TEXT = 2132085899;

    public static int OK_LABEL = 2132085900;

    public static int OK_TEXT = 2132085901;

    public static int PLACE_FACE_IN_SILHOUETTE = 2132085902;

    public static int PLACE_FACE_IN_SILHOUETTE_MESSAGE = 2132085903;

    public static int PLACE_INSTRUCTION_IMAGES_AT_CENTER = 2132085904;

    public static int PLACE_INSTRUCTION_IMAGES_AT_LEFT_CORNER = 2132085905;

    public static int PLACE_INSTRUCTION_IMAGES_AT_MIDDLE = 2132085906;

    public static int PREVENT_CAPTURE_WHEN_BLUR_DETECTED = 2132085907;

    public static int PREVENT_CAPTURE_WHEN_DARK_DETECTED = 2132085908;

    public static int PREVENT_CAPTURE_WHEN_GLARE_DETECTED = 2132085909;

    public static int PREVIEW_CONFIRMATION_MESSAGE = 2132085910;

    public static int PREVIEW_CONFIRMATION_TEXT = 2132085911;

    public static int PREVIEW_CONFIRMATION_TITLE = 2132085912;

    public static int PROCESSING_LABEL = 2132085913;

    public static int PROCESSING_TEXT = 2132085914;

    public static int PROGRESS_BAR_COLOR = 2132085915;

    public static int PROGRESS_BAR_COLOR_HEX = 2132085916;

    public static int PROGRESS_CIRCLES_COLOR = 2132085917;

    public static int PROGRESS_CIRCLES_COLOR_HEX = 2132085918;

    public static int RECORDING_NOT_AVAILABLE_MESSAGE = 2132085919;

    public static int RESULTS_COMPACT_VERSION = 2132085920;

    public static int RESULTS_CONTINUE_BUTTON_LABEL = 2132085921;

    public static int RESULTS_CONTINUE_BUTTON_TEXT = 2132085922;

    public static int RESULTS_SUBTITLE = 2132085923;

    public static int RESULTS_TITLE = 2132085924;

    public static int RETURN_ANALYSIS_SELFIES = 2132085925;

    public static int RETURN_EXTRA_IMAGES = 2132085926;

    public static int SCAN_COUNTRY = 2132085927;

    public static int SCAN_COUNTRY_ID = 2132085928;

    public static int SHOW_BOTTOM_CLOSE_TEXT = 2132085929;

    public static int SHOW_BOTTOM_TIP = 2132085930;

    public static int SHOW_CENTER_PROGRESS_CIRCLE = 2132085931;

    public static int SHOW_CLOSE_BUTTON_BORDERS = 2132085932;

    public static int SHOW_CUSTOM_BACKGROUND = 2132085933;

    public static int SHOW_FINAL_MESSAGE = 2132085934;

    public static int SHOW_FULL_SCREEN_LOADER = 2132085935;

    public static int SHOW_HORIZONTAL_PROGRESS = 2132085936;

    public static int SHOW_INSTRUCTIONS_AT_BOTTOM = 2132085937;

    public static int SHOW_LARGE_SOUND_INDICATOR = 2132085938;

    public static int SHOW_LEFT_INSTRUCTION_GIF = 2132085939;

    public static int SHOW_PREVIEW = 2132085940;

    public static int SHOW_RESULT_IN_FAILURE = 2132085941;

    public static int SHOW_ROUNDED_TOP_BAR = 2132085942;

    public static int SHOW_STAGE_INDICATOR = 2132085943;

    public static int SHOW_TUTORIAL = 2132085944;

    public static int SMILE_HELP_MESSAGE = 2132085945;

    public static int SMILE_HELP_TEXT = 2132085946;

    public static int SMILE_MAX_SECONDS = 2132085947;

    public static int SMILE_MESSAGE = 2132085948;

    public static int SMILE_MINIMUM_SCORE = 2132085949;

    public static int SMILE_MIN_SECONDS = 2132085950;

    public static int SMILE_TEXT = 2132085951;

    public static int SOUND_INDICATOR_INSTRUCTIONS = 2132085952;

    public static int SOUND_INDICATOR_MESSAGE = 2132085953;

    public static int STAGE_INDICATOR_COLOR = 2132085954;

    public static int STAGE_INDICATOR_COLOR_HEX = 2132085955;

    public static int STORAGE_NEEDED_MESSAGE = 2132085956;

    public static int TEXT_COLOR = 2132085957;

    public static int TEXT_COLOR_HEX = 2132085958;

    public static int TEXT_STEPS_MOVE_TO_BOTTOM = 2132085959;

    public static int TITLE = 2132085960;

    public static int TOP_BAR_TITLE = 2132085961;

    public static int TUTORIAL_DESCRIPTION = 2132085962;

    public static int TUTORIAL_DESCRIPTION_MESSAGE = 2132085963;

    public static int TUTORIAL_NEXT_BUTTON_LABEL = 2132085964;

    public static int TUTORIAL_NEXT_BUTTON_TEXT = 2132085965;

    public static int TUTORIAL_TITLE = 2132085966;

    public static int UNDERSTOOD_LABEL = 2132085967;

    public static int UNDERSTOOD_TEXT = 2132085968;

    public static int USE_BACK_CAMERA = 2132085969;

    public static int VALIDATE_FRAMES = 2132085970;

    public static int VALIDATING_LABEL = 2132085971;

    public static int VALIDATING_TEXT = 2132085972;

    public static int VIDEO_QUALITY_LEVEL = 2132085973;

    public static int WATCH_RECOMMENDATIONS_AGAIN = 2132085974;

    public static int WATCH_RECOMMENDATIONS_AGAIN_COLOR = 2132085975;

    public static int WATCH_RECOMMENDATIONS_AGAIN_COLOR_HEX = 2132085976;

    public static int WATCH_RECOMMENDATIONS_AGAIN_LABEL = 2132085977;

    public static int WELCOME_MESSAGE = 2132085978;

    public static int WELCOME_TEXT = 2132085979;

    public static int WINK_EYE_MESSAGE = 2132085980;

    public static int WINK_EYE_TEXT = 2132085981;

    public static int WINK_HELP_MESSAGE = 2132085982;

    public static int WINK_HELP_TEXT = 2132085983;

    public static int WINK_MAX_SECONDS = 2132085984;

    public static int WINK_MINIMUM_SCORE = 2132085985;

    public static int WINK_MIN_SECONDS = 2132085986;

    public static int YES_LABEL = 2132085987;

    public static int YES_PREVIEW_LABEL = 2132085988;

    public static int YES_PREVIEW_TEXT = 2132085989;

    public static int YES_TEXT = 2132085990;

    public static int app_name = 2132083089;

    public static int color = 2132085991;

    public static int document_back_title = 2132085992;

    public static int document_front_title = 2132085993;

    public static int document_instructions = 2132085994;

    public static int imageBlurredMessage = 2132085995;

    public static int imageBlurredTitle = 2132085996;

    public static int imageDarkenedMessage = 2132085997;

    public static int imageDarkenedTitle = 2132085998;

    public static int imageGlaredMessage = 2132085999;

    public static int imageGlaredTitle = 2132086000;

    public static int male = 2132086001;

    public static int noLabel = 2132086002;

    public static int no_camera_permission = 2132086003;

    public static int ok = 2132086004;

    public static int permission_camera_rationale = 2132086005;

    public static int se_produjo_un_error_inesperado = 2132086006;

    public static int yesLabel = 2132086007;
  }

  public static final class style {
    private style() {}

    public static int DialogCustom = 2132151296;
  }
}
