package htcx.hds.com.htcxapplication.my_trip;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Text_page;

/**
 * Trips (我的行程) screen, opened from the side menu.
 */
public class My_Trip extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // Once recreated, the page that Android restores is shown instead.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new Text_page(R.string.my_trip, R.string.my_trip_text))
                    .commit();
        }
    }
}
