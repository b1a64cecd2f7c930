/*
 * Agreement page: a Text_page that shows the agreement title above the agreement text, with a back
 * row.
 */
package htcx.hds.com.htcxapplication.about;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Text_page;

/**
 * About: agreement (协议) page.
 */
public class Agreement extends Text_page {
    public Agreement() {
        super(R.string.agreement, R.string.agreement_text);
    }
}
