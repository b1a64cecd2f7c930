/*
 * Decodes an image file at reduced size in two passes. A bounds-only decode reads its dimensions,
 * a power-of-two sample size is chosen from them, and a second decode loads the scaled pixels.
 */
package htcx.hds.com.htcxapplication.utils.img;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image files scaled down to about 480x800.
 */
public class ImageCompression {
    private static final int REQ_WIDTH = 480;
    private static final int REQ_HEIGHT = 800;

    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, REQ_WIDTH, REQ_HEIGHT);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Doubles until both sides fit: a 1920x2560 image fails at 1 and at 2, passes at 4, and
        // decodes as 480x640.
        while (options.outWidth / inSampleSize > reqWidth || options.outHeight / inSampleSize > reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
