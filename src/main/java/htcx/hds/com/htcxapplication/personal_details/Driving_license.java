/*
 * A fragment for the driving licence step: it shows a notice with coloured text, lets the user
 * take or choose a licence photo, and submits it along with two earlier images. Its six string
 * values arrive in the arguments bundle and are copied into fields in onCreateView. The upload row
 * opens a bottom dialog. Its two choices start either the camera, which writes to PATH/name, or an
 * image picker. onActivityResult hands the result to NewPhoto, whose static ioio is the third
 * upload file. Submit needs all three paths non-null, then sends the user details and posts the
 * three files.
 */
package htcx.hds.com.htcxapplication.personal_details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.api_interface_message.return_Text;
import htcx.hds.com.htcxapplication.api_interface_message.updateUserInfo.setUserIdcardNum_xd;
import htcx.hds.com.htcxapplication.utils.Mlog;
import htcx.hds.com.htcxapplication.utils.OkHttpClientManager.OkHttpClientManager;
import htcx.hds.com.htcxapplication.utils.ToastMessage;
import htcx.hds.com.htcxapplication.utils.phopo_xiangji.NewPhoto;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

@SuppressLint("ValidFragment")
public class Driving_license extends Fragment {
    //驾驶证
    ImageView img_zheng_1;
    //拍照部分的变量参数
    private static final String PATH = Environment
            .getExternalStorageDirectory() + "/DCIM";
    //拍照的数据,从照相机获取
    private final static int CAMERA_TAKE = 1;
    //拍照的数据,从相册获取
    private static final int CAMERA_SELECT = 2;
    private static final int ji = 3;
    private static final int ce = 4;
    TextView wenzi_text, shangchaun_text, before_page, tijiao_gogog;
    LinearLayout car_back, ll_show, xiangji, xiangce, timu_lay;
    Dialog dialog;
    //从照相机图片的名字
    public String name;
    //是否高清图片
    private boolean isBig = false;
    //驾驶证照片的地址
    String Zhenh_ioio;
    String Fan_ioio;
    String id;
    String token;
    String Wname;
    String idcard;
    public Driving_license() {
    }

    /**
     * Stores every value in the arguments bundle instead of in fields, because the framework
     * restores arguments when it recreates the fragment through the empty constructor.
     */
    @SuppressLint("ValidFragment")
    public Driving_license(String zhenh_ioio, String fan_ioio, String id, String token, String wname, String idcard) {
        Bundle args = new Bundle();
        args.putString("Zhenh_ioio", zhenh_ioio);
        args.putString("Fan_ioio", fan_ioio);
        args.putString("id", id);
        args.putString("token", token);
        args.putString("Wname", wname);
        args.putString("idcard", idcard);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Precondition: the fragment must have been built with the six-argument constructor or
        // given arguments, since getArguments() is dereferenced with no null check.
        Zhenh_ioio = getArguments().getString("Zhenh_ioio");
        Fan_ioio = getArguments().getString("Fan_ioio");
        id = getArguments().getString("id");
        token = getArguments().getString("token");
        Wname = getArguments().getString("Wname");
        idcard = getArguments().getString("idcard");
        View view = inflater.inflate(R.layout.driving_license, container, false);
        initViewFind(view);
        //初始化数据
        initView();
        return view;
    }

    //初始化控件
    private void initViewFind(View view) {
        wenzi_text = (TextView) view.findViewById(R.id.wenzi_text);
        car_back = (LinearLayout) view.findViewById(R.id.car_back);
        img_zheng_1 = (ImageView) view.findViewById(R.id.img_zheng_1);
        shangchaun_text = (TextView) view.findViewById(R.id.shangchaun_text);
        before_page = (TextView) view.findViewById(R.id.before_page);
        tijiao_gogog = (TextView) view.findViewById(R.id.tijiao_gogog);
        onClecks os = new onClecks();
        car_back.setOnClickListener(os);
        shangchaun_text.setOnClickListener(os);
        before_page.setOnClickListener(os);
        tijiao_gogog.setOnClickListener(os);
    }

    //驾驶证的图片上传
    private void submitZheng() {
        try {
            // There are three parts, always in this order: front, back, then NewPhoto.ioio. The
            // submit button refuses while any of them is null, so none reaches new File here.
            File[] fis = new File[]{new File(Zhenh_ioio), new File(Fan_ioio), new File(NewPhoto.ioio)};
            // One form key per file, in the same order as fis; all three share the name "files",
            // so the server gets them as a repeated field.
            String[] keys = new String[]{"files", "files", "files"};
            String urls = return_Text.urlpath + "f/api/v1/appUser/IdCardUpload";
            // The post is asynchronous and both callbacks only log, so the user gets no feedback
            // from the result; the "提交" toast appears before any response arrives.
            OkHttpClientManager.postAsyn(urls, new OkHttpClientManager.ResultCallback<String>() {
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
                    }, fis,
                    keys,
                    new OkHttpClientManager.Param("id", id));
        } catch (Exception e) {
            Mlog.i("submitZheng", "catch+catch==>" + e.toString());
        }

    }

