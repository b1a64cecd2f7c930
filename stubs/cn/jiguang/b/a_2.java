// Stand-in for the push SDK's holder of the application context, set by JPushInterface.init.
package cn.jiguang.b;

import android.content.Context;

public class a_2 {

    public static Context e_2;
}
