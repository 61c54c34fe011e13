/*
 * Holds one public static final int per named animation, so code can name an animation by a field
 * instead of a raw number. Each value is a compile-time constant, so Java copies it into every
 * class that reads it, and a changed value only reaches callers that are recompiled. The final
 * class holds nothing but these constants.
 */
package com.talnero.frame;

public final class R$anim {

    /**
     * The values from abc_fade_in to abc_tooltip_exit run one apart, with no gaps.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    /**
     * Every value in this class is distinct, so no two names share an identifier.
     */
    public static final int design_bottom_sheet_slide_in = 2130772004;
    public static final int design_bottom_sheet_slide_out = 2130772005;
    public static final int design_snackbar_in = 2130772006;
    public static final int design_snackbar_out = 2130772007;
    public static final int fragment_fast_out_extra_slow_in = 2130772010;
    public static final int pop_window_adshonor_fade_in = 2130772022;
    public static final int pop_window_adshonor_fade_out = 2130772023;
    public static final int pop_window_from_bottom_enter = 2130772024;
    public static final int pop_window_from_bottom_exit = 2130772025;
    /**
     * These checkbox and radio fields hold lower values than the design_ and pop_window_ fields
     * above them, so the order of the fields does not follow the order of their values.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771989;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771990;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771991;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771992;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771993;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771994;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771995;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771996;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771997;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771998;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771999;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772000;
    public static final int common_dialog_in = 2130772001;
    public static final int common_dialog_out = 2130772002;
    public static final int common_dialog_stable = 2130772003;
    /**
     * The bf_ fields match the names of common_dialog_out and common_dialog_stable but hold
     * different values, so one set cannot stand in for the other.
     */
    public static final int bf_common_dialog_out = 2130771987;
    public static final int bf_common_dialog_stable = 2130771988;
    public static final int enter_from_right = 2130772008;
    public static final int exit_to_right = 2130772009;
}
