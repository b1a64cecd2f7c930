/*
 * Shows the signed-in user's profile and lets the user change nickname, sex, birthday and avatar.
 * onCreate reads id and token from the launching Intent, binds the rows and fetches the profile;
 * the fetch callback fills the nickname, sex and birthday labels. Taps on rows open a sex dialog,
 * a calendar dialog, or Personal_me with a page number, and each dialog's confirm button sends one
 * field update keyed by id. Tapping the avatar opens a bottom chooser for camera or gallery;
 * onActivityResult decodes the image, shows it in the round view and posts the file to the server.
 * The calendar's chosen date is kept in the fields nian, yue and ri, which the dialog's OK button
 * reads.
 */
package htcx.hds.com.htcxapplication.personal_details;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.squareup.okhttp.Request;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.api_interface.IgetUserInfo;
import htcx.hds.com.htcxapplication.api_interface_message.return_Text;
import htcx.hds.com.htcxapplication.api_interface_message.updateUserInfo.getUserInfo_xc;
import htcx.hds.com.htcxapplication.api_interface_message.updateUserInfo.updateUserInfoBirthday;
import htcx.hds.com.htcxapplication.api_interface_message.updateUserInfo.updateUserInfosex;
import htcx.hds.com.htcxapplication.bean.getUserInfo;
import htcx.hds.com.htcxapplication.utils.Mlog;
import htcx.hds.com.htcxapplication.utils.OkHttpClientManager.OkHttpClientManager;
import htcx.hds.com.htcxapplication.utils.ToastMessage;
import htcx.hds.com.htcxapplication.utils.customradiogoup.MutilRadioGroup;
import htcx.hds.com.htcxapplication.utils.data_kj.MonthDateView;
import htcx.hds.com.htcxapplication.utils.img.ImageCompression;
import htcx.hds.com.htcxapplication.utils.img.PictureUtil1;
import htcx.hds.com.htcxapplication.utils.yuanimg.CircleImageView;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 个人信息添加界面
 */


public class Personal_details extends AppCompatActivity implements View.OnClickListener {

