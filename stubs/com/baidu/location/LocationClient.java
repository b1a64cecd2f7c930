// Stand-in for the Baidu location SDK's LocationClient, standing in for the GPS device: after
// start() and then every scan span, on the main looper, it reports the device's last known
// location from Android's LocationManager (GPS provider when GPS is open, else the network
// provider), with address and city from android.location.Geocoder. Nothing is reported while the
// device knows no location.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static Geocoder geocoder;
    private static Context geocoderContext;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readLocation();
            if (location != null) {
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
            if (started && option.scanSpan > 0) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    /**
     * The one Geocoder of the application that context belongs to; every LocationClient of that
     * application looks addresses up through it (under Robolectric, feed it through its shadow).
     */
    public static synchronized Geocoder getGeocoder(Context context) {
        Context application = context.getApplicationContext();
        if (geocoder == null || geocoderContext != application) {
            geocoder = new Geocoder(application);
            geocoderContext = application;
        }
        return geocoder;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation readLocation() {
        LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        if (option.openGps) {
            last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        if (last == null) {
            last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (last == null) {
            return null;
        }
        BDLocation location = new BDLocation();
        location.latitude = last.getLatitude();
        location.longitude = last.getLongitude();
        if (option.isNeedAddress) {
            try {
                List<Address> addresses = getGeocoder(context)
                        .getFromLocation(location.latitude, location.longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    location.addrStr = addresses.get(0).getAddressLine(0);
                    location.city = addresses.get(0).getLocality();
                }
            } catch (IOException e) {
                // No address for this fix.
            }
        }
        return location;
    }
}
