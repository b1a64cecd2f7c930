/*
 * Makes a smaller JPEG of an image. It decodes the image at reduced size through ImageCompression,
 * writes it at quality 40 into the same folder, and returns the new file's path.
 */
package htcx.hds.com.htcxapplication.utils.img;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a scaled, compressed JPEG copy of an image beside it as "small_" + its name.
 */
public class PictureUtil1 {

    public static String bitmapToPath(String path) throws IOException {
        Bitmap bitmap = ImageCompression.getSmallBitmap(path);
        // A file that cannot be decoded gives a null bitmap, which is reported as
        // FileNotFoundException before any output file is created.
        if (bitmap == null) {
            throw new FileNotFoundException(path);
        }
        File file = new File(path);
        File small = new File(file.getParentFile(), "small_" + file.getName());
        FileOutputStream out = new FileOutputStream(small);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
        } finally {
            out.close();
        }
        return small.getPath();
    }
}
