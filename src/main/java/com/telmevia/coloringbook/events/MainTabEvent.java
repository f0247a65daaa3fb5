/*
 * Carries one tab index, set at construction in the public field mIndex.
 */
package com.telmevia.coloringbook.events;

/**
 *自定义事件类
 */
public class MainTabEvent {
    public int mIndex;

    public MainTabEvent(int index){
        mIndex = index;
    }
}
