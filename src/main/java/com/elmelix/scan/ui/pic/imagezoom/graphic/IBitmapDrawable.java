/*
 * Declares a single accessor through which an implementing drawable exposes its Bitmap.
 */
package com.elmelix.scan.ui.pic.imagezoom.graphic;

import android.graphics.Bitmap;

public interface IBitmapDrawable {

    Bitmap getBitmap();
}
