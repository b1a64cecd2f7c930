/*
 * Builds a titled text page as a Fragment. The constructor with arguments puts the two string
 * resource ids into a Bundle, and onCreateView inflates text_page and then reads those ids back
 * into the title and body views. The back row finishes the host activity and plays a slide-out
 * animation.
 */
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
 * A page of plain text under a title, both kept in its arguments so that Android can rebuild it;
 * its back row closes the host activity.
 */
@SuppressLint("ValidFragment")
public class Text_page extends Fragment {
    LinearLayout car_back;
    TextView page_title, page_content;

    /**
     * Fragments are rebuilt through this empty constructor, and the arguments set earlier come
     * back with them, so initView still finds the title and the content.
     */
    public Text_page() {
    }

    @SuppressLint("ValidFragment")
    public Text_page(int title, int content) {
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("content", content);
        setArguments(args);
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
        // getArguments must be non-null at this point: a Text_page made with the empty constructor
        // and never given arguments would fail here.
        page_title.setText(getArguments().getInt("title"));
        page_content.setText(getArguments().getInt("content"));
        OnClisk onClisk = new OnClisk();
        car_back.setOnClickListener(onClisk);
    }

    class OnClisk implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.car_back:
                    // getActivity is used only while the view exists, so the fragment is still
                    // attached when the back row is clicked.
                    getActivity().finish();
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    break;
            }
        }
    }
}
