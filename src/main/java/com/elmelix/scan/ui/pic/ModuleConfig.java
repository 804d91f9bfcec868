/*
 * Indices of the filter, rotate and crop fragments in the editor's fragment list.
 */
package com.elmelix.scan.ui.pic;

public final class ModuleConfig {

    public static final int INDEX_FILTER = 0;
    public static final int INDEX_ROTATE = 1;
    public static final int INDEX_CROP = 2;

}
