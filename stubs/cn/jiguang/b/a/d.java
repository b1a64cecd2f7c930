// Stand-in for the push SDK's set-up state: d() is true once JPushInterface.init ran.
package cn.jiguang.b.a;

public class d {

    private static boolean setUp;

    public static void setUp() {
        setUp = true;
    }

    public static boolean d() {
        return setUp;
    }
}
