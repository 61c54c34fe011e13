/*
 * Maps each name to a fixed int through public static final fields of one final class, with no
 * methods, no changing state and no call order to respect. All values share the upper half 0x7f08,
 * and only the lower 16 bits differ, from 0x0018 up to 0x067e. Values rise strictly from the first
 * field to the last, and the names rise in the same text order, so fields that sit side by side by
 * name also sit side by side by value. Each initializer is a constant expression, so Java treats
 * every field as a compile-time constant that other classes copy into their own code, and a
 * changed value reaches them only after they are rebuilt.
 */
package com.talnero.appapi;

/**
 * Being final, the class cannot be extended. It declares no constructor, so Java supplies a public
 * no-argument one, but no instance is needed because every member is static.
 */
public final class R$drawable {
    /**
     * Holds the lowest value in the table, 0x7f080018. The low bits start at 0x0018 rather than
     * zero, so subtracting 0x7f080000 does not give a zero-based position: for this field it gives
     * 24.
     */
    public static final int ab_dropdown_list_selector_focused  = 0x7f080018;
    public static final int ab_dropdown_list_selector_pressed  = 0x7f080019;
    /**
     * From here through abc_spinner_textfield_background_material the fields run with no hole,
     * each exactly one above the last, from 0x7f08001a up to 0x7f080058.
     */
    public static final int abc_ab_share_pack_mtrl_alpha  = 0x7f08001a;
    public static final int abc_action_bar_item_background_material  = 0x7f08001b;
    public static final int abc_btn_borderless_material  = 0x7f08001c;
    public static final int abc_btn_check_material  = 0x7f08001d;
    public static final int abc_btn_check_material_anim  = 0x7f08001e;
    /**
     * The _000 and _015 suffixes are sorted as text, so these two fields sit side by side at
     * 0x7f08001f and 0x7f080020. The digits in a name are not an offset from any base.
     */
    public static final int abc_btn_check_to_on_mtrl_000  = 0x7f08001f;
    public static final int abc_btn_check_to_on_mtrl_015  = 0x7f080020;
    public static final int abc_btn_colored_material  = 0x7f080021;
    public static final int abc_btn_default_mtrl_shape  = 0x7f080022;
    public static final int abc_btn_radio_material  = 0x7f080023;
    public static final int abc_btn_radio_material_anim  = 0x7f080024;
    public static final int abc_btn_radio_to_on_mtrl_000  = 0x7f080025;
    public static final int abc_btn_radio_to_on_mtrl_015  = 0x7f080026;
    /**
     * The _00001 and _00012 fields differ by one in value (0x7f080027 and 0x7f080028) even though
     * their suffixes differ by eleven, so values follow list position and not the digits in a
     * name.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001  = 0x7f080027;
    public static final int abc_btn_switch_to_on_mtrl_00012  = 0x7f080028;
    /**
     * The three abc_cab_ fields take 0x7f080029 to 0x7f08002b in text order, with internal_bg
     * first because 'i' sorts before 't'.
     */
    public static final int abc_cab_background_internal_bg  = 0x7f080029;
    public static final int abc_cab_background_top_material  = 0x7f08002a;
    public static final int abc_cab_background_top_mtrl_alpha  = 0x7f08002b;
    public static final int abc_control_background_material  = 0x7f08002c;
    public static final int abc_dialog_material_background  = 0x7f08002d;
    public static final int abc_edit_text_material  = 0x7f08002e;
    /**
     * The thirteen abc_ic_ fields hold 0x7f08002f through 0x7f08003b, one value per field with no
     * hole.
     */
    public static final int abc_ic_ab_back_material  = 0x7f08002f;
    public static final int abc_ic_arrow_drop_right_black_24dp  = 0x7f080030;
    public static final int abc_ic_clear_material  = 0x7f080031;
    public static final int abc_ic_commit_search_api_mtrl_alpha  = 0x7f080032;
    public static final int abc_ic_go_search_api_material  = 0x7f080033;
    public static final int abc_ic_menu_copy_mtrl_am_alpha  = 0x7f080034;
    public static final int abc_ic_menu_cut_mtrl_alpha  = 0x7f080035;
    public static final int abc_ic_menu_overflow_material  = 0x7f080036;
    public static final int abc_ic_menu_paste_mtrl_am_alpha  = 0x7f080037;
    public static final int abc_ic_menu_selectall_mtrl_alpha  = 0x7f080038;
    public static final int abc_ic_menu_share_mtrl_alpha  = 0x7f080039;
    public static final int abc_ic_search_api_material  = 0x7f08003a;
    public static final int abc_ic_voice_search_api_material  = 0x7f08003b;
    /**
     * In each holo dark and light pair below, dark sorts before light, so the light value is its
     * dark partner plus one. For example, 0x7f08003d follows 0x7f08003c, and 0x7f080049 follows
     * 0x7f080048.
     */
    public static final int abc_item_background_holo_dark  = 0x7f08003c;
    public static final int abc_item_background_holo_light  = 0x7f08003d;
    public static final int abc_list_divider_material  = 0x7f08003e;
    public static final int abc_list_divider_mtrl_alpha  = 0x7f08003f;
    public static final int abc_list_focused_holo  = 0x7f080040;
    public static final int abc_list_longpressed_holo  = 0x7f080041;
    public static final int abc_list_pressed_holo_dark  = 0x7f080042;
    public static final int abc_list_pressed_holo_light  = 0x7f080043;
    public static final int abc_list_selector_background_transition_holo_dark  = 0x7f080044;
    public static final int abc_list_selector_background_transition_holo_light  = 0x7f080045;
    public static final int abc_list_selector_disabled_holo_dark  = 0x7f080046;
    public static final int abc_list_selector_disabled_holo_light  = 0x7f080047;
    public static final int abc_list_selector_holo_dark  = 0x7f080048;
    public static final int abc_list_selector_holo_light  = 0x7f080049;
    public static final int abc_menu_hardkey_panel_mtrl_mult  = 0x7f08004a;
    public static final int abc_popup_background_mtrl_mult  = 0x7f08004b;
    /**
     * The indicator, plain and small ratingbar fields take 0x7f08004c, 0x7f08004d and 0x7f08004e,
     * in that text order.
     */
    public static final int abc_ratingbar_indicator_material  = 0x7f08004c;
    public static final int abc_ratingbar_material  = 0x7f08004d;
    public static final int abc_ratingbar_small_material  = 0x7f08004e;
    /**
     * The _000 and _005 scrubber suffixes again sort as text and map to the adjacent values
     * 0x7f080050 and 0x7f080051.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha  = 0x7f08004f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000  = 0x7f080050;
    public static final int abc_scrubber_control_to_pressed_mtrl_005  = 0x7f080051;
    public static final int abc_scrubber_primary_mtrl_alpha  = 0x7f080052;
    public static final int abc_scrubber_track_mtrl_alpha  = 0x7f080053;
    public static final int abc_seekbar_thumb_material  = 0x7f080054;
    public static final int abc_seekbar_tick_mark_material  = 0x7f080055;
    public static final int abc_seekbar_track_material  = 0x7f080056;
    /**
     * This field and the next close the unbroken run that began at 0x7f08001a. The field after
     * them jumps from 0x7f080058 to 0x7f08005b.
     */
    public static final int abc_spinner_mtrl_am_alpha  = 0x7f080057;
    public static final int abc_spinner_textfield_background_material  = 0x7f080058;
    /**
     * No field in this table holds 0x7f080059 or 0x7f08005a. A loop that steps by one from a
     * field's value can therefore reach numbers that no constant names.
     */
    public static final int abc_switch_thumb_material  = 0x7f08005b;
    public static final int abc_switch_track_mtrl_alpha  = 0x7f08005c;
    public static final int abc_tab_indicator_material  = 0x7f08005d;
    public static final int abc_tab_indicator_mtrl_alpha  = 0x7f08005e;
    public static final int abc_text_cursor_material  = 0x7f08005f;
    /**
     * The value jumps here from 0x7f08005f to 0x7f080063, so no field here takes 0x7f080060
     * through 0x7f080062.
     */
    public static final int abc_textfield_activated_mtrl_alpha  = 0x7f080063;
    public static final int abc_textfield_default_mtrl_alpha  = 0x7f080064;
    public static final int abc_textfield_search_activated_mtrl_alpha  = 0x7f080065;
    public static final int abc_textfield_search_default_mtrl_alpha  = 0x7f080066;
    public static final int abc_textfield_search_material  = 0x7f080067;
    /**
     * At 0x7f080068 this field closes the abc_ prefixed fields. The next field starts at
     * 0x7f08006b, after 0x7f080069 and 0x7f08006a, which no field takes.
     */
    public static final int abc_vector_test  = 0x7f080068;
    /**
     * The three actionbar_ fields use 0x7f08006b to 0x7f08006d. back_normal and back_pressed
     * differ by one because normal sorts before pressed.
     */
    public static final int actionbar_dropdown_list_selector  = 0x7f08006b;
    public static final int actionbar_icon_back_normal  = 0x7f08006c;
    public static final int actionbar_icon_back_pressed  = 0x7f08006d;
    /**
     * The largest jump in the table happens here, from 0x7f08006d to 0x7f0801b6. That is a
     * difference of 0x149, or 329, and no field takes any of the 328 values in between.
     */
    public static final int avd_hide_password  = 0x7f0801b6;
    public static final int avd_show_password  = 0x7f0801b7;
    /**
     * This field stands alone at 0x7f08022a. No field here takes 0x7f0801b8 to 0x7f080229 below it
     * or 0x7f08022b to 0x7f08022d above it.
     */
    public static final int browser_progress_bar_states  = 0x7f08022a;
    /**
     * The four checkbox fields take 0x7f08022e to 0x7f080231, and the radio fields after them
     * continue from 0x7f080232 to 0x7f080235 with no gap.
     */
    public static final int btn_checkbox_checked_mtrl  = 0x7f08022e;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation  = 0x7f08022f;
    public static final int btn_checkbox_unchecked_mtrl  = 0x7f080230;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation  = 0x7f080231;
    public static final int btn_radio_off_mtrl  = 0x7f080232;
    public static final int btn_radio_off_to_on_mtrl_animation  = 0x7f080233;
    public static final int btn_radio_on_mtrl  = 0x7f080234;
    public static final int btn_radio_on_to_off_mtrl_animation  = 0x7f080235;
    /**
     * After 0x7f080236 is skipped, the three indicator fields sit at 0x7f080237 to 0x7f080239. The
     * selector sorts last and so gets the highest of the three.
     */
    public static final int circle_page_indicator_bg_normal  = 0x7f080237;
    public static final int circle_page_indicator_bg_selected  = 0x7f080238;
    public static final int circle_page_indicator_bg_selector  = 0x7f080239;
    /**
     * This field sits alone at 0x7f08023b, between 0x7f08023a and 0x7f08023c, which no field here
     * holds.
     */
    public static final int cmd_notification_button_bg  = 0x7f08023b;
    /**
     * The nineteen com_ prefixed fields starting here run unbroken from 0x7f08023d to 0x7f08024f,
     * ending with the blue xout entry.
     */
    public static final int com_facebook_auth_dialog_background  = 0x7f08023d;
    public static final int com_facebook_auth_dialog_cancel_background  = 0x7f08023e;
    public static final int com_facebook_auth_dialog_header_background  = 0x7f08023f;
    public static final int com_facebook_button_background  = 0x7f080240;
    public static final int com_facebook_button_icon  = 0x7f080241;
    public static final int com_facebook_button_like_background  = 0x7f080242;
    public static final int com_facebook_button_like_icon_selected  = 0x7f080243;
    public static final int com_facebook_close  = 0x7f080244;
    public static final int com_facebook_favicon_blue  = 0x7f080245;
    public static final int com_facebook_profile_picture_blank_portrait  = 0x7f080246;
    public static final int com_facebook_profile_picture_blank_square  = 0x7f080247;
    /**
     * Among the tooltip fields, the four black names come before the four blue ones, so each blue
     * value is its black counterpart plus four. For example, 0x7f08024c is four above 0x7f080248.
     */
    public static final int com_facebook_tooltip_black_background  = 0x7f080248;
    public static final int com_facebook_tooltip_black_bottomnub  = 0x7f080249;
    public static final int com_facebook_tooltip_black_topnub  = 0x7f08024a;
    public static final int com_facebook_tooltip_black_xout  = 0x7f08024b;
    public static final int com_facebook_tooltip_blue_background  = 0x7f08024c;
    public static final int com_facebook_tooltip_blue_bottomnub  = 0x7f08024d;
    public static final int com_facebook_tooltip_blue_topnub  = 0x7f08024e;
    public static final int com_facebook_tooltip_blue_xout  = 0x7f08024f;
    /**
     * No field takes 0x7f080250 to 0x7f080253. The five common_action_menu_ fields then take
     * 0x7f080254 to 0x7f080258 in text order.
     */
    public static final int common_action_menu_delete  = 0x7f080254;
    public static final int common_action_menu_export  = 0x7f080255;
    public static final int common_action_menu_open  = 0x7f080256;
    public static final int common_action_menu_send  = 0x7f080257;
    public static final int common_action_menu_share  = 0x7f080258;
    public static final int common_app_default_icon  = 0x7f080259;
    /**
     * common_border_check_on ends this run at 0x7f08025a. The next field skips 0x7f08025b.
     */
    public static final int common_border_check_on  = 0x7f08025a;
    /**
     * From here the fields run without a hole from 0x7f08025c to 0x7f080272, ending at
     * common_email.
     */
    public static final int common_button_close_bg  = 0x7f08025c;
    public static final int common_button_close_normal  = 0x7f08025d;
    public static final int common_button_close_pressed  = 0x7f08025e;
    /**
     * Each _black select-all name sorts right after its plain form, so here the black value is the
     * plain value plus one: 0x7f080260 after 0x7f08025f, and 0x7f080262 after 0x7f080261.
     */
    public static final int common_button_file_select_all_checked  = 0x7f08025f;
    public static final int common_button_file_select_all_checked_black  = 0x7f080260;
    public static final int common_button_file_select_all_normal  = 0x7f080261;
    public static final int common_button_file_select_all_normal_black  = 0x7f080262;
    public static final int common_button_scanqr_normal  = 0x7f080263;
    public static final int common_button_scanqr_pressed  = 0x7f080264;
    /**
     * The seven capsule button fields take 0x7f080265 to 0x7f08026b, sorted by their colour and
     * style words rather than grouped by filled or stroke.
     */
    public static final int common_capsule_button_filled_blue  = 0x7f080265;
    public static final int common_capsule_button_filled_grey  = 0x7f080266;
    public static final int common_capsule_button_gray  = 0x7f080267;
    public static final int common_capsule_button_red  = 0x7f080268;
    public static final int common_capsule_button_stroke_blue  = 0x7f080269;
    public static final int common_capsule_button_stroke_white  = 0x7f08026a;
    public static final int common_capsule_button_white  = 0x7f08026b;
    /**
     * The check and checkbox fields take 0x7f08026c to 0x7f08026f. common_checkbox comes last
     * because after the shared "common_check" text, 'b' sorts after '_'.
     */
    public static final int common_check_normal  = 0x7f08026c;
    public static final int common_check_off  = 0x7f08026d;
    public static final int common_check_on  = 0x7f08026e;
    public static final int common_checkbox  = 0x7f08026f;
    public static final int common_contact_default_icon  = 0x7f080270;
    public static final int common_content_list_child_bg  = 0x7f080271;
    public static final int common_email  = 0x7f080272;
    /**
     * No field holds 0x7f080273, so common_feed_card_bg starts a new run at 0x7f080274 that lasts
     * up to common_goto_arrow at 0x7f08028a.
     */
    public static final int common_feed_card_bg  = 0x7f080274;
    public static final int common_file_default_icon  = 0x7f080275;
    public static final int common_footer_nomore_icon  = 0x7f080276;
    public static final int common_full_open_on_phone  = 0x7f080277;
    /**
     * The eighteen signin button fields form an icon half and a text half, nine fields each, in
     * the same order. So each text field is its icon counterpart plus nine; for example,
     * 0x7f080281 is nine above 0x7f080278.
     */
    public static final int common_google_signin_btn_icon_dark  = 0x7f080278;
    public static final int common_google_signin_btn_icon_dark_focused  = 0x7f080279;
    public static final int common_google_signin_btn_icon_dark_normal  = 0x7f08027a;
    public static final int common_google_signin_btn_icon_dark_normal_background  = 0x7f08027b;
    public static final int common_google_signin_btn_icon_disabled  = 0x7f08027c;
    public static final int common_google_signin_btn_icon_light  = 0x7f08027d;
    public static final int common_google_signin_btn_icon_light_focused  = 0x7f08027e;
    public static final int common_google_signin_btn_icon_light_normal  = 0x7f08027f;
    public static final int common_google_signin_btn_icon_light_normal_background  = 0x7f080280;
    public static final int common_google_signin_btn_text_dark  = 0x7f080281;
    public static final int common_google_signin_btn_text_dark_focused  = 0x7f080282;
    public static final int common_google_signin_btn_text_dark_normal  = 0x7f080283;
    public static final int common_google_signin_btn_text_dark_normal_background  = 0x7f080284;
    public static final int common_google_signin_btn_text_disabled  = 0x7f080285;
    public static final int common_google_signin_btn_text_light  = 0x7f080286;
    public static final int common_google_signin_btn_text_light_focused  = 0x7f080287;
    public static final int common_google_signin_btn_text_light_normal  = 0x7f080288;
    public static final int common_google_signin_btn_text_light_normal_background  = 0x7f080289;
    public static final int common_goto_arrow  = 0x7f08028a;
    /**
     * No field takes 0x7f08028b, so common_icon_more starts the next run at 0x7f08028c.
     */
    public static final int common_icon_more  = 0x7f08028c;
    public static final int common_icon_more_normal  = 0x7f08028d;
    public static final int common_icon_more_pressed  = 0x7f08028e;
    /**
     * The four loading fields take 0x7f08028f to 0x7f080292. No field here takes 0x7f080293, which
     * falls before the more_icon group.
     */
    public static final int common_load_opening_network_bg  = 0x7f08028f;
    public static final int common_loading_bg_small_white  = 0x7f080290;
    public static final int common_loading_icon_small_white  = 0x7f080291;
    public static final int common_loading_small_white  = 0x7f080292;
    /**
     * From common_more_icon_bg at 0x7f080294, values rise by one per field with no hole up to
     * common_view_pager_indicator_selected at 0x7f0802d0.
     */
    public static final int common_more_icon_bg  = 0x7f080294;
    public static final int common_more_icon_normal  = 0x7f080295;
    public static final int common_more_icon_pressed  = 0x7f080296;
    public static final int common_photo_default_icon  = 0x7f080297;
    public static final int common_planding_goto_arrow_blue  = 0x7f080298;
    public static final int common_planding_goto_arrow_blue_bg  = 0x7f080299;
    public static final int common_planding_goto_arrow_blue_press  = 0x7f08029a;
    /**
     * The seventeen preset user icon fields sort by text, so _10 to _16 fall between _1 and _2.
     * Here _0 is 0x7f08029b, _1 is 0x7f08029c, _10 is 0x7f08029d and _2 is 0x7f0802a4. Adding n to
     * the _0 value does not give _n: for n = 2 it gives 0x7f08029d, which is _10.
     */
    public static final int common_preset_user_icon_0  = 0x7f08029b;
    public static final int common_preset_user_icon_1  = 0x7f08029c;
    public static final int common_preset_user_icon_10  = 0x7f08029d;
    public static final int common_preset_user_icon_11  = 0x7f08029e;
    public static final int common_preset_user_icon_12  = 0x7f08029f;
    public static final int common_preset_user_icon_13  = 0x7f0802a0;
    public static final int common_preset_user_icon_14  = 0x7f0802a1;
    public static final int common_preset_user_icon_15  = 0x7f0802a2;
    public static final int common_preset_user_icon_16  = 0x7f0802a3;
    /**
     * Within _2 to _9 alone, _n equals 0x7f0802a4 plus n minus 2. That gives _9 = 0x7f0802ab, and
     * common_qrcode_free follows at 0x7f0802ac.
     */
    public static final int common_preset_user_icon_2  = 0x7f0802a4;
    public static final int common_preset_user_icon_3  = 0x7f0802a5;
    public static final int common_preset_user_icon_4  = 0x7f0802a6;
    public static final int common_preset_user_icon_5  = 0x7f0802a7;
    public static final int common_preset_user_icon_6  = 0x7f0802a8;
    public static final int common_preset_user_icon_7  = 0x7f0802a9;
    public static final int common_preset_user_icon_8  = 0x7f0802aa;
    public static final int common_preset_user_icon_9  = 0x7f0802ab;
    public static final int common_qrcode_free  = 0x7f0802ac;
    /**
     * The four radio fields take 0x7f0802ad to 0x7f0802b0. common_radio_btn_ex sorts between the
     * bare name and _normal because 'e' comes before 'n'.
     */
    public static final int common_radio_btn  = 0x7f0802ad;
    public static final int common_radio_btn_ex  = 0x7f0802ae;
    public static final int common_radio_btn_normal  = 0x7f0802af;
    public static final int common_radio_btn_selected  = 0x7f0802b0;
    public static final int common_refresh_error_icon  = 0x7f0802b1;
    public static final int common_result_empty  = 0x7f0802b2;
    public static final int common_share_bg_white_disable  = 0x7f0802b3;
    public static final int common_share_bg_white_normal  = 0x7f0802b4;
    public static final int common_share_bg_white_pressed  = 0x7f0802b5;
    /**
     * The square check off, check on and checkbox fields take 0x7f0802b6 to 0x7f0802b8.
     */
    public static final int common_square_check_off  = 0x7f0802b6;
    public static final int common_square_check_on  = 0x7f0802b7;
    public static final int common_square_checkbox  = 0x7f0802b8;
    /**
     * The eight switch fields take 0x7f0802b9 to 0x7f0802c0, so ball, background and button names
     * are interleaved by text order, not by role.
     */
    public static final int common_switch_ball_bg  = 0x7f0802b9;
    public static final int common_switch_button_background  = 0x7f0802ba;
    public static final int common_switch_button_ball  = 0x7f0802bb;
    public static final int common_switch_button_ball_disable  = 0x7f0802bc;
    public static final int common_switch_button_ball_off  = 0x7f0802bd;
    public static final int common_switch_button_off  = 0x7f0802be;
    public static final int common_switch_button_off_disable  = 0x7f0802bf;
    public static final int common_switch_button_on  = 0x7f0802c0;
    public static final int common_title_bg_white  = 0x7f0802c1;
    public static final int common_title_bg_white_no_bottom_line  = 0x7f0802c2;
    public static final int common_titlebar_back_normal  = 0x7f0802c3;
    public static final int common_titlebar_back_press  = 0x7f0802c4;
    /**
     * For the titlebar close bg, normal and pressed names and for return_bg, each _black value is
     * its plain value plus one, such as 0x7f0802c8 after 0x7f0802c7.
     */
    public static final int common_titlebar_close_bg  = 0x7f0802c5;
    public static final int common_titlebar_close_bg_black  = 0x7f0802c6;
    public static final int common_titlebar_close_normal  = 0x7f0802c7;
    public static final int common_titlebar_close_normal_black  = 0x7f0802c8;
    public static final int common_titlebar_close_pressed  = 0x7f0802c9;
    public static final int common_titlebar_close_pressed_black  = 0x7f0802ca;
    public static final int common_titlebar_return_bg  = 0x7f0802cb;
    public static final int common_titlebar_return_bg_black  = 0x7f0802cc;
    public static final int common_topline_btn_bg_normal  = 0x7f0802cd;
    public static final int common_video_default_icon  = 0x7f0802ce;
    public static final int common_view_pager_indicator_normal  = 0x7f0802cf;
    public static final int common_view_pager_indicator_selected  = 0x7f0802d0;
    /**
     * No field takes 0x7f0802d1. The five content_ fields take 0x7f0802d2 to 0x7f0802d6.
     */
    public static final int content_album_title_bg_normal  = 0x7f0802d2;
    public static final int content_base_list_bg  = 0x7f0802d3;
    public static final int content_file_pic_more  = 0x7f0802d4;
    public static final int content_files_empty_icon  = 0x7f0802d5;
    public static final int content_music_list_bg  = 0x7f0802d6;
    /**
     * No field takes 0x7f0802d7 or 0x7f0802d8. From 0x7f0802d9 the run lasts through
     * dialog_button_bg_pressed at 0x7f0802e3.
     */
    public static final int default_avatar  = 0x7f0802d9;
    public static final int default_avatar_logined  = 0x7f0802da;
    /**
     * The five design_ fields take 0x7f0802db to 0x7f0802df. design_password_eye sorts after both
     * visibility names because 'p' comes before 's' in "snackbar" but after 'i' in "ic_".
     */
    public static final int design_fab_background  = 0x7f0802db;
    public static final int design_ic_visibility  = 0x7f0802dc;
    public static final int design_ic_visibility_off  = 0x7f0802dd;
    public static final int design_password_eye  = 0x7f0802de;
    public static final int design_snackbar_background  = 0x7f0802df;
    public static final int dialog_bg  = 0x7f0802e0;
    public static final int dialog_button_bg  = 0x7f0802e1;
    public static final int dialog_button_bg_normal  = 0x7f0802e2;
    public static final int dialog_button_bg_pressed  = 0x7f0802e3;
    /**
     * No field takes 0x7f0802e4 or 0x7f0802e5. The three download fields take 0x7f0802e6 to
     * 0x7f0802e8.
     */
    public static final int download_button_tip_red_bg  = 0x7f0802e6;
    public static final int download_item_menu_nor  = 0x7f0802e7;
    public static final int download_pop_tip_btn_bg  = 0x7f0802e8;
    /**
     * This field sits alone at 0x7f0802ea, with 0x7f0802e9 and 0x7f0802eb to 0x7f0802ec held by no
     * field here.
     */
    public static final int feed_common_item_bg  = 0x7f0802ea;
    /**
     * The disabled and standard _18 fields sit at 0x7f0802ed and 0x7f0802ee. The trailing 18
     * belongs to the name only and plays no part in the value.
     */
    public static final int googleg_disabled_color_18  = 0x7f0802ed;
    public static final int googleg_standard_color_18  = 0x7f0802ee;
    /**
     * From here the values spread out: ic_launcher is 0x7f080308, icon is 0x7f080333 and
     * icon_share is 0x7f080335. Names next to each other can be 43 values apart.
     */
    public static final int ic_launcher  = 0x7f080308;
    public static final int icon  = 0x7f080333;
    public static final int icon_share  = 0x7f080335;
    /**
     * The two main_navigation_ fields are adjacent at 0x7f080347 and 0x7f080348.
     */
    public static final int main_navigation_item_bg  = 0x7f080347;
    public static final int main_navigation_tip_red  = 0x7f080348;
    /**
     * The twenty-two media item fields run unbroken from 0x7f0803fe to 0x7f080413, including
     * microphone_normal. In the download and like groups, each _b name sits right after its plain
     * form and is one higher.
     */
    public static final int media_item_btn_download  = 0x7f0803fe;
    public static final int media_item_btn_download_b  = 0x7f0803ff;
    public static final int media_item_btn_download_completed  = 0x7f080400;
    public static final int media_item_btn_download_completed_b  = 0x7f080401;
    public static final int media_item_btn_download_normal  = 0x7f080402;
    public static final int media_item_btn_download_normal_b  = 0x7f080403;
    public static final int media_item_btn_download_pressed  = 0x7f080404;
    public static final int media_item_btn_download_pressed_b  = 0x7f080405;
    public static final int media_item_btn_like  = 0x7f080406;
    public static final int media_item_btn_like_b  = 0x7f080407;
    public static final int media_item_btn_like_normal  = 0x7f080408;
    public static final int media_item_btn_like_normal_b  = 0x7f080409;
    public static final int media_item_btn_like_select  = 0x7f08040a;
    public static final int media_item_btn_like_select_b  = 0x7f08040b;
    /**
     * The menu and share groups have no _b forms, so the base, _normal and _pressed names of each
     * take three consecutive values: 0x7f08040c to 0x7f08040e for menu, and 0x7f08040f to
     * 0x7f080411 for share.
     */
    public static final int media_item_btn_menu  = 0x7f08040c;
    public static final int media_item_btn_menu_normal  = 0x7f08040d;
    public static final int media_item_btn_menu_pressed  = 0x7f08040e;
    public static final int media_item_btn_share  = 0x7f08040f;
    public static final int media_item_btn_share_normal  = 0x7f080410;
    public static final int media_item_btn_share_pressed  = 0x7f080411;
    public static final int media_no_picture_icon  = 0x7f080412;
    public static final int microphone_normal  = 0x7f080413;
    /**
     * Two isolated values follow, 0x7f08047b and 0x7f08047d, and no field here holds 0x7f08047c
     * between them.
     */
    public static final int music_player_list_default_icon  = 0x7f08047b;
    public static final int navigation_empty_icon  = 0x7f08047d;
    /**
     * This starts a run from 0x7f080481 that ends at notify_panel_notification_icon_bg,
     * 0x7f08048d.
     */
    public static final int nonetwork_pic  = 0x7f080481;
    /**
     * In the notification group, each _low and _normal variant follows its base name.
     * notification_bg_normal_pressed sorts after notification_bg_normal and gets 0x7f080488.
     */
    public static final int notification_action_background  = 0x7f080482;
    public static final int notification_bg  = 0x7f080483;
    public static final int notification_bg_low  = 0x7f080484;
    public static final int notification_bg_low_normal  = 0x7f080485;
    public static final int notification_bg_low_pressed  = 0x7f080486;
    public static final int notification_bg_normal  = 0x7f080487;
    public static final int notification_bg_normal_pressed  = 0x7f080488;
    public static final int notification_icon_background  = 0x7f080489;
    public static final int notification_template_icon_bg  = 0x7f08048a;
    public static final int notification_template_icon_low_bg  = 0x7f08048b;
    public static final int notification_tile_bg  = 0x7f08048c;
    public static final int notify_panel_notification_icon_bg  = 0x7f08048d;
    /**
     * No field takes 0x7f08048e or 0x7f08048f. The permission fields then run from 0x7f080490,
     * with the icon names first and the permission_top_ background names after.
     */
    public static final int permission_bluetooth_icon  = 0x7f080490;
    public static final int permission_location_icon  = 0x7f080491;
    public static final int permission_modify_system_setting_icon  = 0x7f080492;
    public static final int permission_record_icon  = 0x7f080493;
    public static final int permission_storage_whatchit  = 0x7f080494;
    public static final int permission_top_bt_bg  = 0x7f080495;
    public static final int permission_top_bt_location_bg  = 0x7f080496;
    public static final int permission_top_location_bg  = 0x7f080497;
    public static final int permission_top_record_bg  = 0x7f080498;
    public static final int permission_top_storage_bg  = 0x7f080499;
    public static final int permission_top_write_system_setting_bg  = 0x7f08049a;
    public static final int pop_menu_background  = 0x7f08049b;
    public static final int popup_tip_close_bg  = 0x7f08049c;
    /**
     * premission_storage_icon sorts after the pop_ and popup_ names, so it takes 0x7f08049d rather
     * than a slot beside the permission_ fields, and a search by the permission_ prefix will not
     * find it.
     */
    public static final int premission_storage_icon  = 0x7f08049d;
    /**
     * After a jump from 0x7f08049d, the refresh fields take 0x7f0804dc to 0x7f0804e2, and the
     * request_ fields continue that run with no hole.
     */
    public static final int refresh_anim_icon_left  = 0x7f0804dc;
    public static final int refresh_anim_icon_right  = 0x7f0804dd;
    public static final int refresh_anim_icon_top1  = 0x7f0804de;
    public static final int refresh_anim_icon_top2  = 0x7f0804df;
    public static final int refresh_anim_logo_icon  = 0x7f0804e0;
    public static final int refresh_tip_nonetwork_icon  = 0x7f0804e1;
    public static final int refresh_tip_retry_icon  = 0x7f0804e2;
    /**
     * The four request_ fields take 0x7f0804e3 to 0x7f0804e6. request_empty_common comes first
     * because 'e' sorts before 'f'.
     */
    public static final int request_empty_common  = 0x7f0804e3;
    public static final int request_failed_common  = 0x7f0804e4;
    public static final int request_failed_icon_retry  = 0x7f0804e5;
    public static final int request_failed_wireless  = 0x7f0804e6;
    /**
     * This field sits alone at 0x7f0804ea, after 0x7f0804e7 to 0x7f0804e9, which no field here
     * takes.
     */
    public static final int risk_tip_icon  = 0x7f0804ea;
    /**
     * The fourteen search fields take 0x7f08052b to 0x7f080538. Each icon's _normal and _pressed
     * forms are one apart, such as delete at 0x7f08052c and 0x7f08052d.
     */
    public static final int search_edit_delete_bg  = 0x7f08052b;
    public static final int search_edit_icon_delete_normal  = 0x7f08052c;
    public static final int search_edit_icon_delete_pressed  = 0x7f08052d;
    public static final int search_edit_icon_play_normal  = 0x7f08052e;
    public static final int search_edit_icon_play_pressed  = 0x7f08052f;
    public static final int search_edit_icon_send_normal  = 0x7f080530;
    public static final int search_edit_icon_send_pressed  = 0x7f080531;
    public static final int search_edit_play_bg  = 0x7f080532;
    public static final int search_edit_send_bg  = 0x7f080533;
    public static final int search_empty_icon  = 0x7f080534;
    public static final int search_text_cursor_drawable  = 0x7f080535;
    public static final int search_titlebar_close_bg_black  = 0x7f080536;
    public static final int search_titlebar_close_normal  = 0x7f080537;
    public static final int search_titlebar_close_press  = 0x7f080538;
    /**
     * The seven setting fields take 0x7f080549 to 0x7f08054f. The dialog edit text names come
     * before the items names.
     */
    public static final int setting_confirm_password_dialog_edit_text_bg  = 0x7f080549;
    public static final int setting_confirm_password_dialog_edit_text_pwd_hide  = 0x7f08054a;
    public static final int setting_confirm_password_dialog_edit_text_pwd_show  = 0x7f08054b;
    public static final int setting_items_bg  = 0x7f08054c;
    public static final int setting_items_bg_disabled  = 0x7f08054d;
    public static final int setting_items_bg_normal  = 0x7f08054e;
    public static final int setting_items_bg_pressed  = 0x7f08054f;
    /**
     * This field sits at 0x7f08056f. No field holds 0x7f080570, so the share icons begin at
     * 0x7f080571.
     */
    public static final int shape_tip_red_dot  = 0x7f08056f;
    /**
     * The sixteen share icon fields run from 0x7f080571 to 0x7f080580 in plain text order, so a
     * field's position in the list, not any grouping by target, fixes its value.
     */
    public static final int share_icon_email  = 0x7f080571;
    public static final int share_icon_facebook  = 0x7f080572;
    public static final int share_icon_fb_story  = 0x7f080573;
    public static final int share_icon_ins_story  = 0x7f080574;
    public static final int share_icon_instagram  = 0x7f080575;
    public static final int share_icon_line  = 0x7f080576;
    public static final int share_icon_link  = 0x7f080577;
    public static final int share_icon_messenger  = 0x7f080578;
    public static final int share_icon_mms  = 0x7f080579;
    public static final int share_icon_more  = 0x7f08057a;
    public static final int share_icon_qq  = 0x7f08057b;
    public static final int share_icon_qzone  = 0x7f08057c;
    public static final int share_icon_shareit  = 0x7f08057d;
    public static final int share_icon_telegram  = 0x7f08057e;
    public static final int share_icon_twitter  = 0x7f08057f;
    public static final int share_icon_whatsapp  = 0x7f080580;
    /**
     * No field takes 0x7f080581. The five speech fields take 0x7f080582 to 0x7f080586.
     */
    public static final int speech_center_button_background_blue  = 0x7f080582;
    public static final int speech_center_button_background_grey  = 0x7f080583;
    public static final int speech_center_voice_hint  = 0x7f080584;
    public static final int speech_voice_icon_grey  = 0x7f080585;
    public static final int speech_voice_icon_white  = 0x7f080586;
    /**
     * From here eight fields run unbroken from 0x7f080594 to 0x7f08059b, across the theme, title,
     * toolbar and tooltip names.
     */
    public static final int theme_daily_home_top_tab_bg  = 0x7f080594;
    /**
     * title_icon_edit_black sorts ahead of the normal names because 'b' comes before 'n', so it
     * takes 0x7f080595.
     */
    public static final int title_icon_edit_black  = 0x7f080595;
    public static final int title_icon_edit_normal  = 0x7f080596;
    public static final int title_icon_edit_normal_black  = 0x7f080597;
    public static final int title_icon_edit_pressed_black  = 0x7f080598;
    public static final int toolbar_small_icon  = 0x7f080599;
    public static final int tooltip_frame_dark  = 0x7f08059a;
    public static final int tooltip_frame_light  = 0x7f08059b;
    /**
     * After a jump of 196 from 0x7f08059b, the update and user step fields take 0x7f08065f to
     * 0x7f080661.
     */
    public static final int update_dialog_close_bg  = 0x7f08065f;
    public static final int user_step_back_bg  = 0x7f080660;
    public static final int user_step_next_bg  = 0x7f080661;
    /**
     * No field takes 0x7f080662. The three video fields take 0x7f080663 to 0x7f080665, with the
     * pland_ name ahead of the planding_ names.
     */
    public static final int video_pland_offline_partition_line  = 0x7f080663;
    public static final int video_planding_offline_tip_white_left  = 0x7f080664;
    public static final int video_planding_offline_tip_white_right  = 0x7f080665;
    /**
     * The wheel and widget fields take four consecutive values, 0x7f08067b to 0x7f08067e.
     */
    public static final int wheel_progress_background  = 0x7f08067b;
    public static final int widget_page_indicator_index_bg  = 0x7f08067c;
    public static final int widget_page_indicator_index_selected  = 0x7f08067d;
    /**
     * This is the highest value in the table, 0x7f08067e. Its low 16 bits, 0x067e or 1662, leave
     * every value well inside the 0x7f08 upper half and positive as a Java int.
     */
    public static final int widget_pulllist_arrow_down_white  = 0x7f08067e;
}