    LinearLayout car_back, timu_lay, xiangce, xiangji;
    CircleImageView headImg;
    Dialog dialog;
    /**
     * Request codes given to startActivityForResult; onActivityResult acts on CAMERA_TAKE and
     * CAMERA_SELECT.
     */
    private final static int CAMERA_TAKE = 1;
    private final static int CAMERA_CROP = 3;
    private final static int CAMERA_SELECT = 2;
    private final static int CAMERA_PREVIEW = 4;
    private final static String PATH = Environment.getExternalStorageDirectory() + "/DCIM";             //手机本地路径
    /**
     * File name of the photo requested by the latest takePhoto; PhotoXiangJi joins it to PATH
     * again, because the camera result Intent carries no path.
     */
    public String name;
    String url_pathxx;
    /**
     * Set when a decoded image was wider than the screen and a smaller bitmap replaced it; it is
     * cleared right after display, so each new image starts at false.
     */
    private boolean isBig = false;
    String id, token;
    TextView nicename;
    TextView tuichu;
    LinearLayout name_lay, sex_lay, bridstar_lay, approve_lay;     //认证、姓名、性别、生日
    TextView name_text, sex_text, bridstar_text;
    /**
     * Written only by minihandler for what == 1; the profile fetch passes its result straight to
     * setAllText.
     */
    getUserInfo userInfo = null;
    private TextView year_tv, mouth_tv, day_tv, quxiao_tv, ok_tv, tv_today;
    private ImageView iv_left, iv_right;
    private TextView tv_date, tv_week;
    LinearLayout ll_show;
    private MonthDateView monthDateView;
    int mCurrYear, mCurrMonth, mCurrDay;//年月日
    /**
     * These stay 0 until a date is first tapped in a birthday dialog of this Activity, and the OK
     * button reads 0 in nian as "no date chosen".
     */
    int nian, yue, ri;//选择的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.personal_details);
        // getTokenID must run before getUserInfo, which sends token, and initView must run before
        // the callback reaches setAllText, which writes the bound views.
        getTokenID();
        initView();
        getUserInfo();
        Mlog.i("tokenopm","token===>"+(token == null ? "null" : "***"));
    }

    /**
     * 滑动时间条===》处理数据
     */
    Handler minihandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                userInfo = (getUserInfo) msg.obj;
            }
            if (msg.what == 2) {
                nian = msg.getData().getInt("nian", 0);
                yue = msg.getData().getInt("yue", 0);
                ri = msg.getData().getInt("ri", 0);
            }
        }
    };

    /**
     * Reads only the first entry of the profile content list, so an empty list throws here.
     */
    private void setAllText(getUserInfo userInfo) {
        String nickname = userInfo.getContent().get(0).getNickname();
        String sex = userInfo.getContent().get(0).getSex();
        String birthday = userInfo.getContent().get(0).getBirthday();
        // sex arrives as a numeric string: 1 shows 男, 2 女 and 3 保密, any other number leaves the
        // label unchanged, and non-numeric text throws NumberFormatException.
        int se = Integer.parseInt(sex);
        switch (se) {
            case 1:
                sex_text.setText("男");
                break;
            case 2:
                sex_text.setText("女");
                break;
            case 3:
                sex_text.setText("保密");
                break;
            default:
                break;
        }
        nicename.setText(nickname);
        name_text.setText(nickname);
        // Drops the last 9 characters, which is the time part the birthday update appends:
        // "1990-05-17 00:00:00" becomes "1990-05-17".
        String bday = birthday.substring(0, birthday.length() - 9);
        bridstar_text.setText(bday);
    }

    private void getUserInfo() {
        // The callback gets the parsed profile and fills the labels from it.
        new getUserInfo_xc(this).getUserInfo_xs(token, new IgetUserInfo() {
            @Override
            public void igetUserInfo(getUserInfo getUserInfo) {
                setAllText(getUserInfo);
            }
        });
    }

    private void getTokenID() {
        Intent intent = getIntent();
        // Missing extras leave id or token null, and both are sent onward unchanged.
        id = intent.getStringExtra("id");
        token = intent.getStringExtra("token");
    }

    /**
     * Binds the rows and makes this Activity the click listener of each; onClick tells them apart
     * by view id.
     */
    private void initView() {
        headImg = (CircleImageView) findViewById(R.id.headImg);
        nicename = (TextView) findViewById(R.id.nicename);
        tuichu = (TextView) findViewById(R.id.tuichu);
        car_back = (LinearLayout) findViewById(R.id.car_back);
        name_lay = (LinearLayout) findViewById(R.id.name_lay);
        name_text = (TextView) findViewById(R.id.name_text);
        sex_lay = (LinearLayout) findViewById(R.id.sex_lay);
        sex_text = (TextView) findViewById(R.id.sex_text);
        bridstar_lay = (LinearLayout) findViewById(R.id.bridstar_lay);
        bridstar_text = (TextView) findViewById(R.id.bridstar_text);
        approve_lay = (LinearLayout) findViewById(R.id.approve_lay);

        headImg.setOnClickListener(this);
        tuichu.setOnClickListener(this);
        car_back.setOnClickListener(this);
        name_lay.setOnClickListener(this);
        sex_lay.setOnClickListener(this);
        bridstar_lay.setOnClickListener(this);
        approve_lay.setOnClickListener(this);
    }

    public void sex_SS() {
        View customDialog = getLayoutInflater().inflate(R.layout.sex_nan_nv, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.sex_na);
        final Dialog dlog = builder.create();
        // The custom view is set on the window after show(), because AlertDialog installs its own
        // layout when first shown and would replace an earlier one.
        dlog.show();
        // The listeners are attached to the inflated view before it is placed in the window; they
        // stay on those view objects.
        selectSex(customDialog, dlog);
        dlog.getWindow().setContentView(customDialog);
    }

    /**
     * 选择性别对话框
     *
     * @param customDialog
     * @param dlog
     */
    private void selectSex(View customDialog, final Dialog dlog) {
        MutilRadioGroup sexSelect;
        TextView yes_sex, no_sex;
        sexSelect = (MutilRadioGroup) customDialog.findViewById(R.id.sexSelect);
        final RadioButton girle_rb = (RadioButton) customDialog.findViewById(R.id.girle_rb);    //女
        final RadioButton boy_rb = (RadioButton) customDialog.findViewById(R.id.boy_rb);     //男
        yes_sex = (TextView) customDialog.findViewById(R.id.yes_sex);
        no_sex = (TextView) customDialog.findViewById(R.id.no_sex);

        /**
         * 性别选择事件
         */
        sexSelect.setOnCheckedChangeListener(new MutilRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MutilRadioGroup group, int checkedId) {
                // Both buttons are reset to the unselected image first, so only the checked one
                // carries the selected image.
                hideColor();
                switch (checkedId) {
                    case R.id.girle_rb:
                        girle_rb.setBackgroundResource(R.mipmap.icon_oval_s2x);
                        break;
                    case R.id.boy_rb:
                        boy_rb.setBackgroundResource(R.mipmap.icon_oval_s2x);
                        break;
                    default:
                        break;
                }
            }

            private void hideColor() {
                girle_rb.setBackgroundResource(R.mipmap.btn_zwsure2x);
                boy_rb.setBackgroundResource(R.mipmap.btn_zwsure2x);
            }
        });
        no_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlog.dismiss();
            }
        });

        /**
         * 判断性别
         */
        yes_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With neither button checked, sex_text keeps its earlier text, so the value sent
                // below comes from whatever label was shown before.
                if (girle_rb.isChecked()) {
                    sex_text.setText("女");
                } else {
                    if (boy_rb.isChecked()) {
                        sex_text.setText("男");
                    }
                }
                //提交性别确认
                String sex;
                // 男 sends "1", 女 "2" and any other label, such as 保密, "3", as setAllText reads them.
                if (sex_text.getText().toString().equals("男")) {
                    sex = "1";
                } else if (sex_text.getText().toString().equals("女")) {
                    sex = "2";
                } else {
                    sex = "3";
                }
                // The update is keyed by id alone, and the dialog closes without waiting for the
                // server.
                new updateUserInfosex(Personal_details.this).updateUserInfosex(id, sex);

                dlog.dismiss();
            }
        });
    }

    /**
     * 生日日历界面
     */
    public void Birthday() {
        // The dialog views go into fields so setOnlistener and the date callback can reach them;
        // each opening inflates a new layout and overwrites them.
        View customDialog = getLayoutInflater().inflate(R.layout.birthday, null);
        year_tv = (TextView) customDialog.findViewById(R.id.year_tv);
        mouth_tv = (TextView) customDialog.findViewById(R.id.mouth_tv);
        day_tv = (TextView) customDialog.findViewById(R.id.day_tv);
        //取得当前时间的年月日 时分秒
        Calendar calendar = Calendar.getInstance();
        //new一个Calendar实例
        mCurrYear = calendar.get(Calendar.YEAR);
        // mCurrMonth keeps the Calendar value 0 to 11; only the strings built from it add 1.
        mCurrMonth = calendar.get(Calendar.MONTH);
        mCurrDay = calendar.get(Calendar.DATE);
        year_tv.setText(mCurrYear + "");
        mouth_tv.setText((mCurrMonth + 1) + "");
        day_tv.setText(mCurrDay + "");
        quxiao_tv = (TextView) customDialog.findViewById(R.id.quxiao_tv);
        ok_tv = (TextView) customDialog.findViewById(R.id.ok_tv);

        //日历设置
        iv_left = (ImageView) customDialog.findViewById(R.id.iv_left);
        iv_right = (ImageView) customDialog.findViewById(R.id.iv_right);
        monthDateView = (MonthDateView) customDialog.findViewById(R.id.monthDateView);
        tv_date = (TextView) customDialog.findViewById(R.id.date_text);
        tv_week = (TextView) customDialog.findViewById(R.id.week_text);
        tv_today = (TextView) customDialog.findViewById(R.id.tv_today);
        //设置文字跟随变化
        monthDateView.setTextView(tv_date, tv_week);

        //设置日期点击回调
        monthDateView.setDateClick(new MonthDateView.DateClick() {
            @Override
            public void onClickOnDate() {
                // The fields are written here directly, so the OK button sees the choice even
                // before minihandler handles the message, which then writes the same values.
                nian = monthDateView.getmSelYear();
                yue = monthDateView.getmSelMonth();
                ri = monthDateView.getmSelDay();
                Message message = new Message();
                message.what = 2;
                Bundle bun = new Bundle();
                bun.putInt("nian", nian);
                bun.putInt("yue", yue);
                bun.putInt("ri", ri);
                message.setData(bun);
                minihandler.sendMessage(message);
            }
        });
        // Must follow the findViewById calls above, since it attaches listeners to iv_left,
        // iv_right and tv_today.
        setOnlistener();
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.birday);
        final Dialog dlog = builder.create();
        dlog.show();
        dlog.getWindow().setContentView(customDialog);
        //取消按钮
        quxiao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlog.dismiss();
            }
        });
        //日历界面===》确认按钮
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Numbers are joined without zero padding: 1990, 5, 7 gives "1990-5-7".
                String birthday_x = nian + "-" + yue + "-" + ri;
                // nian is 0 only while no date has been tapped, and then today's date is used.
                if (nian == 0) {
                    // Calendar.MONTH is zero-based
                    String birth = mCurrYear + "-" + (mCurrMonth + 1) + "-" + mCurrDay;
                    bridstar_text.setText(birth);
                } else {
                    bridstar_text.setText(birthday_x);
                }
                Mlog.i("bridstar_text","bridstar_id"+id);
                Mlog.i("bridstar_text","bridstar_text"+bridstar_text.getText().toString());
                // Appends the 9-character time part that setAllText strips when reading:
                // "1990-5-7" is sent as "1990-5-7 00:00:00".
                String birttt = bridstar_text.getText().toString() + " 00:00:00";
                new updateUserInfoBirthday(Personal_details.this).updateUserInfoBirthday_x(id, birttt);
                dlog.dismiss();
            }
        });
    }

    //日历设置
    private void setOnlistener() {
        //上月
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monthDateView.onLeftClick();
            }
        });
        //下月
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monthDateView.onRightClick();
            }
        });

        tv_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monthDateView.setTodayToView();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_back:
                // The slide animations replace the default close transition and must be set right
                // after finish().
                finish();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            case R.id.headImg:
                BottomFnxiang1();
                break;
            case R.id.name_lay:
                //姓名
                ToastMessage.ToastMesages(this, "姓名");
                Intent intent_name = new Intent(this, Personal_me.class);
                intent_name.putExtra("id", id);
                intent_name.putExtra("token", token);
                // Personal_me reads the key "ONE_ME"; ONE_ME selects its name fragment.
                intent_name.putExtra("ONE_ME", Personal_me.ONE_ME);
                // Personal_me receives id and token so its page can send its own requests.
                startActivityForResult(intent_name, 110);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.sex_lay:
                ToastMessage.ToastMesages(this, "性别");
                sex_SS();
                break;
            case R.id.bridstar_lay:
                //生日
                ToastMessage.ToastMesages(this, "生日");
                Birthday();
                break;
            case R.id.approve_lay:
                //身份认证
                ToastMessage.ToastMesages(this, "认证");
                Intent intentapprove = new Intent(this, Personal_me.class);
                intentapprove.putExtra("id", id);
                intentapprove.putExtra("token", token);
                // The same key "ONE_ME" is used with TWO_ME, which selects the identity card
                // fragment.
                intentapprove.putExtra("ONE_ME", Personal_me.TWO_ME);
                startActivity(intentapprove);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            default:
                break;
        }
    }

    /**
     * =============================底部弹出框============================
     */
    private void BottomFnxiang1() {
        // The dialog goes into the field dialog so the photoCe listener can dismiss it.
        View fenxiang = getLayoutInflater().inflate(R.layout.photp_xiangce, null);
        initFanxiangView(fenxiang);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(fenxiang);
        // Gravity and width are set after show() for the same reason as the content view: the
        // window's layout exists once the dialog is shown.
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager wm = this.getWindowManager();
        Display dpay = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Stretches the chooser to the full display width.
        params.width = dpay.getWidth();
        dialog.getWindow().setAttributes(params);
    }

    //  =================底部相册-相机的初始化===============
    private void initFanxiangView(View fenxiang) {
        //相机
        xiangji = (LinearLayout) fenxiang.findViewById(R.id.xiangji);
        xiangce = (LinearLayout) fenxiang.findViewById(R.id.xiangce);
        // One listener serves both rows and tells them apart by view id.
        photoCe ce = new photoCe();

        xiangji.setOnClickListener(ce);
        xiangce.setOnClickListener(ce);
    }

    /***
     * =============================底部弹出框============================
     */
    class photoCe implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The chooser closes before the camera or gallery Intent starts, whichever row was
            // tapped.
            dialog.dismiss();
            switch (v.getId()) {
                case R.id.xiangji:
                    takePhoto();
                    break;
                case R.id.xiangce:
                    // The picker returns a content Uri in the result Intent, which PhotoCe
                    // resolves to a file path.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, CAMERA_SELECT);
                    break;
                default:
                    break;
            }
        }
    }

    //  =================调用摄像头拍照===============
    private void takePhoto() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        DateFormat df = new DateFormat();
        // The name is formatted from the current time, and it is kept in the field for
        // PhotoXiangJi to use.
        name = df.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File file = new File(PATH, name);
        Uri imageUri = Uri.fromFile(file);
        // With EXTRA_OUTPUT the camera writes to this file, so the CAMERA_TAKE branch ignores the
        // returned Intent, which may hold no data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CAMERA_TAKE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Mlog.i("imagelenth","==>>>11");
        // Cancelled or failed results skip both branches.
        if (resultCode == RESULT_OK) {
            Mlog.i("imagelenth","==>>>222");
            switch (requestCode) {
                case CAMERA_TAKE:
                    PhotoXiangJi(headImg);
                    break;
                case CAMERA_SELECT:
                    PhotoCe(data, headImg);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * =============================相机拍摄============================
     */
    /**
     * 相机拍摄
     */
    public void PhotoXiangJi(CircleImageView iv) {
        Mlog.i("imagelenth","==>>>333");
        // Rebuilds the same path takePhoto gave the camera; PATH and name must be unchanged since
        // then.
        url_pathxx = PATH + "/" + name;
        String ioio = null;
        try {
            // Any exception from here through the upload setup is printed and told to the user;
            // the image is then neither shown nor uploaded.
            ioio = PictureUtil1.bitmapToPath(url_pathxx);
            Mlog.i("imagelenth","==>>>444");
            Bitmap bitmap = ImageCompression.getSmallBitmap(ioio);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Image width over screen width: a 2160-pixel-wide photo on a 1080-pixel screen gives
            // 2.0, so it is decoded again and the first bitmap recycled.
            float scale = (float) bitmap.getWidth() / (float) dm.widthPixels;
            Bitmap newBitMap = null;
            if (scale > 1) {
                newBitMap = ImageCompression.getSmallBitmap(ioio);
                bitmap.recycle();
                isBig = true;
            }
            // isBig picks the second bitmap and is cleared at once, so the next photo starts at
            // false.
            if (isBig) {
                iv.setImageBitmap(newBitMap);
                isBig = false;
            } else {
                iv.setImageBitmap(bitmap);
            }
            /**
             * =============================网络请求，提交照片===============================
             */
            submitZheng(ioio);
        } catch (Exception e) {
            ToastMessage.ToastMesages(this, "图片读取失败");
            e.printStackTrace();
        }
    }

    /**
     * 照相提交照片
     *
     * @param ioio
     */
    private void submitZheng(String ioio) {
        try {
            Mlog.i("url_img", "ioio url==>" + ioio);
            String url_img = return_Text.urlpath + "f/api/v1/appUser/headImg";
            OkHttpClientManager.postAsyn(url_img, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Mlog.i("submitZheng", "onError+getMessage==>" + e.getMessage());
                    Mlog.i("submitZheng", "onError+getLocalizedMessage==>" + e.getLocalizedMessage());
                    Mlog.i("submitZheng", "onError+request==>" + request.toString());
                }

                @Override
                public void onResponse(String response) {
                    Mlog.i("submitZheng", "onResponse+request==>" + response);
                }
            }, new File(ioio), "files", new OkHttpClientManager.Param("id", id));
        } catch (Exception e) {
            Mlog.i("submitZheng", "catch+catch==>" + e.toString());
        }
    }

    /**
     * 相册
     *
     * @param data
     */
    public void PhotoCe(Intent data, CircleImageView iv) {
        // Resolves the picked Uri to a file path through the MediaStore DATA column, decodes the
        // image for display and uploads the file from the path.
        ContentResolver resolver = getContentResolver();
        Uri imgUri = data.getData();//uri表示图片在内存卡上的地址
        String[] proj = {MediaStore.Images.Media.DATA}; //获取图片路径
        try {
        // A null cursor or a missing DATA column throws, and the catch below shows the
        // read-failure toast.
        Cursor cursor = this.managedQuery(imgUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        //获取图片路径
        url_pathxx = cursor.getString(column_index);
        //为了显示的方便，然后强制进行图片的质量压缩
            String ioio = PictureUtil1.bitmapToPath(url_pathxx);
            Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, imgUri);
            //获取屏幕大小
            DisplayMetrics dm_2 = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm_2);
            // Image width over screen width; above 1 the photo is shrunk through zoomBitmap.
            float scale_2 = (float) photo.getWidth() / (float) dm_2.widthPixels;
            Bitmap newBitMap_2 = null;
            if (scale_2 > 1) {
                // Passing width and height divided by scale_2 targets the screen width, and
                // zoomBitmap then scales a further quarter: 4320 by 3240 on a 1080-pixel screen
                // gives scale 4 and a result of about 270 by 203.
                newBitMap_2 = zoomBitmap(photo, photo.getWidth() / scale_2,
                        photo.getHeight() / scale_2);
                photo.recycle();
                isBig = true;
            }
            // Tests scale_2 again rather than isBig, and clears isBig so the next image starts at
            // false.
            if (scale_2 > 1) {
                iv.setImageBitmap(newBitMap_2);
                isBig = false;
            } else {
                iv.setImageBitmap(photo);
            }
            // Uploads the file from the path, not the bitmap shown on screen.
            submitZheng(ioio);
        } catch (Exception e) {
            ToastMessage.ToastMesages(this, "图片读取失败");
        }
    }

    /**
     * 照相头像图片
     */
    public Bitmap zoomBitmap(Bitmap bitmap, float width, float height) {
        // Scales by the ratio of target to source size and then by one quarter more: 2000 by 1000
        // with a target of 1000 by 500 gives a factor of 0.125 and 250 by 125; the true flag asks
        // for filtered scaling.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = width / w;
        float scaleHeight = height / h;
        matrix.postScale(scaleWidth / 4, scaleHeight / 4);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }

    private void cheshi() {
        // Logs id and whether token is set, printing *** in place of the token.
        Mlog.i("token", "per==id>" + id);
        Mlog.i("token", "per==token>" + (token == null ? "null" : "***"));
        Mlog.i("token", "per==================");
    }
}
