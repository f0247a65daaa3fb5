/*
 * Fixed int constants, keyed by name, for the text of a feedback dialog and of a reward screen;
 * the class only holds values and runs no code.
 */
package com.google.ads.mediation.mintegral;

/**
 * Final with only static fields, so it is read by name and never extended or instantiated here.
 */
public final class R$string {
    /**
     * The feedback group runs from 2131886439 to 2131886450, each value one more than the line
     * above, in alphabetical order of name.
     */
    public static final int mbridge_cm_feedback_btn_text = 2131886439;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131886440;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131886441;
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2131886442;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2131886443;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2131886444;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131886445;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131886446;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131886447;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2131886448;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2131886449;
    public static final int mbridge_cm_feedback_dialog_title = 2131886450;
    /**
     * The reward group continues the same run with no gap, 2131886451 to 2131886460, so no two
     * names in the file share a value.
     */
    public static final int mbridge_reward_appdesc = 2131886451;
    public static final int mbridge_reward_apptitle = 2131886452;
    public static final int mbridge_reward_clickable_cta_btntext = 2131886453;
    public static final int mbridge_reward_endcard_ad = 2131886454;
    public static final int mbridge_reward_endcard_vast_notice = 2131886455;
    public static final int mbridge_reward_heat_count_unit = 2131886456;
    public static final int mbridge_reward_install = 2131886457;
    public static final int mbridge_reward_video_view_reward_time_complete = 2131886458;
    public static final int mbridge_reward_video_view_reward_time_left = 2131886459;
    public static final int mbridge_reward_viewed_text_str = 2131886460;
}
