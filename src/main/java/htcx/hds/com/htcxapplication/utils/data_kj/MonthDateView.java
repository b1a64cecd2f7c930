/*
 * Draws one month as a grid and lets the user pick a day by tapping it. It keeps three dates:
 * today (mCurr fields), the month shown (mShow fields) and the selected day (mSel fields), with
 * months 0-based as in Calendar. A tapped cell is mapped back to a day, and the arrow methods move
 * the shown month. Every change refreshes the optional title and weekday TextViews and redraws the
 * view; a selection also calls the DateClick listener.
 */
package htcx.hds.com.htcxapplication.utils.data_kj;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Month calendar: 7 columns from Sunday, 6 rows, today circled, the selected day filled.
 */
public class MonthDateView extends View {
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final int NUM_COLUMNS = 7;
    private static final int NUM_ROWS = 6;

    private Paint mPaint;
    private int mDayColor = Color.BLACK;
    private int mSelectDayColor = Color.WHITE;
    private int mSelectBGColor = Color.parseColor("#13A4D3");
    private int mCurrentColor = Color.parseColor("#FF6600");
    private float mDaySize;
    private int mCurrYear, mCurrMonth, mCurrDay;
    private int mShowYear, mShowMonth;
    private int mSelYear, mSelMonth, mSelDay;
    private float downX, downY;
    private TextView tv_date, tv_week;
    private DateClick dateClick;

    public MonthDateView(Context context) {
        this(context, null);
    }

    public MonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDaySize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(mDaySize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Calendar calendar = Calendar.getInstance();
        mCurrYear = calendar.get(Calendar.YEAR);
        mCurrMonth = calendar.get(Calendar.MONTH);
        mCurrDay = calendar.get(Calendar.DATE);
        // Starts with today's month shown and today selected. No listener or TextViews are
        // attached yet, so nothing is told.
        setTodayToView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The height follows the width in a 6:7 ratio so the cells stay square. For example, a
        // view 700 px wide asks for 600 px, unless the parent's spec fixes or limits the height.
        int height = resolveSize(width * NUM_ROWS / NUM_COLUMNS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float columnSize = getWidth() / (float) NUM_COLUMNS;
        float rowSize = getHeight() / (float) NUM_ROWS;
        float radius = Math.min(columnSize, rowSize) * 0.4f;
        int firstDay = getFirstDayOfWeek(mShowYear, mShowMonth);
        int days = getMonthDays(mShowYear, mShowMonth);
        for (int day = 1; day <= days; day++) {
            // The cell index counts from the weekday of the 1st. For example, if the 1st falls on
            // a Wednesday (firstDay 3), day 10 lands at index 12, which is row 1, column 5.
            int index = firstDay + day - 1;
            float cx = (index % NUM_COLUMNS + 0.5f) * columnSize;
            float cy = (index / NUM_COLUMNS + 0.5f) * rowSize;
            boolean selected = mShowYear == mSelYear && mShowMonth == mSelMonth && day == mSelDay;
            boolean today = mShowYear == mCurrYear && mShowMonth == mCurrMonth && day == mCurrDay;
            if (selected) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mSelectBGColor);
                canvas.drawCircle(cx, cy, radius, mPaint);
            } else if (today) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mCurrentColor);
                canvas.drawCircle(cx, cy, radius, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(selected ? mSelectDayColor : today ? mCurrentColor : mDayColor);
            // Moving the baseline by half of ascent plus descent centres the digits vertically on
            // cy.
            canvas.drawText(String.valueOf(day), cx, cy - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true on the down event claims the gesture, so the up event is
                // delivered here.
                return true;
            case MotionEvent.ACTION_UP:
                float columnSize = getWidth() / (float) NUM_COLUMNS;
                float rowSize = getHeight() / (float) NUM_ROWS;
                int column = (int) (event.getX() / columnSize);
                int row = (int) (event.getY() / rowSize);
                // A tap counts only when the down and up events fall in the same cell; a drag
                // across cells selects nothing.
                if (column == (int) (downX / columnSize) && row == (int) (downY / rowSize)) {
                    doClickAction(row, column);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void doClickAction(int row, int column) {
        // Reverses the drawing formula. For example, with firstDay 3, row 1 and column 5 give
        // 7+5-3+1 = 10. Cells before the 1st or after the last day, and a column of 7 from a touch
        // on the right edge, are ignored.
        int day = row * NUM_COLUMNS + column - getFirstDayOfWeek(mShowYear, mShowMonth) + 1;
        if (column >= NUM_COLUMNS || day < 1 || day > getMonthDays(mShowYear, mShowMonth)) {
            return;
        }
        setSelectDate(mShowYear, mShowMonth, day);
    }

    public void onLeftClick() {
        // Wraps January back to December of the previous year. The selection is not moved, so it
        // may lie in a month that is no longer shown.
        if (mShowMonth == 0) {
            mShowYear--;
            mShowMonth = 11;
        } else {
            mShowMonth--;
        }
        setInfo();
        invalidate();
    }

    public void onRightClick() {
        // Mirror of onLeftClick: December wraps to January of the next year.
        if (mShowMonth == 11) {
            mShowYear++;
            mShowMonth = 0;
        } else {
            mShowMonth++;
        }
        setInfo();
        invalidate();
    }

    public void setTodayToView() {
        mShowYear = mCurrYear;
        mShowMonth = mCurrMonth;
        setSelectDate(mCurrYear, mCurrMonth, mCurrDay);
    }

    private void setSelectDate(int year, int month, int day) {
        mSelYear = year;
        mSelMonth = month;
        mSelDay = day;
        setInfo();
        invalidate();
        // A tap on a day and 今天 both select, and the listener hears of either.
        if (dateClick != null) {
            dateClick.onClickOnDate();
        }
    }

    private void setInfo() {
        if (tv_date != null) {
            tv_date.setText(mShowYear + "年" + (mShowMonth + 1) + "月");
        }
        if (tv_week != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(mSelYear, mSelMonth, mSelDay);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes WEEKS starting at
            // 星期日. The label follows the selected date, not the shown month.
            tv_week.setText(WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        }
    }

    private int getFirstDayOfWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear resets all fields first, so only the year, month and day set next decide the
        // result.
        calendar.clear();
        calendar.set(year, month, 1);
        // Returns 0 for Sunday up to 6 for Saturday, which is the grid column of the 1st.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        // getActualMaximum gives the month's real length, for example 29 for February in a leap
        // year.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Either TextView may be null; setInfo skips a missing label.
     */
    public void setTextView(TextView tv_date, TextView tv_week) {
        this.tv_date = tv_date;
        this.tv_week = tv_week;
        setInfo();
    }

    public int getmSelYear() {
        return mSelYear;
    }

    public int getmSelMonth() {
        // Converts the 0-based month to 1..12 for callers; the year and the day need no shift.
        return mSelMonth + 1;
    }

    public int getmSelDay() {
        return mSelDay;
    }

    public void setDateClick(DateClick dateClick) {
        this.dateClick = dateClick;
    }

    public interface DateClick {
        void onClickOnDate();
    }
}
