/*
 * Single-method callback that hands a getUserInfo response to its implementer.
 */
package htcx.hds.com.htcxapplication.api_interface;

import htcx.hds.com.htcxapplication.bean.getUserInfo;

public interface IgetUserInfo {
    public void igetUserInfo(getUserInfo userInfo);
}
