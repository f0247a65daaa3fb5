/*
 * Theme record whose setLink splits a combined value into package name and link, and whose item
 * list starts empty and is never replaced by null.
 */
package com.telmevia.coloringbook.item;

import java.util.ArrayList;
import java.util.List;

public class Themes {
    public String id;
    public String link;
    public int tag = 0;
    public String packageName;
    public List<CommonData> datas = new ArrayList<>();

    public List<CommonData> getDatas() {
        return datas;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getTag() {
        return tag;
    }

    public void setDatas(List<CommonData> datas) {
        // Null is ignored, so getDatas keeps returning the existing list.
        if (datas != null) {
            this.datas = datas;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        try {
            // pkg|target yields package pkg and link target, and extra parts are ignored; because
            // split drops trailing empty strings, pkg| has one part and is stored whole as the
            // link.
            String[] parts = link.split("\\|");
            if (parts.length >= 2) {
                this.link = parts[1];
                packageName = parts[0];
            } else {
                this.link = link;
            }
        } catch (Exception e) {
            // A null link fails on split and lands here, leaving both fields unchanged.
            e.printStackTrace();
        }
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
