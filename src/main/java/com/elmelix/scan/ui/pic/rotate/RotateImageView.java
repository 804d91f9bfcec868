/*
 * Shows one bitmap turned about its centre and scaled to fit the view. setBitmap stores the bitmap
 * and resets the angle to 0, and rotateImage changes only the angle; both trigger a redraw. onDraw
 * rebuilds the matrix from the current bitmap, angle and view size each time.
 */
package com.elmelix.scan.ui.pic.rotate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The rotate panel: the main bitmap turned by the chosen angle, fitted into the view.
 */
public class RotateImageView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private int angle;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        angle = 0;
        invalidate();
    }

    public void rotateImage(int angle) {
        this.angle = angle;
        invalidate();
    }

    public int getRotateAngle() {
        return angle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        double rad = Math.toRadians(angle);
        // Bounding box of the turned bitmap. A 400 x 300 bitmap gives 300 x 400 at 90° and about
        // 495 x 495 at 45°.
        float turnedW = (float) (Math.abs(bitmap.getWidth() * Math.cos(rad)) + Math.abs(bitmap.getHeight() * Math.sin(rad)));
        float turnedH = (float) (Math.abs(bitmap.getWidth() * Math.sin(rad)) + Math.abs(bitmap.getHeight() * Math.cos(rad)));
        // The smaller ratio makes the box fit both ways. It can also enlarge a bitmap smaller than
        // the view.
        float scale = Math.min(getWidth() / turnedW, getHeight() / turnedH);
        Matrix m = new Matrix();
        // The order matters: move the bitmap's centre to the origin, rotate and scale about it,
        // then move it to the view's centre.
        m.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        m.postRotate(angle);
        m.postScale(scale, scale);
        m.postTranslate(getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(bitmap, m, paint);
    }
}
