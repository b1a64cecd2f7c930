/*
 * Writes info-level log lines through Log.i while the DEBUG switch is on.
 */
package htcx.hds.com.htcxapplication.utils;

import android.util.Log;

public class Mlog {

    public final static boolean DEBUG = true;


    public static void i(String tag,String msg) {
        if (DEBUG)
            Log.i(tag, msg);
    }
}
