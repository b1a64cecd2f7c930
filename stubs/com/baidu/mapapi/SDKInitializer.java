// Stand-in for the Baidu map SDK's SDKInitializer: keeps the context the app hands over, so the
// other map stand-ins (BitmapDescriptorFactory) can reach the app's resources.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context;
    }

    /** The context kept by initialize, or null before it ran. */
    public static Context getContext() {
        return context;
    }
}
