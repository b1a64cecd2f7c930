/*
 * Hosts the user-guide pages as fragments in one container, picking the page from an integer in
 * the launching Intent under the key "user_01". onCreate reads that number and, on a fresh start
 * only, calls selectPage. selectPage opens one transaction, hides the pages already created
 * through fragmentHide, adds or shows the chosen page, and commits. Each page fragment is kept in
 * its own field, so a later selection can show it again instead of adding a second copy.
 */
package htcx.hds.com.htcxapplication.user_guide;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import htcx.hds.com.htcxapplication.R;

public class Sser_guide extends AppCompatActivity {

    /**
     * These are the page numbers sent as the "user_01" extra. Values 1 to 7 each have a case in
     * selectPage, where 1 is the guide index.
     */
    public static final int user_01 = 1;
    public static final int user_02 = 2;
    public static final int user_03 = 3;
    public static final int user_04 = 4;
    public static final int user_05 = 5;
    public static final int user_06 = 6;
    public static final int user_07 = 7;
    public static final int user_08 = 8;

    FragmentManager fm;
    FragmentTransaction transaction;

    Car_and_clearing car_and_clearing;
    User_guide user_guide;
    Emergency_service emergency_service;
    Else_rest else_rest;
    Insurance_service insurance_service;
    Report_a_problem report_a_problem;
    Reservation_and_car reservation_and_car;

    LinearLayout  user_guide_lay;
    /**
     * Holds the page number read from the launch Intent; it stays 0 when the extra is absent.
     */
    int path = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_sser_guide);
        initView();
        // A missing extra yields 0, which matches no case, so an empty transaction is committed
        // and the container stays blank. For example, User_guide sends 5 here to open the report
        // page.
        path = getIntent().getIntExtra("user_01",0);
        fm = getSupportFragmentManager();
        // Once recreated, the page that Android restores is shown instead.
        if (savedInstanceState == null) {
            selectPage(path);
        }
    }

    /**
     * selectPage is called only from onCreate in this class, so on each instance the page fields
     * are still null and the add branch runs. The show branches would take effect only if the same
     * instance selected again.
     */
    private void selectPage(int path) {
        transaction = fm.beginTransaction();
        // Pages that already exist are hidden in the same transaction, so their visibility changes
        // together with the new page when the transaction commits.
        fragmentHide(transaction);
        switch(path)
        {
            case user_01:
                // A null field means the page has not been added on this instance yet. The page is
                // added to the user_guide_lay container, which must exist in activity_sser_guide.
                if(user_guide == null)
                {
                    user_guide = new User_guide();
                    transaction.add(R.id.user_guide_lay,user_guide);
                }else
                {
                    transaction.show(user_guide);
                }
                break;
            case user_02:
                if(reservation_and_car == null)
                {
                    reservation_and_car = new Reservation_and_car();
                    transaction.add(R.id.user_guide_lay,reservation_and_car);
                }else
                {
                    transaction.show(reservation_and_car);
                }
                break;
            case user_03:
                if(car_and_clearing == null)
                {
                    car_and_clearing = new Car_and_clearing();
                    transaction.add(R.id.user_guide_lay,car_and_clearing);
                }else
                {
                    transaction.show(car_and_clearing);
                }
                break;
            case user_04:
                if(insurance_service == null)
                {
                    insurance_service = new Insurance_service();
                    transaction.add(R.id.user_guide_lay,insurance_service);
                }else
                {
                    transaction.show(insurance_service);
                }
                break;
            case user_05:
                if(report_a_problem == null)
                {
                    report_a_problem = new Report_a_problem();
                    transaction.add(R.id.user_guide_lay,report_a_problem);
                }else
                {
                    transaction.show(report_a_problem);
                }
                break;
            case user_06:
                if(emergency_service == null)
                {
                    emergency_service = new Emergency_service();
                    transaction.add(R.id.user_guide_lay,emergency_service);
                }else
                {
                    transaction.show(emergency_service);
                }
                break;
            case user_07:
                if(else_rest == null)
                {
                    else_rest = new Else_rest();
                    transaction.add(R.id.user_guide_lay,else_rest);
                }else
                {
                    transaction.show(else_rest);
                }
                break;
        }
        // commit schedules the transaction, so the fragment's view appears once the main thread
        // runs it, not when this call returns.
        transaction.commit();
    }

    /**
     * Each page is hidden only if its field is set, since hide works on a fragment the manager
     * already holds.
     */
    private void fragmentHide(FragmentTransaction transaction) {
        if(user_guide != null)
        {
            transaction.hide(user_guide);
        }
        if(reservation_and_car != null)
        {
            transaction.hide(reservation_and_car);
        }
        if(report_a_problem != null)
        {
            transaction.hide(report_a_problem);
        }
        if(car_and_clearing != null)
        {
            transaction.hide(car_and_clearing);
        }
        if(emergency_service != null)
        {
            transaction.hide(emergency_service);
        }
        if(else_rest != null)
        {
            transaction.hide(else_rest);
        }
    }

    /**
     * This must run after setContentView, or findViewById finds nothing.
     */
    private void initView() {
        user_guide_lay = (LinearLayout) findViewById(R.id.user_guide_lay);
    }
}
