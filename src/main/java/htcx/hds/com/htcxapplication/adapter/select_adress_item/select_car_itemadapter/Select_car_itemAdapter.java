/*
 * Binds a list of maps to checkable rows of the select_car_item layout, showing each map's "cp",
 * "dl" and "lc" values, and records which rows are checked in a map shared with the caller.
 * getView reuses row views through a ViewHplds holder kept as the view's tag. Each bind attaches a
 * new check listener for its position and then sets the box from the map, keeping the map, the box
 * and its background image in step while rows scroll.
 */
package htcx.hds.com.htcxapplication.adapter.select_adress_item.select_car_itemadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Mlog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Select_car_itemAdapter extends BaseAdapter {
    List<Map<String, Object>> data = new ArrayList<>();
    Context context;
    /**
     * Owned by the caller: keys are row positions, and a key is present only while that row is
     * checked, so its key set is the selection. Keys follow positions, not items, so they match
     * rows only while data keeps its order.
     */
    Map<Integer, Boolean> itemmap;

    public Select_car_itemAdapter(List<Map<String, Object>> data, Context context, Map<Integer, Boolean> itemmap) {
        this.data = data;
        this.context = context;
        this.itemmap = itemmap;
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
        Mlog.i("idipter","xxxxxxxxxxx");
        ViewHplds viewHplds = new ViewHplds();
        if (view == null) {
            viewHplds = new ViewHplds();
            view = View.inflate(context, R.layout.select_car_item, null);
            viewHplds.chepaihao_ttv = (TextView) view.findViewById(R.id.chepaihao_ttv);
            viewHplds.shengyudianliang_tv = (TextView) view.findViewById(R.id.shengyudianliang_tv);
            viewHplds.shengyulichng_tv = (TextView) view.findViewById(R.id.shengyulichng_tv);
            viewHplds.checkbox_cb = (CheckBox) view.findViewById(R.id.checkbox_cb);
            view.setTag(viewHplds);
        } else {
            viewHplds = (ViewHplds) view.getTag();
        }

        viewHplds.chepaihao_ttv.setText(data.get(i).get("cp").toString());
        viewHplds.shengyudianliang_tv.setText(data.get(i).get("dl").toString());
        viewHplds.shengyulichng_tv.setText(data.get(i).get("lc").toString());

        viewHplds.checkbox_cb.setTag(i);
        final ViewHplds finalViewHplds = viewHplds;
        // Replaced before setChecked below; otherwise a recycled box would fire the previous row's
        // listener and put or remove that old position. With the new listener in place,
        // setChecked(true) for position 3 re-puts key 3 and sets the btn_sure_s background.
        viewHplds.checkbox_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    itemmap.put(i, b);
                    finalViewHplds.checkbox_cb.setBackgroundResource(R.mipmap.btn_sure_s);
                } else {
                    itemmap.remove(i);
                    finalViewHplds.checkbox_cb.setBackgroundResource(R.mipmap.btn_sure);
                }


            }
        });


        if (itemmap != null && itemmap.containsKey(i)) {
            viewHplds.checkbox_cb.setChecked(true);
        } else {
            viewHplds.checkbox_cb.setChecked(false);
        }

        return view;
    }

    class ViewHplds {
        TextView chepaihao_ttv, shengyudianliang_tv, shengyulichng_tv;
        CheckBox checkbox_cb;
    }
}
