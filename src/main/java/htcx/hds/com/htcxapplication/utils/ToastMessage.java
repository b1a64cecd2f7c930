/*
 * Shows a short toast with the given text while the static flag tag, shared by all callers and
 * initially true, stays set.
 */
package htcx.hds.com.htcxapplication.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastMessage {

    static boolean tag = true;

    public static void ToastMesages(Context context,String message){
        if(tag){
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

}
