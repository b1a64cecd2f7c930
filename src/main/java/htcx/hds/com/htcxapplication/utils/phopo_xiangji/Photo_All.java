/*
 * Offers a bottom dialog to take a photo or pick one from the gallery, then loads the chosen
 * picture into an ImageView, scaled down when it is wider than the screen. TanChuang launches the
 * camera or the picker with the caller's request codes. Its camera choice records a timestamped
 * file name in the static name, which XiangjiImg later joins to the DCIM path to find the picture,
 * so that choice must have run earlier in the process. XiangCeImg resolves a picked image's file
 * path through the media store into url_pathxx and decodes the bitmap from its Uri.
 */
package htcx.hds.com.htcxapplication.utils.phopo_xiangji;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Mlog;
import htcx.hds.com.htcxapplication.utils.ToastMessage;
import htcx.hds.com.htcxapplication.utils.img.ImageCompression;
import htcx.hds.com.htcxapplication.utils.img.PictureUtil1;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class Photo_All {
    /**
     * Camera pictures are written to, and read back from, the DCIM folder of primary external
     * storage.
     */
    private static final String PATH = Environment.getExternalStorageDirectory()+"/DCIM";
    public static String name;
    /**
     * XiangjiImg and XiangCeImg set this when they scale an image and clear it right after showing
     * the scaled result, so the next call starts from false.
     */
    private static boolean  isBig = false;
    /**
     * Holds the last resolved image path: the DCIM file for the camera, or the media store DATA
     * column for the gallery.
     */
    public static  String url_pathxx;

    /**
     * Builds the chooser dialog and returns 0 at once; the picture arrives later through the
     * activity's result, with request code ji for the camera or ce for the gallery.
     */
    public static  int  TanChuang(final FragmentActivity activity, final int ji, final int ce){

        View fenxiang = activity.getLayoutInflater().inflate(R.layout.photp_xiangce, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final Dialog dialog = builder.create();
        LinearLayout xiangji = (LinearLayout) fenxiang.findViewById(R.id.xiangji);
        /**
         * 相机拍照
         */
        xiangji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Mlog.i("z_url_","test    user===zzzzzzzzzz>");
                // 下面这句指定调用相机拍照后的照片存储的路径
                new DateFormat();
                // The name is kept static so XiangjiImg can rebuild the same path after the camera
                // returns, and EXTRA_OUTPUT below asks the camera to save the picture there.
                name = DateFormat.format("yyyyMMdd_hhmmss",
                        Calendar.getInstance(Locale.CHINA)) + ".jpg";
                Uri imageUri = Uri.fromFile(new File(PATH, name));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                Mlog.i("z_url_", "test    user===zzzzzzzzzz1>");
                activity.startActivityForResult(intent, ji);
            }
        });


        /**
         * 选择相册
         */
        LinearLayout xiangce = (LinearLayout) fenxiang.findViewById(R.id.xiangce);
        xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Any app that serves images can answer this request, and the chosen Uri comes
                // back in the result Intent that XiangCeImg reads.
                intent.setType("image/*");
                activity.startActivityForResult(intent, ce);
            }
        });




        dialog.show();
        // The layout is set on the window after show(), replacing the content the AlertDialog
        // installs when shown; gravity and width then pin it to the bottom at full width.
        dialog.getWindow().setContentView(fenxiang);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager wm = activity.getWindowManager();
        Display dpay = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width equals the display width in pixels, so the sheet spans the screen.
        params.width = dpay.getWidth();
        dialog.getWindow().setAttributes(params);
        return  0;
    }





    //相机的功能
    public static void  XiangjiImg(FragmentActivity activity,final ImageView imgV) {
        Mlog.i("z_url_","test    user===33333333>");
        String ioio;
            // If no camera click has set name, string concatenation yields a path ending in
            // "/null".
            url_pathxx = PATH + "/" + name;
            Mlog.i("z_url_", "test    user===>" + url_pathxx);

            try {
                ioio = PictureUtil1.bitmapToPath(url_pathxx);
                Mlog.i("z_url_", "test    user===4444>");
                Bitmap bitmap =ImageCompression.getSmallBitmap(ioio);
                Bitmap newBitMap = null;
                float scale;
                DisplayMetrics dm = new DisplayMetrics();
                Mlog.i("z_url_", "test    user===5555>");
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                Mlog.i("z_url_", "test    user===666666>");
                scale = (float) bitmap.getWidth() / dm.widthPixels;
                Mlog.i("z_url_", "test    user===7777777>");
                // Only images wider than the screen are decoded again and marked big; otherwise
                // the first decoded bitmap is shown as it is.
                if (scale > 1) {
                    newBitMap = ImageCompression.getSmallBitmap(ioio);
                    bitmap.recycle();
                    isBig = true;
                }
                Mlog.i("z_url_", "test    user===8888>");
                if (isBig) {
                    imgV.setImageBitmap(newBitMap);
                    isBig = false;
                } else {
                    imgV.setImageBitmap(bitmap);
                }
                Mlog.i("z_url_", "test    user===99999>");
            } catch (Exception e) {
                e.printStackTrace();
            }

    }


    //相册的功能
    //Android调用系统相册获取图片
    public static  void XiangCeImg(FragmentActivity activity,Intent data,ImageView imgV){
        ContentResolver resolver = activity.getContentResolver();

        // Runs outside the try, so a failure here propagates to the caller.
        Uri imgUri = data.getData();

        String[] proj = { MediaStore.Images.Media.DATA };
        try {

        // 好像是android多媒体数据库的封装接口，具体的看Android文档

        Cursor cursor = activity.managedQuery(imgUri, proj, null, null, null);

        // 按我个人理解 这个是获得用户选择的图片的索引值

        int column_index = cursor

                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

        // 将光标移至开头 ，这个很重要，不小心很容易引起越界
        cursor.moveToFirst();

        // 最后根据索引值获取图片路径
        url_pathxx = cursor.getString(column_index);
             PictureUtil1.bitmapToPath(url_pathxx);
            Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, imgUri);

            Bitmap newBitMap = null;
            float scale;
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            scale = (float) photo.getWidth() / dm.widthPixels;
            // scale > 1.0 picks the zoomBitmap path, and the same test below chooses which bitmap
            // to show.
            if (scale > 1.0) {
                newBitMap = zoomBitmap(photo, photo.getWidth() / scale, photo.getHeight() / scale);
                photo.recycle();
                isBig = true;
            }
            if (scale > 1.0) {
                imgV.setImageBitmap(newBitMap);
                isBig = false;
            } else {
                imgV.setImageBitmap(photo);
            }
        } catch (Exception e) {
            ToastMessage.ToastMesages(activity, "图片读取失败");
        }
    }

    /**
     * Multiplies each dimension by the requested size over the current size, then by a further
     * quarter; with width = w / scale the factor is 1 / (4 × scale), so scale 2 gives 0.125 and a
     * 2160-wide photo becomes 270 wide.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, float width, float height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float scaleWidth = width / w;
        float scaleHeight = height / h;
        matrix.postScale(scaleWidth/4, scaleHeight/4);// 长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

}
