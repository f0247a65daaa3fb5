/*
 * Fans every analytics call out to a list of platform back ends held by one eagerly created
 * instance. init fills the list and initialises each platform; each send overload then loops over
 * the list in insertion order, Flurry first, then Firebase.
 */
package com.telmevia.coloringbook.events;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * Analysis
 *
 * 统计分析核心类
 * Analysis Platform:
 * <p> {@link AnalysisFlurry}
 * <p> {@link AnalysisFirebase}
 */
public class Analysis {

    private final static Analysis analysis = new Analysis();

    private final List<IAnalysis> platforms = new ArrayList<>();

    public static Analysis get() {
        return analysis;
    }

    /**
     * Call once before any send: until then the list is empty and events go nowhere, and each
     * extra call appends another Flurry and Firebase pair.
     */
    public void init(Application context) {
        platforms.add(new AnalysisFlurry());
        platforms.add(new AnalysisFirebase());
        for (IAnalysis analysis : platforms) {
            analysis.init(context);
        }
    }

    public void send(String eventId) {
        for (IAnalysis analysis : platforms) {
            analysis.send(eventId);
        }
    }

    public void send(String eventId, String value) {
        for (IAnalysis analysis : platforms) {
            analysis.send(eventId, value);
        }
    }

    public void send(String eventId, String subType, String jsonString) {
        for (IAnalysis analysis : platforms) {
            analysis.send(eventId, subType, jsonString);
        }
    }

    /**
     * Converts the number to decimal text and uses each platform's String overload, not its int
     * overload.
     */
    public void send(String eventId, int value) {
        for (IAnalysis analysis : platforms) {
            analysis.send(eventId, String.valueOf(value));
        }
    }
}
