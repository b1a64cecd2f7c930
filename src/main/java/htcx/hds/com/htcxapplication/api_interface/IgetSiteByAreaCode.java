/*
 * Callback that getSiteByAreaCode_xc invokes when a response arrives with code 1.
 */
package htcx.hds.com.htcxapplication.api_interface;

import htcx.hds.com.htcxapplication.bean.getSiteByAreaCode;

public interface IgetSiteByAreaCode {
    public void igetSiteByAreaCode(getSiteByAreaCode siteByAreaCode);
}
