package ar.com.velnorex.modo.sdks.modo_envios;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int notification_success = 2131231806;

        private drawable() {
        }
    }

    public static final class string {
        public static int MODO_invite = 2132082856;
        public static int a11y_nitification_success_icon = 2132083003;
        public static int alias_cbu_screen_title = 2132083071;
        public static int allmost_there = 2132083072;
        public static int an_error_occurred_error_screen_button = 2132083084;
        public static int an_error_occurred_error_screen_description = 2132083085;
        public static int an_error_occurred_error_screen_title = 2132083086;
        public static int back_to_home = 2132083106;
        public static int bank_contact_deletion_error = 2132083110;
        public static int bank_contact_deletion_success = 2132083111;
        public static int bank_contacts_chip = 2132083112;
        public static int cbu_number = 2132083193;
        public static int connection_error_primary_button_label = 2132083259;
        public static int connection_error_secondary_button_label = 2132083260;
        public static int connection_error_subtitle = 2132083261;
        public static int connection_error_title = 2132083262;
        public static int cta_continue = 2132083270;
        public static int default_inputAccount_label = 2132083301;
        public static int default_inputAccount_placeholder = 2132083302;
        public static int delete_contact = 2132083312;
        public static int destinatary_details_bottom_sheet_title = 2132083317;
        public static int download_invoice_error = 2132083326;
        public static int dropdown_chip_label_amount_screen = 2132083327;
        public static int edit_phone_contact_bottom_sheet_alert = 2132083332;
        public static int edit_phone_contact_bottom_sheet_title = 2132083333;
        public static int empty_contacts_query_result = 2132083334;
        public static int error_cant_access_phone_contacts = 2132083355;
        public static int error_inputAccount_helpertext = 2132083387;
        public static int frequent_contact_content_description = 2132083565;
        public static int from_account_content_description = 2132083567;
        public static int from_own_account_top_app_bar = 2132083568;
        public static int from_own_account_top_app_bar_content_description = 2132083569;
        public static int from_your_account = 2132083570;
        public static int gif_content_description = 2132083585;
        public static int giphy_search_input_placeholder = 2132083586;
        public static int go_to_app_settings = 2132083589;
        public static int has_one_account_description = 2132083596;
        public static int has_one_account_title = 2132083597;
        public static int hint_search_by_name_or_phone_number = 2132083608;
        public static int icon_transfer_success_content_description = 2132083624;
        public static int input_phone_content_description = 2132083654;
        public static int insufficient_balance_tooltip = 2132083692;
        public static int invite_contact_continue = 2132083711;
        public static int invite_description_link_account = 2132083712;
        public static int invite_description_new_user = 2132083713;
        public static int invite_link_account_description = 2132083714;
        public static int invite_link_account_title = 2132083715;
        public static int invite_new_user_description = 2132083716;
        public static int invite_new_user_title = 2132083717;
        public static int invite_primary_button_label = 2132083718;
        public static int label_confirm_transfer = 2132083727;
        public static int label_from_what_account_to_transfer = 2132083728;
        public static int label_invite_your_contacts_to_modo = 2132083729;
        public static int label_message = 2132083730;
        public static int label_new_phone = 2132083731;
        public static int label_transfer = 2132083732;
        public static int label_transfer_reason = 2132083733;
        public static int label_unavailable_balance = 2132083734;
        public static int label_use_all_available_balance = 2132083735;
        public static int label_your_contacts = 2132083736;
        public static int list_action_prefix = 2132083740;
        public static int list_info_description_account = 2132083741;
        public static int list_info_description_alias = 2132083742;
        public static int list_info_description_bank = 2132083743;
        public static int list_info_description_cbu = 2132083744;
        public static int list_info_description_cbu_cvu = 2132083745;
        public static int list_info_description_cuit = 2132083746;
        public static int list_info_description_favourite_account = 2132083747;
        public static int list_info_description_name = 2132083748;
        public static int list_info_description_nickname = 2132083749;
        public static int list_info_description_phone = 2132083750;
        public static int long_delay_on_get_accounts = 2132083766;
        public static int looking_for_destinatary = 2132083767;
        public static int modo_contacts_chip = 2132083891;
        public static int nickname = 2132083982;
        public static int nickname_helper_text = 2132083983;
        public static int nickname_screen_title = 2132083984;
        public static int no_bank_contacts_saved = 2132083988;
        public static int no_contacts_on_device_to_validate = 2132083990;
        public static int paste_cbu_cbu_alias = 2132084027;
        public static int permanently_denied_contacts_description = 2132084100;
        public static int phone_number_entered_content_description = 2132084102;
        public static int reload_box_frequent_contact_button_label = 2132084155;
        public static int reload_box_main_actions_button_label = 2132084156;
        public static int reload_contacts_error_description = 2132084157;
        public static int reload_contacts_permission_button_label = 2132084158;
        public static int reload_contacts_permission_description = 2132084159;
        public static int reload_contacts_service_error_button_label = 2132084160;
        public static int save = 2132084184;
        public static int sent_to = 2132084226;
        public static int share_receipt = 2132084228;
        public static int success_message_end = 2132084294;
        public static int success_message_middle = 2132084295;
        public static int success_message_start = 2132084296;
        public static int title_transfer_reason_bottom_sheet = 2132084322;
        public static int to_account_content_description = 2132084326;
        public static int to_own_account = 2132084327;
        public static int to_own_account_content_description = 2132084328;
        public static int to_own_account_top_app_bar = 2132084329;
        public static int to_own_account_top_app_bar_content_description = 2132084330;
        public static int to_the_account = 2132084331;
        public static int total_amount = 2132084351;
        public static int transfer = 2132084352;
        public static int transfer_from_account = 2132084353;
        public static int transfer_history = 2132084354;
        public static int transfer_history_empty_state_description = 2132084355;
        public static int transfer_history_empty_state_title = 2132084356;
        public static int transfer_history_empty_state_top_app_bar = 2132084357;
        public static int transfer_in_process = 2132084358;
        public static int transfer_limit_exceeded = 2132084359;
        public static int transfer_send_to = 2132084360;
        public static int transfer_to_account = 2132084361;
        public static int transfer_to_your_account = 2132084362;
        public static int verify_data_screen_radioButtonSection = 2132084413;
        public static int verify_data_screen_title = 2132084414;
        public static int verify_secondary_button_label = 2132084415;
        public static int verify_subtitle = 2132084416;
        public static int verify_title = 2132084417;

        private string() {
        }
    }

    public static final class xml {
        public static int modo_envios_file_paths = 2132279307;

        private xml() {
        }
    }
}
