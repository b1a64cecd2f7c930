package htcx.hds.com.htcxapplication.personal_details;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.Callable;

import htcx.hds.com.htcxapplication.AppTest;
import htcx.hds.com.htcxapplication.R;
import htcx.hds.com.htcxapplication.api.Ipersonal_details;
import htcx.hds.com.htcxapplication.api_interface_message.return_Text;
import htcx.hds.com.htcxapplication.bean.Login;
import htcx.hds.com.htcxapplication.bean.update_UserInfo_Birthday;
import htcx.hds.com.htcxapplication.bean.update_UserInfo_sex;
import htcx.hds.com.htcxapplication.utils.data_kj.MonthDateView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalTest extends AppTest {

    static Personal_details open(final Login.ContentBean user) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Personal_details.class)
                .putExtra("id", user.getId()).putExtra("token", user.getToken());
        final Personal_details details = Robolectric.buildActivity(Personal_details.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(details, R.id.nicename).equals(server.user(user.getId()).get("nickname"));
            }
        });
        return details;
    }

    /**
     * Reads a TextView's text from either a dialog or an activity; any other root fails the
     * Activity cast.
     */
    static String text(Object root, int id) {
        TextView view = root instanceof Dialog ? (TextView) ((Dialog) root).findViewById(id)
                : (TextView) ((android.app.Activity) root).findViewById(id);
        return view.getText().toString();
    }

    static void waitForField(final String id, final String field, final String value) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return value.equals(server.user(id).get(field));
            }
        });
    }

    /** The profile, fetched by token, shows nickname, sex and birthday. */
    @Test
    public void profileShowsNicknameSexAndBirthday() throws Exception {
        Personal_details details = open(newUser("13900000012"));
        assertEquals("用户0012", text(details, R.id.nicename));
        assertEquals("用户0012", text(details, R.id.name_text));
        assertEquals("保密", text(details, R.id.sex_text));
        assertEquals("2000-01-01", text(details, R.id.bridstar_text));
    }

    /** Sex 1 and 2 read as 男 and 女; the birthday loses its time part. */
    @Test
    public void sexAndBirthdayAreRead() throws Exception {
        Login.ContentBean user = newUser("13900000112");
        Ipersonal_details api = return_Text.return_R().create(Ipersonal_details.class);
        update_UserInfo_Birthday birthday = new update_UserInfo_Birthday();
        birthday.setId(user.getId());
        // The birthday is set straight through the API with a time part, which the screen must
        // drop when it shows the date.
        birthday.setBirthday("1990-5-1 00:00:00");
        api.updateUserInfoBirthday(birthday).execute();
        String[] labels = {"男", "女"};
        // Each pass stores sex 1 or 2, then opens a new screen that must show labels[sex - 1].
        for (int sex = 1; sex <= 2; sex++) {
            update_UserInfo_sex body = new update_UserInfo_sex();
            body.setId(user.getId());
            body.setSex("" + sex);
            api.updateUserInfosex(body).execute();
            Personal_details details = open(user);
            assertEquals(labels[sex - 1], text(details, R.id.sex_text));
            assertEquals("1990-5-1", text(details, R.id.bridstar_text));
        }
    }

    /** The name row opens Personal_me 1, whose Personal_name updates the nickname. */
    @Test
    public void nicknameIsUpdated() throws Exception {
        Login.ContentBean user = newUser("13900000013");
        Personal_details details = open(user);
        click(details, R.id.name_lay);
        Personal_me me = next(details, Personal_me.class);
        EditText name = (EditText) me.findViewById(R.id.name_et);
        // Whitespace-only input counts as empty: a toast appears and the page stays open.
        name.setText("  ");
        click(me, R.id.mingxi_tv);
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(me.isFinishing());
        name.setText("小明");
        click(me, R.id.mingxi_tv);
        assertTrue(me.isFinishing());
        assertEquals(110, shadowOf(me).getResultCode());
        assertEquals("小明", shadowOf(me).getResultIntent().getStringExtra("name"));
        waitForField(user.getId(), "nickname", "小明");
    }

    /** Personal_me's name, identity and licence pages survive recreation, as one page, still for the user. */
    @Test
    public void personalPagesSurviveRecreation() throws Exception {
        Login.ContentBean user = newUser("13900000113");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Personal_me.class)
                .putExtra("id", user.getId()).putExtra("token", user.getToken());
        // Pages 2 and 3 are each built on a copy of the intent, so the ONE_ME extra set here never
        // leaks into the base intent used for page 1.
        for (int page = 2; page <= 3; page++) {
            ActivityController<Personal_me> other = Robolectric.buildActivity(Personal_me.class, new Intent(intent).putExtra("ONE_ME", page)).setup();
            // After recreation exactly one fragment must remain, meaning the restored page is not
            // added again on top of itself.
            assertEquals(1, other.recreate().get().getSupportFragmentManager().getFragments().size());
        }
        Personal_me me = Robolectric.buildActivity(Personal_me.class, intent.putExtra("ONE_ME", 1)).setup().recreate().get();
        assertEquals(1, me.getSupportFragmentManager().getFragments().size());
        ((EditText) me.findViewById(R.id.name_et)).setText("小红");
        click(me, R.id.mingxi_tv);
        waitForField(user.getId(), "nickname", "小红");
    }

    /** The sex dialog keeps one choice, shows it and updates the user. */
    @Test
    public void sexIsChosenInItsDialog() throws Exception {
        Login.ContentBean user = newUser("13900000014");
        Personal_details details = open(user);
        click(details, R.id.sex_lay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioButton girl = (RadioButton) dialog.findViewById(R.id.girle_rb);
        RadioButton boy = (RadioButton) dialog.findViewById(R.id.boy_rb);
        girl.performClick();
        boy.performClick();
        // The dialog's buttons are exclusive: choosing boy unchecks girl.
        assertFalse(girl.isChecked());
        dialog.findViewById(R.id.yes_sex).performClick();
        assertEquals("男", text(details, R.id.sex_text));
        assertFalse(dialog.isShowing());
        // Sex 1 is stored for 男, matching the labels read in sexAndBirthdayAreRead.
        waitForField(user.getId(), "sex", "1");
    }

    /** Confirming the sex dialog without a choice keeps 保密. */
    @Test
    public void secretSexStaysSecret() throws Exception {
        Login.ContentBean user = newUser("13900000114");
        Personal_details details = open(user);
        click(details, R.id.sex_lay);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_sex).performClick();
        // Waiting for the success toast lets the update reply be handled before the stored value
        // is read; no choice is expected to save sex 3.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "修改成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("3", server.user(user.getId()).get("sex"));
    }

    /** The calendar dialog moves months, returns to today and saves the tapped day, or today. */
    @Test
    public void birthdayIsPickedOnTheCalendar() throws Exception {
        Login.ContentBean user = newUser("13900000015");
        Personal_details details = open(user);
        click(details, R.id.bridstar_lay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        MonthDateView calendar = (MonthDateView) dialog.findViewById(R.id.monthDateView);
        Calendar shown = Calendar.getInstance();
        // The header reads year年month月 with an unpadded, one-based month.
        String today = shown.get(Calendar.YEAR) + "年" + (shown.get(Calendar.MONTH) + 1) + "月";
        assertEquals(today, text(dialog, R.id.date_text));
        dialog.findViewById(R.id.iv_left).performClick();
        shown.add(Calendar.MONTH, -1);
        // Going back one month also moves shown, which the tap below uses to work out the tapped
        // date.
        assertEquals(shown.get(Calendar.YEAR) + "年" + (shown.get(Calendar.MONTH) + 1) + "月", text(dialog, R.id.date_text));
        dialog.findViewById(R.id.iv_right).performClick();
        dialog.findViewById(R.id.iv_left).performClick();
        // Right then left returns to the earlier month, and tv_today jumps back to the current
        // one. The final left leaves the calendar one month back, matching shown, for the tap.
        dialog.findViewById(R.id.tv_today).performClick();
        assertEquals(today, text(dialog, R.id.date_text));
        dialog.findViewById(R.id.iv_left).performClick();

        // Fixing the view at 700x600 lets the touch maths treat each day cell as a 100-pixel
        // square in seven columns.
        calendar.measure(700, 600);
        calendar.layout(0, 0, 700, 600);
        shown.set(Calendar.DATE, 1);
        // Cell index of day 15: the 1st sits at column DAY_OF_WEEK - 1 of the first row, and 14
        // days later is two rows down. If the 1st is a Wednesday, DAY_OF_WEEK is 4 and cell is 17,
        // so the touch lands at x 350, y 250.
        int cell = shown.get(Calendar.DAY_OF_WEEK) - 1 + 14;
        float x = (cell % 7 + 0.5f) * 100, y = (cell / 7 + 0.5f) * 100;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, with no time between them, act as a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        dialog.findViewById(R.id.ok_tv).performClick();
        // Dates are shown unpadded, such as 2024-3-15, and stored with 00:00:00 appended.
        String picked = shown.get(Calendar.YEAR) + "-" + (shown.get(Calendar.MONTH) + 1) + "-15";
        assertEquals(picked, text(details, R.id.bridstar_text));
        waitForField(user.getId(), "birthday", picked + " 00:00:00");

        click(details, R.id.bridstar_lay);
        dialog = ShadowDialog.getLatestDialog();
        // Confirming after tv_today saves the current date in the same unpadded form.
        dialog.findViewById(R.id.tv_today).performClick();
        dialog.findViewById(R.id.ok_tv).performClick();
        Calendar current = Calendar.getInstance();
        String todayPicked = current.get(Calendar.YEAR) + "-" + (current.get(Calendar.MONTH) + 1) + "-" + current.get(Calendar.DATE);
        assertEquals(todayPicked, text(details, R.id.bridstar_text));
        waitForField(user.getId(), "birthday", todayPicked + " 00:00:00");
    }
}
