/*
 * Shows a deposit payment screen where the user picks one of two radio buttons inside a
 * MutilRadioGroup and then taps a pay button. On each selection change the listener first resets
 * both buttons to the unselected image, then gives the checked one the selected image, so at most
 * one carries it. The pay tap reads only weixin_check's checked state to pick one of two fixed
 * messages, and back finishes the host activity.
 */
package htcx.hds.com.htcxapplication.my_purse;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Mlog;
import htcx.hds.com.htcxapplication.utils.ToastMessage;
import htcx.hds.com.htcxapplication.utils.customradiogoup.MutilRadioGroup;

public class Pay_cash_deposit extends Fragment{
    MutilRadioGroup MRG_group;
    RadioButton weixin_check,zhifubao_check;
    TextView payBaoJin;
    LinearLayout car_back;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.pay_cash_deposit, container, false);
        initView(view);
        // Logs the starting checked state of both buttons. These reads need initView to have run
        // first, because the fields stay null until then.
        Mlog.i("btn_sure_s2x","weixin_check==>"+weixin_check.isChecked());
        Mlog.i("btn_sure_s2x","zhifubao_check==>"+zhifubao_check.isChecked());
        return view;
    }

    private void initView(View view){
        MRG_group= (MutilRadioGroup) view.findViewById(R.id.MRG_group);
        weixin_check= (RadioButton) view.findViewById(R.id.weixin_check);
        zhifubao_check= (RadioButton) view.findViewById(R.id.zhifubao_check);
        payBaoJin= (TextView) view.findViewById(R.id.payBaoJin);
        car_back= (LinearLayout) view.findViewById(R.id.car_back);
        Onclisck oc=new Onclisck();
        payBaoJin.setOnClickListener(oc);
        car_back.setOnClickListener(oc);
        MRG_group.setOnCheckedChangeListener(new MutilRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MutilRadioGroup group, int checkedId) {
              // Resetting first lets the previously selected button lose its image without
              // tracking which one it was; an id matching neither case leaves both reset.
              setNocheck();
                switch (checkedId) {
                    case R.id.weixin_check:
                        weixin_check.setBackgroundResource(R.mipmap.btn_sure_s2x);
                        Mlog.i("btn_sure_s2x","weixin_check==>"+weixin_check.isChecked());
                        Mlog.i("btn_sure_s2x","zhifubao_check==>"+zhifubao_check.isChecked());

                        break;
                    case R.id.zhifubao_check:
                        zhifubao_check.setBackgroundResource(R.mipmap.btn_sure_s2x);
                        Mlog.i("btn_sure_s2x","weixin_check==>"+weixin_check.isChecked());
                        Mlog.i("btn_sure_s2x","zhifubao_check==>"+zhifubao_check.isChecked());
                        break;
                }
            }
        });
    }
    class Onclisck implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.payBaoJin:
                    // Only weixin_check is tested, so every other state, including neither button
                    // checked, falls to the second message.
                    if (weixin_check.isChecked()){
                        ToastMessage.ToastMesages(getContext(),"微信支付");
                    }else {
                        ToastMessage.ToastMesages(getContext(),"支付宝支付");
                    }
                    break;
                case R.id.car_back:
                    getActivity().finish();
                    break;

            }
        }
    }
    /**
     * Called by the selection listener before it marks the new choice; it gives both buttons the
     * unselected image whatever their checked state.
     */
    public void setNocheck(){
        weixin_check.setBackgroundResource(R.mipmap.btn_zwsure2x);
        zhifubao_check.setBackgroundResource(R.mipmap.btn_zwsure2x);
    }
}
