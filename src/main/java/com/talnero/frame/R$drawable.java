/*
 * Gives each drawable resource (images, shapes, selectors and animations) a public static final
 * int handle, so other code can ask the Android resource system for a drawable by number instead
 * of by file path. The class has no methods and no state; callers only read the constants. Most
 * values rise by one from one field to the next and follow name order. Gaps and one out-of-order
 * group mean a handle cannot be worked out from a name or from a neighbour, so callers should
 * reference the named field directly.
 */
package com.talnero.frame;

/**
 * Each field is a static final int set from a literal, so Java treats it as a compile-time
 * constant, and classes that read it carry the number itself rather than a lookup of this class. A
 * changed value reaches those classes only when they are rebuilt too. Keeping the handles as plain
 * ints also means they can be stored in int fields, arrays and switch labels with no boxing.
 */
public final class R$drawable {
    /**
     * This is the lowest handle in the class, and the next field is one higher. Code that compares
     * or sorts handles can treat this as the lower bound of the range declared here, but that
     * range is not dense, as the later gaps show.
     */
    public static final int ab_dropdown_list_selector_focused = 2131230744;
    public static final int ab_dropdown_list_selector_pressed = 2131230745;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230746;
    public static final int abc_action_bar_item_background_material = 2131230747;
    public static final int abc_btn_borderless_material = 2131230748;
    public static final int abc_btn_check_material = 2131230749;
    public static final int abc_btn_check_material_anim = 2131230750;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230751;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230752;
    public static final int abc_btn_colored_material = 2131230753;
    public static final int abc_btn_default_mtrl_shape = 2131230754;
    public static final int abc_btn_radio_material = 2131230755;
    public static final int abc_btn_radio_material_anim = 2131230756;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230757;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230758;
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
     * This value is 2131230811, while the field above is 2131230808, so 2131230809 and 2131230810
     * have no field here. A loop that steps by one from the first abc_ handle would reach numbers
     * that no constant names. Lookups should go through the field names.
     */
    public static final int abc_switch_thumb_material = 2131230811;
    public static final int abc_switch_track_mtrl_alpha = 2131230812;
    public static final int abc_tab_indicator_material = 2131230813;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230814;
    public static final int abc_text_cursor_material = 2131230815;
    /**
     * The step from 2131230815 to 2131230819 leaves three numbers undeclared between the text
     * cursor and the text field backgrounds. Counting fields from the start of the group does not
     * give a handle's offset: adding 4 to abc_text_cursor_material gives this field, not a fifth
     * cursor asset.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230819;
    public static final int abc_textfield_default_mtrl_alpha = 2131230820;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230821;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230822;
    public static final int abc_textfield_search_material = 2131230823;
    public static final int abc_vector_test = 2131230824;
    /**
     * The action bar entries start at 2131230827, three past abc_vector_test at 2131230824. Back
     * and dropdown assets for the bar sit at 2131230827 to 2131230829.
     */
    public static final int actionbar_dropdown_list_selector = 2131230827;
    public static final int actionbar_icon_back_normal = 2131230828;
    public static final int actionbar_icon_back_pressed = 2131230829;
    /**
     * This handle jumps to 2131231158 from 2131230829 above, a gap of 329. The hide and show
     * password animations sit at consecutive values, 2131231158 and 2131231159, so a toggle
     * between them can use the two named fields.
     */
    public static final int avd_hide_password = 2131231158;
    public static final int avd_show_password = 2131231159;
    /**
     * This handle is 2131231274, 115 above the password animation before it, which starts a new
     * run that goes on through the checkbox and radio assets.
     */
    public static final int browser_progress_bar_states = 2131231274;
    /**
     * Checkbox and radio drawables come in static and transition forms, for example checked at
     * 2131231278 and checked-to-unchecked at 2131231279. Code that animates a state change pairs
     * the transition constant with the static constant of the state it ends in.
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
     * Declaration order and value order differ here. The selector is written first but holds
     * 2131231289, while normal and selected below hold 2131231287 and 2131231288. Code that
     * assumes the first field of a group has the smallest value would take 2131231289 as the
     * group's start and miss the other two.
     */
    public static final int circle_page_indicator_bg_selector = 2131231289;
    public static final int circle_page_indicator_bg_normal = 2131231287;
    public static final int circle_page_indicator_bg_selected = 2131231288;
    public static final int cmd_notification_button_bg = 2131231291;
    /**
     * This run of nineteen handles for a third-party sign-in and sharing button set covers
     * 2131231293 through 2131231311 with no gaps. That covers dialog backgrounds, button icons,
     * profile placeholders and two tooltip colour families, each with a background, top and bottom
     * nubs and a close mark.
     */
    public static final int com_facebook_auth_dialog_background = 2131231293;
    public static final int com_facebook_auth_dialog_cancel_background = 2131231294;
    public static final int com_facebook_auth_dialog_header_background = 2131231295;
    public static final int com_facebook_button_background = 2131231296;
    public static final int com_facebook_button_icon = 2131231297;
    public static final int com_facebook_button_like_background = 2131231298;
    public static final int com_facebook_button_like_icon_selected = 2131231299;
    public static final int com_facebook_close = 2131231300;
    public static final int com_facebook_favicon_blue = 2131231301;
    public static final int com_facebook_profile_picture_blank_portrait = 2131231302;
    public static final int com_facebook_profile_picture_blank_square = 2131231303;
    public static final int com_facebook_tooltip_black_background = 2131231304;
    public static final int com_facebook_tooltip_black_bottomnub = 2131231305;
    public static final int com_facebook_tooltip_black_topnub = 2131231306;
    public static final int com_facebook_tooltip_black_xout = 2131231307;
    public static final int com_facebook_tooltip_blue_background = 2131231308;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131231309;
    public static final int com_facebook_tooltip_blue_topnub = 2131231310;
    public static final int com_facebook_tooltip_blue_xout = 2131231311;
    /**
     * The common_ group begins at 2131231316, five past the last handle of the previous run, so
     * four numbers between them are not declared here. The action menu icons (delete, export,
     * open, send, share) take the first five consecutive values.
     */
    public static final int common_action_menu_delete = 2131231316;
    public static final int common_action_menu_export = 2131231317;
    public static final int common_action_menu_open = 2131231318;
    public static final int common_action_menu_send = 2131231319;
    public static final int common_action_menu_share = 2131231320;
    public static final int common_app_default_icon = 2131231321;
    public static final int common_border_check_on = 2131231322;
    /**
     * 2131231323 has no field here; the close button background follows common_border_check_on at
     * 2131231322 directly. The close button has a background plus normal and pressed images at
     * 2131231324 to 2131231326.
     */
    public static final int common_button_close_bg = 2131231324;
    public static final int common_button_close_normal = 2131231325;
    public static final int common_button_close_pressed = 2131231326;
    public static final int common_button_file_select_all_checked = 2131231327;
    public static final int common_button_file_select_all_checked_black = 2131231328;
    public static final int common_button_file_select_all_normal = 2131231329;
    public static final int common_button_file_select_all_normal_black = 2131231330;
    public static final int common_button_scanqr_normal = 2131231331;
    public static final int common_button_scanqr_pressed = 2131231332;
    /**
     * The seven capsule button variants are consecutive, 2131231333 to 2131231339, ordered by name
     * (filled blue, filled grey, gray, red, stroke blue, stroke white, white) rather than by
     * colour or style.
     */
    public static final int common_capsule_button_filled_blue = 2131231333;
    public static final int common_capsule_button_filled_grey = 2131231334;
    public static final int common_capsule_button_gray = 2131231335;
    public static final int common_capsule_button_red = 2131231336;
    public static final int common_capsule_button_stroke_blue = 2131231337;
    public static final int common_capsule_button_stroke_white = 2131231338;
    public static final int common_capsule_button_white = 2131231339;
    public static final int common_check_normal = 2131231340;
    public static final int common_check_off = 2131231341;
    public static final int common_check_on = 2131231342;
    public static final int common_checkbox = 2131231343;
    public static final int common_contact_default_icon = 2131231344;
    public static final int common_content_list_child_bg = 2131231345;
    public static final int common_email = 2131231346;
    public static final int common_feed_card_bg = 2131231348;
    public static final int common_file_default_icon = 2131231349;
    public static final int common_footer_nomore_icon = 2131231350;
    public static final int common_full_open_on_phone = 2131231351;
    /**
     * Eighteen consecutive handles, 2131231352 to 2131231369, cover a sign-in button set in two
     * shapes, icon and text. Each shape has a dark and a light theme, and each theme has base,
     * focused, normal and normal background entries, with one disabled entry per shape between the
     * themes.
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
    public static final int common_goto_arrow = 2131231370;
    /**
     * The more-icon handles skip 2131231371 after common_goto_arrow at 2131231370. The base,
     * normal and pressed entries sit at 2131231372 to 2131231374.
     */
    public static final int common_icon_more = 2131231372;
    public static final int common_icon_more_normal = 2131231373;
    public static final int common_icon_more_pressed = 2131231374;
    public static final int common_load_opening_network_bg = 2131231375;
    public static final int common_loading_bg_small_white = 2131231376;
    public static final int common_loading_icon_small_white = 2131231377;
    public static final int common_loading_small_white = 2131231378;
    /**
     * 2131231379 is not declared; the more-icon background starts at 2131231380 after the small
     * white loading spinner ends at 2131231378.
     */
    public static final int common_more_icon_bg = 2131231380;
    public static final int common_more_icon_normal = 2131231381;
    public static final int common_more_icon_pressed = 2131231382;
    public static final int common_photo_default_icon = 2131231383;
    public static final int common_planding_goto_arrow_blue = 2131231384;
    public static final int common_planding_goto_arrow_blue_bg = 2131231385;
    public static final int common_planding_goto_arrow_blue_press = 2131231386;
    /**
     * The preset user icons follow text order of their names, not numeric order of their suffixes,
     * so _10 to _16 sit between _1 and _2. Picking an icon by adding an index to _0's value gives
     * the wrong image: 2131231387 + 2 = 2131231389, which is _10, and 2131231387 + 10 =
     * 2131231397, which is _3. An index-to-icon mapping should list the named fields in an array.
     */
    public static final int common_preset_user_icon_0 = 2131231387;
    public static final int common_preset_user_icon_1 = 2131231388;
    public static final int common_preset_user_icon_10 = 2131231389;
    public static final int common_preset_user_icon_11 = 2131231390;
    public static final int common_preset_user_icon_12 = 2131231391;
    public static final int common_preset_user_icon_13 = 2131231392;
    public static final int common_preset_user_icon_14 = 2131231393;
    public static final int common_preset_user_icon_15 = 2131231394;
    public static final int common_preset_user_icon_16 = 2131231395;
    public static final int common_preset_user_icon_2 = 2131231396;
    public static final int common_preset_user_icon_3 = 2131231397;
    public static final int common_preset_user_icon_4 = 2131231398;
    public static final int common_preset_user_icon_5 = 2131231399;
    public static final int common_preset_user_icon_6 = 2131231400;
    public static final int common_preset_user_icon_7 = 2131231401;
    public static final int common_preset_user_icon_8 = 2131231402;
    public static final int common_preset_user_icon_9 = 2131231403;
    public static final int common_qrcode_free = 2131231404;
    /**
     * Radio button drawables include a base and an ex entry, plus normal and selected images, at
     * 2131231405 to 2131231408.
     */
    public static final int common_radio_btn = 2131231405;
    public static final int common_radio_btn_ex = 2131231406;
    public static final int common_radio_btn_normal = 2131231407;
    public static final int common_radio_btn_selected = 2131231408;
    public static final int common_refresh_error_icon = 2131231409;
    public static final int common_result_empty = 2131231410;
    public static final int common_share_bg_white_disable = 2131231411;
    public static final int common_share_bg_white_normal = 2131231412;
    public static final int common_share_bg_white_pressed = 2131231413;
    public static final int common_square_check_off = 2131231414;
    public static final int common_square_check_on = 2131231415;
    public static final int common_square_checkbox = 2131231416;
    /**
     * The switch control is split into a ball background, a track background, ball images for
     * normal, disabled and off, and track images for off, off-disabled and on. That gives eight
     * consecutive handles from 2131231417 to 2131231424. A state change may need to swap both the
     * ball and the track drawable.
     */
    public static final int common_switch_ball_bg = 2131231417;
    public static final int common_switch_button_background = 2131231418;
    public static final int common_switch_button_ball = 2131231419;
    public static final int common_switch_button_ball_disable = 2131231420;
    public static final int common_switch_button_ball_off = 2131231421;
    public static final int common_switch_button_off = 2131231422;
    public static final int common_switch_button_off_disable = 2131231423;
    public static final int common_switch_button_on = 2131231424;
    /**
     * Title bar drawables come in default and _black variants, such as close normal at 2131231431
     * and close normal black at 2131231432. Code that chooses a variant by theme picks between the
     * two named fields rather than offsetting by one, because the pressed and background pairs
     * interleave differently.
     */
    public static final int common_title_bg_white = 2131231425;
    public static final int common_title_bg_white_no_bottom_line = 2131231426;
    public static final int common_titlebar_back_normal = 2131231427;
    public static final int common_titlebar_back_press = 2131231428;
    public static final int common_titlebar_close_bg = 2131231429;
    public static final int common_titlebar_close_bg_black = 2131231430;
    public static final int common_titlebar_close_normal = 2131231431;
    public static final int common_titlebar_close_normal_black = 2131231432;
    public static final int common_titlebar_close_pressed = 2131231433;
    public static final int common_titlebar_close_pressed_black = 2131231434;
    public static final int common_titlebar_return_bg = 2131231435;
    public static final int common_titlebar_return_bg_black = 2131231436;
    public static final int common_topline_btn_bg_normal = 2131231437;
    public static final int common_video_default_icon = 2131231438;
    public static final int common_view_pager_indicator_normal = 2131231439;
    public static final int common_view_pager_indicator_selected = 2131231440;
    /**
     * The content_ entries start at 2131231442, skipping 2131231441 after the view pager indicator
     * handles.
     */
    public static final int content_album_title_bg_normal = 2131231442;
    public static final int content_base_list_bg = 2131231443;
    public static final int content_file_pic_more = 2131231444;
    public static final int content_files_empty_icon = 2131231445;
    public static final int content_music_list_bg = 2131231446;
    /**
     * The avatar pair sits at 2131231449 and 2131231450, two past the content music list
     * background at 2131231446, so 2131231447 and 2131231448 are undeclared.
     */
    public static final int default_avatar = 2131231449;
    public static final int default_avatar_logined = 2131231450;
    public static final int design_fab_background = 2131231451;
    public static final int design_ic_visibility = 2131231452;
    public static final int design_ic_visibility_off = 2131231453;
    public static final int design_password_eye = 2131231454;
    public static final int design_snackbar_background = 2131231455;
    public static final int dialog_bg = 2131231456;
    public static final int dialog_button_bg = 2131231457;
    public static final int dialog_button_bg_normal = 2131231458;
    public static final int dialog_button_bg_pressed = 2131231459;
    /**
     * Download tip and menu drawables start at 2131231462, leaving 2131231460 and 2131231461
     * without fields after the dialog button images.
     */
    public static final int download_button_tip_red_bg = 2131231462;
    public static final int download_item_menu_nor = 2131231463;
    public static final int download_pop_tip_btn_bg = 2131231464;
    public static final int feed_common_item_bg = 2131231466;
    /**
     * The two small sign-in marks, disabled and standard, use 2131231469 and 2131231470, after a
     * two-number gap following feed_common_item_bg at 2131231466.
     */
    public static final int googleg_disabled_color_18 = 2131231469;
    public static final int googleg_standard_color_18 = 2131231470;
    /**
     * The launcher image is 2131231496, while the plain icon below is 2131231539, 43 higher, and
     * icon_share is 2131231541. These three are close in the list but far apart in value.
     */
    public static final int ic_launcher = 2131231496;
    public static final int icon = 2131231539;
    public static final int icon_share = 2131231541;
    /**
     * The navigation item background and its red tip marker are adjacent, 2131231559 and
     * 2131231560.
     */
    public static final int main_navigation_item_bg = 2131231559;
    public static final int main_navigation_tip_red = 2131231560;
    /**
     * Media item buttons start at 2131231742, 182 above the navigation tip. For download and like,
     * every plain name is followed by a _b twin one higher, for example download normal 2131231746
     * and normal_b 2131231747. The menu and share buttons from 2131231756 on have no _b forms.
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
    public static final int media_no_picture_icon = 2131231762;
    public static final int microphone_normal = 2131231763;
    /**
     * This handle jumps from microphone_normal at 2131231763 to 2131231867, a gap of 104.
     */
    public static final int music_player_list_default_icon = 2131231867;
    public static final int navigation_empty_icon = 2131231869;
    public static final int nonetwork_pic = 2131231873;
    /**
     * Twelve consecutive notification backgrounds, 2131231874 to 2131231885, cover action
     * backgrounds, low and normal priority backgrounds with pressed states, icon backgrounds and a
     * tile background.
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
     * Permission prompt drawables run from 2131231888 to 2131231898: five icons, then six
     * top-banner backgrounds. The separately named premission_storage_icon sorts after the popup
     * entries, so its value is 2131231901, not inside this run.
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
    public static final int pop_menu_background = 2131231899;
    public static final int popup_tip_close_bg = 2131231900;
    public static final int premission_storage_icon = 2131231901;
    /**
     * Five pull-to-refresh animation pieces (left, right, two top and logo) take 2131231964 to
     * 2131231968. The no-network and retry tip icons follow directly at 2131231969 and 2131231970.
     */
    public static final int refresh_anim_icon_left = 2131231964;
    public static final int refresh_anim_icon_right = 2131231965;
    public static final int refresh_anim_icon_top1 = 2131231966;
    public static final int refresh_anim_icon_top2 = 2131231967;
    public static final int refresh_anim_logo_icon = 2131231968;
    public static final int refresh_tip_nonetwork_icon = 2131231969;
    public static final int refresh_tip_retry_icon = 2131231970;
    /**
     * Request result images for empty, failed, retry and wireless failure are consecutive,
     * 2131231971 to 2131231974. The risk tip icon then lands at 2131231978, three numbers later.
     */
    public static final int request_empty_common = 2131231971;
    public static final int request_failed_common = 2131231972;
    public static final int request_failed_icon_retry = 2131231973;
    public static final int request_failed_wireless = 2131231974;
    public static final int risk_tip_icon = 2131231978;
    /**
     * Search entry drawables begin at 2131232043, 65 above the risk tip icon. Each of the delete,
     * play and send buttons has normal and pressed images plus a background handle, and the three
     * backgrounds sit together after all six images.
     */
    public static final int search_edit_delete_bg = 2131232043;
    public static final int search_edit_icon_delete_normal = 2131232044;
    public static final int search_edit_icon_delete_pressed = 2131232045;
    public static final int search_edit_icon_play_normal = 2131232046;
    public static final int search_edit_icon_play_pressed = 2131232047;
    public static final int search_edit_icon_send_normal = 2131232048;
    public static final int search_edit_icon_send_pressed = 2131232049;
    public static final int search_edit_play_bg = 2131232050;
    public static final int search_edit_send_bg = 2131232051;
    public static final int search_empty_icon = 2131232052;
    public static final int search_text_cursor_drawable = 2131232053;
    public static final int search_titlebar_close_bg_black = 2131232054;
    public static final int search_titlebar_close_normal = 2131232055;
    public static final int search_titlebar_close_press = 2131232056;
    /**
     * The password confirmation field uses a background plus hide and show images at 2131232073 to
     * 2131232075. Setting rows follow with a selector and disabled, normal and pressed images up
     * to 2131232079.
     */
    public static final int setting_confirm_password_dialog_edit_text_bg = 2131232073;
    public static final int setting_confirm_password_dialog_edit_text_pwd_hide = 2131232074;
    public static final int setting_confirm_password_dialog_edit_text_pwd_show = 2131232075;
    public static final int setting_items_bg = 2131232076;
    public static final int setting_items_bg_disabled = 2131232077;
    public static final int setting_items_bg_normal = 2131232078;
    public static final int setting_items_bg_pressed = 2131232079;
    public static final int shape_tip_red_dot = 2131232111;
    /**
     * Seventeen share target icons use consecutive values 2131232113 to 2131232129 in name order.
     * The generic more entry is at 2131232122, in the middle, so a share grid built by walking
     * these values would place it between two service icons rather than last.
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
     * Speech input drawables continue directly from the last share icon, 2131232130 to 2131232134,
     * with no gap.
     */
    public static final int speech_center_button_background_blue = 2131232130;
    public static final int speech_center_button_background_grey = 2131232131;
    public static final int speech_center_voice_hint = 2131232132;
    public static final int speech_voice_icon_grey = 2131232133;
    public static final int speech_voice_icon_white = 2131232134;
    public static final int theme_daily_home_top_tab_bg = 2131232148;
    public static final int title_icon_edit_black = 2131232149;
    public static final int title_icon_edit_normal = 2131232150;
    public static final int title_icon_edit_normal_black = 2131232151;
    public static final int title_icon_edit_pressed_black = 2131232152;
    public static final int toolbar_small_icon = 2131232153;
    /**
     * The tooltip frames for dark and light themes are adjacent, 2131232154 and 2131232155.
     */
    public static final int tooltip_frame_dark = 2131232154;
    public static final int tooltip_frame_light = 2131232155;
    /**
     * This handle is 2131232351, 196 above the light tooltip frame, which starts the last run of
     * dialog, onboarding step and offline tip drawables.
     */
    public static final int update_dialog_close_bg = 2131232351;
    public static final int user_step_back_bg = 2131232352;
    public static final int user_step_next_bg = 2131232353;
    public static final int video_pland_offline_partition_line = 2131232355;
    public static final int video_planding_offline_tip_white_left = 2131232356;
    public static final int video_planding_offline_tip_white_right = 2131232357;
    /**
     * The final four handles, 2131232379 to 2131232382, are a wheel progress background, two page
     * indicator images and a pull list arrow.
     */
    public static final int wheel_progress_background = 2131232379;
    public static final int widget_page_indicator_index_bg = 2131232380;
    public static final int widget_page_indicator_index_selected = 2131232381;
    /**
     * This is the highest handle here. The span from 2131230744 to 2131232382 covers 1639 numbers
     * but only 386 fields, so most numbers in the range have no constant in this class. All values
     * are positive and below Integer.MAX_VALUE (2147483647), so each fits in an int.
     */
    public static final int widget_pulllist_arrow_down_white = 2131232382;
}
