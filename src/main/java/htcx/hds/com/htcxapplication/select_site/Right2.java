/*
 * Lists the sites of the area whose code it was given and returns the tapped site to its activity.
 * onCreateView finds right_2, requests the sites by code, then sets the item listener. The
 * listener gives the row's text a click handler and fires it. That handler finishes the activity
 * with result code 80 and the "fang80" extra, which holds the label followed by the site name. The
 * response's content goes to the adapter as received.
 */
package htcx.hds.com.htcxapplication.select_site;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.adapter.select_adress_item.select_car_itemadapter.Adress_right_item;
import htcx.hds.com.htcxapplication.api_interface.IgetSiteByAreaCode;
import htcx.hds.com.htcxapplication.api_interface_message.caradress.getSiteByAreaCode_xc;
import htcx.hds.com.htcxapplication.bean.getSiteByAreaCode;
import htcx.hds.com.htcxapplication.usecar.UseCar;
import htcx.hds.com.htcxapplication.utils.Mlog;

import java.util.List;

@SuppressLint("ValidFragment")
public class Right2 extends Fragment {
    ListView right_2;
    Adress_right_item right_item;
    /**
     * With the empty default, a label "" and a site "S" give "S" as the result.
     */
    String text = "";
    /**
     * Used as is for the request in initData.
     */
    String code;

    @SuppressLint("ValidFragment")
    public Right2(String text, String code) {
        this.text = text;
        this.code = code;
        // Logs the code given here; initView and onCreateView log it again.
        Mlog.i("cheshi", "==>>5555==>" + code + "::");
    }

    /**
     * With this constructor text stays empty and code null.
     */
    public Right2() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rignt_adress2, container, false);
        // initView has to come first, because the response callback and the listener both use
        // right_2.
        initView(view);
        initData();
        listenTion();
        Mlog.i("cheshi", "==>>77777==>" + code + "<<");
        return view;
    }

    private void listenTion() {
        right_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final TextView tv = (TextView) view.findViewById(R.id.right_item_tv);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label and site name are joined with no separator.
                        Intent it = new Intent(getContext(), UseCar.class);
                        it.putExtra("fang80", text + tv.getText().toString());
                        // Right returns code 90 with the key "qu90" instead, so the caller can
                        // tell which list the site came from.
                        getActivity().setResult(80, it);
                        getActivity().finish();
                    }
                });
                // The row's first tap picks the site; the text keeps the listener for later taps.
                tv.performClick();
            }
        });
    }

    private void initData() {
        new getSiteByAreaCode_xc(getContext()).getSiteByAreaCode_xv(code, new IgetSiteByAreaCode() {
            @Override
            public void igetSiteByAreaCode(getSiteByAreaCode getSiteByAreaCode) {
                List<getSiteByAreaCode.ContentBean> content = getSiteByAreaCode.getContent();
                // A new adapter is built from each response's content and set on right_2.
                right_item = new Adress_right_item(content, getContext());
                right_2.setAdapter(right_item);
            }
        });
    }

    private void initView(View view) {
        right_2 = (ListView) view.findViewById(R.id.right_2);
        Mlog.i("cheshi", "==>>66666==>" + code + "<<");
    }
}
