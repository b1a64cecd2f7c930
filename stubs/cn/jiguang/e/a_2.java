// Stand-in for the push SDK's device helper: device id, MAC address, screen size, app key and
// app version, read from Android.
package cn.jiguang.e;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.DisplayMetrics;

public class a_2 {

    /** The device id (ANDROID_ID), through the context JPushInterface.init kept. */
    public static String b() {
        return Settings.Secure.getString(cn.jiguang.b.a_2.e_2.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /** The MAC address of the Wi-Fi connection, or "" when there is none. */
    public static String a(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info == null ? "" : info.getMacAddress();
    }

    /** The display's diagonal in inches. */
    public static double s(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double width = metrics.widthPixels / metrics.xdpi;
        double height = metrics.heightPixels / metrics.ydpi;
        return Math.sqrt(width * width + height * height);
    }

    /** The app key: manifest meta-data JPUSH_APPKEY, or def. */
    public static String c(Context context, String def) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("JPUSH_APPKEY") != null) {
                return info.metaData.getString("JPUSH_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall through to def
        }
        return def;
    }

    /** The app's versionName, or def. */
    public static String f(Context context, String def) {
        try {
            String version = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            if (version != null) {
                return version;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // fall through to def
        }
        return def;
    }
}
