/*
 * Backs a ListView with the list of sites it is given, which it holds rather than copies. getView
 * reuses rows through a ViewHolder stored in each row's tag, and the row position serves as the
 * item id.
 */
package htcx.hds.com.htcxapplication.adapter.select_adress_item.select_car_itemadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.bean.getSiteByAreaCode;

import java.util.List;

/**
 * Site list: each row shows the site name.
 */
public class Adress_right_item extends BaseAdapter {
    List<getSiteByAreaCode.ContentBean> data;
    Context context;

    public Adress_right_item(List<getSiteByAreaCode.ContentBean> data, Context context) {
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
        // A null view means there is no row to reuse, so adress_right_item is inflated and its
        // holder attached. Otherwise the holder comes back from the reused row's tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.adress_right_item, null);
            viewHolder.right_item_tv = (TextView) view.findViewById(R.id.right_item_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.right_item_tv.setText(data.get(i).getName());
        return view;
    }

    class ViewHolder {
        TextView right_item_tv;
    }
}
