/*
 * Checks CompressImgUtil.compressImg. Bad paths give an empty string. A valid image is written
 * into the compress folder with its suffix kept, shrunk to fit the size limits and the kilobyte
 * limit.
 */
package com.elmelix.scan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CompressImgUtilTest {

    @Test
    public void rejectsPathsWithoutAnAcceptedExtension() {
        Context context = RuntimeEnvironment.getApplication();
        // A null path and unaccepted suffixes give "" rather than throwing.
        assertEquals("", CompressImgUtil.compressImg(context, null, 2000, 2000, 500));
        assertEquals("", CompressImgUtil.compressImg(context, "/tmp/a.gif", 2000, 2000, 500));
        // ".Jpg" is refused while ".PNG" is accepted in the next test, so the suffix check matches
        // exact casings only.
        assertEquals("", CompressImgUtil.compressImg(context, "/tmp/a.Jpg", 2000, 2000, 500));
    }

    @Test
    public void shrinksAnImageIntoTheCompressFolderKeepingItsSuffix() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File source = new File(context.getCacheDir(), "page.PNG");
        // At 3000 by 1000, the width exceeds the 2000 limit while the height does not.
        Bitmap bitmap = Bitmap.createBitmap(3000, 1000, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(source)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        String result = CompressImgUtil.compressImg(context, source.getPath(), 2000, 2000, 500);

        assertTrue(result, result.startsWith(FileUtil.getCompressPicDirectory(context)) && result.endsWith(".PNG"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result, options);
        // The result is 1500 by 500, an exact halving, rather than 2000 by 667 from scaling
        // exactly to the limit.
        assertEquals(1500, options.outWidth);
        assertEquals(500, options.outHeight);
        // The last argument, 500, is a limit in kilobytes, checked here as at most 500 * 1024
        // bytes.
        assertTrue(new File(result).length() <= 500 * 1024);
    }
}
