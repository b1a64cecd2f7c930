/*
 * Emergency service page: a Text_page that shows its title string above its body string, with a
 * back row.
 */
package htcx.hds.com.htcxapplication.user_guide;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Text_page;

/**
 * User guide: emergency service (紧急服务) page.
 */
public class Emergency_service extends Text_page {
    public Emergency_service() {
        super(R.string.emergency_service, R.string.emergency_service_text);
    }
}
