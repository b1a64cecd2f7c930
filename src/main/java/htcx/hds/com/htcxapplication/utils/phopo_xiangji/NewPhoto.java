/*
 * Loads a photo into an ImageView, either from a camera file given by directory and name or from
 * an image picked through a gallery Intent, and shrinks it when it is wider than the screen. Both
 * loaders keep the path returned by PictureUtil1.bitmapToPath in the static ioio. The camera
 * branch shrinks by decoding the file again through ImageCompression, and the gallery branch
 * scales the decoded Bitmap with zoomBitmap. A failure inside either try ends in a stack trace or
 * a toast.
 */
package htcx.hds.com.htcxapplication.utils.phopo_xiangji;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import htcx.hds.com.htcxapplication.utils.Mlog;
import htcx.hds.com.htcxapplication.utils.ToastMessage;
import htcx.hds.com.htcxapplication.utils.img.ImageCompression;
import htcx.hds.com.htcxapplication.utils.img.PictureUtil1;

public class NewPhoto {
    /**
     * Holds the path from the latest bitmapToPath call in either loader, overwritten on each call
     * and shared by all callers.
     */
    public static String ioio;

    //相机的功能
    public static void PhotoXiangJi(boolean isBig, String PATH, String name, FragmentActivity activity, ImageView iv) {
        Mlog.i("imagelenth", "==>>>333");
        String url_pathxx = PATH + "/" + name;
        Mlog.i("url_pathxx", "url lililili_pathxx==>" + url_pathxx);
        try {
            ioio = PictureUtil1.bitmapToPath(url_pathxx);
            Mlog.i("imagelenth", "==>>>444");
            Bitmap bitmap = ImageCompression.getSmallBitmap(ioio);
            Bitmap newBitMap = null;
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Ratio of image width to screen width in pixels, where above 1 means the image is
            // wider than the display; for example, 2160 / 1080 gives 2.
            float scale = (float) bitmap.getWidth() / dm.widthPixels;
            if (scale > 1) {
                newBitMap = ImageCompression.getSmallBitmap(ioio);
                bitmap.recycle();
                isBig = true;
            }
            // isBig is the caller's value passed by copy, so setting it true above does not reach
            // the caller.
            if (isBig) {
                iv.setImageBitmap(newBitMap);
            } else {
                iv.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //相册的功能
    //Android调用系统相册获取图片
    public static void PhotoCe(boolean isBig, FragmentActivity activity, Intent data, ImageView iv) {

        ContentResolver resolver = activity.getContentResolver();

        // This runs before the try, so an exception here reaches the caller.
        Uri imgUri = data.getData();

        String[] proj = {MediaStore.Images.Media.DATA};
        try {

        // 好像是android多媒体数据库的封装接口，具体的看Android文档

        Cursor cursor = activity.managedQuery(imgUri, proj, null, null, null);

        // 按我个人理解 这个是获得用户选择的图片的索引值

        int column_index = cursor

                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        // 将光标移至开头 ，这个很重要，不小心很容易引起越界
        cursor.moveToFirst();

        // 最后根据索引值获取图片路径
        String url_pathxx = cursor.getString(column_index);
            ioio = PictureUtil1.bitmapToPath(url_pathxx);
            // Decodes the picked image straight from its content Uri, not from the path read
            // through the cursor.
            Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, imgUri);

            Bitmap newBitMap = null;
            float scale;
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            scale = (float) photo.getWidth() / dm.widthPixels;
            if (scale > 1.0) {
                // Passing width / scale and height / scale aims zoomBitmap at the screen width, so
                // a 2160 x 3840 photo on a 1080-pixel screen gives arguments 1080 and 1920.
                newBitMap = zoomBitmap(photo, photo.getWidth() / scale, photo.getHeight() / scale);
                photo.recycle();
            }
            if (scale > 1.0) {
                iv.setImageBitmap(newBitMap);
            } else {
                iv.setImageBitmap(photo);
            }
        } catch (Exception e) {
            ToastMessage.ToastMesages(activity, "图片读取失败");
        }
    }

    /**
     * Scales by width / w and height / h, each divided again by 4, with filtering; continuing the
     * example, 1080 / 2160 = 0.5 becomes 0.125, so the result is 270 x 480.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, float width, float height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float scaleWidth = width / w;
        float scaleHeight = height / h;
        matrix.postScale(scaleWidth / 4, scaleHeight / 4);// 长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }
}
