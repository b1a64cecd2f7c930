/*
 * Host activity for the wallet pages. It reads an int under the extra key "puse_1" and shows the
 * matching fragment in the lay_pursep container. Codes 1 to 6 each have a case; 0 (extra absent)
 * and 7 have none. selectPageFragment builds one transaction: hideFragment first hides every
 * fragment already created, then the chosen one is added on first use, and commit applies it.
 * Other screens such as Cash_deposit start a new instance with a code, so each visit usually
 * begins with all fragment fields null.
 */
package htcx.hds.com.htcxapplication.my_purse;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import htcx.hds.com.htcxapplication.R;

public class My_purse extends AppCompatActivity {
    LinearLayout lay_pursep;
    /**
     * Page codes passed as the "puse_1" extra; puse_7 has no case in selectPageFragment.
     */
    public static final int puse_1 = 1;
    public static final int puse_2 = 2;
    public static final int puse_3 = 3;
    public static final int puse_4 = 4;
    public static final int puse_5 = 5;
    public static final int puse_6 = 6;
    public static final int puse_7 = 7;
    FragmentManager fm ;
    FragmentTransaction transaction;
    /**
     * Each fragment field stays null until its first add, so non-null means that fragment is in
     * the manager.
     */
    My_purse_om my_purse_om;
    Cash_deposit cash_deposit;
    Payment_code payment_code;
    Open_for_invoice open_for_invoice;
    Add_address add_address;
    Pay_cash_deposit pay_cash_deposit;
    int path = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.my_pursep);
        // fm must be set before selectPageFragment, which begins its transaction on it.
        fm = getSupportFragmentManager();
        initView();
        // When the extra is absent this is 0, which matches no case, so the transaction only hides
        // and commits.
        path =  getIntent().getIntExtra("puse_1",0);
        // Once recreated, the page that Android restores is shown instead.
        if (savedInstanceState == null) {
            selectPageFragment(path);
        }
    }
    // 选择Fragment展示
    private void selectPageFragment(int path) {
        transaction =  fm.beginTransaction();
        // Hiding first keeps one page visible at a time. For path 3 with my_purse_om and
        // cash_deposit already added, both are hidden and payment_code is added.
        hideFragment(transaction);
        switch (path){
            case puse_1:
                // The first visit creates and adds the fragment; a later visit shows the same
                // instance again.
                if (my_purse_om==null){
                    my_purse_om = new My_purse_om();
                    transaction.add(R.id.lay_pursep,my_purse_om);
                }else{
                    transaction.show(my_purse_om);
                }
                break;
            case puse_2:
                if (cash_deposit==null){
                    cash_deposit = new Cash_deposit();
                    transaction.add(R.id.lay_pursep,cash_deposit);
                }else
                {
                    transaction.show(cash_deposit);
                }
                break;
            case puse_3:
                if (payment_code==null){
                    payment_code = new Payment_code();
                    transaction.add(R.id.lay_pursep,payment_code);
                }else{
                    transaction.show(payment_code);
                }
                break;
            case puse_4:
                if (open_for_invoice==null){
                    open_for_invoice  = new Open_for_invoice();
                    transaction.add(R.id.lay_pursep,open_for_invoice);
                }else{
                    transaction.show(open_for_invoice);
                }
                break;
            case puse_5:
                if (add_address==null){
                    add_address = new Add_address();
                    transaction.add(R.id.lay_pursep,add_address);
                }else {
                    transaction.hide(add_address);
                }
                break;
            case puse_6:
                if (pay_cash_deposit==null){
                    pay_cash_deposit = new Pay_cash_deposit();
                    transaction.add(R.id.lay_pursep,pay_cash_deposit);
                }else {
                    transaction.hide(pay_cash_deposit);
                }
                break;
        }
        // commit schedules the changes to run on the main thread rather than applying them at
        // once.
        transaction.commit();
    }
    //隐藏所有Fragment
    private void hideFragment(FragmentTransaction transaction) {
        // Null checks skip fragments that were never created, so only fragments already added are
        // passed to hide.
        if (pay_cash_deposit!=null){
            transaction.hide(pay_cash_deposit);
        }
        if (my_purse_om!=null){
            transaction.hide(my_purse_om);
        }
        if (cash_deposit!=null){
            transaction.hide(cash_deposit);
        }
        if (payment_code!=null){
            transaction.hide(payment_code);
        }
        if (open_for_invoice!=null){
            transaction.hide(open_for_invoice);
        }
        if (add_address!=null){
            transaction.hide(add_address);
        }
    }
    //初始化界面控件
    private void initView() {
        // lay_pursep is the container view whose id the transactions use when adding fragments.
        lay_pursep= (LinearLayout) findViewById(R.id.lay_pursep);
    }
}
