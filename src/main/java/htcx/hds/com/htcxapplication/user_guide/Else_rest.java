package htcx.hds.com.htcxapplication.user_guide;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Text_page;

/**
 * User guide: other questions (其他) page.
 */
public class Else_rest extends Text_page {
    public Else_rest() {
        super(R.string.else_rest, R.string.else_rest_text);
    }
}
