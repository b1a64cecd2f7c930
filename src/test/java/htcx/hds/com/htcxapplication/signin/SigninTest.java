/*
 * Checks app start-up and the sign-in screen against a fake server. The tests cover requesting a
 * code, a wrong code then the real one, the per-field rules and the toasts shown when the network
 * is down. Server calls complete asynchronously, so results are polled with waitFor() and
 * waitForToast() and not asserted at once. On success the test reads the id and token from the
 * intent that starts MainActivity and checks them against the server's stored user.
 */
package htcx.hds.com.htcxapplication.signin;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import htcx.hds.com.htcxapplication.AppTest;
import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.bean.Login;
import htcx.hds.com.htcxapplication.home.MainActivity;
import htcx.hds.com.htcxapplication.myappliction.HTCXAppliction;
import htcx.hds.com.htcxapplication.personal_details.Personal_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SigninTest extends AppTest {

    /** The manifest's Application sets up map, bus and push, then the launcher screen shows. */
    @Test
    public void appStartsAtSignin() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HTCXAppliction);
        // The default EventBus's toString reports how many subscriber indexes it was built with,
        // and one means the Application installed its bus before the test started.
        assertTrue(EventBus.getDefault().toString().contains("indexCount=1"));
        assertTrue(cn.jiguang.b.a.d.d());
        SigninHT signin = Robolectric.buildActivity(SigninHT.class).setup().get();
        // The test checks the launcher's initial get-code label and that the login button is
        // visible.
        assertEquals("获取验证码", ((TextView) signin.findViewById(R.id.getYzm)).getText().toString());
        assertTrue(signin.findViewById(R.id.Htgogogo).isShown());
    }

    /** Phone, code from the server, a wrong code shows the server's word, login, then MainActivity with that user's token and id. */
    @Test
    public void signsInWithTheCodeTheServerSent() throws Exception {
        final SigninHT signin = Robolectric.buildActivity(SigninHT.class).setup().get();
        ((EditText) signin.findViewById(R.id.photo_et)).setText("13800000001");
        click(signin, R.id.getYzm);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Two conditions must hold: the server issued a code and the app confirmed it with
                // a toast, which shows the request round-trip finished.
                return server.codeFor("13800000001") != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        ((EditText) signin.findViewById(R.id.yzm_et)).setText("000000");
        click(signin, R.id.Htgogogo);
        // With a wrong code, the server's error text is shown and the activity stays open.
        waitForToast("验证码错误");
        assertFalse(signin.isFinishing());
        ((EditText) signin.findViewById(R.id.yzm_et)).setText(server.codeFor("13800000001"));
        click(signin, R.id.Htgogogo);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return signin.isFinishing();
            }
        });
        Intent main = shadowOf(signin).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The id extra must name a user the server knows, and that user's phone and token must
        // match the login.
        Map<String, String> user = server.user(main.getStringExtra("id"));
        assertEquals("13800000001", user.get("phone"));
        assertEquals(user.get("token"), main.getStringExtra("token"));
    }

    /** The field rules: empty phone disarms get-code and login, a short phone toasts, login needs both fields. */
    @Test
    public void fieldRules() {
        SigninHT signin = Robolectric.buildActivity(SigninHT.class).setup().get();
        EditText phone = (EditText) signin.findViewById(R.id.photo_et);
        TextView getYzm = (TextView) signin.findViewById(R.id.getYzm);
        TextView login = (TextView) signin.findViewById(R.id.Htgogogo);
        phone.setText("1380000");
        // A true result shows a listener was attached. The 7-digit phone is rejected with a toast
        // and no request is sent.
        assertTrue(getYzm.performClick());
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("");
        // An empty phone removes the get-code click listener entirely instead of toasting.
        assertFalse(getYzm.hasOnClickListeners());

        phone.setText("13800000002");
        login.performClick();
        // With the code field empty, login starts nothing.
        assertNull(shadowOf(signin).getNextStartedActivity());
        ((EditText) signin.findViewById(R.id.yzm_et)).setText("1234");
        // A 4-digit phone with a 5-digit code still hits the phone check, so the phone rule is
        // checked first.
        phone.setText("1380");
        ((EditText) signin.findViewById(R.id.yzm_et)).setText("12345");
        login.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("");
        // Clearing the phone also removes the login listener.
        assertFalse(login.hasOnClickListeners());
    }

    /** With the network down, login and the profile say so instead of staying silent. */
    @Test
    public void networkFailuresAreShown() throws Exception {
        Login.ContentBean user = newUser("13800000003");
        // The network is taken down before the screen is built, so the first request fails.
        networkDown();
        SigninHT signin = Robolectric.buildActivity(SigninHT.class).setup().get();
        ((EditText) signin.findViewById(R.id.photo_et)).setText("13800000003");
        ((EditText) signin.findViewById(R.id.yzm_et)).setText("123456");
        click(signin, R.id.Htgogogo);
        waitForToast("网络连接失败");
        assertFalse(signin.isFinishing());

        // The toast is reset so the wait below sees the profile screen's own failure toast, not
        // the login one.
        ShadowToast.reset();
        Robolectric.buildActivity(Personal_details.class, new Intent(signin, Personal_details.class)
                .putExtra("id", user.getId()).putExtra("token", user.getToken())).setup();
        waitForToast("网络连接失败");
    }

    private static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The check polls only the latest toast, so an earlier match counts only if no
                // newer toast replaced it.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
