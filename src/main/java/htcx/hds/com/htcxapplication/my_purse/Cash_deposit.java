/*
 * Deposit fragment that My_purse shows for puse_2. Its back row finishes the hosting activity with
 * the framework slide animation. The chongzhi_money view starts a new My_purse with code puse_6
 * and then shows a toast. The tixian_money view only shows a toast. One onClicklo instance handles
 * all three views and picks the case by view id.
 */
package htcx.hds.com.htcxapplication.my_purse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

public class Cash_deposit extends Fragment {
    LinearLayout car_back;
    TextView money_text,chongzhi_money,tixian_money;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cash_deposit_top,container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        car_back= (LinearLayout) view.findViewById(R.id.car_back);
        money_text= (TextView) view.findViewById(R.id.money_text);
        chongzhi_money= (TextView) view.findViewById(R.id.chongzhi_money);
        tixian_money= (TextView) view.findViewById(R.id.tixian_money);
        // A single listener instance is attached to all three clickable views.
        onClicklo onClicklo = new onClicklo();
        car_back.setOnClickListener(onClicklo);
        chongzhi_money.setOnClickListener(onClicklo);
        tixian_money.setOnClickListener(onClicklo);
    }
    class  onClicklo implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.car_back:
                    getActivity().finish();
                    // This follows finish so the closing transition uses the framework's slide
                    // animations.
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    break;
                case R.id.chongzhi_money:
                    Intent incji = new Intent(getContext(),My_purse.class);
                    // The new My_purse shows Pay_cash_deposit. The key must be "puse_1", the one
                    // My_purse reads.
                    incji.putExtra("puse_1",My_purse.puse_6);
                    // The new activity opens above the current one, so leaving it returns to this
                    // fragment. startActivity only queues the launch, so the toast below still
                    // runs here.
                    startActivity(incji);
                    ToastMessage.ToastMesages(getContext(),"充值保证金");
                    break;
                case R.id.tixian_money:
                    // The toast takes the hosting activity from getContext(), which is available
                    // while the fragment is attached.
                    ToastMessage.ToastMesages(getContext(),"提现");
                    break;
            }
        }
    }
}
