/*
 * Address form fragment that My_purse shows for puse_5. onCreateView inflates the add_address_top
 * layout, and initView looks up four EditText fields and the baocun_gogo text view. It then
 * attaches one onClaise listener to the back row and baocun_gogo. The back row finishes the
 * hosting activity with the framework slide animation, and baocun_gogo shows a toast.
 */
package htcx.hds.com.htcxapplication.my_purse;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

public class Add_address extends Fragment {
    LinearLayout car_back;
    EditText name_et,photo_ed,youbian_et,xiangxi_adress;
    TextView baocun_gogo;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_address_top,container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        car_back= (LinearLayout) view.findViewById(R.id.car_back);
        name_et= (EditText) view.findViewById(R.id.name_et);
        photo_ed= (EditText) view.findViewById(R.id.photo_ed);
        youbian_et= (EditText) view.findViewById(R.id.youbian_et);
        xiangxi_adress= (EditText) view.findViewById(R.id.xiangxi_adress);
        baocun_gogo= (TextView) view.findViewById(R.id.baocun_gogo);
        // One listener instance handles both clickable views; onClick picks the case by view id.
        onClaise onClaise  = new onClaise();
        car_back.setOnClickListener(onClaise);
        baocun_gogo.setOnClickListener(onClaise);
    }
    class onClaise implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.car_back:
                    getActivity().finish();
                    // overridePendingTransition follows finish so the closing transition uses
                    // these animations.
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    break;
                case R.id.baocun_gogo:
                    // getContext() returns the hosting activity while the fragment is attached,
                    // and it is attached whenever its views receive clicks.
                    ToastMessage.ToastMesages(getContext(),"提交");
                    break;
            }
        }
    }
}
