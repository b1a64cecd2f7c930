/*
 * Lets the user pick a return address on a two-pane screen. onCreate reads the id, token and city
 * name from the starting Intent. It then fills the lift_lay and right_lay containers with a Lift2
 * fragment, which is given the city name and miniHandler, and an empty Right2. When a message with
 * what equal to 1 arrives on miniHandler, its code and text replace the right pane with a new
 * Right2 built from them. The back row closes the screen with a slide animation.
 */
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

public class Select_adress2 extends AppCompatActivity implements View.OnClickListener {

    LinearLayout car_back;
    LinearLayout lift_lay;
    LinearLayout right_lay;

    String id;
    String token;
    String cityname;

    String text;
    String code = "";
    FragmentManager FM;
    FragmentTransaction transaction;
    Lift2 lift2;
    Right2 right2;
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main2);
        // This must run before Lift2 is built, because cityname goes to its constructor; if it ran
        // later, the fragment would get null.
        getTokenID();
        //添加fragment
        FM = getSupportFragmentManager();
        transaction = FM.beginTransaction();
        // Lift2 gets miniHandler so it can post a selection back here, which swaps out the
        // right-hand fragment; once recreated, these replace the fragments Android restores.
        lift2 = new Lift2(miniHandler,cityname);
        transaction.replace(R.id.lift_lay,lift2);

        right2 = new Right2();
        transaction.replace(R.id.right_lay,right2);

        transaction.commit();
        initView();
    }

    private void getTokenID() {
        Intent intent = getIntent();
        id= intent.getStringExtra("id");
        token = intent.getStringExtra("token");
         cityname = intent.getStringExtra("cityname");
    }

    Handler miniHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any other what value are ignored, and the right pane stays as it is.
            if (msg.what==1) {
                code = msg.getData().getString("code");
                text = msg.getData().getString("text");
                FM = getSupportFragmentManager();
                // A new transaction is begun each time because a FragmentTransaction can be
                // committed only once; reusing the one from onCreate would throw.
                transaction = FM.beginTransaction();
                right2 = new Right2(text, code);
                transaction.replace(R.id.right_lay, right2);
                transaction.commit();
            }
        };
    };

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
        switch (v.getId()){

            case R.id.car_back:
                this.finish();
                // This is called right after finish so that closing uses the slide-out animation
                // instead of the default one.
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;

        }
    }
}
