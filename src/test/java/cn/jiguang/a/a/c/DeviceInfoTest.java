package cn.jiguang.a.a.c;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import cn.jiguang.b.d.o;
import htcx.hds.com.htcxapplication.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DeviceInfoTest extends AppTest {

    /** Job 23: the report goes out once, is stored through c, and is not sent again unchanged. */
    @Test
    public void reportIsSentOnceAndStored() {
        Context context = RuntimeEnvironment.getApplication();
        b.b = null;
        o.sent.clear();
        b.c(context);
        assertEquals(1, o.sent.size());
        Map<String, String> info = b.a(context);
        assertEquals(info, b.b);
        assertEquals(info, context.getSharedPreferences(b.z[1], Context.MODE_PRIVATE).getAll());
        b.c(context);
        assertEquals(1, o.sent.size());
    }

    /** A send that the server refuses stores nothing. */
    @Test
    public void refusedReportIsNotStored() {
        Context context = RuntimeEnvironment.getApplication();
        b.b = null;
        new c(b.a(context), context).onResult(1);
        assertNull(b.b);
        assertTrue(context.getSharedPreferences(b.z[1], Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
