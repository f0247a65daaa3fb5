/*
 * UI notification carrying an int type set at construction and optional untyped params, null until
 * setParams is called.
 */
package com.telmevia.coloringbook.item;

public class UINotifyEvent {
    public int type;
    public Object params;

    public UINotifyEvent(int type) {
        setType(type);
    }

    public Object getParams() {
        return params;
    }

    public int getType() {
        return type;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public void setType(int type) {
        this.type = type;
    }
}
