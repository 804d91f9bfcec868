/*
 * Applies eight picture filters to an Android bitmap by working on a copy of its pixels.
 * filterPhoto reads every pixel into one row-major int array. For ids 11 and 12 it hands the whole
 * array to glow or mosaic; for ids 5 to 10 it passes each pixel, with its x and y, through tone.
 * It then writes the array into a fresh ARGB_8888 bitmap. glow screens a copy blurred by two
 * boxBlur passes over the pixels, and mosaic overwrites the array in place, block by block.
 */
package com.elmelix.scan.ui.pic.filter;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The filters 5 to 12 of FilterListFragment, as pixel operations: each returns a new bitmap and
 * leaves the one it is given as it was. Any other id, or no bitmap, gives null.
 */
public class PhotoProcessing {

    /**
     * Pixel i lies at x = i % w and y = i / w; with w = 100, i = 250 is x 50, y 2. Only getPixels
     * reads the source, so its pixels are not written.
     */
    public static Bitmap filterPhoto(Bitmap bitmap, int id) {
        if (bitmap == null || id < 5 || id > 12) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] p = new int[w * h];
        bitmap.getPixels(p, 0, w, 0, 0, w, h);
        if (id == 11) {
            glow(p, w, h);
        } else if (id == 12) {
            // Block size is a fortieth of the shorter side, but never below 4. For 1000 x 800 that
            // is 20; for 100 x 100 it would be 2, so 4 is used.
            mosaic(p, w, h, Math.max(4, Math.min(w, h) / 40));
        } else {
            for (int i = 0; i < p.length; i++) {
                p[i] = tone(p[i], id, i % w, i / w, w, h);
            }
        }
        // The result is always ARGB_8888, whatever config the source bitmap had.
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(p, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Limits the value to 0..255, then the int cast drops the fraction: 300.7 gives 255, -5 gives
     * 0 and 12.9 gives 12.
     */
    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, v));
    }

    /**
     * One pixel through a colour filter: 5 复古 sepia, 6 优雅 soft and light, 7 电影 contrast with
     * cool shadows and warm lights, 8 回忆 faded and dark at the edges, 9 优格 milky, 10 流年
     * yellowed and dim.
     */
    private static int tone(int c, int id, int x, int y, int w, int h) {
        int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
        // Luma weights that sum to 1, so gray stays within 0..255. Cases 6, 7 and the default use
        // it.
        double gray = 0.299 * r + 0.587 * g + 0.114 * b;
        double nr, ng, nb;
        switch (id) {
            case 5:
                // Each row's weights sum to more than 1, so bright pixels saturate. White gives
                // about 344, 306 and 238, which clamp to 255, 255, 238.
                nr = 0.393 * r + 0.769 * g + 0.189 * b;
                ng = 0.349 * r + 0.686 * g + 0.168 * b;
                nb = 0.272 * r + 0.534 * g + 0.131 * b;
                break;
            case 6:
                // Moves halfway to gray, scales by 0.9 and lifts the result, so black becomes (30,
                // 22, 28).
                nr = (r + gray) / 2 * 0.9 + 30;
                ng = (g + gray) / 2 * 0.9 + 22;
                nb = (b + gray) / 2 * 0.9 + 28;
                break;
            case 7:
                // Stretches each channel away from 128 by 1.3 and tints by brightness: red +15 and
                // blue -15 above gray 128, red -10 and blue +15 otherwise. For r = 200 that is
                // 221.6 + 15 = 236.6.
                nr = (r - 128) * 1.3 + 128 + (gray > 128 ? 15 : -10);
                ng = (g - 128) * 1.3 + 128;
                nb = (b - 128) * 1.3 + 128 + (gray > 128 ? -15 : 15);
                break;
            case 8: {
                // dx and dy run from -1 at the left or top edge up to just under 1. At the centre
                // edge is 1, midway along a side it is 0.8, and at a corner (dx² + dy² = 2) it is
                // 0.6.
                double dx = (x - w / 2.0) / (w / 2.0), dy = (y - h / 2.0) / (h / 2.0);
                double edge = 1 - 0.4 * Math.min(1, (dx * dx + dy * dy) / 2);
                nr = ((r - 128) * 0.7 + 140) * edge;
                ng = ((g - 128) * 0.7 + 132) * edge;
                nb = ((b - 128) * 0.7 + 115) * edge;
                break;
            }
            case 9:
                // Blends a quarter of the way toward the cream colour (255, 250, 240).
                nr = r * 0.75 + 255 * 0.25;
                ng = g * 0.75 + 250 * 0.25;
                nb = b * 0.75 + 240 * 0.25;
                break;
            default:
                // Only id 10 gets here, because filterPhoto sends 11 and 12 elsewhere and stops
                // other ids. A gray 100 pixel becomes (120, 105, 70).
                nr = (r * 0.5 + gray * 0.5) * 0.95 + 25;
                ng = (g * 0.5 + gray * 0.5) * 0.9 + 15;
                nb = (b * 0.5 + gray * 0.5) * 0.7;
                break;
        }
        // Alpha is kept from the input pixel; only the colour channels are filtered.
        return Color.argb(Color.alpha(c), clamp(nr), clamp(ng), clamp(nb));
    }

    /**
     * 发光: the picture screened over a blurred copy of itself, so bright parts glow.
     */
    private static void glow(int[] p, int w, int h) {
        // Blur radius is a sixtieth of the shorter side, at least 2; 1200 x 900 gives 15.
        int radius = Math.max(2, Math.min(w, h) / 60);
        // A horizontal pass followed by a vertical one averages a (2·radius+1)² square, cut off at
        // the image edges.
        int[] blur = boxBlur(boxBlur(p, w, h, radius, true), w, h, radius, false);
        for (int i = 0; i < p.length; i++) {
            int c = p[i], d = blur[i];
            p[i] = Color.argb(Color.alpha(c), screen(Color.red(c), Color.red(d)),
                    screen(Color.green(c), Color.green(d)), screen(Color.blue(c), Color.blue(d)));
        }
    }

    private static int screen(int a, int b) {
        // Screen blending: the result is never darker than either input. 128 with 128 gives 255 -
        // 127·127/255 = 192.
        return 255 - (255 - a) * (255 - b) / 255;
    }

    /**
     * horizontal picks whether a line is a row (index line·w + k) or a column (k·w + line). n
     * counts only the samples inside the image, so with radius 2, i = 0 averages 3 pixels. Output
     * pixels are opaque because Color.rgb sets alpha to 255.
     */
    private static int[] boxBlur(int[] p, int w, int h, int radius, boolean horizontal) {
        int[] out = new int[p.length];
        int lines = horizontal ? h : w, length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = p[horizontal ? line * w + k : k * w + line];
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = Color.rgb(r / n, g / n, b / n);
            }
        }
        return out;
    }

    /**
     * 马赛克: each block of size x size takes the colour of its average.
     */
    private static void mosaic(int[] p, int w, int h, int size) {
        // Blocks at the right and bottom edges are cut down to what is left. Each block holds at
        // least one pixel, so n is never 0.
        for (int by = 0; by < h; by += size) {
            for (int bx = 0; bx < w; bx += size) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int y = by; y < Math.min(h, by + size); y++) {
                    for (int x = bx; x < Math.min(w, bx + size); x++) {
                        int c = p[y * w + x];
                        r += Color.red(c);
                        g += Color.green(c);
                        b += Color.blue(c);
                        n++;
                    }
                }
                // The average uses integer division and is opaque, so this filter discards the
                // pixels' alpha.
                int average = Color.rgb(r / n, g / n, b / n);
                for (int y = by; y < Math.min(h, by + size); y++) {
                    for (int x = bx; x < Math.min(w, bx + size); x++) {
                        p[y * w + x] = average;
                    }
                }
            }
        }
    }
}
