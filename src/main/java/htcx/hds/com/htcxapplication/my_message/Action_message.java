/*
 * Fragment listing action messages in a ListView. onCreateView inflates the layout, looks up the
 * views and wires the back row, fills data with sample rows, hands that list to
 * Action_message_itemadapter, then attaches the row click listener. initData has to run before the
 * adapter is built, because the adapter gets whatever list data refers to at that moment. The back
 * row finishes the hosting activity with the framework's slide animation.
 */
package htcx.hds.com.htcxapplication.my_message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.adapter.select_adress_item.Action_messafe_iten_adapter.Action_message_itemadapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Action_message extends Fragment {
    LinearLayout car_back;
    Action_message_itemadapter itemadapter;
    ListView action_message_listview;
    /**
     * Rows are maps with "time" and "content" keys; initData swaps in a fresh list before the
     * adapter is built.
     */
    List<Map<String,Object>> data = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.action_message, container, false);
        initView(view);
        initData();
        itemadapter = new Action_message_itemadapter(data,getContext());
        action_message_listview.setAdapter(itemadapter);
        // Must follow initView, which sets action_message_listview; before that the field is null.
        initListViewLisner();
        return view;
    }

    private void initListViewLisner() {
        action_message_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent  = new Intent(getContext(),My_message.class);
                // The new My_message shows Aetail_of_the_event. Every row opens that same page,
                // whatever its position.
                intent.putExtra("message_01",My_message.message_05);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        data = new ArrayList<>();
        // This one map is created before the loop, so every pass writes the same two keys into it.
        Map<String,Object> map = new HashMap<>();
        // Five passes add five references to that single map, so the list shows five identical
        // rows.
        for (int i = 0; i < 5; i++) {
            map.put("time","2017/5/13 14:05:20");
            map.put("content","这是示例用户的标题标题这是示例用户的标题标题标题标题");
            data.add(map);
        }
    }

    private void initView(View view) {
        car_back= (LinearLayout) view.findViewById(R.id.car_back);
        action_message_listview= (ListView) view.findViewById(R.id.action_message_listview);
        // One listener instance serves the back row; onClick picks the case by view id.
        OnClisk onClisk = new OnClisk();
        car_back.setOnClickListener(onClisk);
    }
    class OnClisk implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.car_back:
                    // The hosting activity is closed, and its transition uses the framework's
                    // built-in slide animations instead of the default.
                    getActivity().finish();
                    getActivity().overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    break;
            }
        }
    }
}
