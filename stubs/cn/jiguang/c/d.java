// Stand-in for the push SDK's logger: logs through android.util.Log; debug lines only in debug
// mode (JPushInterface.setDebugMode).
package cn.jiguang.c;

import android.util.Log;

public class d {

    public static boolean debug;

    public static void c(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
