/*
 * Shows a list of maps as rows of the action_message_item layout, filling two text views from each
 * map's "time" and "content" values. getView reuses recycled row views: the first inflation stores
 * a ViewHolders holding the looked-up text views as the view's tag, and later calls read it back
 * instead of searching the layout again.
 */
package htcx.hds.com.htcxapplication.adapter.select_adress_item.Action_messafe_iten_adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Action_message_itemadapter extends BaseAdapter {
    /**
     * Replaced by the constructor's list, which is kept by reference, so changes the caller makes
     * to it show up after notifyDataSetChanged.
     */
    List<Map<String, Object>> data = new ArrayList<>();
    Context context;

    public Action_message_itemadapter(List<Map<String, Object>> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolders viewHolders = new ViewHolders();
        if (view == null) {
            view = View.inflate(context, R.layout.action_message_item, null);
            viewHolders = new ViewHolders();
            viewHolders.time_action_message = (TextView) view.findViewById(R.id.time_action_message);
            viewHolders.action_message_content = (TextView) view.findViewById(R.id.action_message_content);
            view.setTag(viewHolders);
        } else {
            viewHolders = (ViewHolders) view.getTag();
        }

        // Both keys must hold non-null values in every row map; a missing key yields null and
        // toString then throws a NullPointerException.
        viewHolders.time_action_message.setText(data.get(i).get("time").toString());
        viewHolders.action_message_content.setText(data.get(i).get("content").toString());
        return view;
    }

    class ViewHolders {
        TextView time_action_message, action_message_content;
    }
}
