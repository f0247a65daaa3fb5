/*
 * Holds the shared banner list plus update fields, filling the list through setDatas, which keeps
 * only banners whose version and optional v condition accept NetworkUtils.versionCode. The other
 * fields are plain values stored as given, and getInstance lazily creates the one instance callers
 * share.
 */
package com.telmevia.coloringbook.item;

import app.env.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerFactory implements IItemBase {

    public String version;
    /**
     * Cleared and refilled by setDatas, so a list obtained from getDatas stays current.
     */
    public final List<BannerItem> datas = new ArrayList<>();
    public static BannerFactory instance;
    public int isUpdate;
    public String updateAppVersion;
    public String updatePicVersion;
    public String host;

    public static BannerFactory getInstance() {
        if (instance == null) {
            instance = new BannerFactory();
        }
        return instance;
    }

    public List<BannerItem> getDatas() {
        return datas;
    }

    public String getHost() {
        return host;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getUpdateAppVersion() {
        return updateAppVersion;
    }

    public String getUpdatePicVersion() {
        return updatePicVersion;
    }

    @Override
    public String getVersion() {
        return version;
    }

    public void setDatas(List<BannerItem> datas) {
        this.datas.clear();
        boolean decided = false;
        for (BannerItem banner : datas) {
            // A version of 0 means no minimum; otherwise the banner needs NetworkUtils.versionCode
            // at least that high.
            if (banner.getVersion() == 0 || banner.getVersion() <= NetworkUtils.versionCode) {
                try {
                    String condition = banner.getV();
                    // v has the form sign|number, for example >=|120, which keeps the banner only
                    // while versionCode is 120 or more; a null or empty v keeps it
                    // unconditionally.
                    if (condition != null && !"".equalsIgnoreCase(condition)) {
                        // The bar is escaped because split takes a regular expression. A v without
                        // a bar makes parts[1] throw, and a non-numeric number throws on parsing;
                        // the catch below keeps such banners.
                        String[] parts = condition.split("\\|");
                        String targetSign = parts[0];
                        String targetNumber = parts[1];
                        int number = Integer.parseInt(targetNumber);
                        // Reset for each condition so a value left by the previous banner cannot
                        // make the = case skip its check.
                        decided = false;
                        // A continue inside a case skips the rest of this loop pass, so the banner
                        // is not added; a sign that matches no case keeps the banner.
                        switch (targetSign) {
                            case ">":
                                decided = true;
                                // With >|120 the banner is dropped when versionCode is 120 or
                                // less.
                                if (NetworkUtils.versionCode <= number) {
                                    continue;
                                }
                                break;
                            case "<":
                                decided = true;
                                // With <|120 the banner is kept only below 120.
                                if (NetworkUtils.versionCode >= number) {
                                    continue;
                                }
                                break;
                            case "<=":
                                decided = true;
                                // With <=|120 and versionCode 121 the banner is dropped.
                                if (NetworkUtils.versionCode > number) {
                                    continue;
                                }
                                break;
                            // This case has no break and falls into =; decided is already true, so
                            // the = check is skipped and the banner is kept.
                            case ">=":
                                decided = true;
                                if (NetworkUtils.versionCode < number) {
                                    continue;
                                }
                            case "=":
                                // decided tells = whether an earlier case already decided, so only
                                // a plain = compares for equality.
                                if (!decided) {
                                    decided = true;
                                    if (NetworkUtils.versionCode != number) {
                                        continue;
                                    }
                                }
                                break;
                        }

                        // Reached only when no case dropped the banner.
                        this.datas.add(banner);
                    } else {
                        //无需判定
                        this.datas.add(banner);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 条件无法解析时仍保留该条目
                    this.datas.add(banner);
                }
            }
        }
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setUpdateAppVersion(String updateAppVersion) {
        this.updateAppVersion = updateAppVersion;
    }

    public void setUpdatePicVersion(String updatePicVersion) {
        this.updatePicVersion = updatePicVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Banner entry as stored; version is the older minimum check and v the sign|number condition,
     * both read by setDatas.
     */
    public static class BannerItem {
        public String url;
        public String banner;
        public String itemId;
        public int type;

        @Deprecated
        public int version = 0;
        public String v;

        public String getBanner() {
            return banner;
        }

        public String getItemId() {
            return itemId;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getV() {
            return v;
        }

        public int getVersion() {
            return version;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setV(String v) {
            this.v = v;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
