/*
 * Integer tags that tell plain data apart from the two ad sources, numbered 0 to 2.
 */
package com.elmelix.scan.ui.ad.util;

public class ADType {
    // 数据

    public static final int TYPE_DATA = 0;
    // 广点通

    public static final int TYPE_AD_GDT = 1;
    // 穿山甲

    public static final int TYPE_AD_CSJ = 2;
}
