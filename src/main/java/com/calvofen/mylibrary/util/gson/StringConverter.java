package com.calvofen.mylibrary.util.gson;

import b.j.e.o;
import b.j.e.p;
import b.j.e.q;
import b.j.e.u_2;
import b.j.e.v_2;
import b.j.e.w_2;
import b.j.e.x_2;

import java.lang.reflect.Type;

public class StringConverter implements x_2, p {

    @Override
    public Object a(q json, Type typeOfT, o context) throws u_2 {
        return readString(json);
    }

    @Override
    public q b(Object src, Type typeOfSrc, w_2 context) {
        return toJsonElement((String) src);
    }

    public String readString(q json) throws u_2 {
        return json.t().v();
    }

    /**
     * A null value is written as an empty string, so it never appears as JSON null.
     */
    public q toJsonElement(String value) {
        if (value == null) {
            return new v_2("");
        }
        return new v_2(value);
    }
}
