/*
 * Shop entry holding a sku, an int type and an int discount, plus the AssetsItem it refers to;
 * AssetsItem keeps its own discount as a String.
 */
package com.telmevia.coloringbook.item;

public class ShopItem {
    public String sku;
    public int type;
    public int discount;
    public AssetsItem asset;

    public AssetsItem getAsset() {
        return asset;
    }

    public int getDiscount() {
        return discount;
    }

    public String getSku() {
        return sku;
    }

    public int getType() {
        return type;
    }

    public void setAsset(AssetsItem asset) {
        this.asset = asset;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setType(int type) {
        this.type = type;
    }
}
