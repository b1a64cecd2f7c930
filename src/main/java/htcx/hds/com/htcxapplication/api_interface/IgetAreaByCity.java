/*
 * Callback that getAreaByCity_xc invokes with a response whose code is 1.
 */
package htcx.hds.com.htcxapplication.api_interface;

import htcx.hds.com.htcxapplication.bean.getAreaByCity;

public interface IgetAreaByCity {
    public void igetAreaByCity(getAreaByCity areaByCity);
}
