package com.google.accompanist.swiperefresh;

public final class R {
    private R() {
    }

    public static final class color {
        public static int vector_tint_color = 0x7f060420;
        public static int vector_tint_theme_color = 0x7f060421;

        private color() {
        }
    }

    public static final class id {
        public static int accessibility_custom_action_0 = 0x7f0b0014;
        public static int accessibility_custom_action_1 = 0x7f0b0015;
        public static int accessibility_custom_action_10 = 0x7f0b0016;
        public static int accessibility_custom_action_11 = 0x7f0b0017;
        public static int accessibility_custom_action_12 = 0x7f0b0018;
        public static int accessibility_custom_action_13 = 0x7f0b0019;
        public static int accessibility_custom_action_14 = 0x7f0b001a;
        public static int accessibility_custom_action_15 = 0x7f0b001b;
        public static int accessibility_custom_action_16 = 0x7f0b001c;
        public static int accessibility_custom_action_17 = 0x7f0b001d;
        public static int accessibility_custom_action_18 = 0x7f0b001e;
        public static int accessibility_custom_action_19 = 0x7f0b001f;
        public static int accessibility_custom_action_2 = 0x7f0b0020;
        public static int accessibility_custom_action_20 = 0x7f0b0021;
        public static int accessibility_custom_action_21 = 0x7f0b0022;
        public static int accessibility_custom_action_22 = 0x7f0b0023;
        public static int accessibility_custom_action_23 = 0x7f0b0024;
        public static int accessibility_custom_action_24 = 0x7f0b0025;
        public static int accessibility_custom_action_25 = 0x7f0b0026;
        public static int accessibility_custom_action_26 = 0x7f0b0027;
        public static int accessibility_custom_action_27 = 0x7f0b0028;
        public static int accessibility_custom_action_28 = 0x7f0b0029;
        public static int accessibility_custom_action_29 = 0x7f0b002a;
        public static int accessibility_custom_action_3 = 0x7f0b002b;
        public static int accessibility_custom_action_30 = 0x7f0b002c;
        public static int accessibility_custom_action_31 = 0x7f0b002d;
        public static int accessibility_custom_action_4 = 0x7f0b002e;
        public static int accessibility_custom_action_5 = 0x7f0b002f;
        public static int accessibility_custom_action_6 = 0x7f0b0030;
        public static int accessibility_custom_action_7 = 0x7f0b0031;
        public static int accessibility_custom_action_8 = 0x7f0b0032;
        public static int accessibility_custom_action_9 = 0x7f0b0033;
        public static int androidx_compose_ui_view_composition_context = 0x7f0b00b1;
        public static int compose_view_saveable_id_tag = 0x7f0b015f;
        public static int consume_window_insets_tag = 0x7f0b0168;
        public static int hide_in_inspector_tag = 0x7f0b0282;
        public static int inspection_slot_table_set = 0x7f0b02e3;
        public static int wrapped_composition_tag = 0x7f0b05d8;

        private id() {
        }
    }

    public static final class string {
        public static int close_drawer = 0x7f150216;
        public static int close_sheet = 0x7f150218;
        public static int default_error_message = 0x7f150263;
        public static int default_popup_window_title = 0x7f15026e;
        public static int dropdown_menu = 0x7f150280;
        public static int in_progress = 0x7f1503c2;
        public static int indeterminate = 0x7f1503c5;
        public static int navigation_menu = 0x7f1504fc;
        public static int not_selected = 0x7f150522;
        public static int range_end = 0x7f1505b1;
        public static int range_start = 0x7f1505b2;
        public static int selected = 0x7f1505fe;
        public static int switch_role = 0x7f15064a;
        public static int tab = 0x7f15064b;
        public static int template_percent = 0x7f15064d;

        private string() {
        }
    }

    public static final class style {
        public static int DialogWindowTheme = 0x7f160136;
        public static int FloatingDialogTheme = 0x7f16015a;
        public static int FloatingDialogWindowTheme = 0x7f16015b;

        private style() {
        }
    }
}
