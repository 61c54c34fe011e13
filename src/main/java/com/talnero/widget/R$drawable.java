/*
 * Holds one int constant per named drawable, for code that passes these numbers wherever an image
 * or background id is expected. Every field is public static final with a literal value, so the
 * class keeps no mutable state and needs no call order, and other classes copy each value into
 * their own bytecode when compiled. Down the list the names are sorted and each value is larger
 * than the one above, from 2131230746 to 2131232382. The steps are uneven, so no id may be derived
 * from another by adding an offset.
 */
package com.talnero.widget;

/**
 * Final with no declared constructor, so it cannot be subclassed; the compiler still adds a public
 * no-argument constructor, but an instance would carry no data since every field is static. Each
 * field is a constant variable, so callers may use it as a switch case label, and because all
 * values here differ, no two such labels clash. After a value changes, every class that reads it
 * must be recompiled or it keeps the old literal; a lookup by field name through reflection breaks
 * silently on a rename, where direct references fail to compile.
 */
public final class R$drawable {
    /**
     * Smallest value in the class. A test that an int lies between this and the last value,
     * 2131232382, does not prove it is one of these constants, because many numbers inside that
     * span belong to no field here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230746;
    public static final int abc_action_bar_item_background_material = 2131230747;
    public static final int abc_btn_borderless_material = 2131230748;
    public static final int abc_btn_check_material = 2131230749;
    public static final int abc_btn_check_material_anim = 2131230750;
    /**
     * This pair and the radio pair below are consecutive, 2131230751 and 2131230752, then
     * 2131230757 and 2131230758; the numeric endings are only part of the names and play no part
     * in the values.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230751;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230752;
    public static final int abc_btn_colored_material = 2131230753;
    public static final int abc_btn_default_mtrl_shape = 2131230754;
    public static final int abc_btn_radio_material = 2131230755;
    public static final int abc_btn_radio_material_anim = 2131230756;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230757;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230758;
    /**
     * The endings 00001 and 00012 are text in the names; the ids are still adjacent, 2131230759
     * and 2131230760.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230759;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230760;
    public static final int abc_cab_background_internal_bg = 2131230761;
    public static final int abc_cab_background_top_material = 2131230762;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230763;
    public static final int abc_control_background_material = 2131230764;
    public static final int abc_dialog_material_background = 2131230765;
    public static final int abc_edit_text_material = 2131230766;
    public static final int abc_ic_ab_back_material = 2131230767;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230768;
    public static final int abc_ic_clear_material = 2131230769;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230770;
    public static final int abc_ic_go_search_api_material = 2131230771;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230772;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230773;
    public static final int abc_ic_menu_overflow_material = 2131230774;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230775;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230776;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230777;
    public static final int abc_ic_search_api_material = 2131230778;
    public static final int abc_ic_voice_search_api_material = 2131230779;
    public static final int abc_item_background_holo_dark = 2131230780;
    public static final int abc_item_background_holo_light = 2131230781;
    public static final int abc_list_divider_material = 2131230782;
    public static final int abc_list_divider_mtrl_alpha = 2131230783;
    public static final int abc_list_focused_holo = 2131230784;
    public static final int abc_list_longpressed_holo = 2131230785;
    public static final int abc_list_pressed_holo_dark = 2131230786;
    public static final int abc_list_pressed_holo_light = 2131230787;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230788;
    public static final int abc_list_selector_background_transition_holo_light = 2131230789;
    public static final int abc_list_selector_disabled_holo_dark = 2131230790;
    public static final int abc_list_selector_disabled_holo_light = 2131230791;
    public static final int abc_list_selector_holo_dark = 2131230792;
    public static final int abc_list_selector_holo_light = 2131230793;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230794;
    public static final int abc_popup_background_mtrl_mult = 2131230795;
    public static final int abc_ratingbar_indicator_material = 2131230796;
    public static final int abc_ratingbar_material = 2131230797;
    public static final int abc_ratingbar_small_material = 2131230798;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230799;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230800;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230801;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230802;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230803;
    public static final int abc_seekbar_thumb_material = 2131230804;
    public static final int abc_seekbar_tick_mark_material = 2131230805;
    public static final int abc_seekbar_track_material = 2131230806;
    public static final int abc_spinner_mtrl_am_alpha = 2131230807;
    public static final int abc_spinner_textfield_background_material = 2131230808;
    /**
     * The value steps from 2131230808 on the line above to 2131230811 here, a step of three, so
     * 2131230809 and 2131230810 match no field; a reverse table from int to name built from these
     * fields has no entry for them.
     */
    public static final int abc_switch_thumb_material = 2131230811;
    public static final int abc_switch_track_mtrl_alpha = 2131230812;
    public static final int abc_tab_indicator_material = 2131230813;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230814;
    public static final int abc_text_cursor_material = 2131230815;
    /**
     * Another break, from 2131230815 to 2131230819, leaves three values between with no field;
     * code that walks ids by incrementing from one constant would reach them.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230819;
    public static final int abc_textfield_default_mtrl_alpha = 2131230820;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230821;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230822;
    public static final int abc_textfield_search_material = 2131230823;
    public static final int abc_vector_test = 2131230824;
    /**
     * Largest step in the class: 2131231278 minus 2131230824 is 454, where the names move from the
     * abc_ prefix to btn_. The eight btn_ entries then run without a break up to 2131231285.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231278;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231279;
    public static final int btn_checkbox_unchecked_mtrl = 2131231280;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231281;
    public static final int btn_radio_off_mtrl = 2131231282;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231283;
    public static final int btn_radio_on_mtrl = 2131231284;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231285;
    /**
     * Stands alone: 6 above 2131231285 and 42 below 2131231333 on the next line.
     */
    public static final int cmd_notification_button_bg = 2131231291;
    /**
     * 2131231333 is followed by 2131231335, so 2131231334 is skipped and the four
     * common_capsule_button names span five values.
     */
    public static final int common_capsule_button_filled_blue = 2131231333;
    public static final int common_capsule_button_gray = 2131231335;
    public static final int common_capsule_button_red = 2131231336;
    public static final int common_capsule_button_stroke_blue = 2131231337;
    public static final int common_full_open_on_phone = 2131231351;
    /**
     * These eighteen common_google_signin_btn entries are unbroken from 2131231352 to 2131231369
     * (1369 − 1352 + 1 = 18), so within this block an id minus 2131231352 gives its place in the
     * list, 0 for this line and 17 for the last.
     */
    public static final int common_google_signin_btn_icon_dark = 2131231352;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231353;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231354;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231355;
    public static final int common_google_signin_btn_icon_disabled = 2131231356;
    public static final int common_google_signin_btn_icon_light = 2131231357;
    public static final int common_google_signin_btn_icon_light_focused = 2131231358;
    public static final int common_google_signin_btn_icon_light_normal = 2131231359;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231360;
    public static final int common_google_signin_btn_text_dark = 2131231361;
    public static final int common_google_signin_btn_text_dark_focused = 2131231362;
    public static final int common_google_signin_btn_text_dark_normal = 2131231363;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231364;
    public static final int common_google_signin_btn_text_disabled = 2131231365;
    public static final int common_google_signin_btn_text_light = 2131231366;
    public static final int common_google_signin_btn_text_light_focused = 2131231367;
    public static final int common_google_signin_btn_text_light_normal = 2131231368;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231369;
    /**
     * Four adjacent values, 2131231375 to 2131231378, starting 6 after the end of the block above.
     */
    public static final int common_load_opening_network_bg = 2131231375;
    public static final int common_loading_bg_small_white = 2131231376;
    public static final int common_loading_icon_small_white = 2131231377;
    public static final int common_loading_small_white = 2131231378;
    /**
     * Four adjacent values, 2131231405 to 2131231408, 27 past the previous entry.
     */
    public static final int common_radio_btn = 2131231405;
    public static final int common_radio_btn_ex = 2131231406;
    public static final int common_radio_btn_normal = 2131231407;
    public static final int common_radio_btn_selected = 2131231408;
    /**
     * Eleven adjacent values, 2131231414 to 2131231424, covering the square check and switch names
     * together with no break between them.
     */
    public static final int common_square_check_off = 2131231414;
    public static final int common_square_check_on = 2131231415;
    public static final int common_square_checkbox = 2131231416;
    public static final int common_switch_ball_bg = 2131231417;
    public static final int common_switch_button_background = 2131231418;
    public static final int common_switch_button_ball = 2131231419;
    public static final int common_switch_button_ball_disable = 2131231420;
    public static final int common_switch_button_ball_off = 2131231421;
    public static final int common_switch_button_off = 2131231422;
    public static final int common_switch_button_off_disable = 2131231423;
    public static final int common_switch_button_on = 2131231424;
    /**
     * Pair at 2131231439 and 2131231440, 15 past the switch block.
     */
    public static final int common_view_pager_indicator_normal = 2131231439;
    public static final int common_view_pager_indicator_selected = 2131231440;
    /**
     * Four adjacent values, 2131231456 to 2131231459.
     */
    public static final int dialog_bg = 2131231456;
    public static final int dialog_button_bg = 2131231457;
    public static final int dialog_button_bg_normal = 2131231458;
    public static final int dialog_button_bg_pressed = 2131231459;
    /**
     * Pair at 2131231469 and 2131231470.
     */
    public static final int googleg_disabled_color_18 = 2131231469;
    public static final int googleg_standard_color_18 = 2131231470;
    /**
     * Isolated value: 26 above 2131231470 and 64 below 2131231560 on the next line, which is
     * itself isolated.
     */
    public static final int ic_launcher = 2131231496;
    public static final int main_navigation_tip_red = 2131231560;
    /**
     * Twenty adjacent values, 2131231742 to 2131231761 (1761 − 1742 + 1 = 20), 182 past
     * 2131231560. Names with and without the _b ending alternate, so within the download and like
     * groups each _b value is one above its partner.
     */
    public static final int media_item_btn_download = 2131231742;
    public static final int media_item_btn_download_b = 2131231743;
    public static final int media_item_btn_download_completed = 2131231744;
    public static final int media_item_btn_download_completed_b = 2131231745;
    public static final int media_item_btn_download_normal = 2131231746;
    public static final int media_item_btn_download_normal_b = 2131231747;
    public static final int media_item_btn_download_pressed = 2131231748;
    public static final int media_item_btn_download_pressed_b = 2131231749;
    public static final int media_item_btn_like = 2131231750;
    public static final int media_item_btn_like_b = 2131231751;
    public static final int media_item_btn_like_normal = 2131231752;
    public static final int media_item_btn_like_normal_b = 2131231753;
    public static final int media_item_btn_like_select = 2131231754;
    public static final int media_item_btn_like_select_b = 2131231755;
    public static final int media_item_btn_menu = 2131231756;
    public static final int media_item_btn_menu_normal = 2131231757;
    public static final int media_item_btn_menu_pressed = 2131231758;
    public static final int media_item_btn_share = 2131231759;
    public static final int media_item_btn_share_normal = 2131231760;
    public static final int media_item_btn_share_pressed = 2131231761;
    /**
     * Twelve adjacent values, 2131231874 to 2131231885, after a step of 113 from 2131231761.
     */
    public static final int notification_action_background = 2131231874;
    public static final int notification_bg = 2131231875;
    public static final int notification_bg_low = 2131231876;
    public static final int notification_bg_low_normal = 2131231877;
    public static final int notification_bg_low_pressed = 2131231878;
    public static final int notification_bg_normal = 2131231879;
    public static final int notification_bg_normal_pressed = 2131231880;
    public static final int notification_icon_background = 2131231881;
    public static final int notification_template_icon_bg = 2131231882;
    public static final int notification_template_icon_low_bg = 2131231883;
    public static final int notification_tile_bg = 2131231884;
    public static final int notify_panel_notification_icon_bg = 2131231885;
    /**
     * Eleven adjacent values, 2131231888 to 2131231898, three past the end of the block above.
     */
    public static final int permission_bluetooth_icon = 2131231888;
    public static final int permission_location_icon = 2131231889;
    public static final int permission_modify_system_setting_icon = 2131231890;
    public static final int permission_record_icon = 2131231891;
    public static final int permission_storage_whatchit = 2131231892;
    public static final int permission_top_bt_bg = 2131231893;
    public static final int permission_top_bt_location_bg = 2131231894;
    public static final int permission_top_location_bg = 2131231895;
    public static final int permission_top_record_bg = 2131231896;
    public static final int permission_top_storage_bg = 2131231897;
    public static final int permission_top_write_system_setting_bg = 2131231898;
    /**
     * Three past 2131231898, placed after the permission_ names because the list is sorted by
     * name.
     */
    public static final int premission_storage_icon = 2131231901;
    /**
     * Seven adjacent values, 2131231964 to 2131231970. The names ending in top1 and top2 are
     * sorted as text, so their order here comes from the names, not from the digits.
     */
    public static final int refresh_anim_icon_left = 2131231964;
    public static final int refresh_anim_icon_right = 2131231965;
    public static final int refresh_anim_icon_top1 = 2131231966;
    public static final int refresh_anim_icon_top2 = 2131231967;
    public static final int refresh_anim_logo_icon = 2131231968;
    public static final int refresh_tip_nonetwork_icon = 2131231969;
    public static final int refresh_tip_retry_icon = 2131231970;
    /**
     * Three adjacent values, 2131232073 to 2131232075, 103 past the refresh_ block.
     */
    public static final int setting_confirm_password_dialog_edit_text_bg = 2131232073;
    public static final int setting_confirm_password_dialog_edit_text_pwd_hide = 2131232074;
    public static final int setting_confirm_password_dialog_edit_text_pwd_show = 2131232075;
    /**
     * Seventeen adjacent values, 2131232113 to 2131232129, sorted by name in character order, so
     * ins_story precedes instagram because the underscore sorts before the letter t.
     */
    public static final int share_icon_email = 2131232113;
    public static final int share_icon_facebook = 2131232114;
    public static final int share_icon_fb_story = 2131232115;
    public static final int share_icon_ins_story = 2131232116;
    public static final int share_icon_instagram = 2131232117;
    public static final int share_icon_line = 2131232118;
    public static final int share_icon_link = 2131232119;
    public static final int share_icon_messenger = 2131232120;
    public static final int share_icon_mms = 2131232121;
    public static final int share_icon_more = 2131232122;
    public static final int share_icon_qq = 2131232123;
    public static final int share_icon_qzone = 2131232124;
    public static final int share_icon_shareit = 2131232125;
    public static final int share_icon_telegram = 2131232126;
    public static final int share_icon_twitter = 2131232127;
    public static final int share_icon_whatsapp = 2131232128;
    public static final int share_icon_whatsapp_status = 2131232129;
    /**
     * Pair at 2131232154 and 2131232155.
     */
    public static final int tooltip_frame_dark = 2131232154;
    public static final int tooltip_frame_light = 2131232155;
    /**
     * Three adjacent values, 2131232351 to 2131232353, after a step of 196 from 2131232155.
     */
    public static final int update_dialog_close_bg = 2131232351;
    public static final int user_step_back_bg = 2131232352;
    public static final int user_step_next_bg = 2131232353;
    /**
     * Three adjacent values, 2131232380 to 2131232382, closing the list.
     */
    public static final int widget_page_indicator_index_bg = 2131232380;
    public static final int widget_page_indicator_index_selected = 2131232381;
    /**
     * Last field and largest value; a constant added after it keeps the ascending order only if
     * its value is greater than 2131232382.
     */
    public static final int widget_pulllist_arrow_down_white = 2131232382;
}
