/*
 * Shows the car-use form for a booking. It reads the user id, token, city name and coordinates
 * from the starting Intent. It asks the server for the site nearest those coordinates and writes
 * the first result into the pickup address. Tapping the pickup or return address row opens
 * Select_adress or Select_adress2 for a result, and onActivityResult copies the chosen text back
 * into the matching field by request code. The time, rules and order rows only show a toast, and
 * the change-car row opens Select_car.
 */
package htcx.hds.com.htcxapplication.usecar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.api_interface.INearesSite;
import htcx.hds.com.htcxapplication.api_interface_message.caradress.getNearstSite_xc;
import htcx.hds.com.htcxapplication.bean.NearesSite;
import htcx.hds.com.htcxapplication.select_site.Select_adress;
import htcx.hds.com.htcxapplication.select_site.Select_adress2;
import htcx.hds.com.htcxapplication.utils.Mlog;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

/**
 * 用车页面
 */

public class UseCar extends AppCompatActivity implements View.OnClickListener {

    LinearLayout car_back, gui_car_time_lay, qu_car_time_lay, gui_car_adress_lay,
            qu_car_ardress_lay, guize_lay;
    TextView dingdan_gogogo;
    TextView huance;//更换车辆
    TextView usecar_money;//花费金额
    TextView gui_time;//还车时间
    TextView gui_adress;//还车地址
    TextView qu_time;//取车时间
    TextView qu_adress;//取车地址

    /**
     * Longitude and latitude of the user, filled from the Intent; both stay 0.0 when the extras
     * are absent, and the site lookup then uses 0,0.
     */
    double lonjing,latiwei;



    @Override
    protected void onStart() {
        super.onStart();
    }

    String id;
    String token;
    String cityname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_use_car);
        // The order matters: getTokenID supplies the coordinates that setNearsSites uses, and
        // initView must find qu_adress before the lookup's callback writes into it.
        getTokenID();
        initView();
        setNearsSites();
        Mlog.i("getmeJW","lonjing=="+lonjing);
        Mlog.i("getmeJW","latiwei=="+latiwei);

    }

    private void setNearsSites() {
        getNearstSite_xc sites=new getNearstSite_xc(UseCar.this);
        // Latitude is passed first, then longitude.
        sites.getNearstSite(latiwei, lonjing, new INearesSite() {
            @Override
            public void iNearesSite(NearesSite nearesSite) {
                // Only the first site in the list is used; a null or empty list leaves the pickup
                // address as the layout set it.
                if (nearesSite.getContent()!=null && !nearesSite.getContent().isEmpty()){
                   String name= nearesSite.getContent().get(0).getName();
                    // City and site name are joined with no separator, so a city A and a site B
                    // show as AB.
                    qu_adress.setText(cityname+name);
                }

            }
        });
    }

    //接收从前一个界面传过来的参数
    private void getTokenID() {
        Intent intent=getIntent();
            id=intent.getStringExtra("id");
            lonjing=intent.getDoubleExtra("lonjing",0);
            latiwei=intent.getDoubleExtra("latiwei",0);
            token=intent.getStringExtra("token");
            cityname=intent.getStringExtra("cityname");
    }

    //初始化控件
    private void initView() {
        car_back = (LinearLayout) findViewById(R.id.car_back);
        dingdan_gogogo = (TextView) findViewById(R.id.dingdan_gogogo);

        usecar_money = (TextView) findViewById(R.id.usecar_money);

        gui_car_time_lay = (LinearLayout) findViewById(R.id.gui_car_time_lay);
        gui_time = (TextView) findViewById(R.id.gui_time);

        qu_car_time_lay = (LinearLayout) findViewById(R.id.qu_car_time_lay);
        qu_time = (TextView) findViewById(R.id.qu_time);

        gui_car_adress_lay = (LinearLayout) findViewById(R.id.gui_car_adress_lay);
        gui_adress = (TextView) findViewById(R.id.gui_adress);

        qu_car_ardress_lay = (LinearLayout) findViewById(R.id.qu_car_ardress_lay);
        qu_adress = (TextView) findViewById(R.id.qu_adress);

        guize_lay = (LinearLayout) findViewById(R.id.guize_lay);

        huance = (TextView) findViewById(R.id.huance);
        car_back.setOnClickListener(this);
        qu_car_time_lay.setOnClickListener(this);
        gui_car_time_lay.setOnClickListener(this);
        guize_lay.setOnClickListener(this);
        qu_car_ardress_lay.setOnClickListener(this);
        gui_car_adress_lay.setOnClickListener(this);
        huance.setOnClickListener(this);
        dingdan_gogogo.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_back:
                this.finish();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
            case R.id.guize_lay:
                ToastMessage.ToastMesages(UseCar.this, "付费规则");
                break;
            case R.id.dingdan_gogogo:
                ToastMessage.ToastMesages(UseCar.this, "无");
                break;
            case R.id.qu_car_ardress_lay:

                // Request code 90 ties this picker's result to qu_adress in onActivityResult. The
                // id, city and token go along under the same keys this screen read them from.
                Intent quCar=new Intent(UseCar.this,Select_adress.class);
                quCar.putExtra("id",id);
                quCar.putExtra("cityname",cityname);
                quCar.putExtra("token",token);
                startActivityForResult(quCar, 90);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.gui_car_adress_lay:
                // Request code 80 sends the result to gui_adress; unlike the pickup picker, this
                // one opens with the default transition.
                Intent huan_car=new Intent(UseCar.this, Select_adress2.class);
                huan_car.putExtra("id",id);
                huan_car.putExtra("cityname",cityname);
                huan_car.putExtra("token",token);
                startActivityForResult(huan_car, 80);
                ToastMessage.ToastMesages(UseCar.this, "还车地址");
                break;
            case R.id.qu_car_time_lay:
                ToastMessage.ToastMesages(UseCar.this, "取车时间");
                break;
            case R.id.gui_car_time_lay:
                ToastMessage.ToastMesages(UseCar.this, "还车时间");
                break;
            case R.id.huance:
                // This is started without asking for a result, so nothing chosen there comes back
                // to this screen.
                startActivity(new Intent(UseCar.this, Select_car.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that finishes without calling setResult, such as Select_adress2's back row,
        // delivers null data, so both fields keep their text; resultCode is not checked.
        if (data !=null){
            // Each request code reads its own extra key: fang80 for the return address and qu90
            // for the pickup address.
            switch (requestCode) {
                case 80:
                    gui_adress.setText(data.getStringExtra("fang80"));
                    break;
                case 90:
                    qu_adress.setText(data.getStringExtra("qu90"));
                    break;
            }
        }
    }
}
