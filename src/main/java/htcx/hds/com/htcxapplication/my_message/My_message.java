/*
 * Host activity for the message pages. It reads an int under the extra key "message_01" and shows
 * the matching fragment in the my_message_lay container. Other screens start new instances with
 * message_02 or message_05, so each page runs in its own activity. selectPage builds one
 * transaction: it first hides every fragment already created, then adds the chosen one on first
 * use or shows it again, and commits. A value with no case (0 when the extra is absent, or 3, 4, 6
 * to 9) commits without showing anything new.
 */
package htcx.hds.com.htcxapplication.my_message;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import htcx.hds.com.htcxapplication.R;

public class My_message extends AppCompatActivity{
    LinearLayout my_message_lay;
    FragmentManager fm ;
    FragmentTransaction transaction;
    /**
     * Page codes passed as the "message_01" extra; selectPage maps only 1, 2 and 5 to a fragment.
     */
    public static final int message_01 = 1;
    public static final int message_02 = 2;
    public static final int message_03 = 3;
    public static final int message_04 = 4;
    public static final int message_05 = 5;
    public static final int message_06 = 6;
    public static final int message_07 = 7;
    public static final int message_08 = 8;
    public static final int message_09 = 9;
    // 获取intent的值
    int path = 0;
    /**
     * Each fragment field stays null until selectPage first adds that fragment, so non-null means
     * it is in the container.
     */
    My_message_z my_message_z;
    Action_message action_message;
    Aetail_of_the_event aetail_of_the_event;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_my_message);
        initView();
        // fm must be set before selectPage runs, since selectPage begins its transaction on it.
        fm = getSupportFragmentManager();
        // When no extra is present this is 0, which matches no case, so the container stays empty.
        path = getIntent().getIntExtra("message_01",0);
        // Once recreated, the page that Android restores is shown instead.
        if (savedInstanceState == null) {
            selectPage(path);
        }
    }
    //选择其中一个Fragment展示
    private void selectPage(int path) {
        transaction = fm.beginTransaction();
        // Hiding first leaves only the chosen fragment visible. For path 2 with my_message_z
        // already added, my_message_z is hidden and action_message is added.
        hideFragment(transaction);
        switch (path){
            case message_01:
                // The first visit creates and adds the fragment; later visits show the same
                // instance, which keeps its state.
                if (my_message_z==null){
                    my_message_z = new My_message_z();
                    transaction.add(R.id.my_message_lay,my_message_z);
                }else{
                    transaction.show(my_message_z);
                }
                break;
            case message_02:
                if (action_message==null){
                    action_message = new Action_message();
                    transaction.add(R.id.my_message_lay,action_message);
                }else{
                    transaction.show(action_message);
                }
                break;
            case message_05:
                if (aetail_of_the_event==null){
                    aetail_of_the_event = new Aetail_of_the_event();
                    transaction.add(R.id.my_message_lay,aetail_of_the_event);
                }else{
                    transaction.show(aetail_of_the_event);
                }
                break;
        }
      // commit schedules the transaction on the main thread rather than applying it at once.
      transaction.commit();
    }
    //隐藏其他所有fragment
    private void hideFragment(FragmentTransaction transaction) {
        // Null checks skip fragments that were never created.
        if (my_message_z!=null){
            transaction.hide(my_message_z);
        }
        if (action_message!=null){
            transaction.hide(action_message);
        }
        if (aetail_of_the_event!=null){
            transaction.hide(aetail_of_the_event);
        }
    }
    //初始化布局文件控件
    private void initView() {
        my_message_lay = (LinearLayout) findViewById(R.id.my_message_lay);
    }
}
