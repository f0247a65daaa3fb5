/*
 * Maps each mbridge view name to an Android resource ID under the 0x7f0a prefix, where 0x0a is the
 * type byte shared by every entry here and the low 16 bits are the entry index. The constants fill
 * indexes 0x0235 (565) through 0x02d3 (723) without gaps, so 723 − 565 + 1 gives 159 entries. An
 * ID's distance from 0x7f0a0235 equals its zero-based position in the list. As static final ints,
 * the values are copied into any class compiled against them.
 */
package paint.by.number.tap.coloring.celebrity;

public final class R$id {
  /**
   * The three camelCase names come first, at 0x0235 to 0x0237, which is consistent with uppercase
   * letters preceding the underscore in ASCII order, and mbridge_animation_click_view follows at
   * 0x0238.
   */
  public static final int mbridgeAttached = 0x7f0a0235;
  public static final int mbridgeClicked = 0x7f0a0236;
  public static final int mbridgeDetached = 0x7f0a0237;
  public static final int mbridge_animation_click_view = 0x7f0a0238;
  /**
   * The bottom_ IDs (0x7f0a0239 to 0x7f0a023f) match the top_ IDs at 0x7f0a02aa to 0x7f0a02b0 name
   * for name, but the two sets hold distinct numbers, so a lookup with one never returns a view
   * tagged with the other.
   */
  public static final int mbridge_bottom_finger_bg = 0x7f0a0239;
  public static final int mbridge_bottom_icon_iv = 0x7f0a023a;
  public static final int mbridge_bottom_item_rl = 0x7f0a023b;
  public static final int mbridge_bottom_iv = 0x7f0a023c;
  public static final int mbridge_bottom_play_bg = 0x7f0a023d;
  public static final int mbridge_bottom_ration = 0x7f0a023e;
  public static final int mbridge_bottom_title_tv = 0x7f0a023f;
  /**
   * This ID is 0x7f0a0240, while the layout constant with the same name is 0x7f0d0089, and because
   * the type byte differs the two are not interchangeable.
   */
  public static final int mbridge_bt_container = 0x7f0a0240;
  public static final int mbridge_bt_container_root = 0x7f0a0241;
  public static final int mbridge_center_view = 0x7f0a0242;
  public static final int mbridge_choice_frl = 0x7f0a0243;
  public static final int mbridge_choice_one_countdown_tv = 0x7f0a0244;
  public static final int mbridge_cta_layout = 0x7f0a0245;
  public static final int mbridge_ec_layout_center = 0x7f0a0246;
  public static final int mbridge_ec_layout_top = 0x7f0a0247;
  /**
   * The mbridge_full_ names take 13 consecutive IDs, 0x7f0a0248 through 0x7f0a0254, running from
   * animation_content to tv_install.
   */
  public static final int mbridge_full_animation_content = 0x7f0a0248;
  public static final int mbridge_full_animation_player = 0x7f0a0249;
  public static final int mbridge_full_iv_close = 0x7f0a024a;
  public static final int mbridge_full_pb_loading = 0x7f0a024b;
  public static final int mbridge_full_player_parent = 0x7f0a024c;
  public static final int mbridge_full_rl_close = 0x7f0a024d;
  public static final int mbridge_full_rl_playcontainer = 0x7f0a024e;
  public static final int mbridge_full_tv_display_content = 0x7f0a024f;
  public static final int mbridge_full_tv_display_description = 0x7f0a0250;
  public static final int mbridge_full_tv_display_icon = 0x7f0a0251;
  public static final int mbridge_full_tv_display_title = 0x7f0a0252;
  public static final int mbridge_full_tv_feeds_star = 0x7f0a0253;
  public static final int mbridge_full_tv_install = 0x7f0a0254;
  /**
   * The three interstitial IDs, 0x7f0a0255 to 0x7f0a0257, sit between full_tv_install and
   * iv_adbanner in the same gap-free sequence.
   */
  public static final int mbridge_interstitial_iv_close = 0x7f0a0255;
  public static final int mbridge_interstitial_pb = 0x7f0a0256;
  public static final int mbridge_interstitial_wv = 0x7f0a0257;
  /**
   * The mbridge_iv_ IDs run from 0x7f0a0258 to 0x7f0a0267, sixteen entries, in which iv_sound and
   * iv_sound_animation are separate IDs.
   */
  public static final int mbridge_iv_adbanner = 0x7f0a0258;
  public static final int mbridge_iv_adbanner_bg = 0x7f0a0259;
  public static final int mbridge_iv_appicon = 0x7f0a025a;
  public static final int mbridge_iv_close = 0x7f0a025b;
  public static final int mbridge_iv_flag = 0x7f0a025c;
  public static final int mbridge_iv_icon = 0x7f0a025d;
  public static final int mbridge_iv_iconbg = 0x7f0a025e;
  public static final int mbridge_iv_link = 0x7f0a025f;
  public static final int mbridge_iv_logo = 0x7f0a0260;
  public static final int mbridge_iv_pause = 0x7f0a0261;
  public static final int mbridge_iv_play = 0x7f0a0262;
  public static final int mbridge_iv_playend_pic = 0x7f0a0263;
  public static final int mbridge_iv_sound = 0x7f0a0264;
  public static final int mbridge_iv_sound_animation = 0x7f0a0265;
  public static final int mbridge_iv_vastclose = 0x7f0a0266;
  public static final int mbridge_iv_vastok = 0x7f0a0267;
  /**
   * mbridge_layout_bottomLayout keeps its mixed case as written and is 0x7f0a0268, the entry right
   * after iv_vastok.
   */
  public static final int mbridge_layout_bottomLayout = 0x7f0a0268;
  public static final int mbridge_ll_loading = 0x7f0a0269;
  public static final int mbridge_ll_playerview_container = 0x7f0a026a;
  /**
   * The lv_ IDs cover ten entries, 0x7f0a026b to 0x7f0a0274, and lv_iv, lv_iv_bg, lv_iv_burl and
   * lv_iv_cover are each a distinct ID.
   */
  public static final int mbridge_lv_desc_tv = 0x7f0a026b;
  public static final int mbridge_lv_icon_iv = 0x7f0a026c;
  public static final int mbridge_lv_item_rl = 0x7f0a026d;
  public static final int mbridge_lv_iv = 0x7f0a026e;
  public static final int mbridge_lv_iv_bg = 0x7f0a026f;
  public static final int mbridge_lv_iv_burl = 0x7f0a0270;
  public static final int mbridge_lv_iv_cover = 0x7f0a0271;
  public static final int mbridge_lv_sv_starlevel = 0x7f0a0272;
  public static final int mbridge_lv_title_tv = 0x7f0a0273;
  public static final int mbridge_lv_tv_install = 0x7f0a0274;
  public static final int mbridge_more_offer_ll_item = 0x7f0a0275;
  public static final int mbridge_moreoffer_hls = 0x7f0a0276;
  public static final int mbridge_my_big_img = 0x7f0a0277;
  /**
   * The native_ and nativex_ IDs fill 0x7f0a0278 through 0x7f0a0281, with nativex_webview_layout
   * and the longer nativex_webview_layout_webview as two entries, 0x0280 and 0x0281.
   */
  public static final int mbridge_native_ec_controller = 0x7f0a0278;
  public static final int mbridge_native_ec_layer_layout = 0x7f0a0279;
  public static final int mbridge_native_ec_layout = 0x7f0a027a;
  public static final int mbridge_native_endcard_feed_btn = 0x7f0a027b;
  public static final int mbridge_native_order_camp_controller = 0x7f0a027c;
  public static final int mbridge_native_order_camp_feed_btn = 0x7f0a027d;
  public static final int mbridge_native_pb = 0x7f0a027e;
  public static final int mbridge_native_rl_root = 0x7f0a027f;
  public static final int mbridge_nativex_webview_layout = 0x7f0a0280;
  public static final int mbridge_nativex_webview_layout_webview = 0x7f0a0281;
  public static final int mbridge_order_view_h_lv = 0x7f0a0282;
  public static final int mbridge_order_view_iv_close = 0x7f0a0283;
  public static final int mbridge_order_view_lv = 0x7f0a0284;
  public static final int mbridge_order_viewed_tv = 0x7f0a0285;
  /**
   * The three playercommon_ IDs are 0x7f0a0286 to 0x7f0a0288.
   */
  public static final int mbridge_playercommon_ll_loading = 0x7f0a0286;
  public static final int mbridge_playercommon_ll_sur_container = 0x7f0a0287;
  public static final int mbridge_playercommon_rl_root = 0x7f0a0288;
  /**
   * mbridge_progress, progressBar and progressBar1 are three adjacent IDs, 0x7f0a0289 to
   * 0x7f0a028b, so none of them can stand in for another.
   */
  public static final int mbridge_progress = 0x7f0a0289;
  public static final int mbridge_progressBar = 0x7f0a028a;
  public static final int mbridge_progressBar1 = 0x7f0a028b;
  /**
   * The mbridge_reward_ IDs take seventeen entries, 0x7f0a028c through 0x7f0a029c, ending with
   * reward_title_tv.
   */
  public static final int mbridge_reward_bottom_widget = 0x7f0a028c;
  public static final int mbridge_reward_choice_one_like_iv = 0x7f0a028d;
  public static final int mbridge_reward_click_tv = 0x7f0a028e;
  public static final int mbridge_reward_cta_layout = 0x7f0a028f;
  public static final int mbridge_reward_desc_tv = 0x7f0a0290;
  public static final int mbridge_reward_end_card_item_iv = 0x7f0a0291;
  public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a0292;
  public static final int mbridge_reward_end_card_like_tv = 0x7f0a0293;
  public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a0294;
  public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a0295;
  public static final int mbridge_reward_icon_riv = 0x7f0a0296;
  public static final int mbridge_reward_logo_iv = 0x7f0a0297;
  public static final int mbridge_reward_popview = 0x7f0a0298;
  public static final int mbridge_reward_root_container = 0x7f0a0299;
  public static final int mbridge_reward_segment_progressbar = 0x7f0a029a;
  public static final int mbridge_reward_stars_mllv = 0x7f0a029b;
  public static final int mbridge_reward_title_tv = 0x7f0a029c;
  public static final int mbridge_rl_content = 0x7f0a029d;
  public static final int mbridge_rl_mediaview_root = 0x7f0a029e;
  public static final int mbridge_rl_playing_close = 0x7f0a029f;
  public static final int mbridge_sound_switch = 0x7f0a02a0;
  public static final int mbridge_sv_starlevel = 0x7f0a02a1;
  /**
   * tag_icon and tag_title are adjacent IDs, 0x7f0a02a2 and 0x7f0a02a3.
   */
  public static final int mbridge_tag_icon = 0x7f0a02a2;
  public static final int mbridge_tag_title = 0x7f0a02a3;
  public static final int mbridge_temp_container = 0x7f0a02a4;
  public static final int mbridge_textView = 0x7f0a02a5;
  public static final int mbridge_text_layout = 0x7f0a02a6;
  public static final int mbridge_textureview = 0x7f0a02a7;
  public static final int mbridge_title_layout = 0x7f0a02a8;
  public static final int mbridge_top_control = 0x7f0a02a9;
  public static final int mbridge_top_finger_bg = 0x7f0a02aa;
  public static final int mbridge_top_icon_iv = 0x7f0a02ab;
  public static final int mbridge_top_item_rl = 0x7f0a02ac;
  public static final int mbridge_top_iv = 0x7f0a02ad;
  public static final int mbridge_top_play_bg = 0x7f0a02ae;
  public static final int mbridge_top_ration = 0x7f0a02af;
  public static final int mbridge_top_title_tv = 0x7f0a02b0;
  /**
   * The tv_ IDs run from tv_appdesc at 0x7f0a02b1 to tv_vasttitle at 0x7f0a02bc, twelve entries.
   */
  public static final int mbridge_tv_appdesc = 0x7f0a02b1;
  public static final int mbridge_tv_apptitle = 0x7f0a02b2;
  public static final int mbridge_tv_count = 0x7f0a02b3;
  public static final int mbridge_tv_cta = 0x7f0a02b4;
  public static final int mbridge_tv_desc = 0x7f0a02b5;
  public static final int mbridge_tv_install = 0x7f0a02b6;
  public static final int mbridge_tv_number = 0x7f0a02b7;
  public static final int mbridge_tv_number_layout = 0x7f0a02b8;
  public static final int mbridge_tv_reward_status = 0x7f0a02b9;
  public static final int mbridge_tv_title = 0x7f0a02ba;
  public static final int mbridge_tv_vasttag = 0x7f0a02bb;
  public static final int mbridge_tv_vasttitle = 0x7f0a02bc;
  /**
   * The five vec_ IDs span 0x7f0a02bd to 0x7f0a02c1.
   */
  public static final int mbridge_vec_btn = 0x7f0a02bd;
  public static final int mbridge_vec_iv_close = 0x7f0a02be;
  public static final int mbridge_vec_iv_icon = 0x7f0a02bf;
  public static final int mbridge_vec_tv_desc = 0x7f0a02c0;
  public static final int mbridge_vec_tv_title = 0x7f0a02c1;
  public static final int mbridge_vfpv = 0x7f0a02c2;
  public static final int mbridge_vfpv_fl = 0x7f0a02c3;
  /**
   * The six video_common_alertview IDs, 0x7f0a02c4 to 0x7f0a02c9, name separate cancel, confirm
   * and private_action buttons plus content, scroll and title views.
   */
  public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a02c4;
  public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a02c5;
  public static final int mbridge_video_common_alertview_contentview = 0x7f0a02c6;
  public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a02c7;
  public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a02c8;
  public static final int mbridge_video_common_alertview_titleview = 0x7f0a02c9;
  /**
   * The video_progress_bar and video_templete_ IDs continue the run from 0x7f0a02ca to 0x7f0a02ce.
   */
  public static final int mbridge_video_progress_bar = 0x7f0a02ca;
  public static final int mbridge_video_templete_container = 0x7f0a02cb;
  public static final int mbridge_video_templete_progressbar = 0x7f0a02cc;
  public static final int mbridge_video_templete_videoview = 0x7f0a02cd;
  public static final int mbridge_video_templete_webview_parent = 0x7f0a02ce;
  public static final int mbridge_videoview_bg = 0x7f0a02cf;
  public static final int mbridge_view_cover = 0x7f0a02d0;
  public static final int mbridge_viewgroup_ctaroot = 0x7f0a02d1;
  /**
   * windwv_close and windwv_content_rl end the block at 0x7f0a02d3, index 723.
   */
  public static final int mbridge_windwv_close = 0x7f0a02d2;
  public static final int mbridge_windwv_content_rl = 0x7f0a02d3;
}
