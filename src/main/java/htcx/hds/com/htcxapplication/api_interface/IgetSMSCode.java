/*
 * Single-method callback that hands a getSMSCode response to its implementer.
 */
package htcx.hds.com.htcxapplication.api_interface;

import htcx.hds.com.htcxapplication.bean.getSMSCode;

public interface IgetSMSCode {
    public void igetSMSCode(getSMSCode smsCode);
}
