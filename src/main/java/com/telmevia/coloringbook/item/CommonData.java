/*
 * Serializable item record with a date, tags and an ordering index; compareTo sorts by index from
 * highest to lowest. AllFactory reads date, tag and xtag to place each item in its All category
 * and may rewrite tag.
 */
package com.telmevia.coloringbook.item;

import java.io.Serializable;

public class CommonData implements Serializable, Comparable {

    private String itemId;
    private String msg;
    private String date;
    private int index = 0;
    /**
     * AllFactory treats 1 as today's items, 2 and 3 as separate buckets, and any other value as
     * the shuffled pool.
     */
    private int tag;
    private int src = 2;
    private int diamond = 0;
    private String flag;
    private String xtag;

    @Override
    public int compareTo(Object o) {
        // Subtracts this index from the other's, giving descending order: this 2 against other 5
        // yields 3, so this sorts after. A non-CommonData argument throws ClassCastException.
        return ((CommonData) o).getIndex() - index;
    }

    public String getDate() {
        return date;
    }

    public int getDiamond() {
        return diamond;
    }

    public String getFlag() {
        return flag;
    }

    public int getIndex() {
        return index;
    }

    public String getItemId() {
        return itemId;
    }

    public String getMsg() {
        return msg;
    }

    public int getSrc() {
        return src;
    }

    public int getTag() {
        return tag;
    }

    public String getXtag() {
        return xtag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setXtag(String xtag) {
        this.xtag = xtag;
    }
}
