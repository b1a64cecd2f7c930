/*
 * Opens the guide, about, invite, message, purse and order-detail screens and checks what each
 * shows. pages() drives a menu screen row by row: each click starts another instance of the same
 * activity class, the test checks its title and then closes it with the back control. The recreate
 * test rebuilds three fragment hosts and checks the restored fragment count, and the order-detail
 * test toggles the lower panel twice.
 */
package htcx.hds.com.htcxapplication.user_guide;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import htcx.hds.com.htcxapplication.AppTest;
import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.about.About;
import htcx.hds.com.htcxapplication.invite_friends.Invite_friends;
import htcx.hds.com.htcxapplication.my_message.My_message;
import htcx.hds.com.htcxapplication.my_purse.My_purse;
import htcx.hds.com.htcxapplication.order_detail.Order_detail;

import com.baidu.mapapi.map.MapView;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The guide, about, invite and order-detail screens. */
public class PagesTest extends AppTest {

    /** Opens each row's page from the menu screen and checks its title, then closes it. */
    private static <T extends Activity> void pages(T menu, Class<T> type, int[] rows, String[] titles) {
        // rows and titles are paired by index, so titles needs at least as many entries as rows.
        for (int i = 0; i < rows.length; i++) {
            click(menu, rows[i]);
            // The page opened is the same activity class as the menu, picked by next() from the
            // menu's latest started intent.
            T page = next(menu, type);
            // A null title skips the heading check for that row.
            if (titles[i] != null) {
                assertEquals(titles[i], ((TextView) page.findViewById(R.id.page_title)).getText().toString());
            }
            click(page, R.id.car_back);
            // finishing() being true shows the back control closed the page itself.
            assertTrue(page.isFinishing());
        }
    }

    /** The user guide's six pages. */
    @Test
    public void userGuidePages() {
        // The guide starts with the user_01 extra set to 1, the same key the recreate test uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sser_guide.class).putExtra("user_01", 1);
        Sser_guide guide = Robolectric.buildActivity(Sser_guide.class, intent).setup().get();
        pages(guide, Sser_guide.class,
                new int[]{R.id.reservation_and_car_lay, R.id.car_and_clearing_lay, R.id.insurance_service_lay,
                        R.id.emergency_service_lay, R.id.else_rest_lay},
                new String[]{"预定及还车", "还车及结算", "保险服务", "紧急服务", "其他"});
        click(guide, R.id.report_a_problem_text);
        // The report page is another guide instance, and its submit only toasts.
        Sser_guide report = next(guide, Sser_guide.class);
        click(report, R.id.tijiao_gogo);
        assertEquals("提交", ShadowToast.getTextOfLatestToast());
    }

    /** The about screen's synopsis, agreement and terms. */
    @Test
    public void aboutPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), About.class).putExtra("about_01", 1);
        About about = Robolectric.buildActivity(About.class, intent).setup().get();
        pages(about, About.class, new int[]{R.id.synopsis_lay, R.id.agreement_lay, R.id.terms_lay},
                new String[]{"概述", "协议", "条例"});
    }

    /** A page host that Android recreates keeps the one page it restores. */
    @Test
    public void recreatedHostsKeepOnePage() {
        List<Class<? extends AppCompatActivity>> hosts = Arrays.asList(My_message.class, My_purse.class, Sser_guide.class);
        // Keys pair with hosts by index, and each host reads its own extra name.
        String[] keys = {"message_01", "puse_1", "user_01"};
        for (int i = 0; i < keys.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), hosts.get(i)).putExtra(keys[i], 1);
            // After recreate() the fragment manager has restored the fragment, so a host that
            // added one again in onCreate would report two.
            AppCompatActivity host = Robolectric.buildActivity(hosts.get(i), intent).setup().recreate().get();
            assertEquals(1, host.getSupportFragmentManager().getFragments().size());
        }
    }

    /** Each share row toasts its name; back closes. */
    @Test
    public void inviteRowsToastTheirNames() {
        Invite_friends invite = Robolectric.buildActivity(Invite_friends.class).setup().get();
        int[] rows = {R.id.weixin, R.id.pengyouquan, R.id.qq_qq, R.id.qq_kongjian, R.id.weibo};
        String[] names = {"微信", "朋友圈", "qq", "qq空间", "微博"};
        for (int i = 0; i < rows.length; i++) {
            click(invite, rows[i]);
            assertEquals(names[i], ShadowToast.getTextOfLatestToast());
        }
        click(invite, R.id.car_back);
        assertTrue(invite.isFinishing());
    }

    /** The order detail shows its map; the check box shows and hides the lower panel. */
    @Test
    public void orderDetailPanelFollowsTheCheckBox() {
        Order_detail order = Robolectric.buildActivity(Order_detail.class).setup().get();
        assertTrue(((MapView) order.findViewById(R.id.order_detail_map)).isShown());
        // The lower panel starts hidden; each click of the arrow image flips it, so two clicks
        // leave it hidden again.
        assertTrue(!order.findViewById(R.id.xianshilay).isShown());
        order.findViewById(R.id.xiamian_img).performClick();
        assertTrue(order.findViewById(R.id.xianshilay).isShown());
        order.findViewById(R.id.xiamian_img).performClick();
        assertTrue(!order.findViewById(R.id.xianshilay).isShown());
    }
}
