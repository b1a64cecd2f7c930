/*
 * Shows a problem-report form inside the user-guide host and handles two taps on it. The back row
 * closes the hosting activity with a slide-out animation. The submit label shows a short toast
 * through ToastMessage.
 */
package htcx.hds.com.htcxapplication.user_guide;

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

public class Report_a_problem extends Fragment {

    LinearLayout car_back;
    EditText your_photo, your_content;
    TextView tijiao_gogo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.report_a_problem, container, false);
        initView(view);
        return view;
    }

    private void initView(View view)
    {
        car_back = (LinearLayout) view.findViewById(R.id.car_back);
        your_photo = (EditText) view.findViewById(R.id.your_photo);
        your_content = (EditText) view.findViewById(R.id.your_content);
        tijiao_gogo = (TextView) view.findViewById(R.id.tijiao_gogo);

        // One listener instance serves both views and tells them apart by view id.
        Onclicks oc = new Onclicks();
        car_back.setOnClickListener(oc);
        tijiao_gogo.setOnClickListener(oc);
    }

    class Onclicks implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId())
            {
                case R.id.car_back:
                    // This closes the whole host activity rather than popping the fragment. The
                    // transition override must follow finish directly so it replaces the default
                    // exit animation.
                    getActivity().finish();
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
                    break;
                case R.id.tijiao_gogo:
                    ToastMessage.ToastMesages(getContext(),"提交");
                    break;
            }
        }
    }

}
