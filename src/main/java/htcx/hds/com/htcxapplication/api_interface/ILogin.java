/*
 * Single-method callback that hands a Login bean to its implementer.
 */
package htcx.hds.com.htcxapplication.api_interface;

import htcx.hds.com.htcxapplication.bean.Login;

public interface ILogin {
    public void iLogin(Login login);
}
