/*
 * Synopsis page: a Text_page that shows the synopsis title above the synopsis text, with a back
 * row.
 */
package htcx.hds.com.htcxapplication.about;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Text_page;

/**
 * About: synopsis (概述) page.
 */
public class Synopsis extends Text_page {
    public Synopsis() {
        super(R.string.synopsis, R.string.synopsis_text);
    }
}
