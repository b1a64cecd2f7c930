package htcx.hds.com.htcxapplication.user_guide;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Text_page;

/**
 * User guide: reservation and car (预定及还车) page.
 */
public class Reservation_and_car extends Text_page {
    public Reservation_and_car() {
        super(R.string.reservation_and_car, R.string.reservation_and_car_text);
    }
}
