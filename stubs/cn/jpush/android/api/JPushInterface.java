// Stand-in for the JPush SDK's JPushInterface: there is no push service; init keeps the
// application context, marks the SDK set up and starts the device-info report, and the names of
// the custom-message broadcast are the ones the app's receiver reads.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setDebugMode(boolean debugMode) {
        cn.jiguang.c.d.debug = debugMode;
    }

    public static void init(Context context) {
        cn.jiguang.b.a_2.e_2 = context.getApplicationContext();
        cn.jiguang.b.a.d.setUp();
        cn.jiguang.a.a.c.b.c(context.getApplicationContext());
    }

    // Nothing is ever stopped, so there is nothing to resume.
    public static void resumePush(Context context) {
    }
}
