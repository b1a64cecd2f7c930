/*
 * Invite-friends screen with a back row and five share rows, all served by this activity's onClick
 * and told apart by view id. The back row closes the screen; each share row only shows a toast
 * with its own label. onCreate hides the action bar, inflates the layout, then initView looks up
 * the rows and registers the listener.
 */
package htcx.hds.com.htcxapplication.invite_friends;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

public class Invite_friends extends AppCompatActivity implements View.OnClickListener {

    /**
     * All six rows are clickable containers that share this activity as their single click
     * listener.
     */
    LinearLayout car_back,weixin,pengyouquan,qq_qq,qq_kongjian,weibo;
    TextView yaoqm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.invite_friends);
        // initView must run after setContentView, because findViewById searches the inflated
        // layout and finds nothing before it.
        initView();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        yaoqm= (TextView) findViewById(R.id.yaoqm);
        car_back = (LinearLayout) findViewById(R.id.car_back);
        weixin = (LinearLayout) findViewById(R.id.weixin);
        pengyouquan= (LinearLayout) findViewById(R.id.pengyouquan);
        qq_qq= (LinearLayout) findViewById(R.id.qq_qq);
        qq_kongjian= (LinearLayout) findViewById(R.id.qq_kongjian);
        weibo= (LinearLayout) findViewById(R.id.weibo);
        car_back.setOnClickListener(this);
        weixin.setOnClickListener(this);
        pengyouquan.setOnClickListener(this);
        qq_qq.setOnClickListener(this);
        qq_kongjian.setOnClickListener(this);
        weibo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed below match no case, so such a click does nothing.
        switch (v.getId()){
            case R.id.car_back:
                // overridePendingTransition is called right after finish so that these enter and
                // exit animations replace the default for this closing transition.
                finish();
                //添加activity的切换动画
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.weixin:
                // The activity itself is the context for the toast, and the second argument is the
                // label it shows.
                ToastMessage.ToastMesages(this,"微信");
                break;
            case R.id.pengyouquan:
                ToastMessage.ToastMesages(this,"朋友圈");
                break;
            case R.id.qq_qq:
                ToastMessage.ToastMesages(this,"qq");
                break;
            case R.id.qq_kongjian:
                ToastMessage.ToastMesages(this,"qq空间");
                break;
            case R.id.weibo:
                ToastMessage.ToastMesages(this,"微博");
                break;
        }
    }
}
