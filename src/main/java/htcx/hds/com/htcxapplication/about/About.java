/*
 * Single activity that shows one about-section page, chosen by the int extra "about_01". Each page
 * is a fragment placed in R.id.about_lay: the about menu, synopsis, agreement or terms. Every page
 * selection runs in one transaction that first hides every fragment already created, then adds or
 * shows the chosen one.
 */
package htcx.hds.com.htcxapplication.about;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import htcx.hds.com.htcxapplication.R;

public class About extends AppCompatActivity{
   /**
    * Page codes read from the "about_01" extra. Codes 5 and 6, and any unknown value, select no
    * fragment, so the container stays empty.
    */
   public static final int about_01 = 1;
   public static final int about_02 = 2;
   public static final int about_03 = 3;
   public static final int about_04 = 4;
   public static final int about_05 = 5;
   public static final int about_06 = 6;
    int path = 0;

    LinearLayout about_lay;
    FragmentManager fm;
    FragmentTransaction transaction;
    About_Z about_z;
    Synopsis synopsis;
    Agreement agreement;
    Terms terms;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();//去除ActionBar
        setContentView(R.layout.activity_about);
        initView();
        fm=getSupportFragmentManager();
        // A missing extra gives 0, which matches no case.
        path = getIntent().getIntExtra("about_01",0);
        // Once recreated, the page that Android restores is shown instead.
        if (savedInstanceState == null) {
            selectPage(path);
        }
    }

    private void selectPage(int path) {
        // Hiding goes first, in the same transaction, so only the chosen page is visible after the
        // commit.
        transaction=fm.beginTransaction();
        FragmentHide(transaction);
        switch (path) {
            case about_01://关于界面
                // These fields start null in each new activity instance, so the first selection
                // always adds the fragment, and show is used only if selectPage runs again on the
                // same instance.
                if (about_z==null) {
                    about_z=new About_Z();
                    transaction.add(R.id.about_lay,about_z);
                }else {
                    transaction.show(about_z);
                }
                break;
            case about_02://概述
                if (synopsis==null) {
                    synopsis=new Synopsis();
                    transaction.add(R.id.about_lay,synopsis);
                }else {
                    transaction.show(synopsis);
                }
                break;

            case about_03://协议
                if (agreement==null) {
                   agreement=new Agreement();
                    transaction.add(R.id.about_lay,agreement);
                }else {
                    transaction.show(agreement);
                }
                break;
            case about_04://条例
                if (terms==null) {
                   terms=new Terms();
                    transaction.add(R.id.about_lay,terms);
                }else {
                    transaction.show(terms);
                }
                break;
            case about_05:
                break;
            case about_06:

                break;

        }
        transaction.commit();
    }
    private void FragmentHide(FragmentTransaction transaction) {
        if (about_z!=null)
            transaction.hide(about_z);
        if (synopsis!=null)
            transaction.hide(synopsis);
        if (agreement!=null)
            transaction.hide(agreement);
        if (terms!=null)
            transaction.hide(terms);

    }

    private void initView() {
        about_lay = (LinearLayout) findViewById(R.id.about_lay);
    }


}
