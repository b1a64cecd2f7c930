/*
 * Backs a ListView with the list it is given, which it holds rather than copies. getCount, getItem
 * and getItemId read that list by position, and getView reuses rows through a ViewHolder kept in
 * each row's own tag.
 */
package htcx.hds.com.htcxapplication.adapter.select_adress_item.select_car_itemadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.bean.getAreaByCity;

import java.util.List;

/**
 * Area list: each row shows the area name and carries the area code as the TextView's tag.
 */
public class Adress_lift_item extends BaseAdapter {
    List<getAreaByCity.ContentBean> data;
    Context context;

    public Adress_lift_item(List<getAreaByCity.ContentBean> data, Context context) {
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to reuse, so a row is inflated and its holder
        // attached. Otherwise the holder is read back from the reused row's tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.adress_lift_item, null);
            viewHolder.lift_item = (TextView) view.findViewById(R.id.lift_item);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.lift_item.setText(data.get(i).getName());
        // The tag is set again on every bind, so a reused row never keeps the previous area's
        // code.
        viewHolder.lift_item.setTag(data.get(i).getCode());
        return view;
    }

    class ViewHolder {
        TextView lift_item;
    }
}
