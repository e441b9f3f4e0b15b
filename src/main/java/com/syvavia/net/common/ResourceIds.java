/*
 * Gathers the app's R resource values under one class, with one nested class per kind, so code can
 * refer to a resource through these fields. Each field holds the same int as the R field of the
 * same name. The lowercase id, layout and string classes follow R's own nested names, and id and
 * layout repeat entries that are also found in IdRes and LayoutRes.
 */
package com.syvavia.net.common;

import com.syvavia.net.R;

/**
 * Resource ids by name, grouped by kind; each value is the app's own R value.
 */
public final class ResourceIds {
    /**
     * Private and empty, so the class cannot be instantiated from outside; it only holds static
     * fields.
     */
    private ResourceIds() {
    }

    /** View ids. */
    public static final class IdRes {
        /**
         * Each field copies the R.id value of the same name, so IdRes and R.id fields can be
         * swapped one for one in findViewById and similar calls.
         */
        public static final int about_app_version_tv = R.id.about_app_version_tv;
        public static final int about_check_for_updates_layout = R.id.about_check_for_updates_layout;
        public static final int about_privacy_policy_layout = R.id.about_privacy_policy_layout;
        public static final int app_proxy_app_icon_iv = R.id.app_proxy_app_icon_iv;
        public static final int app_proxy_app_name_tv = R.id.app_proxy_app_name_tv;
        public static final int app_proxy_list = R.id.app_proxy_list;
        public static final int app_proxy_progress_bar = R.id.app_proxy_progress_bar;
        public static final int app_proxy_switch_dot = R.id.app_proxy_switch_dot;
        public static final int btn_purchase = R.id.btn_purchase;
        public static final int close_button = R.id.close_button;
        public static final int content_wrapper_view = R.id.content_wrapper_view;
        public static final int dialog_result_close_btn = R.id.dialog_result_close_btn;
        public static final int dialog_vpn_running_status_start_btn = R.id.dialog_vpn_running_status_start_btn;
        public static final int dialog_vpn_running_status_start_msg = R.id.dialog_vpn_running_status_start_msg;
        public static final int dialog_watch_video_now_again_desc = R.id.dialog_watch_video_now_again_desc;
        public static final int fl_ad_banner_normal_container = R.id.fl_ad_banner_normal_container;
        public static final int fl_ad_banner_special_container = R.id.fl_ad_banner_special_container;
        public static final int img_custom_mode_status = R.id.img_custom_mode_status;
        public static final int img_global_mode_status = R.id.img_global_mode_status;
        public static final int info_layout = R.id.info_layout;
        public static final int item_view = R.id.item_view;
        public static final int iv_1 = R.id.iv_1;
        public static final int iv_connect_btn = R.id.iv_connect_btn;
        public static final int iv_connect_station = R.id.iv_connect_station;
        public static final int iv_faq_forward = R.id.iv_faq_forward;
        public static final int iv_image = R.id.iv_image;
        public static final int iv_logo = R.id.iv_logo;
        public static final int iv_point_bg = R.id.iv_point_bg;
        public static final int iv_toolbar_back = R.id.iv_toolbar_back;
        public static final int line = R.id.line;
        public static final int ll_custom_mode_status = R.id.ll_custom_mode_status;
        public static final int menu_app_proxy_more = R.id.menu_app_proxy_more;
        public static final int menu_app_proxy_select_all = R.id.menu_app_proxy_select_all;
        public static final int progress_bar = R.id.progress_bar;
        public static final int proxy_toolbar_view = R.id.proxy_toolbar_view;
        public static final int recycler_view = R.id.recycler_view;
        public static final int recyler_fqa_list = R.id.recyler_fqa_list;
        public static final int restore_button = R.id.restore_button;
        public static final int rl_app_proxy_list = R.id.rl_app_proxy_list;
        public static final int rl_global_mode_status = R.id.rl_global_mode_status;
        public static final int rl_proxy_option_cancel = R.id.rl_proxy_option_cancel;
        public static final int rl_proxy_option_import = R.id.rl_proxy_option_import;
        public static final int rl_proxy_option_output = R.id.rl_proxy_option_output;
        public static final int splash_tip = R.id.splash_tip;
        public static final int term_button = R.id.term_button;
        public static final int toolbar_back_iv = R.id.toolbar_back_iv;
        public static final int toolbar_container = R.id.toolbar_container;
        public static final int toolbar_title_tv = R.id.toolbar_title_tv;
        public static final int toolbar_view = R.id.toolbar_view;
        public static final int tv_app_name = R.id.tv_app_name;
        public static final int tv_connect_station = R.id.tv_connect_station;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_discount_str = R.id.tv_discount_str;
        public static final int tv_faq_answer = R.id.tv_faq_answer;
        public static final int tv_faq_question = R.id.tv_faq_question;
        public static final int tv_loading_video_ads = R.id.tv_loading_video_ads;
        public static final int tv_price = R.id.tv_price;
        public static final int tv_proxy_info = R.id.tv_proxy_info;
        public static final int tv_tip = R.id.tv_tip;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_vip_pre_connect_info = R.id.tv_vip_pre_connect_info;
        public static final int tv_vip_pre_connect_tip = R.id.tv_vip_pre_connect_tip;
        public static final int wl_loading = R.id.wl_loading;
        public static final int wv_common_webview_webview = R.id.wv_common_webview_webview;
    }

