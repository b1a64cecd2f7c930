/*
 * Collects a person's name, ID card number and photos of the card's front and back, then opens
 * Personal_me with them. The Oncleckl listener handles the buttons: the upload buttons open a
 * bottom dialog whose photoCe listener starts the camera or the gallery under one of four request
 * codes. onActivityResult sends each code to the matching Photo method, which stores the image
 * value in Zhenh_ioio or Fan_ioio and previews the picture. The next button checks the name and ID
 * number, and NexPage only moves on once both image values are set.
 */
package htcx.hds.com.htcxapplication.personal_details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Mlog;
import htcx.hds.com.htcxapplication.utils.ToastMessage;
import htcx.hds.com.htcxapplication.utils.img.ImageCompression;
import htcx.hds.com.htcxapplication.utils.img.PictureUtil1;
import htcx.hds.com.htcxapplication.utils.zzidcard.IDCard;

import java.io.File;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Locale;

/**
 * 身份证信息填写页面
 */
@SuppressLint("ValidFragment")
public class Identity_Card extends Fragment {

    /**
     * Shared flag set by the Photo methods when they swap in a second bitmap, and cleared again
     * right after that bitmap is shown.
     */
    private boolean isBig = false; //压缩控制
    /**
     * Camera output folder; takePhoto writes into it and the camera result handlers rebuild the
     * same path from it plus name.
     */
    private static final String PATH = Environment.getExternalStorageDirectory() + "/DCIM";  //照片路径
    public String name;
    LinearLayout timu_lay;
    String id; //id
    String token;  //token
    String Wname;   //姓名
    String idcard; //身份证号
    /**
     * Both image fields stay null until a photo result sets them, and NexPage only proceeds when
     * both are non-null.
     */
    String Zhenh_ioio; //身份证正面
    String Fan_ioio; //身份证反面
    LinearLayout ll_show;
    /**
     * The request codes encode side and source: 1 and 2 are camera and gallery for the front, 3
     * and 4 for the back.
     */
    private static final int CAMERA_TAKE = 1;
    private static final int CAMERA_SELECT = 2;

    private static final int CAMERA_TAKE_BACK = 3;
    private static final int CAMERA_SELECT_BACK = 4;


    LinearLayout xiangji, xiangce;
    /**
     * Kept as a field so the photoCe listener can dismiss the dialog that BottomFnxiang1 opened.
     */
    Dialog dialog;
    ImageView zheng_img, fan_img;
    TextView next_text, zheng_text, fan_text;
    EditText name_et, shenfenzheng_et;
    LinearLayout car_back;

    /*图片路径*/
    String url_pathxx;


    /**
     * Empty constructor for the framework to use when it recreates the fragment; the id and token
     * then come back from the saved arguments.
     */
    public Identity_Card() {
    }

    /**
     * Stores id and token in the arguments Bundle instead of fields, so onCreateView can read them
     * even after the fragment is recreated.
     */
    @SuppressLint("ValidFragment")
    public Identity_Card(String id, String token) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("token", token);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() is only non-null here if the two-argument constructor was used.
        id = getArguments().getString("id");
        token = getArguments().getString("token");
        View view = inflater.inflate(R.layout.identity_card, container, false);
        initView(view);

