package htcx.hds.com.htcxapplication.usecar;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import htcx.hds.com.htcxapplication.AppTest;
import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.select_site.Select_adress;
import htcx.hds.com.htcxapplication.select_site.Select_adress2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UseCarTest extends AppTest {

    private UseCar start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseCar.class)
                .putExtra("cityname", "郑州市").putExtra("latiwei", 34.7702).putExtra("lonjing", 113.6801)
                .putExtra("id", "1").putExtra("token", "t-1");
        final UseCar useCar = Robolectric.buildActivity(UseCar.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(useCar, R.id.qu_adress).startsWith("郑州市");
            }
        });
        return useCar;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The nearest site to the home screen's fix fills the pick-up address; other rows toast. */
    @Test
    public void nearestSiteFillsThePickUpAddress() throws Exception {
        UseCar useCar = start();
        assertEquals("郑州市金水路站", text(useCar, R.id.qu_adress));
        int[] rows = {R.id.qu_car_time_lay, R.id.gui_car_time_lay, R.id.guize_lay, R.id.dingdan_gogogo};
        String[] toasts = {"取车时间", "还车时间", "付费规则", "无"};
        for (int i = 0; i < rows.length; i++) {
            click(useCar, rows[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Opens the picker from the given UseCar row, and Android recreates it at once; its areas are
     * the city's, and no sites show before an area is tapped. Taps two areas, each listing its own
     * sites, then a site once, as a person does, and hands the picker's result back to UseCar.
     */
    private void siteComesBack(int row, int rightList, int resultCode, int address, String expected) throws Exception {
        UseCar useCar = start();
        click(useCar, row);
        Intent request = shadowOf(useCar).getNextStartedActivity();
        Class<? extends AppCompatActivity> type = request.getComponent().getClassName().equals(Select_adress.class.getName())
                ? Select_adress.class : Select_adress2.class;
        Intent wenzhou = new Intent(request).putExtra("cityname", "温州市");
        ListView wenzhouAreas = areas(Robolectric.buildActivity(type, wenzhou).setup().get(), 1);
        assertEquals("洞头区", ((TextView) wenzhouAreas.getAdapter().getView(0, null, wenzhouAreas)
                .findViewById(R.id.lift_item)).getText().toString());
        AppCompatActivity picker = Robolectric.buildActivity(type, request).setup().recreate().get();
        ListView areas = areas(picker, 4);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "获取区域站点没数据".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(sites(picker, rightList).getAdapter());
        assertEquals("二七广场站", siteNames(picker, areas, 1, rightList)[0]);
        String[] jinshui = siteNames(picker, areas, 3, rightList);
        assertEquals("金水路站", jinshui[0]);
        assertEquals(3, jinshui.length);
        tap(sites(picker, rightList), 0);
        assertTrue(picker.isFinishing());
        assertEquals(resultCode, shadowOf(picker).getResultCode());
        shadowOf(useCar).receiveResult(request, resultCode, shadowOf(picker).getResultIntent());
        assertEquals(expected, text(useCar, address));
    }

    /** Waits for the picker's area list to show the given number of areas. */
    private static ListView areas(AppCompatActivity picker, final int count) throws Exception {
        final ListView areas = (ListView) picker.findViewById(R.id.lift_list);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return areas.getAdapter() != null && areas.getCount() == count;
            }
        });
        return areas;
    }

    private static ListView sites(AppCompatActivity picker, int rightList) {
        Fragment right = picker.getSupportFragmentManager().findFragmentById(R.id.right_lay);
        return (ListView) right.getView().findViewById(rightList);
    }

    /** Taps an area and gives the names of the sites that the right-hand list then shows. */
    private static String[] siteNames(AppCompatActivity picker, ListView areas, int area, int rightList) throws Exception {
        tap(areas, area);
        final ListView sites = sites(picker, rightList);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return sites.getAdapter() != null && sites.getCount() > 0;
            }
        });
        String[] names = new String[sites.getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) sites.getAdapter().getView(i, null, sites).findViewById(R.id.right_item_tv)).getText().toString();
        }
        return names;
    }

    private static View tap(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return row;
    }

    /**
     * Area list by city, a tap lists that area's sites, a tap on a site goes back to UseCar
     * as "qu90".
     */
    @Test
    public void pickUpSiteComesBackToUseCar() throws Exception {
        siteComesBack(R.id.qu_car_ardress_lay, R.id.right_listview, 90, R.id.qu_adress, "金水区金水路站");
    }

    /** The return-site picker, its own fragments, back to UseCar as "fang80". */
    @Test
    public void returnSiteComesBackToUseCar() throws Exception {
        siteComesBack(R.id.gui_car_adress_lay, R.id.right_2, 80, R.id.gui_adress, "金水区金水路站");
    }

    /** "change car" lists cars; a check stays with its row when row views are reused. */
    @Test
    public void changeCarKeepsChecksPerRow() throws Exception {
        UseCar useCar = start();
        click(useCar, R.id.huance);
        Select_car cars = next(useCar, Select_car.class);
        ListView list = (ListView) cars.findViewById(R.id.select_car_listview);
        ListAdapter adapter = list.getAdapter();
        assertEquals(5, adapter.getCount());
        View row = adapter.getView(1, null, list);
        assertEquals("豫A12345", ((TextView) row.findViewById(R.id.chepaihao_ttv)).getText().toString());
        CheckBox check = (CheckBox) row.findViewById(R.id.checkbox_cb);
        check.performClick();
        assertTrue(cars.itemmap.containsKey(1));
        assertFalse(((CheckBox) adapter.getView(2, row, list).findViewById(R.id.checkbox_cb)).isChecked());
        assertTrue(cars.itemmap.containsKey(1));
        assertTrue(((CheckBox) adapter.getView(1, row, list).findViewById(R.id.checkbox_cb)).isChecked());
        check.performClick();
        assertFalse(cars.itemmap.containsKey(1));
        click(cars, R.id.car_back);
        assertTrue(cars.isFinishing());
    }
}
