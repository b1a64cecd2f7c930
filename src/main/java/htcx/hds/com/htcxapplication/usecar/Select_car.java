/*
 * Shows a list of cars built in memory and hands the row maps and a shared map from position to
 * checked state to Select_car_itemAdapter. The back row closes the screen with a slide animation.
 * onCreate must inflate the layout and find the views before it builds the data and attaches the
 * adapter.
 */
package htcx.hds.com.htcxapplication.usecar;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.adapter.select_adress_item.select_car_itemadapter.Select_car_itemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Car list opened from UseCar's "change car"; checked rows are kept in itemmap.
 */
public class Select_car extends AppCompatActivity implements View.OnClickListener {
    LinearLayout car_back;
    ListView select_car_listview;
    Select_car_itemAdapter itemAdapter;
    List<Map<String, Object>> data = new ArrayList<>();
    Map<Integer, Boolean> itemmap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_select_car);
        initView();
        initData();
        // initData replaces data with a new list, so the adapter has to be created after it. An
        // adapter created earlier would still hold the first, empty list.
        itemAdapter = new Select_car_itemAdapter(data, this, itemmap);
        select_car_listview.setAdapter(itemAdapter);
    }

    private void initData() {
        data = new ArrayList<>();
        // Builds five identical rows, each a map with the keys cp, dl and lc.
        for (int i = 0; i < 5; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("cp", "豫A12345");
            map.put("dl", "80%");
            map.put("lc", "200km");
            data.add(map);
        }
    }

    private void initView() {
        car_back = (LinearLayout) findViewById(R.id.car_back);
        select_car_listview = (ListView) findViewById(R.id.select_car_listview);
        car_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_back:
                finish();
                // Called right after finish, so the closing screen slides out to the right while
                // the one below slides in from the left.
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                break;
        }
    }
}
