// Stand-in for the push SDK's forced-report switch: a report is never forced here.
package cn.jiguang.a.b;

public class a {

    public static boolean a() {
        return false;
    }
}
