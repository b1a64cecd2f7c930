/*
 * Callback that getNearstSite_xc invokes with a NearesSite whose code is 1.
 */
package htcx.hds.com.htcxapplication.api_interface;

import htcx.hds.com.htcxapplication.bean.NearesSite;

public interface INearesSite {
    public void iNearesSite(NearesSite nearesSite);
}
