/*
 * Drives MainActivity, the home screen, inside the shared sandbox. A location fix primed into the
 * shadow location manager and geocoder must centre the map and arm the use-car button, while a
 * missing network or fix leaves it inert. Push broadcasts and EventBus events must reach their
 * handlers, which the tests observe through ShadowLog, and each side-menu row must open its own
 * screen. Work the activity posts is run by idling the main looper before anything is asserted.
 */
package htcx.hds.com.htcxapplication.home;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import htcx.hds.com.htcxapplication.AppTest;
import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.about.About;
import htcx.hds.com.htcxapplication.discount_coupon.Discount_coupon;
import htcx.hds.com.htcxapplication.invite_friends.Invite_friends;
import htcx.hds.com.htcxapplication.my_purse.My_purse;
import htcx.hds.com.htcxapplication.my_trip.My_Trip;
import htcx.hds.com.htcxapplication.personal_details.Personal_details;
import htcx.hds.com.htcxapplication.usecar.UseCar;
import htcx.hds.com.htcxapplication.user_guide.Sser_guide;
import htcx.hds.com.htcxapplication.utils.evenbus.MessageEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    /**
     * Builds a resumed MainActivity carrying token and id extras; the token t-1 is later expected
     * to travel on into the UseCar intent.
     */
    private MainActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("token", "t-1").putExtra("id", "1");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Collects the message text of every log entry under one tag, in logging order, so tests can
     * check both presence and relative order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** A location fix centres the map, keeps the city and arms "use car"; Back twice exits. */
    @Test
    public void locationFixCentresTheMapAndArmsUseCar() {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(34.7725);
        fix.setLongitude(113.6861);
        // Primes the last known GPS position and the single address the geocoder returns; the
        // assertions below expect exactly these coordinates and this locality back.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "金水路");
        address.setLocality("郑州市");
        shadowOf(LocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(address));

        MainActivity main = start();
        // Idling runs whatever the activity posted during setup before the map is read.
        shadowOf(Looper.getMainLooper()).idle();
        MapView mapView = (MapView) main.findViewById(R.id.bmapView);
        assertEquals(2, mapView.getChildCount());
        BaiduMap map = mapView.getMap();
        assertEquals(34.7725, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(113.6861, map.getMapStatus().target.longitude, 1e-9);
        // The map must be centred on the fix at zoom 18, and its location layer must carry the
        // same latitude.
        assertEquals(18f, map.getMapStatus().zoom, 0);
        assertEquals(34.7725, map.getLocationData().latitude, 1e-9);

        click(main, R.id.useCarGogogo);
        Intent useCar = shadowOf(main).getNextStartedActivity();
        assertEquals(UseCar.class.getName(), useCar.getComponent().getClassName());
        // The city comes from the address locality, and the coordinates travel under the extras
        // latiwei and lonjing.
        assertEquals("郑州市", useCar.getStringExtra("cityname"));
        assertEquals(34.7725, useCar.getDoubleExtra("latiwei", 0), 1e-9);
        assertEquals(113.6861, useCar.getDoubleExtra("lonjing", 0), 1e-9);
        assertEquals("t-1", useCar.getStringExtra("token"));

        // Two Back releases come with no time passing between them. The first only shows the
        // press-again toast and leaves the process alive; the second kills it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Without a fix "use car" stays disarmed; without a network the home screen says so. */
    @Test
    public void noFixNoNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the default network inactive; no location is primed, so this sandbox has no last
        // known fix.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        MainActivity main = start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
        // With no fix, the use-car button never receives a click listener.
        assertFalse(main.findViewById(R.id.useCarGogogo).hasOnClickListeners());
    }

    /** A custom push message reaches MessageReceiver while MainActivity is in front. */
    @Test
    public void pushMessageReachesTheHomeScreen() {
        // Built without token and id extras, since only broadcast handling is checked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "还车提醒").putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        // Idling delivers the broadcast to whichever receiver is registered at that moment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logs("JPushMyReceiver").contains("收到的通知：==》还车提醒"));

        // After pause, the second message must not be logged, so the receiver is expected to be
        // registered only while the activity is resumed.
        controller.pause();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "后台消息"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logs("JPushMyReceiver").contains("收到的通知：==》后台消息"));
    }

    /** A posted MessageEvent reaches both subscribers, priority 1 first, also after a restart. */
    @Test
    public void messageEventReachesBothSubscribersInOrder() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The lifecycle goes through stop and restart before posting, so the check covers the
        // subscriptions as they stand after a restart.
        controller.pause().stop().restart().start().resume();
        EventBus.getDefault().post(new MessageEvent("e5"));
        List<String> cheshi = logs("cheshi");
        // The two log forms together must count exactly two, and the priority-1 form =111=>>e5
        // must come before the other.
        assertEquals(2, Collections.frequency(cheshi, "=111=>>e5") + Collections.frequency(cheshi, "==>>e5"));
        assertTrue(cheshi.indexOf("=111=>>e5") < cheshi.indexOf("==>>e5"));
    }

    /**
     * The side menu opens and each entry opens its screen; coupons and trips keep one page,
     * with its title, when recreated as turning the phone does.
     */
    @Test
    public void sideMenuEntriesOpenTheirScreens() {
        MainActivity main = start();
        // rows, screens and pages are parallel arrays indexed together. The loop runs over
        // rows.length, so all three must keep the same order and length.
        int[] rows = {R.id.discount_coupon_lay, R.id.invite_friends_lay, R.id.user_guide_lay, R.id.about_lay,
                R.id.my_purse_lay, R.id.my_trip, R.id.lift_head_img};
        Class<?>[] screens = {Discount_coupon.class, Invite_friends.class, Sser_guide.class, About.class,
                My_purse.class, My_Trip.class, Personal_details.class};
        // A non-null entry is the page title expected after recreating that screen; only coupons
        // and trips are checked this way.
        String[] pages = {"优惠券", null, null, null, null, "我的行程", null};
        for (int i = 0; i < rows.length; i++) {
            click(main, R.id.lift_menu_img);
            // The menu is opened afresh on each pass, and the latest popup window is taken as the
            // one just shown.
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(menu.isShowing());
            click(menu.getContentView(), rows[i]);
            // getNextStartedActivity consumes started intents one at a time, so each pass sees
            // only the screen its own click started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
            View screen = controller.get().findViewById(R.id.car_back);
            assertTrue(screens[i].getSimpleName(), screen != null && screen.isShown());
            if (pages[i] != null) {
                // recreate() mimics a configuration change; exactly one fragment afterwards means
                // the page was not added a second time.
                AppCompatActivity page = (AppCompatActivity) controller.recreate().get();
                assertEquals(1, page.getSupportFragmentManager().getFragments().size());
                assertEquals(pages[i], ((TextView) page.findViewById(R.id.page_title)).getText().toString());
                click(page, R.id.car_back);
                assertTrue(page.isFinishing());
            }
        }
    }
}
