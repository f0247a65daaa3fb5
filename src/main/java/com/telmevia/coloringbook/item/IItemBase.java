/*
 * Single method giving a version string; MoreData always answers null.
 */
package com.telmevia.coloringbook.item;

public interface IItemBase {
    String getVersion();
}
