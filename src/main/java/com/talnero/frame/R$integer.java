/*
 * Holds named int identifier constants for integer values, with no methods or other state; code
 * refers to each one by name instead of by its raw number.
 */
package com.talnero.frame;

public final class R$integer {
  /**
   * Being static final with constant initializers, these values are inlined into callers at
   * compile time, so changing one means recompiling the code that uses it.
   */
  public static final int abc_config_activityDefaultDur=0x7f0b0000;
  public static final int abc_config_activityShortDur=0x7f0b0001;
  public static final int app_bar_elevation_anim_duration=0x7f0b0004;
  public static final int bottom_sheet_slide_duration=0x7f0b0005;
  public static final int cancel_button_image_alpha=0x7f0b0006;
  public static final int config_tooltipAnimTime=0x7f0b0008;
  public static final int cpb_default_max_sweep_angle=0x7f0b0009;
  public static final int cpb_default_min_sweep_angle=0x7f0b000a;
  public static final int design_snackbar_text_max_lines=0x7f0b000b;
  public static final int google_play_services_version=0x7f0b000d;
  public static final int hide_password_duration=0x7f0b000e;
  public static final int show_password_duration=0x7f0b0047;
  public static final int status_bar_notification_info_maxnum=0x7f0b0048;
}
