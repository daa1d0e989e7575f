/*
 * A dialog holding a DatePicker and an optional 24-hour TimePicker, limited to a range read from
 * start and end strings in the given format. show sets the pickers to a start time, and the OK
 * button builds the picked moment and hands it to the ResultHandler with the current request code.
 * The setters and updateTitle only change fields read by the next show or OK press, so one
 * instance can serve several fields one after another.
 */
package com.dallatia.camviewplus.customwidget.datetime;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A date (and optionally time) picker dialog limited to a range. The picked moment goes to the
 * ResultHandler in milliseconds, together with the request code it was opened for.
 */
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(long time, int requestCode);
    }

    private final Context mContext;
    private final SimpleDateFormat mFormat;
    private final ResultHandler mHandler;
    private final long mStart;
    private final long mEnd;
    private String mTitle;
    private int mRequestCode;
    private boolean mShowTime = false;
    private boolean mLoop = true;
    private boolean mAnimation = true;

    public CustomDatePicker(Context context, SimpleDateFormat format, String title, ResultHandler handler,
                            String startDate, String endDate, int requestCode) {
        mContext = context;
        mFormat = format;
        mTitle = title;
        mHandler = handler;
        // An unreadable or null start means no lower limit (0), and an unreadable or null end
        // means no upper limit.
        mStart = parse(startDate, 0L);
        mEnd = parse(endDate, Long.MAX_VALUE);
        mRequestCode = requestCode;
    }

    /**
     * SimpleDateFormat throws ParseException for text it cannot read and NullPointerException for
     * null; both give the fallback.
     */
    private long parse(String text, long fallback) {
        try {
            return mFormat.parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return fallback;
        }
    }

    public void showSpecificTime(boolean show) {
        mShowTime = show;
    }

    /**
     * Whether scrolling past the range end wraps to its start (the picker's spinners wrap; when
     * off, a pick outside the range is clamped to it).
     */
    public void setIsLoop(boolean loop) {
        mLoop = loop;
    }

    public void setSupportAnimation(boolean animation) {
        mAnimation = animation;
    }

    public void updateTitle(String title, int requestCode) {
        mTitle = title;
        mRequestCode = requestCode;
    }

    /**
     * Opens the dialog at the given time ("yyyy-MM-dd HH:mm:ss" in the picker's format), or at now
     * when it cannot be read.
     */
    public void show(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(parse(time, System.currentTimeMillis()));

        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker = new DatePicker(mContext);
        datePicker.setCalendarViewShown(false);
        datePicker.setMinDate(mStart);
        // With no end given, the DatePicker keeps its own maximum date.
        if (mEnd != Long.MAX_VALUE) {
            datePicker.setMaxDate(mEnd);
        }
        // DatePicker and Calendar both count months from 0, so the month goes across unchanged.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker);
        final TimePicker timePicker = new TimePicker(mContext);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        timePicker.setVisibility(mShowTime ? View.VISIBLE : View.GONE);
        content.addView(timePicker);
        // The TimePicker has no seconds, so the seconds of the start time are kept and put back
        // when the time is shown.
        final int second = calendar.get(Calendar.SECOND);

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = Calendar.getInstance();
                        // With the time hidden, the picked moment is midnight at the start of the
                        // chosen day.
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                mShowTime ? timePicker.getCurrentHour() : 0, mShowTime ? timePicker.getCurrentMinute() : 0,
                                mShowTime ? second : 0);
                        picked.set(Calendar.MILLISECOND, 0);
                        long millis = picked.getTimeInMillis();
                        // With looping off, the result is clamped: a moment past the end becomes
                        // mEnd, one before the start becomes mStart.
                        if (!mLoop) {
                            millis = Math.max(mStart, Math.min(mEnd, millis));
                        }
                        mHandler.handle(millis, mRequestCode);
                    }
                })
                .create();
        // Window animations of 0 open the dialog without an animation.
        if (!mAnimation && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(0);
        }
        dialog.show();
    }
}
