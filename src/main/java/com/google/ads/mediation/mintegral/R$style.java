/*
 * Four fixed int constants for activity styles and themes, numbered consecutively from 2131952536
 * to 2131952539.
 */
package com.google.ads.mediation.mintegral;

public final class R$style {
    public static final int mbridge_common_activity_style = 2131952536;
    public static final int mbridge_reward_theme = 2131952537;
    public static final int mbridge_transparent_common_activity_style = 2131952538;
    public static final int mbridge_transparent_theme = 2131952539;
}
