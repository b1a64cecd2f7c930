/*
 * Shows the purse screen as a fragment and sends taps on its six clickable views to one shared
 * listener, which switches on the tapped view's id. Back closes the host activity. The details
 * entry only shows a short message, and the recharge button opens Recharge. The deposit, invoice
 * and payment-code entries each open My_purse with a different My_purse constant under the
 * "puse_1" extra. Every forward navigation uses right-to-left animations, while back uses the
 * platform's left slide.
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
import htcx.hds.com.htcxapplication.recharge.Recharge;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

public class My_purse_om extends Fragment{

    LinearLayout car_back,mingxi_tv;
    TextView Recharge_gogo;
    LinearLayout cash_deposit_lay, open_for_invoice_lay, payment_code_lay;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would make inflate return the container instead of the new view.
        View view=inflater.inflate(R.layout.my_purse, container, false);
        initView(view);
        return view;
    }

    private void initView(View view){
        car_back= (LinearLayout) view.findViewById(R.id.car_back);
        mingxi_tv= (LinearLayout) view.findViewById(R.id.mingxi_tv);
        Recharge_gogo= (TextView) view.findViewById(R.id.Recharge_gogo);
        cash_deposit_lay= (LinearLayout) view.findViewById(R.id.cash_deposit_lay);
        open_for_invoice_lay= (LinearLayout) view.findViewById(R.id.open_for_invoice_lay);
        payment_code_lay= (LinearLayout) view.findViewById(R.id.payment_code_lay);
        // A single listener is shared, so a new clickable view must be registered here and also
        // given a case for its id in onClick. An id that matches no case falls through the switch
        // and does nothing.
        OncleckX okx=new OncleckX();
        car_back.setOnClickListener(okx);
        mingxi_tv.setOnClickListener(okx);
        Recharge_gogo.setOnClickListener(okx);
        cash_deposit_lay.setOnClickListener(okx);
        open_for_invoice_lay.setOnClickListener(okx);
        payment_code_lay.setOnClickListener(okx);
    }
    class OncleckX implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            Intent init;
            switch (v.getId()){
                case R.id.car_back:
                    // overridePendingTransition must come straight after finish so the platform
                    // applies this slide pair to the exit instead of the default transition.
                    getActivity().finish();
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
                    break;
                case R.id.mingxi_tv:
                    ToastMessage.ToastMesages(getContext(),"明细");
                    break;
                case R.id.Recharge_gogo:
                    startActivity(new Intent(getContext(),Recharge.class));
                    getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    break;
                case R.id.cash_deposit_lay:
                    // The three entries below differ only in the constant sent under "puse_1":
                    // cash deposit sends puse_2, invoice sends puse_4 and payment code sends
                    // puse_3, so the constants do not follow the order of the cases.
                    init=new Intent(getContext(), My_purse.class);
                    init.putExtra("puse_1",My_purse.puse_2);
                    startActivity(init);
                    getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    break;
                case R.id.open_for_invoice_lay:
                    init=new Intent(getContext(), My_purse.class);
                    init.putExtra("puse_1",My_purse.puse_4);
                    startActivity(init);
                    getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    break;
                case R.id.payment_code_lay:
                    init=new Intent(getContext(), My_purse.class);
                    init.putExtra("puse_1",My_purse.puse_3);
                    startActivity(init);
                    getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    break;
            }
        }
    }
}
