/*
 * ObjectBox entity holding one user's counters for hints, buckets, diamonds and gold plus a vip
 * flag, with named constants for starting values and fixed amounts; it is written through
 * UserPropertyCursor.
 */
package com.telmevia.coloringbook.orm;

import io.objectbox.annotation.Entity;

@Entity
public class UserProperty {
    private long id;

    /**
     * A new object starts with hint 1, bucket 1, diamond 0, gold 0 and vip 0, taken from the
     * DEFAULT constants below; static final constants may be read here even though they are
     * declared later.
     */
    private int hint = DEFAULT_HINT;
    private int bucket = DEFAULT_BUCKET;
    private int diamond = DEFAULT_DIAMOND;
    private int gold = DEFAULT_GOLD;
    private int vip = DEFAULT_NOT_VIP;

    /**
     * vip holds DEFAULT_NOT_VIP (0) by default; VIP (1) is the other named value.
     */
    public final static int VIP = 1;
    public final static int VIP_DAILY_HINT = 6;
    public final static int VIP_DAILY_BUCKET = 1;
    public final static int VIP_DAILY_DIAMOND =50;
    public final static int SHARE_PIC_DIAMOND =5;
    public final static int SHARE_APP_DIAMOND =50;
    public final static int FINISH_PIC_REWARD_HINT =4;
    public static final int GAME_PROGRESS_REWARD = 3;

    public final static int DEFAULT_NOT_VIP =0;
    public final static int DEFAULT_HINT = 1;
    public final static int DEFAULT_BUCKET = 1;
    public final static int DEFAULT_GOLD = 0;
    public final static int DEFAULT_DIAMOND = 0;


    public int getBucket() {
        return bucket;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getGold() {
        return gold;
    }

    public int getHint() {
        return hint;
    }

    public long getId() {
        return id;
    }

    public int getVip() {
        return vip;
    }

    public void setBucket(int bucket) {
        this.bucket = bucket;
    }

    public void setDiamond(int diamond) {
        this.diamond = diamond;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setHint(int hint) {
        this.hint = hint;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
