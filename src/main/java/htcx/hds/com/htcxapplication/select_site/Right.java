/*
 * Lists the sites of one area and returns the chosen site to its activity. The area code from the
 * constructor drives the site request in initData. The adapter is set only when the response has
 * content, so null content leaves the list without an adapter. A tap on a row finishes the host
 * activity with result code 90 and the "qu90" extra. text and code live in plain fields rather
 * than in the arguments.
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
public class Right extends Fragment {
    ListView right_listview;
    /**
     * The empty default means a Right built without a label returns the site name alone, not
     * "null" in front of it.
     */
    String text = "";
    /**
     * Passed unchanged to getSiteByAreaCode_xv in initData.
     */
    String code;
    Adress_right_item right_item;
    @SuppressLint("ValidFragment")
    public Right(String text,String code) {
        this.text=text;
        this.code=code;
        // Logs the code given here; initView and onCreateView log it again.
        Mlog.i("cheshi", "==>>5555==>"+code+"::");

    }
    /**
     * With this constructor text stays empty and code null.
     */
    public Right(){

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rignt_adress, container, false);
        // initView has to run first, because the response callback and the item listener both use
        // right_listview.
        initView(view);
        Mlog.i("cheshi", "==>>77777==>"+code+"<<");
        initData();
        listenerNlistv();
        return view;
    }

    private void listenerNlistv() {
        right_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final TextView tv= (TextView) view.findViewById(R.id.right_item_tv);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label and site name are joined without a separator, so "A" and "B"
                        // give "AB".
                        Intent it=new Intent(getContext(),UseCar.class);
                        it.putExtra("qu90", text+tv.getText().toString());
                        // Right2 returns code 80 with the key "fang80", so the two results can be
                        // told apart.
                        getActivity().setResult(90,it);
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
                 // With null content no adapter is built, and the new view's list stays empty.
                 if (getSiteByAreaCode.getContent() != null) {
                     List<getSiteByAreaCode.ContentBean> content = getSiteByAreaCode.getContent();
                     right_item = new Adress_right_item(content, getContext());
                     right_listview.setAdapter(right_item);
                 }

             }
         });
    }

    private void initView(View view) {
        right_listview = (ListView) view.findViewById(R.id.right_listview);
        Mlog.i("cheshi", "==>>66666==>"+code+"<<");
    }
}
