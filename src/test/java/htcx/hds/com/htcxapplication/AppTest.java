package htcx.hds.com.htcxapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import backend.AppServer;
import htcx.hds.com.htcxapplication.api.I_Login;
import htcx.hds.com.htcxapplication.api_interface_message.return_Text;
import htcx.hds.com.htcxapplication.bean.Login;
import htcx.hds.com.htcxapplication.bean.Login_a;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: one sandbox with real graphics (images are really decoded and
 * compressed), the backend stand-in on 127.0.0.1 with the app pointed at it, a fresh EventBus
 * default bus for each new Application, waiting for replies that come back on the main looper,
 * and a network that is down until the test ends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected static AppServer server;
    private static final ProxySelector DIRECT = ProxySelector.getDefault();

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            // Retrofit calls back on the main thread only on Android, which it knows by this name.
            System.setProperty("java.vm.name", "Dalvik");
            server = AppServer.start(0);
            System.setProperty("htcx.urlpath", server.baseUrl());
        }
    }

    @After
    public void resetEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        ProxySelector.setDefault(DIRECT);
    }

    /** Until the test ends, the app's requests go through a port that refuses them, as with no network. */
    protected static void networkDown() throws IOException {
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        final Proxy refusing = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(closed.getInetAddress(), closed.getLocalPort()));
        closed.close();
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(refusing);
            }

            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Signs a new phone in on the stand-in through the app's own login calls; gives its id and token. */
    protected static Login.ContentBean newUser(String phone) throws Exception {
        I_Login login = return_Text.return_R().create(I_Login.class);
        login.getSMSCode(phone).execute();
        Login_a body = new Login_a();
        body.setPhone(phone);
        body.setCode(server.codeFor(phone));
        return login.Login_xc(body).execute().body().getContent();
    }

    /** Starts, as the app would, the activity that the given one started last. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("started " + intent, intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    protected static void click(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
    }
}
