/*
 * Checks CalendarLayout's record mask and tap callbacks with no activity. The view is built on the
 * bare application, and its day and arrow labels are found by their text. findDay walks the view
 * tree depth first, from each group's last child backward, so when two views share a label the
 * later one in the tree is returned.
 */
package com.dallatia.camviewplus.customwidget.calview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarLayoutTest {

    /**
     * Returns null when no TextView matches, so a missing label fails with a NullPointerException
     * at the click.
     */
    private static TextView findDay(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                TextView found = findDay(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void monthMaskMarksItsDaysAndTapsReportTheDayAndMonthChanges() {
        CalendarLayout calendar = new CalendarLayout(RuntimeEnvironment.getApplication());
        final List<String> heard = new ArrayList<>();
        calendar.setOnCalendarListener(new CalendarLayout.OnCalendarListener() {
            @Override
            public void onDayClick(int year, int month, int day, boolean fromCalendar) {
                heard.add("day " + year + "-" + month + "-" + day + " " + fromCalendar);
            }

            @Override
            public void onMonthChanged(int year, int month) {
                heard.add("month " + year + "-" + month);
            }
        });
        // bits 0 and 2: days 1 and 3 have recordings
        calendar.setMonthData(0b101);
        assertTrue(calendar.hasRecord(1));
        assertFalse(calendar.hasRecord(2));
        assertTrue(calendar.hasRecord(3));
        // A recorded day is drawn in the calendar_record_day color.
        assertEquals(calendar.getResources().getColor(com.dallatia.camviewplus.R.color.calendar_record_day),
                findDay(calendar, "3").getCurrentTextColor());

        // The calendar opens on the current month, so the expected strings are computed from the
        // clock at test time.
        Calendar now = Calendar.getInstance();
        findDay(calendar, "3").performClick();
        findDay(calendar, ">").performClick();
        // Calendar.MONTH counts from 0, so +1 gives the shown month and +2 the next one. In
        // December MONTH is 11 and nextMonth is 13, which wraps to month 1 of the following year.
        int nextMonth = now.get(Calendar.MONTH) + 2;
        int nextYear = now.get(Calendar.YEAR) + (nextMonth > 12 ? 1 : 0);
        // fromCalendar is true for a tap made on the calendar grid itself.
        assertEquals("day " + now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-3 true", heard.get(0));
        assertEquals("month " + nextYear + "-" + (nextMonth > 12 ? 1 : nextMonth), heard.get(1));
    }

    @Test
    public void anotherMonthShowsNoneOfTheLastMonthsRecordings() {
        CalendarLayout calendar = new CalendarLayout(RuntimeEnvironment.getApplication());
        calendar.setMonthData(0b101);
        // After a move to the next month, days 1 and 3 read as unrecorded, because the mask
        // belongs to the month it was set for.
        findDay(calendar, ">").performClick();
        assertFalse(calendar.hasRecord(1));
        assertFalse(calendar.hasRecord(3));
    }
}
