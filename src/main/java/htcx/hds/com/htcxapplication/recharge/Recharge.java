/*
 * Screen for choosing a top-up amount and a payment method. Two MutilRadioGroup listeners restyle
 * the buttons on every change. The amount group first resets all four amount buttons to the grey
 * background with black text, then paints the checked one with the selected panel and white text.
 * The payment group first resets both method backgrounds, then marks the checked one. kk logs the
 * four amount states at start and after each amount change. Back finishes with a slide animation,
 * and the submit text only shows a toast.
 */
package htcx.hds.com.htcxapplication.recharge;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Mlog;
import htcx.hds.com.htcxapplication.utils.ToastMessage;
import htcx.hds.com.htcxapplication.utils.customradiogoup.MutilRadioGroup;

public class Recharge extends AppCompatActivity implements View.OnClickListener {

    LinearLayout car_back;
    /**
     * rechare_group holds the four amount buttons and zhifu_group the two payment buttons; each
     * group's listener switches on these buttons' view ids.
     */
    MutilRadioGroup rechare_group, zhifu_group;
    RadioButton rechare_100, rechare_50, rechare_20, rechare_10, weixin_buttn, zhifubao_buttn;
    TextView baozhengjin_gogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_recharge);
        // initview must run before kk, because kk reads the radio buttons that initview looks up.
        initview();
    
        kk();//打印选择状态
    }
    
    public void kk()
    {
        
        // Only the four amount buttons are logged here; the payment buttons are logged in their
        // own listener.
        Mlog.i("recharge","rechare_100==>"+rechare_100.isChecked());
        Mlog.i("recharge","rechare_50==>"+rechare_50.isChecked());
        Mlog.i("recharge","rechare_20==>"+rechare_20.isChecked());
        Mlog.i("recharge","rechare_10==>"+rechare_10.isChecked());
        Mlog.i("recharge", "============================================");
    }
    
    private void initview() {
        car_back = (LinearLayout) findViewById(R.id.car_back);
        rechare_group = (MutilRadioGroup) findViewById(R.id.rechare_group);
        zhifu_group = (MutilRadioGroup) findViewById(R.id.zhifu_group);
        rechare_100 = (RadioButton) findViewById(R.id.rechare_100);
        rechare_50 = (RadioButton) findViewById(R.id.rechare_50);
        rechare_20 = (RadioButton) findViewById(R.id.rechare_20);
        rechare_10 = (RadioButton) findViewById(R.id.rechare_10);
        weixin_buttn = (RadioButton) findViewById(R.id.weixin_buttn);
        zhifubao_buttn = (RadioButton) findViewById(R.id.zhifubao_buttn);
        baozhengjin_gogo = (TextView) findViewById(R.id.baozhengjin_gogo);
        // car_back and baozhengjin_gogo both go to this activity's onClick, which tells them apart
        // by view id.
        car_back.setOnClickListener(this);
        
        //监听器
        rechare_group.setOnCheckedChangeListener(new MutilRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MutilRadioGroup group, int checkedId) {
                // Resetting every amount button before painting one leaves at most one
                // highlighted. Moving from 50 to 20 turns 50 back to grey with black text, then
                // paints 20 white on the selected panel.
                setImgHUI();//重置背景色
                // An id outside the four cases leaves all four buttons in the reset style and logs
                // nothing.
                switch (checkedId) {
                    case R.id.rechare_100:
                        rechare_100.setBackgroundResource(R.mipmap.tab_panel_s2x);
                        rechare_100.setTextColor(Color.WHITE);
                        kk();
                        break;
                    case R.id.rechare_50:
                        rechare_50.setBackgroundResource(R.mipmap.tab_panel_s2x);
                        rechare_50.setTextColor(Color.WHITE);
                        kk();
                        break;
                    case R.id.rechare_20:
                        rechare_20.setBackgroundResource(R.mipmap.tab_panel_s2x);
                        rechare_20.setTextColor(Color.WHITE);
                        kk();
                        break;
                    case R.id.rechare_10:
                        rechare_10.setBackgroundResource(R.mipmap.tab_panel_s2x);
                        rechare_10.setTextColor(Color.WHITE);
                        kk();
                        break;
                }
            }
        });
        zhifu_group.setOnCheckedChangeListener(new MutilRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MutilRadioGroup group, int checkedId) {
                // Same reset-then-mark order as the amount group, so only the chosen method keeps
                // the selected background; the text colour of these buttons is never changed.
                change_Img();
                switch (checkedId) {
                    case R.id.weixin_buttn:
                        weixin_buttn.setBackgroundResource(R.mipmap.btn_sure_s2x);
                        // Both states are logged after the switch so the pair can be compared; the
                        // same two lines repeat in the other case.
                        Mlog.i("recharge","weixin_buttn==>"+weixin_buttn.isChecked());
                        Mlog.i("recharge","zhifu_group==>"+zhifubao_buttn.isChecked());
                        break;
                    case R.id.zhifubao_buttn:
                        zhifubao_buttn.setBackgroundResource(R.mipmap.btn_sure_s2x);
                        Mlog.i("recharge","weixin_buttn==>"+weixin_buttn.isChecked());
                        Mlog.i("recharge","zhifu_group==>"+zhifubao_buttn.isChecked());
                        break;
                }
            }
        });
        baozhengjin_gogo.setOnClickListener(this);
    }
    //改变微信和支付宝的背景圆
    private void change_Img() {
        weixin_buttn.setBackgroundResource(R.mipmap.btn_zwsure2x);
        zhifubao_buttn.setBackgroundResource(R.mipmap.btn_zwsure2x);
    }
    //设置Rechare的背景色
    public void setImgHUI(){
        rechare_100.setBackgroundResource(R.mipmap.tab_panel2huix);
        rechare_100.setTextColor(Color.BLACK);
        rechare_50.setBackgroundResource(R.mipmap.tab_panel2huix);
        rechare_50.setTextColor(Color.BLACK);
        rechare_20.setBackgroundResource(R.mipmap.tab_panel2huix);
        rechare_20.setTextColor(Color.BLACK);
        rechare_10.setBackgroundResource(R.mipmap.tab_panel2huix);
        rechare_10.setTextColor(Color.BLACK);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.car_back:
                finish();
                overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
                break;
            case R.id.baozhengjin_gogo:
                // Submitting reads neither the chosen amount nor the method; it only shows a
                // toast.
                ToastMessage.ToastMesages(this,"提交保证金");
                break;
        }
    }
}
