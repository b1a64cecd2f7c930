// Stand-in for the push SDK's report sender: there is no push server; what is sent is kept in
// `sent`, and the callback is answered as a server that accepted the report would (code 0).
package cn.jiguang.b.d;

import android.content.Context;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class o {

    /** Answer to a sent report. */
    public interface Callback {
        /** code 0: the report was accepted. */
        void onResult(int code);
    }

    /** Every report sent, in order. */
    public static final List<JSONArray> sent = new ArrayList<JSONArray>();

    public static void a(Context context, JSONArray report, Callback callback) {
        sent.add(report);
        callback.onResult(0);
    }
}
