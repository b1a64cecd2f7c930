package htcx.hds.com.htcxapplication.about;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

/**
 * Menu fragment for the about section. Each row gets the same click listener. The synopsis,
 * agreement and terms rows start a new About activity with the matching page code, and back closes
 * the hosting activity. The contact and notice rows only show a toast.
 */
public class About_Z extends Fragment{
    LinearLayout car_back;
    LinearLayout synopsis_lay;
    LinearLayout agreement_lay;
    LinearLayout LX_photo_lay;
    LinearLayout terms_lay;
    LinearLayout gonguohao_lay;
    public About_Z() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.about,container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        car_back= (LinearLayout) view.findViewById(R.id.car_back);
        synopsis_lay= (LinearLayout) view.findViewById(R.id.synopsis_lay);
        agreement_lay= (LinearLayout) view.findViewById(R.id.agreement_lay);
        LX_photo_lay= (LinearLayout) view.findViewById(R.id.LX_photo_lay);
        terms_lay= (LinearLayout) view.findViewById(R.id.terms_lay);
        gonguohao_lay= (LinearLayout) view.findViewById(R.id.gonguohao_lay);
        // One shared listener handles every row and tells them apart by view id.
        onClicks oc = new onClicks();
        car_back.setOnClickListener (oc);
        synopsis_lay.setOnClickListener (oc);
        agreement_lay.setOnClickListener (oc);
        LX_photo_lay.setOnClickListener (oc);
        terms_lay.setOnClickListener (oc);
        gonguohao_lay.setOnClickListener (oc);
    }
    class onClicks implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.car_back://返回
                    ToastMessage.ToastMesages(getContext(),"");
                    // overridePendingTransition must come right after finish or startActivity to
                    // change that transition, which is why it follows each of them.
                    getActivity().finish();
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
                    break;
                case R.id.synopsis_lay://概述
                    ToastMessage.ToastMesages(getContext(),"");
                    Intent intsyno =new Intent(getContext(),About.class);
                    // The page code goes under the key "about_01", the same key that
                    // About.onCreate reads, so it opens the synopsis page in a new activity
                    // stacked on this one.
                    intsyno.putExtra("about_01",About.about_02);
                    startActivity(intsyno);
                    getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    break;
                case R.id.agreement_lay://协议
                    ToastMessage.ToastMesages(getContext(),"");
                    Intent intsagree =new Intent(getContext(),About.class);
                    // Code 3 makes the new About instance add the agreement fragment.
                    intsagree.putExtra("about_01",About.about_03);
                    startActivity(intsagree);
                    getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    break;
                case R.id.terms_lay://条例

                    ToastMessage.ToastMesages(getContext(),"");
                    Intent intster =new Intent(getContext(),About.class);
                    // Code 4 makes the new About instance add the terms fragment.
                    intster.putExtra("about_01",About.about_04);
                    startActivity(intster);
                    getActivity().overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
                    break;
                case R.id.LX_photo_lay://联系方式
                    // No navigation here; only the toast is shown.
                    ToastMessage.ToastMesages(getContext(),"");
                    break;
                case R.id.gonguohao_lay://公告号
                    ToastMessage.ToastMesages(getContext(),"");
                    break;
                default:break;
            }
        }
    }
}
