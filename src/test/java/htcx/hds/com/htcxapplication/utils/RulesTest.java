/*
 * Exercises IDCard.IDCardValidate and MonthDateView under Robolectric. Accepted ID numbers give
 * "1" and refused ones give a message naming the broken rule. The calendar writes its month title
 * and weekday into the two TextViews given to setTextView. It is paged by month, reset to today,
 * then laid out and tapped through the tap helper.
 */
package htcx.hds.com.htcxapplication.utils;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import htcx.hds.com.htcxapplication.AppTest;
import htcx.hds.com.htcxapplication.utils.data_kj.MonthDateView;
import htcx.hds.com.htcxapplication.utils.zzidcard.IDCard;

import static org.junit.Assert.assertEquals;

/** The ID-number rules and the calendar that the identity and birthday jobs rest on. */
public class RulesTest extends AppTest {

    @Test
    public void idNumbersAreAcceptedOrRefusedWithTheirMessage() throws Exception {
        IDCard card = new IDCard();
        assertEquals("1", card.IDCardValidate("11010519491231002X"));
        // The 15-digit form is the 18-digit number without "19" in its year and without its last
        // character.
        assertEquals("1", card.IDCardValidate("110105491231002"));
        assertEquals("身份证号码长度应该为15位或18位。", card.IDCardValidate("1101051949123100"));
        assertEquals("身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。", card.IDCardValidate("11010519491231A02X"));
        assertEquals("身份证生日无效。", card.IDCardValidate("110105194902300020"));
        assertEquals("身份证生日不在有效范围。", card.IDCardValidate("110105299901010020"));
        assertEquals("身份证地区编码错误。", card.IDCardValidate("99010519491231002X"));
        // Differs from the accepted number only in its last character, 1 instead of X.
        assertEquals("身份证无效，不是合法的身份证号码", card.IDCardValidate("110105194912310021"));
    }

    /** Months move both ways across years, today comes back, a tap selects its day and weekday. */
    @Test
    public void calendarMovesReturnsAndSelects() {
        MonthDateView calendar = new MonthDateView(RuntimeEnvironment.getApplication());
        TextView date = new TextView(RuntimeEnvironment.getApplication());
        TextView week = new TextView(RuntimeEnvironment.getApplication());
        calendar.setTextView(date, week);
        Calendar month = Calendar.getInstance();
        int today = month.get(Calendar.DATE);
        String shown = month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月";
        assertEquals(shown, date.getText().toString());
        for (int i = 0; i < 12; i++) {
            calendar.onLeftClick();
        }
        // Twelve steps back land on the same month one year earlier, so the year rolls over past
        // January.
        assertEquals((month.get(Calendar.YEAR) - 1) + "年" + (month.get(Calendar.MONTH) + 1) + "月", date.getText().toString());
        for (int i = 0; i < 13; i++) {
            calendar.onRightClick();
        }
        month.add(Calendar.MONTH, 1);
        // Thirteen steps forward from there end one month after the current one.
        assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", date.getText().toString());
        // Paging months leaves the selected day number as it was.
        assertEquals(today, calendar.getmSelDay());
        calendar.setTodayToView();
        assertEquals(shown, date.getText().toString());

        month.add(Calendar.MONTH, -1);
        month.set(Calendar.DATE, 1);
        // 700 by 600 pixels make seven columns by six rows of the 100-pixel cells that tap aims
        // at.
        calendar.measure(700, 600);
        calendar.layout(0, 0, 700, 600);
        // This is cell index 41 of 42. The 1st sits at index 0 to 6, so day 31 is at most index
        // 36. This cell therefore never holds a day of this month, and the selection stays on
        // today.
        tap(calendar, 6, 5);
        assertEquals(today, calendar.getmSelDay());
        // DAY_OF_WEEK counts Sunday as 1, so minus one gives the 1st's column and plus one the
        // 2nd. For a Saturday the 1st, 7 - 1 + 1 = 7 gives column 0 of row 1.
        int cell = month.get(Calendar.DAY_OF_WEEK) - 1 + 1;
        tap(calendar, cell % 7, cell / 7);
        assertEquals(2, calendar.getmSelDay());
        // The selected month is 1-based, unlike Calendar.MONTH.
        assertEquals(month.get(Calendar.MONTH) + 1, calendar.getmSelMonth());
        month.set(Calendar.DATE, 2);
        String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        assertEquals(weeks[month.get(Calendar.DAY_OF_WEEK) - 1], week.getText().toString());
    }

    private static void tap(MonthDateView calendar, int column, int row) {
        // Centre of the cell, so a tap near a cell edge cannot land in its neighbour.
        float x = column * 100 + 50, y = row * 100 + 50;
        long now = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
