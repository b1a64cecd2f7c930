/*
 * Terms page: a Text_page that shows the terms title above the terms text, with a back row.
 */
package htcx.hds.com.htcxapplication.about;

import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.utils.Text_page;

/**
 * About: terms (条例) page.
 */
public class Terms extends Text_page {
    public Terms() {
        super(R.string.terms, R.string.terms_text);
    }
}