    /** Layouts. */
    public static final class LayoutRes {
        /**
         * Layout values from R.layout, for setContentView or an inflater. Names are kept exactly
         * as they appear in R.
         */
        public static final int activity_about = R.layout.activity_about;
        public static final int activity_faq = R.layout.activity_faq;
        public static final int activity_proxy_app = R.layout.activity_proxy_app;
        public static final int activity_purhcase = R.layout.activity_purhcase;
        public static final int activity_splash = R.layout.activity_splash;
        public static final int activity_splash_hot = R.layout.activity_splash_hot;
        public static final int activity_toolbar_base = R.layout.activity_toolbar_base;
        public static final int activity_webview = R.layout.activity_webview;
        public static final int connect_view = R.layout.connect_view;
        public static final int dialog_proxy_option = R.layout.dialog_proxy_option;
        public static final int dialog_purchase_success = R.layout.dialog_purchase_success;
        public static final int dialog_vpn_running_hint = R.layout.dialog_vpn_running_hint;
        public static final int faq_list_item = R.layout.faq_list_item;
        public static final int home_ad_banner_container = R.layout.home_ad_banner_container;
        public static final int item_imge_info = R.layout.item_imge_info;
        public static final int item_purchase_list = R.layout.item_purchase_list;
        public static final int loading_dialog = R.layout.loading_dialog;
        public static final int proxy_app_item = R.layout.proxy_app_item;
    }

    /** Strings read with getString or setTitle. */
    public static final class StringRes {
        /**
         * Only these four string values are mirrored here; the other strings are in the lowercase
         * string class.
         */
        public static final int app_proxy_title = R.string.app_proxy_title;
        public static final int banner_ad_unit_id_test = R.string.banner_ad_unit_id_test;
        public static final int home_banner_ad_unit_id = R.string.home_banner_ad_unit_id;
        public static final int regions_smart_connect_fastest_server_str = R.string.regions_smart_connect_fastest_server_str;
    }

    /** Colours. */
    public static final class ColorRes {
        /**
         * These hold colour resource ids, not colours. A colour int must be resolved from them
         * through Resources or ContextCompat.getColor.
         */
        public static final int color_00D981 = R.color.color_00D981;
        public static final int color_5C7AA6 = R.color.color_5C7AA6;
        public static final int white = R.color.white;
    }

    /** Drawables. */
    public static final class DrawableRes {
        /**
         * Drawable resource ids, meant for calls such as setImageResource or
         * setBackgroundResource.
         */
        public static final int bg_gray_dot = R.drawable.bg_gray_dot;
        public static final int bg_green_dot = R.drawable.bg_green_dot;
        public static final int bg_proxy_app_item_selected = R.drawable.bg_proxy_app_item_selected;
        public static final int bg_proxy_app_item_unselected = R.drawable.bg_proxy_app_item_unselected;
        public static final int byte_ic_game = R.drawable.byte_ic_game;
        public static final int byte_ic_server_selected = R.drawable.byte_ic_server_selected;
        public static final int byte_ic_server_smart = R.drawable.byte_ic_server_smart;
        public static final int byte_ic_server_unselected = R.drawable.byte_ic_server_unselected;
        public static final int flag_auto = R.drawable.flag_auto;
        public static final int server_ic_video = R.drawable.server_ic_video;
    }

    /** Raw files. */
    public static final class RawResourceIds {
        /**
         * Id of a file under res/raw, which Resources.openRawResource opens as a stream.
         */
        public static final int wonder = R.raw.wonder;
    }

    /** View ids. */
    public static final class id {
        /**
         * Repeats five IdRes entries with equal values, so either class gives the same id.
         */
        public static final int iv_faq_forward = R.id.iv_faq_forward;
        public static final int recyler_fqa_list = R.id.recyler_fqa_list;
        public static final int tv_faq_answer = R.id.tv_faq_answer;
        public static final int tv_faq_question = R.id.tv_faq_question;
        public static final int wl_loading = R.id.wl_loading;
    }

    /** Layouts. */
    public static final class layout {
        /**
         * Repeats two LayoutRes entries with equal values.
         */
        public static final int activity_faq = R.layout.activity_faq;
        public static final int faq_list_item = R.layout.faq_list_item;
    }

    /** Strings. */
    public static final class string {
        /**
         * question_id_n and answer_id_n come in numbered pairs for n from 1 to 8, with
         * app_name_str and privacy_policy kept alongside.
         */
        public static final int answer_id_1 = R.string.answer_id_1;
        public static final int answer_id_2 = R.string.answer_id_2;
        public static final int answer_id_3 = R.string.answer_id_3;
        public static final int answer_id_4 = R.string.answer_id_4;
        public static final int answer_id_5 = R.string.answer_id_5;
        public static final int answer_id_6 = R.string.answer_id_6;
        public static final int answer_id_7 = R.string.answer_id_7;
        public static final int answer_id_8 = R.string.answer_id_8;
        public static final int app_name_str = R.string.app_name_str;
        public static final int privacy_policy = R.string.privacy_policy;
        public static final int question_id_1 = R.string.question_id_1;
        public static final int question_id_2 = R.string.question_id_2;
        public static final int question_id_3 = R.string.question_id_3;
        public static final int question_id_4 = R.string.question_id_4;
        public static final int question_id_5 = R.string.question_id_5;
        public static final int question_id_6 = R.string.question_id_6;
        public static final int question_id_7 = R.string.question_id_7;
        public static final int question_id_8 = R.string.question_id_8;
    }
}
