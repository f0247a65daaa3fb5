/*
 * Event name constants for analytics calls; interface fields are implicitly public static final,
 * so each value is a compile-time string. Every value is the lowercase form of its constant's
 * name.
 */
package com.telmevia.coloringbook.events;

public interface Events {
    String EXC = "exc";
    /**
     * 产品阅读完整协议
     */
    String POLICY_PAGE_ENTER = "policy_page_enter";
    /**
     * 产品接受完整协议
     */
    String POLICY_PAGE_CONFIRM = "policy_page_confirm";

    /**
     * 切换音乐开启状态
     */
    String GAME_MOSIC_CHANGE = "game_mosic_change";

    /**
     * 广告横幅展示
     */
    String AD_BANNER_IMPRESSION = "ad_banner_impression";

    String MORE_BANNER_CLICK = "more_banner_click";

    /**
     * 进度奖励观看广告
     */
    String PROGRESS_REWARD_WATCH = "progress_reward_watch";

    /**
     * 功能弹窗弹出
     */
    String POP_FEATURES_SHOW = "pop_features_show";

    String THEME_CLICK = "theme_click";

    String THEME_MORE_CLICK = "theme_more_click";

    /**
     * 移除广告按钮点击
     */
    String MORE_ADS_REMOVE_CLICK = "more_ads_remove_click";

}
