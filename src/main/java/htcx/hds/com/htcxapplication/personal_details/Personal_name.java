/*
 * Lets the user type a new nickname and sends it back to the calling activity. onCreateView reads
 * the id and token from the arguments, inflates the layout, and connects one click listener to the
 * back row and the confirm row. Confirming a name that is not blank sends it with the id through
 * updateUserInfo_nickname. It then finishes the host activity with result code 110 and the name in
 * the "name" extra. Back only finishes the activity, with a slide animation.
 */
package htcx.hds.com.htcxapplication.personal_details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.api_interface_message.updateUserInfo.updateUserInfo_nickname;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

/**
 * The id and token come in through the constructor and are kept in the fragment's arguments, so
 * that Android can rebuild it.
 */
@SuppressLint("ValidFragment")
public class Personal_name extends Fragment {
    LinearLayout car_back,mingxi_tv;
    EditText name_et;
    String id;
    String token;

    public Personal_name() {
    }

    @SuppressLint("ValidFragment")
    public Personal_name(String id, String token) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("token", token);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These reads need the bundle set by the two-argument constructor, or the one Android
        // restores from it.
        id = getArguments().getString("id");
        token = getArguments().getString("token");
        View view = inflater.inflate(R.layout.personal_name, container, false);
        
        initView(view);
        return view;
    }

    private void initView(final View view) {
        car_back = (LinearLayout) view.findViewById(R.id.car_back);
        mingxi_tv = (LinearLayout) view.findViewById(R.id.mingxi_tv);
        name_et = (EditText) view.findViewById(R.id.name_et);
        // One listener instance serves both rows and tells them apart by view id.
        onClicek oc=new onClicek();
        car_back.setOnClickListener(oc);
        mingxi_tv.setOnClickListener(oc);
    }

    class onClicek implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.car_back:
                    getActivity().finish();
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
                    break;
                case R.id.mingxi_tv:
                    // Trimming first means input of only spaces counts as empty: "  " becomes ""
                    // and gets the toast instead of an update.
                    String name=name_et.getText().toString().trim();
                    if (!name.equals("")){
                        // The code does not wait for or check the update's outcome before it
                        // returns the result.
                        new updateUserInfo_nickname(getContext()).updateUserInfo_xs(id,name);
                        Intent intent=new Intent(getContext(), Personal_details.class);
                        intent.putExtra("name",name);
                        // The intent only carries the result here; the caller gets code 110 and
                        // reads the new name from the "name" extra.
                        getActivity().setResult(110,intent);
                        getActivity().finish();
                        getActivity().overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
                    }else {
                        ToastMessage.ToastMesages(getContext(),"输入不能为空");
                    }
                    break;
            }
        }
    }
}
