/*
 * Event detail fragment. onCreateView inflates the detail layout, and initView looks up the title,
 * time and content text views along with the back row. Tapping the back row finishes the hosting
 * activity and plays the framework's slide-in-left, slide-out-right animation.
 */
package htcx.hds.com.htcxapplication.my_message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;

public class Aetail_of_the_event extends Fragment {
    LinearLayout car_back;
    TextView title, time_, content_;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_of_the_event, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        car_back = (LinearLayout) view.findViewById(R.id.car_back);
        title = (TextView) view.findViewById(R.id.title);
        time_ = (TextView) view.findViewById(R.id.time_);
        content_ = (TextView) view.findViewById(R.id.content_);
        // One listener instance is attached to the back row; onClick picks the case by view id.
        onClisks onClisks = new onClisks();
        car_back.setOnClickListener(onClisks);
    }

    class onClisks implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.car_back:
                    getActivity().finish();
                    // This is called right after finish so the closing transition uses these
                    // animations instead of the default.
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    break;
            }
        }
    }
}
