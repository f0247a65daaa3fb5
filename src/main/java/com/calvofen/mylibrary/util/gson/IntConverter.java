package com.calvofen.mylibrary.util.gson;

import b.j.e.o;
import b.j.e.p;
import b.j.e.q;
import b.j.e.u_2;
import b.j.e.v_2;
import b.j.e.w_2;
import b.j.e.x_2;
import b.j.e.y_2;

import java.lang.reflect.Type;

public class IntConverter implements x_2, p {

    @Override
    public Object a(q json, Type typeOfT, o context) throws u_2 {
        return readInt(json);
    }

    @Override
    public q b(Object src, Type typeOfSrc, w_2 context) {
        return toJsonElement((Integer) src);
    }

    /**
     * An empty string or the text "null" reads as 0 instead of failing.
     */
    public Integer readInt(q json) throws u_2 {
        try {
            if (json.v().equals("") || json.v().equals("null")) {
                return 0;
            }
        } catch (Exception ignored) {
        }
        try {
            return json.i();
        } catch (NumberFormatException e) {
            throw new y_2(e);
        }
    }

    public q toJsonElement(Integer value) {
        return new v_2(value);
    }
}
