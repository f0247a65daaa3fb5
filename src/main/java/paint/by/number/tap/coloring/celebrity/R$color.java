/*
 * Maps each mbridge_ color name to an Android resource ID, not to a color value. The top byte 0x7f
 * is the app package, the next byte 0x06 is the type that every entry here shares, and the low 16
 * bits are the entry index. The 58 constants fill indexes 0x0101 through 0x013a with no gaps, so
 * mbridge_black is entry 257 and mbridge_white is entry 314. As static final ints, the values are
 * copied into each class compiled against them.
 */
package paint.by.number.tap.coloring.celebrity;

public final class R$color {
  /**
   * To get an actual color, a caller must resolve this ID through the Android Resources API,
   * because the int 0x7f060101 used directly as ARGB is not the color.
   */
  public static final int mbridge_black = 0x7f060101;
  public static final int mbridge_black_66 = 0x7f060102;
  public static final int mbridge_black_alpha_50 = 0x7f060103;
  public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 0x7f060104;
  public static final int mbridge_cm_feedback_rb_text_color_color_list = 0x7f060105;
  public static final int mbridge_color_999999 = 0x7f060106;
  /**
   * The cc000000 suffix is only part of the name, and the constant is the ID 0x7f060107, the
   * seventh entry in this list.
   */
  public static final int mbridge_color_cc000000 = 0x7f060107;
  public static final int mbridge_common_white = 0x7f060108;
  /**
   * The cpb_ colors take eight consecutive IDs, 0x7f060109 to 0x7f060110, with blue_dark and
   * green_dark placed right after blue and green in name order.
   */
  public static final int mbridge_cpb_blue = 0x7f060109;
  public static final int mbridge_cpb_blue_dark = 0x7f06010a;
  public static final int mbridge_cpb_green = 0x7f06010b;
  public static final int mbridge_cpb_green_dark = 0x7f06010c;
  public static final int mbridge_cpb_grey = 0x7f06010d;
  public static final int mbridge_cpb_red = 0x7f06010e;
  public static final int mbridge_cpb_red_dark = 0x7f06010f;
  public static final int mbridge_cpb_white = 0x7f060110;
  public static final int mbridge_dd_grey = 0x7f060111;
  public static final int mbridge_ee_grey = 0x7f060112;
  public static final int mbridge_interstitial_black = 0x7f060113;
  public static final int mbridge_interstitial_white = 0x7f060114;
  public static final int mbridge_more_offer_list_bg = 0x7f060115;
  public static final int mbridge_nativex_cta_txt_nor = 0x7f060116;
  public static final int mbridge_nativex_cta_txt_pre = 0x7f060117;
  public static final int mbridge_nativex_land_cta_bg_nor = 0x7f060118;
  public static final int mbridge_nativex_por_cta_bg_nor = 0x7f060119;
  public static final int mbridge_nativex_por_cta_bg_pre = 0x7f06011a;
  public static final int mbridge_nativex_sound_bg = 0x7f06011b;
  public static final int mbridge_purple_200 = 0x7f06011c;
  public static final int mbridge_purple_500 = 0x7f06011d;
  public static final int mbridge_purple_700 = 0x7f06011e;
  /**
   * The reward_ colors take 15 IDs, 0x7f06011f through 0x7f06012d, and transparent, transparent1
   * and transparent2 are three distinct entries.
   */
  public static final int mbridge_reward_black = 0x7f06011f;
  public static final int mbridge_reward_cta_bg = 0x7f060120;
  public static final int mbridge_reward_desc_textcolor = 0x7f060121;
  public static final int mbridge_reward_endcard_hor_bg = 0x7f060122;
  public static final int mbridge_reward_endcard_land_bg = 0x7f060123;
  public static final int mbridge_reward_endcard_line_bg = 0x7f060124;
  public static final int mbridge_reward_endcard_vast_bg = 0x7f060125;
  public static final int mbridge_reward_kiloo_background = 0x7f060126;
  public static final int mbridge_reward_layer_text_bg = 0x7f060127;
  public static final int mbridge_reward_minicard_bg = 0x7f060128;
  public static final int mbridge_reward_six_black_transparent = 0x7f060129;
  public static final int mbridge_reward_six_black_transparent1 = 0x7f06012a;
  public static final int mbridge_reward_six_black_transparent2 = 0x7f06012b;
  public static final int mbridge_reward_title_textcolor = 0x7f06012c;
  public static final int mbridge_reward_white = 0x7f06012d;
  public static final int mbridge_teal_200 = 0x7f06012e;
  public static final int mbridge_teal_700 = 0x7f06012f;
  /**
   * The ten alertview colors, 0x7f060130 to 0x7f060139, give each button separate default and
   * pressed background IDs to resolve.
   */
  public static final int mbridge_video_common_alertview_bg = 0x7f060130;
  public static final int mbridge_video_common_alertview_cancel_button_bg_default = 0x7f060131;
  public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 0x7f060132;
  public static final int mbridge_video_common_alertview_cancel_button_textcolor = 0x7f060133;
  public static final int mbridge_video_common_alertview_confirm_button_bg_default = 0x7f060134;
  public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 0x7f060135;
  public static final int mbridge_video_common_alertview_confirm_button_textcolor = 0x7f060136;
  public static final int mbridge_video_common_alertview_content_textcolor = 0x7f060137;
  public static final int mbridge_video_common_alertview_feedback_rb_bg = 0x7f060138;
  public static final int mbridge_video_common_alertview_title_textcolor = 0x7f060139;
  public static final int mbridge_white = 0x7f06013a;
}
