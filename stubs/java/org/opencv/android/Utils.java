package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * Stand-in for OpenCV's Android bitmap conversions (the served OpenCV Java API lacks them):
 * between ARGB_8888 bitmaps and 8-bit Mats (RGBA from a bitmap; gray, RGB or RGBA to one). A
 * bitmap's memory holds its colours multiplied by alpha: bitmapToMat keeps them so unless asked
 * to divide them out (unPremultiplyAlpha), and matToBitmap takes the Mat as so multiplied unless
 * told that it is not (premultiplyAlpha).
 */
public class Utils {

    public static void bitmapToMat(Bitmap bitmap, Mat mat) {
        bitmapToMat(bitmap, mat, false);
    }

    public static void bitmapToMat(Bitmap bitmap, Mat mat, boolean unPremultiplyAlpha) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] data = new byte[w * h * 4];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i], a = Color.alpha(c);
            int f = unPremultiplyAlpha ? 255 : a;
            data[i * 4] = (byte) (Color.red(c) * f / 255);
            data[i * 4 + 1] = (byte) (Color.green(c) * f / 255);
            data[i * 4 + 2] = (byte) (Color.blue(c) * f / 255);
            data[i * 4 + 3] = (byte) a;
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, data);
    }

    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        matToBitmap(mat, bitmap, false);
    }

    public static void matToBitmap(Mat mat, Bitmap bitmap, boolean premultiplyAlpha) {
        int w = mat.cols(), h = mat.rows(), channels = mat.channels();
        if (mat.depth() != CvType.CV_8U || w != bitmap.getWidth() || h != bitmap.getHeight()) {
            throw new IllegalArgumentException("matToBitmap needs an 8-bit Mat of the bitmap's size");
        }
        byte[] data = new byte[w * h * channels];
        mat.get(0, 0, data);
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int r = data[i * channels] & 0xFF;
            int g = channels >= 3 ? data[i * channels + 1] & 0xFF : r;
            int b = channels >= 3 ? data[i * channels + 2] & 0xFF : r;
            int a = channels == 4 ? data[i * channels + 3] & 0xFF : 255;
            if (!premultiplyAlpha && a > 0 && a < 255) {
                r = Math.min(255, r * 255 / a);
                g = Math.min(255, g * 255 / a);
                b = Math.min(255, b * 255 / a);
            }
            pixels[i] = Color.argb(a, r, g, b);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
