package htcx.hds.com.htcxapplication.discount_coupon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Text_page;

/**
 * Coupons (优惠券) screen, opened from the side menu.
 */
public class Discount_coupon extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // Once recreated, the page that Android restores is shown instead.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new Text_page(R.string.discount_coupon, R.string.discount_coupon_text))
                    .commit();
        }
    }
}
