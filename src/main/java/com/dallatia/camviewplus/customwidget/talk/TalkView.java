/*
 * Builds the talk panel by inflating the talk_view layout through data binding and binding it to a
 * TalkViewModel. It also runs a Chronometer that shows the elapsed talk time as HH:mm:ss. Only the
 * (Context, TalkViewModel) constructor does this setup. The attribute-set constructor leaves the
 * binding, context and chronometer unset. The public reset, start and stop methods drive the
 * timer.
 */
package com.dallatia.camviewplus.customwidget.talk;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.TalkViewBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

public class TalkView extends FrameLayout {
    private Context mContext;
    /**
     * The two-argument constructor assigns this directly. A members injector may also set it.
     */
    @Inject TalkViewModel viewModel;
    TalkViewBinding talkViewBinding;
    private Chronometer mChronometer;
    private ImageView mTalkIv;

    public TalkView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public TalkView(@NonNull Context context, TalkViewModel viewModel) {
        super(context);
        mContext = context;
        this.viewModel = viewModel;
        talkViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.talk_view, this, true);
        talkViewBinding.setViewModel(viewModel);
        mChronometer = (Chronometer) findViewById(R.id.talk_dev_time);
        mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Elapsed time is wall-clock millis minus the base, matching startChronometer's
                // use of System.currentTimeMillis. For example, a 65000 ms difference becomes the
                // Date 00:01:05 UTC.
                long time = System.currentTimeMillis() - chronometer.getBase();
                Date d = new Date(time);
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
                // Formatting in UTC stops the device's time-zone offset from being added to what
                // is a duration, not a time of day.
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Replaces the Chronometer's default text with the HH:mm:ss form on every tick.
                mChronometer.setText(sdf.format(d));
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches this view, so it stops here rather than passing up to
        // the parent.
        return true;
    }

    public void resetChronometer() {
        stopChronometer();
        mChronometer.setBase(SystemClock.elapsedRealtime());
    }

    public void startChronometer() {
        // The base is wall-clock time here so that the tick listener's subtraction yields elapsed
        // milliseconds.
        mChronometer.setBase(System.currentTimeMillis());
        mChronometer.start();
    }

    public void stopChronometer() {
        mChronometer.stop();
    }
}
