/*
 * Runs the phone-number login screen. Text watchers on the phone and code fields switch the
 * get-code and submit buttons on or off. On every change they also install new click listeners
 * that capture the current values. The get-code listener asks the server for an SMS code. The
 * submit listener sends the phone and code to get_Login, and its callback starts MainActivity with
 * the returned token and id and closes this screen. Two presses of back within 800 ms end the
 * whole process.
 */
package htcx.hds.com.htcxapplication.signin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.api_interface.ILogin;
import htcx.hds.com.htcxapplication.api_interface.IgetSMSCode;
import htcx.hds.com.htcxapplication.api_interface_message.getSMSCode_Login.getSMSCode_photo;
import htcx.hds.com.htcxapplication.api_interface_message.getSMSCode_Login.get_Login;
import htcx.hds.com.htcxapplication.bean.Login;
import htcx.hds.com.htcxapplication.bean.getSMSCode;
import htcx.hds.com.htcxapplication.home.MainActivity;
import htcx.hds.com.htcxapplication.utils.Mlog;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

/**
 * 登陆页面
 */

public class SigninHT extends AppCompatActivity implements View.OnClickListener {

    TextView Htgogogo, getYzm;
    EditText photo_et, yzm_et;
    CheckBox yitongyi;
    LinearLayout car_back;

    /**
     * Both watchers share these fields and rewrite them on every edit; the click listeners don't
     * read them but use copies passed in when they were installed.
     */
    String phone;
    String yzm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_signin_ht);
        initView();
        // The check only shows a warning; the screen still opens and requests are still attempted
        // while offline.
        if (!isNetworkAvailable(SigninHT.this)) {
            ToastMessage.ToastMesages(SigninHT.this, "请链接网络");
        }
        // This needs initView first, because the watchers are attached to the views it looks up.
        isBule();

    }



    //判断是否不为空
    private void isBule() {
        photo_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                phone = photo_et.getText().toString().trim();
                // With an empty phone field the listener is removed, so taps on getYzm do nothing
                // until text is typed again.
                if (phone.equals("")) {
                    getYzm.setBackgroundResource(R.mipmap.btn_ver2x);
                    getYzm.setOnClickListener(null);
                } else {
                    getYzm.setBackgroundResource(R.mipmap.btn_ver_s2x);
                    getYzm.setTextColor(Color.WHITE);
                    // Every non-empty edit replaces the listener with a new one holding the phone
                    // as it now reads. Typing 13800138000 one digit at a time installs eleven
                    // listeners, and only the last one holds the full number.
                    getSMScode_p(getYzm, phone);
                }
            }
        });

        TextWatcher bothFilled = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are re-read here because this watcher runs on edits of either one.
                // The submit button is enabled only when both are non-empty, and goHome captures
                // the values as they are at this edit.
                phone = photo_et.getText().toString().trim();
                yzm = yzm_et.getText().toString().trim();
                if (phone.equals("") || yzm.equals("")) {
                    Htgogogo.setBackgroundResource(R.mipmap.btn_submit2x);
                    Htgogogo.setOnClickListener(null);
                } else {
                    Htgogogo.setBackgroundResource(R.mipmap.btn_submit_s2x);
                    Htgogogo.setTextColor(Color.WHITE);
                    goHome(phone, yzm);
                }
            }
        };
        // The same watcher instance goes on both fields, and photo_et gets it after its first
        // watcher. So on a phone edit the get-code button is updated before the submit button.
        yzm_et.addTextChangedListener(bothFilled);
        photo_et.addTextChangedListener(bothFilled);

    }

    //获取验证码
    private void getSMScode_p(TextView getYzm, final String phone) {
        getYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the length is checked: exactly 11 characters passes, while 10 or 12 shows
                // the error toast and sends no request.
                if (phone.length() != 11) {
                    ToastMessage.ToastMesages(SigninHT.this, "请输入正确的手机号");
                } else {
                    ToastMessage.ToastMesages(SigninHT.this, "获得验证码");
                    Mlog.i("getSMSCode","getSMSCode==>"+phone);
                    getSMSCode_photo get = new getSMSCode_photo(SigninHT.this);
                    get.getSMSCode_p(phone, new IgetSMSCode() {
                        @Override
                        public void igetSMSCode(getSMSCode getSMSCode) {
                            // The server's message is shown as it is; this callback does not check
                            // it for success.
                            ToastMessage.ToastMesages(SigninHT.this, getSMSCode.getMessage());
                        }
                    });
                }
            }
        });
    }

    //验证登陆
    private void goHome(final String phone, final String yzm) {
        Htgogogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phone.length() != 11) {
                    ToastMessage.ToastMesages(SigninHT.this, "请输入正确的手机号");
                } else{
                    if (yzm != null) {
                        get_Login login = new get_Login(SigninHT.this);
                        login.getLogin(phone, yzm, new ILogin() {
                            @Override
                            public void iLogin(Login login) {
                               // The token and id are taken from the response content and passed
                               // to MainActivity as extras named token and id.
                               final String Token = login.getContent().getToken();
                               final String id=login.getContent().getId();

                               Intent goMain=new Intent(SigninHT.this, MainActivity.class);

                                goMain.putExtra("token",Token);
                                goMain.putExtra("id",id);
                                Mlog.i("token", "signinHT==id>" + id);
                                Mlog.i("token", "signinHT==================");
                                startActivity(goMain);
                                    // Finishing removes the login screen from the back stack, so
                                    // pressing back in MainActivity does not return here.
                                    finish();
                            }
                        });
                    } else {
                        ToastMessage.ToastMesages(SigninHT.this, "请输入验证码");

                    }
                } } });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //初始化相关控件
    private void initView() {
        yitongyi = (CheckBox) findViewById(R.id.yitongyi);
        photo_et = (EditText) findViewById(R.id.photo_et);
        yzm_et = (EditText) findViewById(R.id.yzm_et);
        getYzm = (TextView) findViewById(R.id.getYzm);
        Htgogogo = (TextView) findViewById(R.id.Htgogogo);
        car_back = (LinearLayout) findViewById(R.id.car_back);
        // This first listener is the activity itself, and onClick has no case for Htgogogo. Taps
        // do nothing until the bothFilled watcher installs goHome's listener.
        Htgogogo.setOnClickListener(this);
        car_back.setOnClickListener(this);
    }

    /**
     * 当前手机是否联网
     *
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns true as soon as any network reports CONNECTED. It returns false when the system
        // service or its network list is null, or when no network is connected.
        ConnectivityManager mgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr != null) {
            NetworkInfo[] info = mgr.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 连续按两次退出程序
     */
    long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Take presses at 10000 and 10500 ms. The first is more than 800 after 0, so it shows
            // the toast and stores 10000. The second is 500 apart, so System.exit(0) ends the
            // process. A press at 11000 instead would be 1000 apart and would just show the toast
            // again.
            if (secondTime - firstTime > 800) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                System.exit(0);
            }
        }
        // Keys other than back fall through to the default handling.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Only car_back is handled, and its finish closes the screen without the press-twice check
        // used for the back key.
        switch (v.getId()) {

            case R.id.car_back:
                this.finish();
                break;

        }
    }
}
