/*
 * Lists a city's areas and passes a tapped row to the Handler it was built with. onCreateView
 * reads cityname from the arguments, finds the list, requests the areas, then sets the item
 * listener. Each response replaces the list's adapter. A tap sends a Message with what 1 and the
 * row's text and its tag, read as the area code, in the data.
 */
package htcx.hds.com.htcxapplication.select_site;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.adapter.select_adress_item.select_car_itemadapter.Adress_lift_item;
import htcx.hds.com.htcxapplication.api_interface.IgetAreaByCity;
import htcx.hds.com.htcxapplication.api_interface_message.caradress.getAreaByCity_xc;
import htcx.hds.com.htcxapplication.bean.getAreaByCity;

import java.util.ArrayList;
import java.util.List;

/**
 * Works like Lift on the lift_adress2 layout but shows no toast.
 */
@SuppressLint("ValidFragment")
public class Lift2 extends Fragment {
    ListView lift_list;
    Adress_lift_item lift_item;
    Handler miniHandler;
    List<String> li = new ArrayList<>();
    String cityname;

    public Lift2() {
    }

    @SuppressLint("ValidFragment")
    public Lift2(Handler miniHandler, String cityname) {
        // The handler is kept only in this field; only cityname goes into the arguments Android
        // restores.
        this.miniHandler = miniHandler;
        Bundle args = new Bundle();
        args.putString("cityname", cityname);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lift_adress2, container, false);
        cityname = getArguments().getString("cityname");

        // initView has to come before the request and the listener, which both use lift_list.
        initView(view);
        initData();
        setOnclect();
        return view;
    }

    private void setOnclect() {
        lift_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view.findViewById(R.id.lift_item);
                String text = tv.getText().toString();
                // The cast needs the row TextView's tag to hold the area code as a String.
                String code = (String) tv.getTag();
                Message msg = new Message();
                // The receiving handler checks what 1 before it reads "text" and "code" from the
                // bundle.
                msg.what = 1;
                Bundle b = new Bundle();
                b.putString("text", text);
                b.putString("code", code);
                msg.setData(b);
                miniHandler.sendMessage(msg);
            }
        });
    }

    private void initData() {
        // The last character of cityname is cut off, so a 4-character name sends its first 3. An
        // empty name makes substring(0, -1) throw, and null arguments fail at getString.
        String subcity = cityname.substring(0, cityname.length() - 1);
        new getAreaByCity_xc(getContext()).getAreaByCity_xv(subcity, new IgetAreaByCity() {
            @Override
            public void igetAreaByCity(getAreaByCity getAreaByCity) {
                List<getAreaByCity.ContentBean> content = getAreaByCity.getContent();
                // A new adapter is built from each response and replaces the one before.
                lift_item = new Adress_lift_item(content, getContext());
                lift_list.setAdapter(lift_item);
            }
        });
    }

    private void initView(View view) {
        lift_list = (ListView) view.findViewById(R.id.lift_list);


    }
}
