package com.example.diyou;

public final class R {
    public static final class attr {
    }

    public static final class drawable {
        public static final int android_cursor = 0x7f020000;
        public static final int arrow_blue_down = 0x7f020001;
        public static final int arrow_gray_down = 0x7f020002;
        public static final int arrow_gray_up = 0x7f020003;
        public static final int arrow_popup_down = 0x7f020004;
        public static final int arrow_red_up = 0x7f020005;
        public static final int btn_check_off = 0x7f020006;
        public static final int btn_check_on = 0x7f020007;
        public static final int btn_radio_off = 0x7f020008;
        public static final int btn_radio_on = 0x7f020009;
        public static final int image_nofind = 0x7f02000a;
        public static final int imgtxt_number = 0x7f02000b;
        public static final int list_divider = 0x7f02000c;
        public static final int listload_arrow = 0x7f02000d;
        public static final int menu_bar = 0x7f02000e;
        public static final int notify_alert = 0x7f02000f;
        public static final int number_center = 0x7f020010;
        public static final int number_left_pressed = 0x7f020011;
        public static final int number_left_release = 0x7f020012;
        public static final int number_right_pressed = 0x7f020013;
        public static final int number_right_release = 0x7f020014;
        public static final int rotateimage = 0x7f020015;
        public static final int textview = 0x7f020016;
        public static final int toast_message = 0x7f020017;
        public static final int tree_blank = 0x7f020018;
        public static final int tree_folder = 0x7f020019;
        public static final int tree_minus = 0x7f02001a;
        public static final int tree_page = 0x7f02001b;
        public static final int tree_plus = 0x7f02001c;
        public static final int web_in_explore = 0x7f02001d;
        public static final int yxr_arrow_back = 0x7f02001e;
        public static final int yxr_arrow_forward = 0x7f02001f;
        public static final int yxr_blue_pressed = 0x7f020020;
        public static final int yxr_blue_release = 0x7f020021;
        public static final int yxr_clock_time = 0x7f020022;
        public static final int yxr_close_icon = 0x7f020023;
        public static final int yxr_combobox = 0x7f020024;
        public static final int yxr_file_field = 0x7f020025;
        public static final int yxr_gallery_no = 0x7f020026;
        public static final int yxr_gallery_yes = 0x7f020027;
        public static final int yxr_green_pressed = 0x7f020028;
        public static final int yxr_green_release = 0x7f020029;
        public static final int yxr_img_blank = 0x7f02002a;
        public static final int yxr_item_help = 0x7f02002b;
        public static final int yxr_item_icon = 0x7f02002c;
        public static final int yxr_item_note = 0x7f02002d;
        public static final int yxr_item_selected = 0x7f02002e;
        public static final int yxr_item_unselect = 0x7f02002f;
        public static final int yxr_layout_rect = 0x7f020030;
        public static final int yxr_media_blank = 0x7f020031;
        public static final int yxr_media_fast = 0x7f020032;
        public static final int yxr_media_full = 0x7f020033;
        public static final int yxr_media_next = 0x7f020034;
        public static final int yxr_media_pause = 0x7f020035;
        public static final int yxr_media_play = 0x7f020036;
        public static final int yxr_media_player = 0x7f020037;
        public static final int yxr_media_prev = 0x7f020038;
        public static final int yxr_media_slow = 0x7f020039;
        public static final int yxr_media_sound = 0x7f02003a;
        public static final int yxr_media_stop = 0x7f02003b;
        public static final int yxr_menu_back = 0x7f02003c;
        public static final int yxr_msg_error = 0x7f02003d;
        public static final int yxr_msg_info = 0x7f02003e;
        public static final int yxr_msg_question = 0x7f02003f;
        public static final int yxr_msg_warning = 0x7f020040;
        public static final int yxr_seekbar_dn = 0x7f020041;
        public static final int yxr_seekbar_thumb = 0x7f020042;
        public static final int yxr_seekbar_up = 0x7f020043;
        public static final int yxr_table_approve = 0x7f020044;
        public static final int yxr_table_delete = 0x7f020045;
        public static final int yxr_table_handle = 0x7f020046;
        public static final int yxr_table_modify = 0x7f020047;
        public static final int yxr_table_search = 0x7f020048;
        public static final int yxr_title_back = 0x7f020049;
        public static final int yxrdialogicon = 0x7f02004a;
        public static final int yxrimage_hor = 0x7f02004b;
        public static final int yxrimage_slide1_ver = 0x7f02004c;
        public static final int yxrimage_slide2_ver = 0x7f02004d;
        public static final int yxrimage_slide3_ver = 0x7f02004e;
        public static final int yxrimage_slide4_ver = 0x7f02004f;
        public static final int yxrimage_ver = 0x7f020050;
        public static final int yxrplateicon = 0x7f020051;
        public static final int yxrtestimg = 0x7f020052;
    }

    public static final class raw {
        public static final int beep = 0x7f040000;
    }

    public static final class string {
        public static final int app_name = 0x7f050000;
    }

    public static final class xml {
        public static final int lock_admin = 0x7f030000;
    }
}
