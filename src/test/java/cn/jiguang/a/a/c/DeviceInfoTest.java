package cn.jiguang.a.a.c;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jiguang.b.d.o;
import htcx.hds.com.htcxapplication.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeviceInfoTest extends AppTest {

    private static SharedPreferences stored(Context context) {
        return context.getSharedPreferences(b.z[1], Context.MODE_PRIVATE);
    }

    /** Starts the app again as a new process would: no cached copy, only what was stored. */
    private void startApp(Application app) throws Exception {
        b.cache = null;
        resetEventBus();
        app.onCreate();
    }

    /**
     * The app's start sends the report and stores it; a restart does not send it again
     * unless the app's version changed.
     */
    @Test
    public void appStartSendsTheReportWhenItChanged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        stored(app).edit().clear().commit();
        o.sent.clear();
        startApp(app);
        assertEquals(1, o.sent.size());
        assertEquals(b.a(app), stored(app).getAll());
        startApp(app);
        assertEquals(1, o.sent.size());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0";
        startApp(app);
        assertEquals(2, o.sent.size());
        assertEquals("2.0", stored(app).getString(b.z[2], null));
    }

    /** A send that the server refuses stores nothing. */
    @Test
    public void refusedReportIsNotStored() {
        Context context = RuntimeEnvironment.getApplication();
        stored(context).edit().clear().commit();
        b.cache = null;
        new c(b.a(context), context).onResult(1);
        assertNull(b.cache);
        assertTrue(stored(context).getAll().isEmpty());
    }
}
