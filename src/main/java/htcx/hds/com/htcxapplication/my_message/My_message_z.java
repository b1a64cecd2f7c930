/*
 * Top-level message menu fragment. It inflates the my_message layout and attaches one shared
 * onClicks listener to the back row and three category rows. The back row finishes the hosting
 * activity with the framework slide animation. The action_message row starts a new My_message that
 * shows Action_message, with a slide in from the right.
 */
package htcx.hds.com.htcxapplication.my_message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import htcx.hds.com.htcxapplication.R;

// 我的消息 第一级界面
public class  My_message_z extends Fragment {
    /**
     * action_message here is a row layout in this fragment's view, not the Action_message
     * fragment.
     */
    LinearLayout car_back,personal_message_lay,action_message,system_messages;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_message,container,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        car_back= (LinearLayout) view.findViewById(R.id.car_back);
        personal_message_lay= (LinearLayout) view.findViewById(R.id.personal_message_lay);
        action_message= (LinearLayout) view.findViewById(R.id.action_message);
        system_messages= (LinearLayout) view.findViewById(R.id.system_messages);
        // One listener instance serves all four rows; onClick tells them apart by view id.
        onClicks onClicks = new onClicks();
        car_back.setOnClickListener(onClicks);
        personal_message_lay.setOnClickListener(onClicks);
        action_message.setOnClickListener(onClicks);
        system_messages.setOnClickListener(onClicks);
    }
    class onClicks implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.car_back:
                    getActivity().finish();
                    // This follows finish so the closing transition uses these built-in slide
                    // animations.
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    break;
                case R.id.action_message:
                    Intent intaction = new Intent(getContext(),My_message.class);
                    // The new My_message shows Action_message. It opens above the current one, so
                    // going back there returns here.
                    intaction.putExtra("message_01",My_message.message_02);
                    startActivity(intaction);
                    // This is called on the hosting activity right after startActivity so the new
                    // My_message enters from the right and this one exits to the left.
                    getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                    break;
            }
        }
    }

}
