package htcx.hds.com.htcxapplication.user_guide;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Text_page;

/**
 * User guide: returning the car and clearing (还车及结算) page.
 */
public class Car_and_clearing extends Text_page {
    public Car_and_clearing() {
        super(R.string.car_and_clearing, R.string.car_and_clearing_text);
    }
}
