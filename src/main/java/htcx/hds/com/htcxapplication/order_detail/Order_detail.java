/*
 * Shows an order's detail screen: a Baidu MapView above a bottom panel that a CheckBox expands and
 * collapses. onCreate hides the action bar, sets the layout and looks up all views in initView.
 * Checking the box shows the extra panel and swaps the arrow and background images, and unchecking
 * reverses all three. The map's lifecycle follows the activity, because onResume, onPause and
 * onDestroy each pass the call on to the MapView. The back row closes the screen with a slide
 * animation.
 */
package htcx.hds.com.htcxapplication.order_detail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Mlog;

public class Order_detail extends AppCompatActivity implements View.OnClickListener{
    LinearLayout car_back,xiamianbeijing_lay;
    private MapView order_detail_map;
    LinearLayout  xianshilay,check_lay;
    CheckBox xiamian_img;
    TextView money_,chepaihao,tiem_xiam,xiaxia_money,xia_sheng_money,xia_sheng_you_money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the activity's theme must supply an action bar, since
        // getSupportActionBar() returns null when there is none.
        getSupportActionBar().hide();
        setContentView(R.layout.order_detail);
        //找到控件
        initView();
    }


    private void initView() {
        car_back= (LinearLayout) findViewById(R.id.car_back);
        //地图
        order_detail_map = (MapView) findViewById(R.id.order_detail_map);
        //下面的背景
        xiamianbeijing_lay= (LinearLayout) findViewById(R.id.xiamianbeijing_lay);
        //下面弹出的控件
        xianshilay= (LinearLayout) findViewById(R.id.xianshilay);


        money_= (TextView) findViewById(R.id.money_);
        chepaihao= (TextView) findViewById(R.id.chepaihao);
        tiem_xiam= (TextView) findViewById(R.id.tiem_xiam);
        xiaxia_money= (TextView) findViewById(R.id.xiaxia_money);
        xia_sheng_money= (TextView) findViewById(R.id.xia_sheng_money);
        xia_sheng_you_money= (TextView) findViewById(R.id.xia_sheng_you_money);
        check_lay= (LinearLayout) findViewById(R.id.check_lay);
        //下面的CheckBox
        xiamian_img= (CheckBox) findViewById(R.id.xiamian_img);
        // Logs the state from the layout before the listener is attached, so the listener never
        // runs for this initial state and the panel's starting visibility comes from the XML.
        Mlog.i("checkbox","==>"+xiamian_img.isChecked());
        xiamian_img.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means expanded: down arrow, the larger background and a visible panel;
                // unchecked uses GONE so the collapsed panel takes no space.
                if(isChecked){
                    xiamian_img.setBackgroundResource(R.mipmap.btn_down2x);
                    xiamianbeijing_lay.setBackgroundResource(R.mipmap.big_combined_shape2x);
                    xianshilay.setVisibility(View.VISIBLE);
                    Mlog.i("checkbox","==>1");
                }else{
                    xiamian_img.setBackgroundResource(R.mipmap.btn_xxup2x);
                    xiamianbeijing_lay.setBackgroundResource(R.mipmap.combined_shape2x);
                    xianshilay.setVisibility(View.GONE);
                    Mlog.i("checkbox","==>2");
                }
            }
        });
            // Only the back row uses this activity as its click listener, so onClick needs just
            // one case.
            car_back.setOnClickListener(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView holds native map resources and must receive the host's lifecycle calls, each
        // made here after the matching super call.
        order_detail_map.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        order_detail_map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        order_detail_map.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.car_back:
                finish();
                // Called right after finish() so the slide-out animation applies to this closing
                // transition.
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
        }
    }
}
