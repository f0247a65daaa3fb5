/*
 * Maps 22 mbridge_ string names to resource IDs 0x7f120167 through 0x7f12017c, consecutive under
 * type byte 0x12. The text is fetched by ID from the app's resources, so a constant here fixes
 * neither the wording nor its language.
 */
package paint.by.number.tap.coloring.celebrity;

public final class R$string {
  public static final int mbridge_cm_feedback_btn_text = 0x7f120167;
  public static final int mbridge_cm_feedback_dialog_close_close = 0x7f120168;
  public static final int mbridge_cm_feedback_dialog_close_submit = 0x7f120169;
  /**
   * The six feedback reason strings, from content_fraud through content_sound_problems, sit at
   * 0x7f12016a to 0x7f12016f.
   */
  public static final int mbridge_cm_feedback_dialog_content_fraud = 0x7f12016a;
  public static final int mbridge_cm_feedback_dialog_content_misleading = 0x7f12016b;
  public static final int mbridge_cm_feedback_dialog_content_not_play = 0x7f12016c;
  public static final int mbridge_cm_feedback_dialog_content_other = 0x7f12016d;
  public static final int mbridge_cm_feedback_dialog_content_por_violence = 0x7f12016e;
  public static final int mbridge_cm_feedback_dialog_content_sound_problems = 0x7f12016f;
  public static final int mbridge_cm_feedback_dialog_privacy_des = 0x7f120170;
  public static final int mbridge_cm_feedback_dialog_submit_notice = 0x7f120171;
  public static final int mbridge_cm_feedback_dialog_title = 0x7f120172;
  public static final int mbridge_reward_appdesc = 0x7f120173;
  public static final int mbridge_reward_apptitle = 0x7f120174;
  public static final int mbridge_reward_clickable_cta_btntext = 0x7f120175;
  public static final int mbridge_reward_endcard_ad = 0x7f120176;
  public static final int mbridge_reward_endcard_vast_notice = 0x7f120177;
  public static final int mbridge_reward_heat_count_unit = 0x7f120178;
  public static final int mbridge_reward_install = 0x7f120179;
  /**
   * The reward time complete and time left strings are adjacent IDs, 0x7f12017a and 0x7f12017b,
   * each resolved separately.
   */
  public static final int mbridge_reward_video_view_reward_time_complete = 0x7f12017a;
  public static final int mbridge_reward_video_view_reward_time_left = 0x7f12017b;
  public static final int mbridge_reward_viewed_text_str = 0x7f12017c;
}
