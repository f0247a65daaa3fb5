/*
 * Maps 38 mbridge_ layout names to resource IDs 0x7f0d0089 through 0x7f0d00ae, consecutive under
 * type byte 0x0d. Each value is the ID that an inflater resolves to a layout, not the layout
 * itself. As static final ints, the numbers are fixed in any class compiled against them.
 */
package paint.by.number.tap.coloring.celebrity;

public final class R$layout {
  public static final int mbridge_bt_container = 0x7f0d0089;
  public static final int mbridge_cm_alertview = 0x7f0d008a;
  public static final int mbridge_cm_feedback_notice_layout = 0x7f0d008b;
  public static final int mbridge_cm_feedbackview = 0x7f0d008c;
  public static final int mbridge_cm_loading_layout = 0x7f0d008d;
  public static final int mbridge_interstitial_activity = 0x7f0d008e;
  public static final int mbridge_more_offer_activity = 0x7f0d008f;
  public static final int mbridge_nativex_fullbasescreen = 0x7f0d0090;
  public static final int mbridge_nativex_fullscreen_top = 0x7f0d0091;
  public static final int mbridge_nativex_mbmediaview = 0x7f0d0092;
  public static final int mbridge_nativex_playerview = 0x7f0d0093;
  public static final int mbridge_order_layout_item = 0x7f0d0094;
  /**
   * Portrait and landscape variants are separate constants, so the caller picks one, for example
   * 0x7f0d0095 for landscape or 0x7f0d0096 for portrait.
   */
  public static final int mbridge_order_layout_list_landscape = 0x7f0d0095;
  public static final int mbridge_order_layout_list_portrait = 0x7f0d0096;
  public static final int mbridge_playercommon_player_view = 0x7f0d0097;
  /**
   * The transparent template is the next entry, 0x7f0d0099, one above the plain template at
   * 0x7f0d0098.
   */
  public static final int mbridge_reward_activity_video_templete = 0x7f0d0098;
  public static final int mbridge_reward_activity_video_templete_transparent = 0x7f0d0099;
  public static final int mbridge_reward_clickable_cta = 0x7f0d009a;
  public static final int mbridge_reward_end_card_layout_landscape = 0x7f0d009b;
  public static final int mbridge_reward_end_card_layout_portrait = 0x7f0d009c;
  public static final int mbridge_reward_end_card_more_offer_item = 0x7f0d009d;
  public static final int mbridge_reward_endcard_h5 = 0x7f0d009e;
  public static final int mbridge_reward_endcard_native_half_landscape = 0x7f0d009f;
  public static final int mbridge_reward_endcard_native_half_portrait = 0x7f0d00a0;
  public static final int mbridge_reward_endcard_native_hor = 0x7f0d00a1;
  public static final int mbridge_reward_endcard_native_land = 0x7f0d00a2;
  public static final int mbridge_reward_endcard_vast = 0x7f0d00a3;
  /**
   * The _302, _802 and _904 suffixes are part of the names only, and their IDs are the three
   * entries after layer_floor, 0x7f0d00a5 to 0x7f0d00a7.
   */
  public static final int mbridge_reward_layer_floor = 0x7f0d00a4;
  public static final int mbridge_reward_layer_floor_302 = 0x7f0d00a5;
  public static final int mbridge_reward_layer_floor_802 = 0x7f0d00a6;
  public static final int mbridge_reward_layer_floor_904 = 0x7f0d00a7;
  public static final int mbridge_reward_layer_floor_bottom = 0x7f0d00a8;
  public static final int mbridge_reward_more_offer_view = 0x7f0d00a9;
  public static final int mbridge_reward_videoend_cover = 0x7f0d00aa;
  public static final int mbridge_reward_videoview_item = 0x7f0d00ab;
  public static final int mbridge_reward_view_tag_item = 0x7f0d00ac;
  /**
   * The same_choice_one pair closes the block at 0x7f0d00ad and 0x7f0d00ae.
   */
  public static final int mbridge_same_choice_one_layout_landscape = 0x7f0d00ad;
  public static final int mbridge_same_choice_one_layout_portrait = 0x7f0d00ae;
}
