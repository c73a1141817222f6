package ar.com.velnorex.modo.sdks.transporte;

public final class R {
  private R() {}

  public static final class drawable {
    public static int icon_biometric_error = 2131231185;
    public static int icon_generic_error = 2131231218;
    public static int icon_qr_error = 2131231246;
    public static int placeholder_qr_image = 2131231817;

    private drawable() {}
  }

  public static final class string {
    public static int account_balance_not_available = 2132083050;
    public static int account_balance_not_available_offline = 2132083051;
    public static int account_disabled_subtitle = 2132083055;
    public static int account_disabled_title = 2132083056;
    public static int account_error_subtitle = 2132083058;
    public static int account_error_title = 2132083059;
    public static int account_not_found_error_subtitle = 2132083065;
    public static int account_not_found_error_title = 2132083066;
    public static int account_payment_info = 2132083067;
    public static int amount_description = 2132083075;
    public static int back_sdk_text_button = 2132083105;
    public static int balance_error_subtitle = 2132083107;
    public static int balance_error_title = 2132083108;
    public static int bottom_cta_text_collapsed = 2132083120;
    public static int bottom_cta_text_expanded = 2132083121;
    public static int bottom_sheet_item_subtitle = 2132083125;
    public static int bottom_sheet_title = 2132083128;
    public static int close_sdk_text_button = 2132083223;
    public static int debts_payment_error_subtitle = 2132083287;
    public static int debts_payment_error_title = 2132083288;
    public static int debts_payment_insufficient_funds_error_subtitle = 2132083289;
    public static int debts_payment_insufficient_funds_error_title = 2132083290;
    public static int debts_payment_pending_error_subtitle = 2132083291;
    public static int debts_payment_pending_error_title = 2132083292;
    public static int description_debt_screen = 2132083315;
    public static int error_icon_content_description = 2132083386;
    public static int error_subtitle = 2132083414;
    public static int error_title = 2132083415;
    public static int expired_certificates_error_subtitle = 2132083473;
    public static int expired_certificates_error_title = 2132083474;
    public static int generic_error_subtitle = 2132083579;
    public static int generic_error_title = 2132083580;
    public static int icon_debt_content_description = 2132083622;
    public static int insufficient_funds_error_subtitle = 2132083693;
    public static int insufficient_funds_error_title = 2132083694;
    public static int invoice_button = 2132083719;
    public static int loading_first_description = 2132083752;
    public static int loading_first_title = 2132083753;
    public static int loading_second_description = 2132083757;
    public static int loading_second_title = 2132083758;
    public static int login_type_error_subtitle = 2132083764;
    public static int login_type_error_title = 2132083765;
    public static int not_debts_button = 2132083999;
    public static int not_debts_error_subtitle = 2132084000;
    public static int not_debts_error_title = 2132084001;
    public static int offline_snack_bar_warning = 2132084013;
    public static int offline_subtitle_qr_screen = 2132084014;
    public static int offline_title_qr_screen = 2132084015;
    public static int paid_amount_description = 2132084025;
    public static int payment_description = 2132084039;
    public static int primary_cta_text = 2132084106;
    public static int qr_content_description = 2132084125;
    public static int qr_count_error_subtitle = 2132084126;
    public static int qr_count_error_title = 2132084127;
    public static int qr_icon_content_description = 2132084128;
    public static int qr_placeholder_content_description = 2132084129;
    public static int regenerate_qr_button_text = 2132084152;
    public static int share_voucher_error_title = 2132084230;
    public static int share_voucher_title = 2132084231;
    public static int snackbar_text = 2132084240;
    public static int subtitle_qr_screen = 2132084292;
    public static int success_icon_content_description = 2132084293;
    public static int title_debt_screen_multi_bank = 2132084314;
    public static int title_debt_screen_single_bank = 2132084315;
    public static int title_payment = 2132084316;
    public static int title_payment_destination = 2132084317;
    public static int title_payment_destination_detail = 2132084318;
    public static int title_payment_method = 2132084319;
    public static int title_qr_screen = 2132084320;
    public static int title_success_payment_destination = 2132084321;
    public static int top_bar_title_payment_confirmation_screen = 2132084348;
    public static int top_bar_title_qr_screen = 2132084349;
    public static int try_again_text_button = 2132084370;
    public static int validate_identity_text_button = 2132084411;

    private string() {}
  }

  public static final class style {
    public static int CynoRixTheme = 2132148593;

    private style() {}
  }

  public static final class xml {
    public static int transport_file_paths = 2132279312;

    private xml() {}
  }
}