        init15_18();
        return view;
    }


    /**
     * Registers a watcher on the ID number field whose three callbacks do nothing, so typing has
     * no effect until next is pressed.
     */
    private void init15_18() {
        shenfenzheng_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }

    public void initView(View view) {

        /*返回*/
        car_back = (LinearLayout) view.findViewById(R.id.car_back);

        /*姓名*/
        name_et = (EditText) view.findViewById(R.id.name_et);
        shenfenzheng_et = (EditText) view.findViewById(R.id.shenfenzheng_et);

        /*照片显示*/
        zheng_img = (ImageView) view.findViewById(R.id.zheng_img);
        fan_img = (ImageView) view.findViewById(R.id.fan_img);

        /*上传图片*/
        zheng_text = (TextView) view.findViewById(R.id.zheng_text);
        fan_text = (TextView) view.findViewById(R.id.fan_text);

        /*下一步*/
        next_text = (TextView) view.findViewById(R.id.next_text);

        // One listener instance serves all four views and branches on the clicked view's id.
        Oncleckl ol = new Oncleckl();
        car_back.setOnClickListener(ol);
        zheng_text.setOnClickListener(ol);
        fan_text.setOnClickListener(ol);
        next_text.setOnClickListener(ol);
    }

    //下一步页面
    private void NexPage() {
        // Name and ID number are checked by the caller; this only checks that both card sides have
        // an image value.
        if (Fan_ioio != null && Zhenh_ioio != null) {
            Intent intent = new Intent(getContext(), Personal_me.class);
            intent.putExtra("id", id); //id
            intent.putExtra("Wname", Wname); //姓名
            intent.putExtra("idcard", idcard); //身份证号
            intent.putExtra("token", token); //token
            intent.putExtra("Zhenh_ioio", Zhenh_ioio); //身份证 正面头像
            intent.putExtra("Fan_ioio", Fan_ioio); //身份证 反面头像
            // Page marker THREE_ME is sent under the key "ONE_ME" for Personal_me to read.
            intent.putExtra("ONE_ME", Personal_me.THREE_ME); //页面标记
            startActivity(intent);
            //进入动画
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else {
            ToastMessage.ToastMesages(getContext(), "请上传身份证图片");
        }

    }


    //底部弹出选择框
    private void BottomFnxiang1(int num) {
        // num is 1 for the front and 2 for the back; it is passed on to the dialog's listener to
        // pick the request code.
        View fenxiang = getActivity().getLayoutInflater().inflate(R.layout.photp_xiangce, null);
        initFanxiangView(fenxiang, num);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        dialog = builder.create();
        // The custom view is set after show(), so it replaces the content the AlertDialog builds
        // when it is shown.
        dialog.show();
        dialog.getWindow().setContentView(fenxiang);
        dialog.getWindow().setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        WindowManager wm = getActivity().getWindowManager();
        Display dpay = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width so it sits as a bottom sheet.
        params.width = dpay.getWidth();
        dialog.getWindow().setAttributes(params);
    }

    //底部弹出框界面
    private void initFanxiangView(View fenxiang, int num) {

        // Both options share one photoCe listener, which dismisses the dialog and branches on the
        // clicked view.
        xiangji = (LinearLayout) fenxiang.findViewById(R.id.xiangji);
        xiangce = (LinearLayout) fenxiang.findViewById(R.id.xiangce);

        photoCe ce = new photoCe(num);
        xiangji.setOnClickListener(ce);
        xiangce.setOnClickListener(ce);
    }

    /**
     * Sends the camera the output file to write, so the result handlers read the photo from that
     * file rather than from the returned Intent.
     */
    private void takePhoto(int num) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        DateFormat df = new DateFormat();
        // The file name is kept in the name field, because the result handlers need it later to
        // rebuild the same path; hh is a 12-hour clock.
        name = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        Uri imageUri = Uri.fromFile(new File(PATH, name));
        // 指定照片保存路径（SD卡）
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        // num 1 means the front side; any other value is handled as the back.
        if (num == 1) {
            startActivityForResult(intent, CAMERA_TAKE);
        } else {
            startActivityForResult(intent, CAMERA_TAKE_BACK);
        }
    }

    /**
     * Only successful results are handled; a cancelled camera or picker leaves the image fields
     * and previews unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Mlog.i("imagelenth", "==>>>11");
        if (resultCode == Activity.RESULT_OK) {

            Mlog.i("imagelenth", "==>>>222");
            switch (requestCode) {
                case CAMERA_TAKE:
                    PhotoXiangJi(zheng_img);
                    break;
                case CAMERA_SELECT:
                    PhotoCe(data, zheng_img);
                    break;
                case CAMERA_TAKE_BACK:
                    PhotoXiangJiFan(fan_img);
                    break;
                case CAMERA_SELECT_BACK:
                    PhotoCeFan(data, fan_img);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Front camera result: builds the path from PATH and name, stores the value PictureUtil1
     * returns for it in Zhenh_ioio, then previews a bitmap decoded from that value.
     */
    public void PhotoXiangJi(ImageView iv) {
        Mlog.i("imagelenth", "==>>>333");
        url_pathxx = PATH + "/" + name;
        try {
            Zhenh_ioio = PictureUtil1.bitmapToPath(url_pathxx);
            Mlog.i("imagelenth", "==>>>444");
            Bitmap bitmap = ImageCompression.getSmallBitmap(Zhenh_ioio);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Ratio of bitmap width to screen width; for example, a 2160-pixel-wide bitmap on a
            // 1080-pixel screen gives 2.
            float scale = (float) bitmap.getWidth() / dm.widthPixels;
            Bitmap newBitMap = null;
            // When the bitmap is wider than the screen, the same value is decoded a second time,
            // the first bitmap is recycled, and isBig routes the second one to the ImageView.
            if (scale > 1) {
                newBitMap = ImageCompression.getSmallBitmap(Zhenh_ioio);
                bitmap.recycle();
                isBig = true;
            }
            if (isBig) {
                iv.setImageBitmap(newBitMap);
                isBig = false;
            } else {
                iv.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Front gallery result: looks up the file path for the returned content Uri through the DATA
     * column, then decodes the image through the ContentResolver for the preview.
     */
    public void PhotoCe(Intent data, ImageView iv) {
        ContentResolver resolver = getActivity().getContentResolver();
        Uri imgUri = data.getData();
        String[] proj = {MediaStore.Images.Media.DATA};
        try {
        // Any exception in this block, including from the cursor or the decode, ends in the catch
        // below, which shows a toast and sets Zhenh_ioio back to null.
        Cursor cursor = getActivity().managedQuery(imgUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        url_pathxx = cursor.getString(column_index);
            // The path is stored before decoding; a failure later in the block clears it again in
            // the catch.
            Zhenh_ioio = PictureUtil1.bitmapToPath(url_pathxx);
            Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, imgUri);
            DisplayMetrics dm_2 = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm_2);
            // Worked example: a 2160-pixel-wide photo on a 1080-pixel screen gives scale_2 = 2, so
            // zoomBitmap is asked for 1080 × height/2.
            float scale_2 = (float) photo.getWidth() / dm_2.widthPixels;
            Bitmap newBitMap_2 = null;
            if (scale_2 > 1) {
                newBitMap_2 = zoomBitmap(photo, photo.getWidth() / scale_2, photo.getHeight() / scale_2);
                photo.recycle();
                isBig = true;
            }
            if (scale_2 > 1) {
                iv.setImageBitmap(newBitMap_2);
                isBig = false;
            } else {
                iv.setImageBitmap(photo);
            }
        } catch (Exception e) {
            ToastMessage.ToastMesages(getContext(), "图片读取失败");
            Zhenh_ioio = null;
        }
    }

    /**
     * Back camera result; same steps as PhotoXiangJi but the value goes into Fan_ioio.
     */
    public void PhotoXiangJiFan(ImageView iv) {
        Mlog.i("imagelenth", "==>>>333");
        url_pathxx = PATH + "/" + name;
        try {
            Fan_ioio = PictureUtil1.bitmapToPath(url_pathxx);
            Mlog.i("imagelenth", "==>>>444");
            Bitmap bitmap = ImageCompression.getSmallBitmap(Fan_ioio);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            float scale = (float) bitmap.getWidth() / dm.widthPixels;
            Bitmap newBitMap = null;
            if (scale > 1) {
                newBitMap = ImageCompression.getSmallBitmap(Fan_ioio);
                bitmap.recycle();
                isBig = true;
            }
            if (isBig) {
                iv.setImageBitmap(newBitMap);
                isBig = false;
            } else {
                iv.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back gallery result; same steps as PhotoCe but the value goes into Fan_ioio, which the catch
     * sets back to null.
     */
    public void PhotoCeFan(Intent data, ImageView iv) {
        ContentResolver resolver = getActivity().getContentResolver();
        Uri imgUri = data.getData();
        String[] proj = {MediaStore.Images.Media.DATA};
        try {
        Cursor cursor = getActivity().managedQuery(imgUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        url_pathxx = cursor.getString(column_index);
            Fan_ioio = PictureUtil1.bitmapToPath(url_pathxx);
            Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, imgUri);
            DisplayMetrics dm_2 = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm_2);
            float scale_2 = (float) photo.getWidth() / dm_2.widthPixels;
            Bitmap newBitMap_2 = null;
            if (scale_2 > 1) {
                newBitMap_2 = zoomBitmap(photo, photo.getWidth() / scale_2, photo.getHeight() / scale_2);
                photo.recycle();
                isBig = true;
            }
            if (scale_2 > 1) {
                iv.setImageBitmap(newBitMap_2);
                isBig = false;
            } else {
                iv.setImageBitmap(photo);
            }
        } catch (Exception e) {
            ToastMessage.ToastMesages(getContext(), "图片读取失败");
            Fan_ioio = null;
        }
    }


    /**
     * Builds scale factors from the target size and divides each by 4 before scaling. With the
     * 2160-to-1080 example, 1080/2160 = 0.5, then 0.125, so the result is 270 pixels wide.
     */
    public Bitmap zoomBitmap(Bitmap bitmap, float width, float height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = width / w;
        float scaleHeight = height / h;
        matrix.postScale(scaleWidth / 4, scaleHeight / 4);
        // The true argument turns on bitmap filtering for smoother scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }



    /*点击事件*/
    class photoCe implements View.OnClickListener {
        /**
         * Side selector from BottomFnxiang1: 1 for the front, anything else for the back.
         */
        int num;

        public photoCe(int num) {
            this.num = num;
        }

        @Override
        public void onClick(View v) {
            // The dialog is dismissed before branching, so it closes for any clicked view.
            dialog.dismiss();
            switch (v.getId()) {
                case R.id.xiangji:
                    takePhoto(num);

                    break;
                case R.id.xiangce:
                    // Gallery pick: the result arrives as a content Uri in the Intent's data,
                    // which PhotoCe and PhotoCeFan resolve.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    if (num == 1) {
                        startActivityForResult(intent, CAMERA_SELECT);
                    } else {
                        startActivityForResult(intent, CAMERA_SELECT_BACK);
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles back, the two upload buttons and next; the card values are read only when next is
     * pressed.
     */
    class Oncleckl implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.car_back:
                    // Back closes the hosting activity with a slide-out transition.
                    getActivity().finish();
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

                    break;
                case R.id.zheng_text:
                    BottomFnxiang1(1);

                    break;
                case R.id.fan_text:
                    BottomFnxiang1(2);
                    break;
                case R.id.next_text:
                    // Values are trimmed and kept in fields so that NexPage can put them into the
                    // Intent.
                    Wname = name_et.getText().toString().trim();
                    idcard = shenfenzheng_et.getText().toString().trim();

                    Mlog.i("idcardokttp", "idcard.length=11=>" + idcard.length());
                    // getText().toString() does not return null here, so in practice an empty name
                    // is what this check catches.
                    if (Wname.equals("") || idcard == null) {
                        ToastMessage.ToastMesages(getContext(), "请填写姓名和身份证号");
                    } else {
                        IDCard mIDCard = new IDCard();
                        String returncode = null;


                        try {
                            Mlog.i("idcardokttp", "idcard.length==>" + idcard.length());
                            // IDCard returns "1" for a valid number and otherwise a message, which
                            // is shown as a toast.
                            returncode = mIDCard.IDCardValidate(idcard);

                            if (returncode.equals("1")) {
                                NexPage();
                            } else {
                                ToastMessage.ToastMesages(getContext(), returncode);
                            }

                        } catch (ParseException e) {
                            // A ParseException from the validator is reported as an invalid birth
                            // date in the ID number.
                            ToastMessage.ToastMesages(getContext(), "身份证生日无效。");
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
