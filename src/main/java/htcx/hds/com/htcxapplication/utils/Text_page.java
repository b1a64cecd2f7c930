package htcx.hds.com.htcxapplication.utils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;

/**
 * A page of plain text under a title; its back row closes the host activity.
 */
@SuppressLint("ValidFragment")
public class Text_page extends Fragment {
    LinearLayout car_back;
    TextView page_title, page_content;
    int title, content;

    @SuppressLint("ValidFragment")
    public Text_page(int title, int content) {
        this.title = title;
        this.content = content;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_page, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        car_back = (LinearLayout) view.findViewById(R.id.car_back);
        page_title = (TextView) view.findViewById(R.id.page_title);
        page_content = (TextView) view.findViewById(R.id.page_content);
        page_title.setText(title);
        page_content.setText(content);
        OnClisk onClisk = new OnClisk();
        car_back.setOnClickListener(onClisk);
    }

    class OnClisk implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.car_back:
                    getActivity().finish();
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    break;
            }
        }
    }
}
