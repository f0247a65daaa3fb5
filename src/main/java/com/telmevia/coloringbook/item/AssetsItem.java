/*
 * Plain record for a purchasable asset: sku, type, quantity, discount text and message, each with
 * a getter and setter. ShopItem embeds one of these as its asset field.
 */
package com.telmevia.coloringbook.item;

public class AssetsItem {
    public String sku;
    public int type;
    public int quantity;
    /**
     * Kept as text, unlike the int discount in ShopItem.
     */
    public String discount;
    public String msg;

    public String getDiscount() {
        return discount;
    }

    public String getMsg() {
        return msg;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSku() {
        return sku;
    }

    public int getType() {
        return type;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setType(int type) {
        this.type = type;
    }
}
