/*
 * Named int arrays in which the values rise strictly, with the entries below 2130000000 placed
 * before the larger ones.
 */
package com.yandex.div;

public final class R$styleable {
    /**
     * quadAttrIds and androidPairAttrIds both start with 16842927, so the same value sits at index
     * 0 of each.
     */
    public static final int[] quadAttrIds = {16842927, 2130968684, 2130968685, 2130969153};
    public static final int[] septAttrIds = {2130969640, 2130969642, 2130969653, 2130969654, 2130969666, 2130969667, 2130969671};
    public static final int[] pairAttrIds = {2130969015, 2130969016};
    public static final int[] androidPairAttrIds = {16842927, 16843639};
    public static final int[] largeAttrIds = {2130969639, 2130969641, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969655, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969668, 2130969670, 2130969672, 2130969673};
    /**
     * Sixteen entries: twelve small values first, then four large ones.
     */
    public static final int[] viewAttrIds = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969088, 2130969097, 2130969680, 2130969715};
}
