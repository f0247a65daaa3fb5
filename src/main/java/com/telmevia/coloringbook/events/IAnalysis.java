/*
 * Contract each analytics back end implements: one init taking the Application, then four send
 * overloads keyed by event id.
 */
package com.telmevia.coloringbook.events;

import android.app.Application;

/**
 * 统计分析接口
 */
public interface IAnalysis {

    void init(Application context);

    void send(String eventId);

    void send(String eventId, String value);

    void send(String eventId, String subType, String jsonString);

    void send(String eventId, int value);
}
