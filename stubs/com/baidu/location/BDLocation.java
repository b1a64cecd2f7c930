// Stand-in for the Baidu location SDK's BDLocation: one fix, filled by LocationClient.
package com.baidu.location;

public class BDLocation {

    double latitude;
    double longitude;
    String addrStr;
    String city;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getCity() {
        return city;
    }
}
