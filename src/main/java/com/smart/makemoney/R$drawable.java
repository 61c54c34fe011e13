/*
 * Holds one int ID for each named drawable, grouped into declarations by name prefix and filled in
 * by a single static initializer when the class is first used. A field is read by name to get its
 * number, and the class has no methods and no mutable state. Every field is assigned exactly once,
 * and the values rise strictly in declaration order, so no two names share an ID.
 */
package com.smart.makemoney;

/**
 * Final with only static members, so it cannot be subclassed and works as a namespace of 158
 * constants spread over the declarations below.
 */
public final class R$drawable {
    /**
     * These are blank finals, so Java requires each one to be assigned exactly once in the static
     * block. Adding a name here without an assignment, or assigning one twice, fails to compile.
     * These 79 names take the consecutive values 2131230746 through 2131230824 (824 − 746 + 1 =
     * 79).
     */
    public static final int abc_ab_share_pack_mtrl_alpha, 
    abc_action_bar_item_background_material, 
    abc_btn_borderless_material, 
    abc_btn_check_material, 
    abc_btn_check_material_anim, 
    abc_btn_check_to_on_mtrl_000, 
    abc_btn_check_to_on_mtrl_015, 
    abc_btn_colored_material, 
    abc_btn_default_mtrl_shape, 
    abc_btn_radio_material, 
    abc_btn_radio_material_anim, 
    abc_btn_radio_to_on_mtrl_000, 
    abc_btn_radio_to_on_mtrl_015, 
    abc_btn_switch_to_on_mtrl_00001, 
    abc_btn_switch_to_on_mtrl_00012, 
    abc_cab_background_internal_bg, 
    abc_cab_background_top_material, 
    abc_cab_background_top_mtrl_alpha, 
    abc_control_background_material, 
    abc_dialog_material_background, 
    abc_edit_text_material, 
    abc_ic_ab_back_material, 
    abc_ic_arrow_drop_right_black_24dp, 
    abc_ic_clear_material, 
    abc_ic_commit_search_api_mtrl_alpha, 
    abc_ic_go_search_api_material, 
    abc_ic_menu_copy_mtrl_am_alpha, 
    abc_ic_menu_cut_mtrl_alpha, 
    abc_ic_menu_overflow_material, 
    abc_ic_menu_paste_mtrl_am_alpha, 
    abc_ic_menu_selectall_mtrl_alpha, 
    abc_ic_menu_share_mtrl_alpha, 
    abc_ic_search_api_material, 
    abc_ic_voice_search_api_material, 
    abc_item_background_holo_dark, 
    abc_item_background_holo_light, 
    abc_list_divider_material, 
    abc_list_divider_mtrl_alpha, 
    abc_list_focused_holo, 
    abc_list_longpressed_holo, 
    abc_list_pressed_holo_dark, 
    abc_list_pressed_holo_light, 
    abc_list_selector_background_transition_holo_dark, 
    abc_list_selector_background_transition_holo_light, 
    abc_list_selector_disabled_holo_dark, 
    abc_list_selector_disabled_holo_light, 
    abc_list_selector_holo_dark, 
    abc_list_selector_holo_light, 
    abc_menu_hardkey_panel_mtrl_mult, 
    abc_popup_background_mtrl_mult, 
    abc_ratingbar_indicator_material, 
    abc_ratingbar_material, 
    abc_ratingbar_small_material, 
    abc_scrubber_control_off_mtrl_alpha, 
    abc_scrubber_control_to_pressed_mtrl_000, 
    abc_scrubber_control_to_pressed_mtrl_005, 
    abc_scrubber_primary_mtrl_alpha, 
    abc_scrubber_track_mtrl_alpha, 
    abc_seekbar_thumb_material, 
    abc_seekbar_tick_mark_material, 
    abc_seekbar_track_material, 
    abc_spinner_mtrl_am_alpha, 
    abc_spinner_textfield_background_material, 
    abc_star_black_48dp, 
    abc_star_half_black_48dp, 
    abc_switch_thumb_material, 
    abc_switch_track_mtrl_alpha, 
    abc_tab_indicator_material, 
    abc_tab_indicator_mtrl_alpha, 
    abc_text_cursor_material, 
    abc_text_select_handle_left_mtrl, 
    abc_text_select_handle_middle_mtrl, 
    abc_text_select_handle_right_mtrl, 
    abc_textfield_activated_mtrl_alpha, 
    abc_textfield_default_mtrl_alpha, 
    abc_textfield_search_activated_mtrl_alpha, 
    abc_textfield_search_default_mtrl_alpha, 
    abc_textfield_search_material, 
    abc_vector_test;
    /**
     * The two names take 2131231158 and 2131231159. The jump from 2131230824 is 334, leaving 333
     * numbers unassigned in between, so an ID cannot be recomputed as an offset from the first
     * field.
     */
    public static final int avd_hide_password, avd_show_password;
    /**
     * Eight names, one value each from 2131231278 to 2131231285, assigned in the same order as
     * declared.
     */
    public static final int btn_checkbox_checked_mtrl, 
    btn_checkbox_checked_to_unchecked_mtrl_animation, 
    btn_checkbox_unchecked_mtrl, 
    btn_checkbox_unchecked_to_checked_mtrl_animation, 
    btn_radio_off_mtrl, 
    btn_radio_off_to_on_mtrl_animation, 
    btn_radio_on_mtrl, 
    btn_radio_on_to_off_mtrl_animation;
    /**
     * Five consecutive values, 2131231451 to 2131231455.
     */
    public static final int design_fab_background, design_ic_visibility, design_ic_visibility_off, design_password_eye, design_snackbar_background;
    /**
     * Stands alone at 2131231479. The next declaration starts 16 higher, at 2131231495.
     */
    public static final int ic_clock_black_24dp;
    /**
     * ic_keyboard_black_24dp is 2131231495, and the four chip and circle names then run
     * contiguously from 2131231510 to 2131231513, so values inside one declaration need not be
     * adjacent.
     */
    public static final int ic_keyboard_black_24dp, ic_mtrl_checked_circle, ic_mtrl_chip_checked_black, ic_mtrl_chip_checked_circle, ic_mtrl_chip_close_circle;
    /**
     * This and the next two declarations form one contiguous run of 22 values, 2131231561 through
     * 2131231582. Here the eleven boxer, coins and guide names take 2131231561 to 2131231571.
     */
    public static final int make_money_boxer_close_icon, make_money_boxer_icon, make_money_boxer_open_icon, make_money_boxer_title_bk, make_money_get_coins_bg, make_money_get_coins_close_icon, make_money_get_coins_middle, make_money_guide_bk, make_money_guide_left_arrow, make_money_guide_right_arrow, make_money_guide_up_arrow;
    /**
     * Four lottery names, 2131231572 to 2131231575, following directly from
     * make_money_guide_up_arrow at 2131231571.
     */
    public static final int make_money_lottery_btn, make_money_lottery_btn_disabled, make_money_lottery_btn_normal, make_money_lottery_title_bk;
    /**
     * Seven names that end the run at 2131231582; the first material name follows immediately at
     * 2131231583.
     */
    public static final int make_money_lucky_draw_bg, make_money_lucky_draw_pointer, make_money_progress, make_money_rain_icon, make_money_rain_light_icon, make_money_star_icon, make_money_video_icon;
    /**
     * Ten consecutive values, 2131231583 to 2131231592.
     */
    public static final int material_cursor_drawable, material_ic_calendar_black_24dp, material_ic_clear_black_24dp, material_ic_edit_black_24dp, material_ic_keyboard_arrow_left_black_24dp, material_ic_keyboard_arrow_next_black_24dp, material_ic_keyboard_arrow_previous_black_24dp, material_ic_keyboard_arrow_right_black_24dp, material_ic_menu_arrow_down_black_24dp, material_ic_menu_arrow_up_black_24dp;
    /**
     * Nine names over 2131231857 to 2131231866, but the last one skips a number.
     * mtrl_popupmenu_background is 2131231864 and mtrl_tabs_default_indicator is 2131231866, so no
     * field here holds 2131231865.
     */
    public static final int mtrl_dialog_background, mtrl_dropdown_arrow, mtrl_ic_arrow_drop_down, mtrl_ic_arrow_drop_up, mtrl_ic_cancel, mtrl_ic_error, mtrl_navigation_bar_item_background, mtrl_popupmenu_background, mtrl_tabs_default_indicator;
    /**
     * Thirteen names: navigation_empty_icon at 2131231869, then the twelve notification names
     * contiguous from 2131231874 to 2131231885.
     */
    public static final int navigation_empty_icon, notification_action_background, notification_bg, notification_bg_low, notification_bg_low_normal, notification_bg_low_pressed, notification_bg_normal, notification_bg_normal_pressed, notification_icon_background, notification_template_icon_bg, notification_template_icon_low_bg, notification_tile_bg, notify_panel_notification_icon_bg;
    /**
     * Two adjacent values, 2131232145 and 2131232146.
     */
    public static final int task_sign_normal, test_custom_background;
    /**
     * The last two values, 2131232154 and 2131232155, which are the largest in the class.
     */
    public static final int tooltip_frame_dark, tooltip_frame_light;
	/**
	 * Runs once, when the class is first initialized, and assigns every field in declaration
	 * order. The values come from this block and not from initializers on the declarations, so the
	 * fields are not compile-time constant expressions. Readers fetch them at run time, and they
	 * cannot be used as switch case labels or annotation values.
	 */
	static
    {
		// Readers load these numbers at run time instead of inlining them, so changing a value
		// here changes what every reader gets without recompiling that reader.
		abc_ab_share_pack_mtrl_alpha = 2131230746;
		abc_action_bar_item_background_material = 2131230747;
		abc_btn_borderless_material = 2131230748;
		abc_btn_check_material = 2131230749;
		abc_btn_check_material_anim = 2131230750;
		abc_btn_check_to_on_mtrl_000 = 2131230751;
		abc_btn_check_to_on_mtrl_015 = 2131230752;
		abc_btn_colored_material = 2131230753;
		abc_btn_default_mtrl_shape = 2131230754;
		abc_btn_radio_material = 2131230755;
		abc_btn_radio_material_anim = 2131230756;
		abc_btn_radio_to_on_mtrl_000 = 2131230757;
		abc_btn_radio_to_on_mtrl_015 = 2131230758;
		abc_btn_switch_to_on_mtrl_00001 = 2131230759;
		abc_btn_switch_to_on_mtrl_00012 = 2131230760;
		abc_cab_background_internal_bg = 2131230761;
		abc_cab_background_top_material = 2131230762;
		abc_cab_background_top_mtrl_alpha = 2131230763;
		abc_control_background_material = 2131230764;
		abc_dialog_material_background = 2131230765;
		abc_edit_text_material = 2131230766;
		abc_ic_ab_back_material = 2131230767;
		abc_ic_arrow_drop_right_black_24dp = 2131230768;
		abc_ic_clear_material = 2131230769;
		abc_ic_commit_search_api_mtrl_alpha = 2131230770;
		abc_ic_go_search_api_material = 2131230771;
		abc_ic_menu_copy_mtrl_am_alpha = 2131230772;
		abc_ic_menu_cut_mtrl_alpha = 2131230773;
		abc_ic_menu_overflow_material = 2131230774;
		abc_ic_menu_paste_mtrl_am_alpha = 2131230775;
		abc_ic_menu_selectall_mtrl_alpha = 2131230776;
		abc_ic_menu_share_mtrl_alpha = 2131230777;
		abc_ic_search_api_material = 2131230778;
		abc_ic_voice_search_api_material = 2131230779;
		abc_item_background_holo_dark = 2131230780;
		abc_item_background_holo_light = 2131230781;
		abc_list_divider_material = 2131230782;
		abc_list_divider_mtrl_alpha = 2131230783;
		abc_list_focused_holo = 2131230784;
		abc_list_longpressed_holo = 2131230785;
		abc_list_pressed_holo_dark = 2131230786;
		abc_list_pressed_holo_light = 2131230787;
		abc_list_selector_background_transition_holo_dark = 2131230788;
		abc_list_selector_background_transition_holo_light = 2131230789;
		abc_list_selector_disabled_holo_dark = 2131230790;
		abc_list_selector_disabled_holo_light = 2131230791;
		abc_list_selector_holo_dark = 2131230792;
		abc_list_selector_holo_light = 2131230793;
		abc_menu_hardkey_panel_mtrl_mult = 2131230794;
		abc_popup_background_mtrl_mult = 2131230795;
		abc_ratingbar_indicator_material = 2131230796;
		abc_ratingbar_material = 2131230797;
		abc_ratingbar_small_material = 2131230798;
		abc_scrubber_control_off_mtrl_alpha = 2131230799;
		abc_scrubber_control_to_pressed_mtrl_000 = 2131230800;
		abc_scrubber_control_to_pressed_mtrl_005 = 2131230801;
		abc_scrubber_primary_mtrl_alpha = 2131230802;
		abc_scrubber_track_mtrl_alpha = 2131230803;
		abc_seekbar_thumb_material = 2131230804;
		abc_seekbar_tick_mark_material = 2131230805;
		abc_seekbar_track_material = 2131230806;
		abc_spinner_mtrl_am_alpha = 2131230807;
		abc_spinner_textfield_background_material = 2131230808;
		abc_star_black_48dp = 2131230809;
		abc_star_half_black_48dp = 2131230810;
		abc_switch_thumb_material = 2131230811;
		abc_switch_track_mtrl_alpha = 2131230812;
		abc_tab_indicator_material = 2131230813;
		abc_tab_indicator_mtrl_alpha = 2131230814;
		abc_text_cursor_material = 2131230815;
		abc_text_select_handle_left_mtrl = 2131230816;
		abc_text_select_handle_middle_mtrl = 2131230817;
		abc_text_select_handle_right_mtrl = 2131230818;
		abc_textfield_activated_mtrl_alpha = 2131230819;
		abc_textfield_default_mtrl_alpha = 2131230820;
		abc_textfield_search_activated_mtrl_alpha = 2131230821;
		abc_textfield_search_default_mtrl_alpha = 2131230822;
		abc_textfield_search_material = 2131230823;
		// Last of the contiguous abc run; the next value assigned in this block is 334 higher.
		abc_vector_test = 2131230824;
		avd_hide_password = 2131231158;
		avd_show_password = 2131231159;
		btn_checkbox_checked_mtrl = 2131231278;
		btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231279;
		btn_checkbox_unchecked_mtrl = 2131231280;
		btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231281;
		btn_radio_off_mtrl = 2131231282;
		btn_radio_off_to_on_mtrl_animation = 2131231283;
		btn_radio_on_mtrl = 2131231284;
		btn_radio_on_to_off_mtrl_animation = 2131231285;
		design_fab_background = 2131231451;
		design_ic_visibility = 2131231452;
		design_ic_visibility_off = 2131231453;
		design_password_eye = 2131231454;
		design_snackbar_background = 2131231455;
		ic_clock_black_24dp = 2131231479;
		ic_keyboard_black_24dp = 2131231495;
		ic_mtrl_checked_circle = 2131231510;
		ic_mtrl_chip_checked_black = 2131231511;
		ic_mtrl_chip_checked_circle = 2131231512;
		ic_mtrl_chip_close_circle = 2131231513;
		// The make_money values start here at 2131231561, 48 above ic_mtrl_chip_close_circle at
		// 2131231513.
		make_money_boxer_close_icon = 2131231561;
		make_money_boxer_icon = 2131231562;
		make_money_boxer_open_icon = 2131231563;
		make_money_boxer_title_bk = 2131231564;
		make_money_get_coins_bg = 2131231565;
		make_money_get_coins_close_icon = 2131231566;
		make_money_get_coins_middle = 2131231567;
		make_money_guide_bk = 2131231568;
		make_money_guide_left_arrow = 2131231569;
		make_money_guide_right_arrow = 2131231570;
		make_money_guide_up_arrow = 2131231571;
		make_money_lottery_btn = 2131231572;
		make_money_lottery_btn_disabled = 2131231573;
		make_money_lottery_btn_normal = 2131231574;
		make_money_lottery_title_bk = 2131231575;
		make_money_lucky_draw_bg = 2131231576;
		make_money_lucky_draw_pointer = 2131231577;
		make_money_progress = 2131231578;
		make_money_rain_icon = 2131231579;
		make_money_rain_light_icon = 2131231580;
		make_money_star_icon = 2131231581;
		make_money_video_icon = 2131231582;
		material_cursor_drawable = 2131231583;
		material_ic_calendar_black_24dp = 2131231584;
		material_ic_clear_black_24dp = 2131231585;
		material_ic_edit_black_24dp = 2131231586;
		material_ic_keyboard_arrow_left_black_24dp = 2131231587;
		material_ic_keyboard_arrow_next_black_24dp = 2131231588;
		material_ic_keyboard_arrow_previous_black_24dp = 2131231589;
		material_ic_keyboard_arrow_right_black_24dp = 2131231590;
		material_ic_menu_arrow_down_black_24dp = 2131231591;
		material_ic_menu_arrow_up_black_24dp = 2131231592;
		mtrl_dialog_background = 2131231857;
		mtrl_dropdown_arrow = 2131231858;
		mtrl_ic_arrow_drop_down = 2131231859;
		mtrl_ic_arrow_drop_up = 2131231860;
		mtrl_ic_cancel = 2131231861;
		mtrl_ic_error = 2131231862;
		mtrl_navigation_bar_item_background = 2131231863;
		mtrl_popupmenu_background = 2131231864;
		// The one gap inside a run: this value is 2 above the previous assignment rather than 1.
		mtrl_tabs_default_indicator = 2131231866;
		// 3 above the last mtrl value; the notification values then resume 5 higher, at
		// 2131231874.
		navigation_empty_icon = 2131231869;
		notification_action_background = 2131231874;
		notification_bg = 2131231875;
		notification_bg_low = 2131231876;
		notification_bg_low_normal = 2131231877;
		notification_bg_low_pressed = 2131231878;
		notification_bg_normal = 2131231879;
		notification_bg_normal_pressed = 2131231880;
		notification_icon_background = 2131231881;
		notification_template_icon_bg = 2131231882;
		notification_template_icon_low_bg = 2131231883;
		notification_tile_bg = 2131231884;
		notify_panel_notification_icon_bg = 2131231885;
		// A jump of 260 from notify_panel_notification_icon_bg at 2131231885.
		task_sign_normal = 2131232145;
		test_custom_background = 2131232146;
		// 8 above test_custom_background. These last two values are the highest assigned, so the
		// whole set spans 2131230746 to 2131232155, a range of 1410 numbers holding 158 fields.
		tooltip_frame_dark = 2131232154;
		tooltip_frame_light = 2131232155;
	}
}
