package htcx.hds.com.htcxapplication.select_site;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import htcx.hds.com.htcxapplication.R;

public class Select_adress extends AppCompatActivity implements View.OnClickListener {
    LinearLayout car_back, lift_lay, right_lay;
    Lift lift;
    Right right;
    FragmentManager FM;
    FragmentTransaction transaction;
    String code;
    String id, token,cityname;
    // Receives the code and text picked in the left list and shows the matching right list
    Handler mimiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each pick builds a new Right from the picked text and code and replaces whatever
            // sits in right_lay; the code is also kept in the field.
            if (msg.what == 1) {
                code = msg.getData().getString("code");
                String text = msg.getData().getString("text");
                FM = getSupportFragmentManager();
                transaction = FM.beginTransaction();
                right = new Right(text, code);
                transaction.replace(R.id.right_lay, right);
                transaction.commit();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main2);
        // Must run before the Lift is built, because the Lift takes cityname from the intent read
        // here.
        getTokenID();

        FM = getSupportFragmentManager();
        transaction = FM.beginTransaction();
        // The screen starts with the area list on the left, wired to the handler above, and a
        // Right with no text or code on the right; once recreated, these replace the fragments
        // that Android restores, which have no handler.
        lift = new Lift(mimiHandler, cityname);
        transaction.replace(R.id.lift_lay, lift);
        right = new Right();
        transaction.replace(R.id.right_lay, right);
        transaction.commit();
        initView();
    }

    /**
     * Reads id, token and cityname from the launching intent; a missing extra gives null.
     */
    private void getTokenID() {
        Intent it = getIntent();//获取传递来的用户信息
        id = it.getStringExtra("id");
        token = it.getStringExtra("token");
        cityname=it.getStringExtra("cityname");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initView() {
        car_back = (LinearLayout) findViewById(R.id.car_back);
        lift_lay = (LinearLayout) findViewById(R.id.lift_lay);
        right_lay = (LinearLayout) findViewById(R.id.right_lay);
        car_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_back:
                finish();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
        }
    }

}
