// Stand-in for the push SDK's user id: q() is a stable number derived from the device id.
package cn.jiguang.b.a;

public class a {

    public static long q() {
        String deviceId = cn.jiguang.e.a_2.b();
        return deviceId == null ? 0L : deviceId.hashCode() & 0xFFFFFFFFL;
    }
}
