/*
 * ObjectBox entity for one artwork's saved coloring progress, read and written through
 * MyArtCursor, which stores each field below as its own property.
 */
package com.telmevia.coloringbook.orm;

import io.objectbox.annotation.Entity;

@Entity
public class MyArt {
    /**
     * Starts at 0 unless set, and MyArtCursor.put writes back the id the store returns.
     */
    private long id;
    private String itemId;
    private String pic_version;
    /**
     * Every String field may be null; MyArtCursor.put then leaves that property out of the record.
     */
    private String status ;//状态
    private String filledIds;//填充的id集合

    private String allSortColor;//排序后的颜色集合
    private String savePath; //本地缓存路径
    /**
     * Set to the current time in milliseconds when the object is constructed; setDate overrides
     * it.
     */
    private long date = System.currentTimeMillis();//操作的日期
    /**
     * Stored as an int property; no range is enforced here.
     */
    private int percent;//百分比

    /**
     * Written alongside allSortColor and savePath in the second part of MyArtCursor.put.
     */
    private String pickColor;

    public String getAllSortColor() {
        return allSortColor;
    }

    public long getDate() {
        return date;
    }

    public String getFilledIds() {
        return filledIds;
    }

    public long getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public int getPercent() {
        return percent;
    }

    public String getPic_version() {
        return pic_version;
    }

    public String getPickColor() {
        return pickColor;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getStatus() {
        return status;
    }

    public void setAllSortColor(String allSortColor) {
        this.allSortColor = allSortColor;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFilledIds(String filledIds) {
        this.filledIds = filledIds;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setPic_version(String pic_version) {
        this.pic_version = pic_version;
    }

    public void setPickColor(String pickColor) {
        this.pickColor = pickColor;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
