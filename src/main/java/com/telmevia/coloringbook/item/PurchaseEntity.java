/*
 * Pairs an int code with untyped params; the one-argument constructor leaves params null, and
 * callers must cast whatever params holds.
 */
package com.telmevia.coloringbook.item;

public class PurchaseEntity {
    public int code;
    public Object params;

    public PurchaseEntity(int code) {
        this.code = code;
    }

    public PurchaseEntity(int code, Object params) {
        this.code = code;
        this.params = params;
    }

    public int getCode() {
        return code;
    }

    public Object getParams() {
        return params;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setParams(Object params) {
        this.params = params;
    }
}
