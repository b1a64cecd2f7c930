/*
 * Passes a push message on through an in-process local broadcast. When the incoming intent is a
 * custom message and MainActivity.isForeground is set, the message text and any non-blank extras
 * are copied into a MESSAGE_RECEIVED_ACTION intent for MainActivity's receiver.
 */
package htcx.hds.com.htcxapplication.utils.JG;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import htcx.hds.com.htcxapplication.home.MainActivity;

/**
 * 极光推送：接收自定义消息
 * A custom push message is handed on to MainActivity's MessageReceiver while MainActivity is in
 * front; otherwise it is dropped.
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())
                && MainActivity.isForeground) {
            String message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
            msgIntent.putExtra(MainActivity.KEY_MESSAGE, message);
            // Null or blank extras are left off, so the receiver finds no KEY_EXTRAS entry at all
            // rather than an empty one.
            if (!ExampleUtil.isEmpty(extras)) {
                msgIntent.putExtra(MainActivity.KEY_EXTRAS, extras);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }
}
