package com.elmelix.scan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFactory {

    /**
     * Decodes the image, halving its size while it is larger than maxWidth x maxHeight.
     */
    public static Bitmap getImage(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the bitmap as a JPEG, lowering the quality until it fits in maxSizeKb (or the
     * quality reaches 10).
     */
    public static void compressAndGenImage(Bitmap bitmap, String outPath, int maxSizeKb) throws IOException {
        if (bitmap == null) {
            throw new IOException("no image to compress");
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        while (os.size() / 1024 > maxSizeKb && quality > 10) {
            os.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            os.writeTo(out);
        }
    }
}
