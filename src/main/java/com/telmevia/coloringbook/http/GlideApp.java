/*
 * Extends AppGlideModule with no overrides, so every inherited Glide option keeps its default.
 */
package com.telmevia.coloringbook.http;

import com.bumptech.glide.module.AppGlideModule;

public class GlideApp extends AppGlideModule {
}
