/*
 * Shows one profile sub-page in personal_lay, chosen by the int extra "ONE_ME": 1 the name page, 2
 * the identity card page, 3 the driving license page. The values read from the Intent are passed
 * to the chosen fragment's constructor. selectFragment hides every fragment already made, then
 * adds or shows the chosen one in a single transaction.
 */
package htcx.hds.com.htcxapplication.personal_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import htcx.hds.com.htcxapplication.R;

public class Personal_me extends AppCompatActivity {
    LinearLayout personal_lay;
    /**
     * selectFragment handles only ONE_ME, TWO_ME and THREE_ME; other values add no fragment.
     */
    public static final int ONE_ME = 1;
    public static final int TWO_ME = 2;
    public static final int THREE_ME = 3;
    public static final int FORE_ME = 4;
    public static final int FIVE_ME = 5;
    public static final int SIX_ME = 6;
    public static final int SEVEN_ME = 7;
    //Fragment声明
    FragmentManager fragmentManager;
    FragmentTransaction transaction;
    Identity_Card identity_card;
    Driving_license driving_license;
    Personal_name personal_name;
    String id, token,Wname,Zhenh_ioio,Fan_ioio,idcard;
    /**
     * Defaults to 0 when the extra is absent, which falls to the default case and leaves the
     * container empty.
     */
    int path = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_personal_me);
        initView();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        token = intent.getStringExtra("token");
        Wname=intent.getStringExtra("Wname");
        idcard=intent.getStringExtra("idcard");
        path = intent.getIntExtra("ONE_ME", 0);
        Zhenh_ioio = intent.getStringExtra("Zhenh_ioio");
        Fan_ioio = intent.getStringExtra("Fan_ioio");
        fragmentManager = getSupportFragmentManager();
        // Once recreated, the page that Android restores is shown instead.
        if (savedInstanceState == null) {
            selectFragment(path);
        }
    }


    private void initView() {
        personal_lay = (LinearLayout) findViewById(R.id.personal_lay);

    }

    /**
     * Fragments are made on first request and kept in fields; later calls show the kept instance
     * instead of adding another.
     */
    private void selectFragment(int path) {
        transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (path) {
            case ONE_ME:
                if (personal_name == null) {
                    personal_name = new Personal_name(id, token);
                    transaction.add(R.id.personal_lay, personal_name);
                } else {
                    transaction.show(personal_name);
                }
                break;
            case TWO_ME:
                if (identity_card == null) {
                    identity_card = new Identity_Card(id, token);
                    transaction.add(R.id.personal_lay, identity_card);
                } else {
                    transaction.show(identity_card);
                }
                break;
            case THREE_ME:
                if (driving_license == null) {
                    // Only this page gets the image paths, name and card number from the Intent;
                    // they may be null if those extras were not sent.
                    driving_license = new Driving_license(Zhenh_ioio,Fan_ioio,id,token,Wname,idcard);
                    transaction.add(R.id.personal_lay, driving_license);
                } else {
                    transaction.show(driving_license);
                }
                break;
            default:
                break;
        }
        // commit() schedules the transaction, so the fragment appears after this method returns.
        transaction.commit();
    }

    //隐藏Fragment
    private void hideFragment(FragmentTransaction transaction) {
        if (identity_card != null) {
            transaction.hide(identity_card);
        }
        if (driving_license != null) {
            transaction.hide(driving_license);
        }
        if (personal_name != null) {
            transaction.hide(personal_name);
        }
    }


}
