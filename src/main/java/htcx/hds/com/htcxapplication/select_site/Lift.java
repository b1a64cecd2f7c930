/*
 * Shows the areas of a city in a list and reports the tapped one to its host through a Handler.
 * onCreateView reads cityname from the arguments, then finds the list, asks for the areas and sets
 * the list's click listener. initView has to run first, because both the response callback and the
 * listener use lift_list. A tapped row goes to the handler as a Message with what 1 and "code" and
 * "text" in its data, and its text is also shown as a toast.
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
import htcx.hds.com.htcxapplication.utils.ToastMessage;

import java.util.List;

public class Lift extends Fragment {
    ListView lift_list;
    Handler mimiHandler;
    String cityname;
    Adress_lift_item lift_item;

    /**
     * Android rebuilds the fragment through this constructor: cityname comes back from the
     * arguments, and mimiHandler stays null until the host replaces it with a new Lift.
     */
    public Lift() {
    }

    @SuppressLint("ValidFragment")
    public Lift(Handler mimiHandler, String cityname) {
        // The handler is held only in this field; the arguments carry just cityname.
        this.mimiHandler = mimiHandler;
        Bundle args = new Bundle();
        args.putString("cityname", cityname);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lift_adress, container, false);
        cityname = getArguments().getString("cityname");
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
                // The cast needs the adapter to have stored the area code as a String in the row
                // TextView's tag.
                String code = (String) tv.getTag();
                Message msg = new Message();
                // what 1 is the value the host's handler checks before it reads "code" and "text"
                // from the bundle.
                msg.what = 1;
                Bundle bun = new Bundle();
                bun.putString("code", code);
                bun.putString("text", text);
                msg.setData(bun);
                mimiHandler.sendMessage(msg);
                ToastMessage.ToastMesages(getContext(), text);
            }
        });
    }


    private void initData() {
        // The city name's last character is dropped before the request, so a 3-character name
        // sends its first 2. cityname must have at least one character, since an empty string
        // makes substring(0, -1) throw.
        String subcity = cityname.substring(0, cityname.length() - 1);
        new getAreaByCity_xc(getContext()).getAreaByCity_xv(subcity, new IgetAreaByCity() {
            @Override
            public void igetAreaByCity(getAreaByCity getAreaByCity) {
                List<getAreaByCity.ContentBean> content = getAreaByCity.getContent();
                // Each response builds a new adapter from its content list and sets it on the
                // list.
                lift_item = new Adress_lift_item(content, getContext());
                lift_list.setAdapter(lift_item);
            }
        });
    }

    private void initView(View view) {
        lift_list = (ListView) view.findViewById(R.id.lift_list);
    }
}
