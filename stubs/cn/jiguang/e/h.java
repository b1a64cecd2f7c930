// Stand-in for the push SDK's string helper: a(s) is true for null or empty.
package cn.jiguang.e;

public class h {

    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }
}