    //选择上传照片的方式
    private void BottomFnxiang1() {
        // Inflated with no parent, so root layout params in the XML are dropped; the dialog window
        // decides the size instead.
        View fenxiang = getActivity().getLayoutInflater().inflate(R.layout.photp_xiangce, null);
        initFanxiangView(fenxiang);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        dialog = builder.create();
        // show() must come first: AlertDialog builds its own content on first show, which would
        // replace a view set earlier, so setContentView runs afterwards.
        dialog.show();
        dialog.getWindow().setContentView(fenxiang);
        //Window窗口
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager wm = getActivity().getWindowManager();
        Display dpay = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width so it sits as a bottom sheet.
        params.width = dpay.getWidth();
        dialog.getWindow().setAttributes(params);
    }
    //初始化控件
    private void initFanxiangView(View fenxiang) {
        xiangji = (LinearLayout) fenxiang.findViewById(R.id.xiangji);
        xiangce = (LinearLayout) fenxiang.findViewById(R.id.xiangce);
        photoCe ce = new photoCe();
        xiangji.setOnClickListener(ce);
        xiangce.setOnClickListener(ce);
    }
    //选择照片来源的点击事件
    class photoCe implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Dismissed before branching, so the sheet closes for either choice.
            dialog.dismiss();
            switch (v.getId()) {
                case R.id.xiangji:
                    takePhoto();
                    break;
                case R.id.xiangce:
                    // 打开相册选择图片
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, CAMERA_SELECT);
                    break;
            }
        }
    }


    // 拍照
    private void takePhoto() {
        /**
         *  拍照用到的是MediaStore.ACTION_IMAGE_CAPTURE这个Action,
         *  为了获取返回的照片数据,使用startActivityForResult方法
         */
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        new DateFormat();
        // The name is built from the current time and kept in a field, because the camera result
        // intent is not used to find the file.
        name = DateFormat.format("yyyyMMdd_hhmmss",
                Calendar.getInstance(Locale.CHINA)) + ".jpg";
        // 将拍照的数据放在指定位置
        Uri imageUri = Uri.fromFile(new File(PATH, name));
        // With EXTRA_OUTPUT set, the camera app writes the full image to PATH/name.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, CAMERA_TAKE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Mlog.i("imagelenth", "==>>>11");
        // Cancelled or failed results are ignored, so NewPhoto.ioio keeps whatever value it had
        // before.
        if (resultCode == Activity.RESULT_OK) {
            Mlog.i("imagelenth", "==>>>222");
            switch (requestCode) {
                case CAMERA_TAKE:
                    //照相机获取图片
                    NewPhoto.PhotoXiangJi(isBig, PATH, name, getActivity(), img_zheng_1);
                    Mlog.i("url_pathxx", "url_pathxx==>" + NewPhoto.ioio);
                    break;
                case CAMERA_SELECT:
                    //相册获取图片
                    NewPhoto.PhotoCe(isBig, getActivity(), data, img_zheng_1);
                    Mlog.i("url_pathxx", "url_pathxx==>" + NewPhoto.ioio);
                    break;
            }
        }
    }
    //初始化数据
    private void initView() {
        // Span offsets count characters in this exact string; if the text changes they must be
        // counted again.
        SpannableStringBuilder style = new SpannableStringBuilder("注：驾龄至少6个月以上，驾照累计扣分不超过9分。请将附页取出至于正页下方拍摄，请保持证件的清晰可见。");
        int color = getResources().getColor(R.color.colorCC);
        // The end index is exclusive: 6 to 10 colours the four characters "6个月以", and 21 to 22
        // colours only the "9".
        style.setSpan(new ForegroundColorSpan(color), 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(color), 21, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wenzi_text.setText(style);
    }

    class onClecks implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.car_back:
                    // overridePendingTransition must follow finish() so that the slide applies to
                    // this exit.
                    getActivity().finish();
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    break;
                case R.id.shangchaun_text://上传照片的点击事件
                    BottomFnxiang1();
                    // The toast appears straight after the dialog opens, before any photo is
                    // chosen.
                    ToastMessage.ToastMesages(getContext(), "上传");
                    break;
                case R.id.before_page://上一页,不用提交任何东西
                    ToastMessage.ToastMesages(getContext(), "上一页");
                    // Closes the hosting activity with the default transition and sends nothing.
                    getActivity().finish();
                    break;
                case R.id.tijiao_gogog://提交
                    Mlog.i("url_pathxx", "Zhenh_ioio==>" + Zhenh_ioio);
                    Mlog.i("url_pathxx", "Fan_ioio==>" + Fan_ioio);
                    Mlog.i("url_pathxx", "NewPhoto.ioio==>" + NewPhoto.ioio);
                    Mlog.i("url_pathxx", "id==>" + id);
                    // All three image paths are required; the check stops at the first null and
                    // only toasts.
                    if (Zhenh_ioio == null || Fan_ioio == null || NewPhoto.ioio == null) {
                        ToastMessage.ToastMesages(getContext(), "请上传驾驶证图片");
                        break;
                    }
                    // Sends id, idcard and Wname from the arguments first, then starts the file
                    // upload; only the upload's outcome is logged here.
                    new setUserIdcardNum_xd(getContext()).setUserIdcardNum_xa(id, idcard, Wname);
                    submitZheng();
                    ToastMessage.ToastMesages(getContext(), "提交");
                    break;
            }
        }
    }
}
