/*
 * Insurance service page: a Text_page that shows its title string above its body string, with a
 * back row.
 */
package htcx.hds.com.htcxapplication.user_guide;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Text_page;

/**
 * User guide: insurance service (保险服务) page.
 */
public class Insurance_service extends Text_page {
    public Insurance_service() {
        super(R.string.insurance_service, R.string.insurance_service_text);
    }
}
