/*
 * Shows a form of four EditText fields (photo_edtext, yzm_edtext, pwd_edtext, two_pwd_edtext) with
 * a get_yzm_text button and an ok_gogo confirm button. A text watcher on photo_edtext switches
 * get_yzm_text between a grey style and a white style each time the field becomes blank or
 * non-blank. Back and confirm share one listener: back finishes the host activity with a left
 * slide, and confirm only shows a fixed message.
 */
package htcx.hds.com.htcxapplication.my_purse;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

public class Payment_code extends Fragment{
    EditText photo_edtext,yzm_edtext,pwd_edtext,two_pwd_edtext;
    TextView get_yzm_text,ok_gogo;
    LinearLayout car_back;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.payment_code_top, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        car_back= (LinearLayout) view.findViewById(R.id.car_back);
        photo_edtext= (EditText) view.findViewById(R.id.photo_edtext);
        yzm_edtext= (EditText) view.findViewById(R.id.yzm_edtext);
        pwd_edtext= (EditText) view.findViewById(R.id.pwd_edtext);
        two_pwd_edtext= (EditText) view.findViewById(R.id.two_pwd_edtext);
        get_yzm_text= (TextView) view.findViewById(R.id.get_yzm_text);
        ok_gogo= (TextView) view.findViewById(R.id.ok_gogo);
        // Only photo_edtext is watched. The watcher does not run at registration, so get_yzm_text
        // keeps the look the layout gives it until that text first changes.
        isOKEditTex(photo_edtext);
        OncILKS ox=new OncILKS();
        car_back.setOnClickListener(ox);
        ok_gogo.setOnClickListener(ox);
    }
    /**
     * The parameter shadows the field of the same name; initView passes that field, so both refer
     * to the same view.
     */
    private void isOKEditTex(final EditText photo_edtext) {
        photo_edtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means a field holding only spaces, such as "   ", counts as blank and
                // keeps the grey style, while any other character, such as "1", switches to the
                // white style.
                if (photo_edtext.getText().toString().trim().equals("")){
                    int color=getResources().getColor(R.color.color9393);
                    get_yzm_text.setTextColor(color);
                    get_yzm_text.setBackgroundResource(R.mipmap.btn_huoqu2x);
                }else {
                    // 0xFFFFFFFF is ARGB with full alpha, which gives opaque white.
                    get_yzm_text.setTextColor(0xFFFFFFFF);
                    get_yzm_text.setBackgroundResource(R.mipmap.btn_ver_s2x);
                }
            }
        });
    }
    class OncILKS implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.car_back:
                    // finish then overridePendingTransition, in that order, so the exit plays the
                    // platform left-slide pair.
                    getActivity().finish();
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
                    break;
                case R.id.ok_gogo:
                    ToastMessage.ToastMesages(getContext(),"提交");
                    break;
            }
        }
    }
}
