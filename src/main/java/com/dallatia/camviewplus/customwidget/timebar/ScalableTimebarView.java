/*
 * A pannable, pinch-zoomable horizontal timeline that draws minor and key tick marks, time labels,
 * coloured recording segments and a centre cursor over a range of milliseconds. The view is laid
 * out wider than the screen, by half a screen of padding on each side, so the whole range can
 * scroll under a fixed centre point. Each draw positions the view so that currentTimeInMillisecond
 * sits at the screen centre. Drags move the view and turn its left offset back into a time.
 * Pinches or scaleTimebarByFactor change the layout width, which picks one of five tick criteria,
 * and the width change then flows through onMeasure into pixelsPerSecond and the scale listener;
 * callers set the range with initTimebarLengthAndPosition, which must run after the view has
 * layout params.
 */
package com.dallatia.camviewplus.customwidget.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.dallatia.camviewplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Measured width is the content width plus screenWidth, and pixelsPerSecond is the content width
 * divided by WHOLE_TIMEBAR_TOTAL_SECONDS, so a time t is drawn at screenWidth / 2 + (t - mostLeft)
 * * pixelsPerSecond.
 */
public class ScalableTimebarView extends View {
    /**
     * 86400; sets the default one-day span in init and the right bound in
     * setCurrentTimeInMillisecond.
     */
    public static final int SECONDS_PER_DAY = 24 * 60 * 60;

    // 当一个事件开始发生时，也就是第一点触屏，下一事件就变为DRAG状态。
    // 然后如果前一事件为DRAG状态且进行了第2点触屏，则后一事件变为 ZOOM状态
    private static final int NONE = 0; // 无事件
    /**
     * DRAG is restored only by ACTION_DOWN, so after a second finger has set ZOOM the remaining
     * finger cannot pan until a new gesture starts; ACTION_UP resets to NONE and reports
     * OnBarMoveFinish only from DRAG.
     */
    private static final int DRAG = 1; // 拖拽事件
    private static final int ZOOM = 2; // 缩放事件


    /** 当前事件 */
    private int mode;
    /**
     * initial view.
     */
    public ScalableTimebarView(Context context) {
        super(context);
        // init never reads the attribute set, so all three constructors end in the same state.
        init(null);
    }

    /**
     * initial view.
     *
     * @param attrs
     *            attribute set
     */
    public ScalableTimebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * initial view.
     *
     * @param attrs
     *            attribute set
     * @param defStyle
     *            style definition
     */
    public ScalableTimebarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Pixel sizes filled by dp2px from the constants below; they stay 0 in the layout editor,
     * where dp2px is skipped.
     */
    private int BIG_TICK_HEIGHT;
    private int BIG_TICK_HALF_WIDTH;
    private int KEY_TICK_TEXT_SIZE;
    private int TICK_TEXT_TO_TICK_MARGIN;

    private int SMALL_TICK_HEIGHT;
    private int SMALL_TICK_HALF_WIDTH;
    private int MIDDLE_CURSOR_WIDTH;
    private int COLORED_RECORDBAR_HEIGHT;

    private int COLORED_RECORDBAR_TO_TICK_TEXT_MARGIN;

    private final int TICK_TEXT_TO_TICK_MARGIN_IN_DP = 10;
    private final int KEY_TICK_TEXT_SIZE_IN_SP = 10;

    private final int BIG_TICK_HEIGHT_IN_DP = 9;
    private final int SMALL_TICK_HEIGHT_IN_DP = 4;
    private final int BIG_TICK_HALF_WIDTH_IN_DP = 2;
    private final int SMALL_TICK_HALF_WIDTH_IN_DP = 1;

    private final int MIDDLE_CURSOR_WIDTH_IN_DP = 1;
    private final int COLORED_RECORDBAR_TO_TICK_TEXT_MARGIN_IN_DP = 5;
    private final int COLORED_RECORDBAR_HEIGHT_IN_DP = 21;

    /**
     * Recomputed in measureWidth and at the start of each drawn frame; with screenWidth 1080, a
     * one-day range and criterion 2 the content width is 8640 px, giving 8640 / 86400 = 0.1 px per
     * second, i.e. three hours per screen.
     */
    private float pixelsPerSecond = 0;
    private long mostLeftTimeInMillisecond;
    private long mostRightTimeInMillisecond;
    private long WHOLE_TIMEBAR_TOTAL_SECONDS;
    /**
     * The time shown under the centre cursor; drags, setCurrentTimeInMillisecond and
     * initTimebarLengthAndPosition change it.
     */
    private long currentTimeInMillisecond;

    /**
     * Cache of the last value returned by the matching getter; neither field is read anywhere
     * else.
     */
    private long screenLeftTimeInMillisecond;
    private long screenRightTimeInMillisecond;

    /**
     * Shared by every shape in onDraw, so colour and style are set again before each one is drawn.
     */
    Paint timebarPaint =  new Paint(Paint.ANTI_ALIAS_FLAG);
    TextPaint keyTickTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private boolean middleCursorVisible = true;

    /**
     * Keys 0 to 4 run from the finest scale (1500 seconds per screen) to the coarsest (one day per
     * screen); scaleTimebarByFactor relies on the view lengths shrinking as the key grows.
     */
    private Map<Integer, TimebarTickCriterion> timebarTickCriterionMap = new HashMap<>();
    private int timebarTickCriterionCount = 5;
    /**
     * Starts at key 2, three hours per screen.
     */
    private int currentTimebarTickCriterionIndex = 2;

    private void dp2px() {
        BIG_TICK_HALF_WIDTH = ConvertUtils.dp2px(BIG_TICK_HALF_WIDTH_IN_DP);
        BIG_TICK_HEIGHT = ConvertUtils.dp2px(BIG_TICK_HEIGHT_IN_DP);
        SMALL_TICK_HALF_WIDTH = ConvertUtils.dp2px(SMALL_TICK_HALF_WIDTH_IN_DP);
        SMALL_TICK_HEIGHT = ConvertUtils.dp2px(SMALL_TICK_HEIGHT_IN_DP);
        KEY_TICK_TEXT_SIZE = ConvertUtils.dp2px(KEY_TICK_TEXT_SIZE_IN_SP);
        TICK_TEXT_TO_TICK_MARGIN = ConvertUtils.dp2px(TICK_TEXT_TO_TICK_MARGIN_IN_DP);
        MIDDLE_CURSOR_WIDTH = ConvertUtils.dp2px(MIDDLE_CURSOR_WIDTH_IN_DP);
        COLORED_RECORDBAR_TO_TICK_TEXT_MARGIN = ConvertUtils.dp2px(COLORED_RECORDBAR_TO_TICK_TEXT_MARGIN_IN_DP);
        COLORED_RECORDBAR_HEIGHT = ConvertUtils.dp2px(COLORED_RECORDBAR_HEIGHT_IN_DP);
    }

    /**
     * While true, the next onDraw only applies the standard width and returns without drawing.
     */
    private boolean notInited = true;
    /**
     * Raised when a pinch ends or a caller scales with the flag, and cleared by the next onMeasure
     * after it fires onBarScaleFinish.
     */
    private boolean justScaledByPressingButton = false;

    private OnBarScaledListener mOnBarScaledListener;
    private OnBarMoveListener mOnBarMoveListener;

    private ScaleGestureDetector scaleGestureDetector;

    /**
     * The last values given to setLeftOffset and setRightOffset; only their changes are taken off
     * screenWidth.
     */
    private int leftOffset;
    private int rightOffset;
    /**
     * Width of the visible area; half of it pads each end of the content so the first and last
     * times can reach the centre.
     */
    private int screenWidth;

    /**
     * Drawn in list order, and drawing stops after the first entry that reaches the right bound.
     */
    List<VideoHourOfDayInfo> videoHourOfDayInfoList = new ArrayList<>();

    private void init(AttributeSet attrs) {
        // Skipped in the layout editor, which leaves the pixel sizes and screenWidth at 0.
        if (!isInEditMode()) {
            dp2px();
            screenWidth = ScreenUtils.getScreenWidth();
        }

        // Floors the clock to a UTC day boundary, then moves it back by the zone's raw offset,
        // which excludes daylight saving; for UTC+8 this gives 00:00 local time on the current UTC
        // date.
        currentTimeInMillisecond = (System.currentTimeMillis() / (SECONDS_PER_DAY * 1000L)) * SECONDS_PER_DAY * 1000L  - TimeZone.getDefault().getRawOffset();
        // Default range is that one day, so WHOLE_TIMEBAR_TOTAL_SECONDS becomes 86400.
        mostRightTimeInMillisecond = currentTimeInMillisecond + SECONDS_PER_DAY * 1000L;
        mostLeftTimeInMillisecond = currentTimeInMillisecond;
        WHOLE_TIMEBAR_TOTAL_SECONDS = (mostRightTimeInMillisecond - mostLeftTimeInMillisecond) / 1000;
        // getWidth() is 0 before the first layout, so this value is provisional until measureWidth
        // or onDraw sets it again.
        pixelsPerSecond = (float) (getWidth() - screenWidth) / WHOLE_TIMEBAR_TOTAL_SECONDS;

        // Needs screenWidth and WHOLE_TIMEBAR_TOTAL_SECONDS, so it must follow the lines above.
        initTimebarTickCriterionMap();

        keyTickTextPaint.setTextSize(KEY_TICK_TEXT_SIZE);
        keyTickTextPaint.setColor(getContext().getResources().getColor(R.color.black));

        ScaleGestureDetector.OnScaleGestureListener listener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each scale step multiplies the current content width by the step's factor, so
                // steps compound through the gesture.
                scaleTimebarByFactor(detector.getScaleFactor(), false);

                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Lets the next onMeasure, which comes after the last width change, report
                // onBarScaleFinish with the final scale.
                justScaledByPressingButton = true;
            }
        };
        scaleGestureDetector = new ScaleGestureDetector(getContext(), listener);
    }

    /**
     * Each criterion's view length is the content width at which one screen shows its seconds:
     * screenWidth * totalSeconds / secondsPerScreen; for 1080 px and one day the five lengths are
     * 62208, 25920, 8640, 5184 and 1080.
     */
    private void initTimebarTickCriterionMap() {
        TimebarTickCriterion timebarTickCriterion = new TimebarTickCriterion();
        timebarTickCriterion.setTotalSecondsInOneScreen(1500);
        timebarTickCriterion.setKeyTickInSecond(60 * 5);
        timebarTickCriterion.setMinTickInSecond(60);
        timebarTickCriterion.setDataPattern("HH:mm");
        int length = (int) ((float) screenWidth * WHOLE_TIMEBAR_TOTAL_SECONDS / timebarTickCriterion.getTotalSecondsInOneScreen());
        timebarTickCriterion.setViewLength(length);
        timebarTickCriterionMap.put(0, timebarTickCriterion);

        timebarTickCriterion = new TimebarTickCriterion();
        timebarTickCriterion.setTotalSecondsInOneScreen(60 * 60);
        timebarTickCriterion.setKeyTickInSecond(60 * 10);
        timebarTickCriterion.setMinTickInSecond(60 * 5);
        timebarTickCriterion.setDataPattern("HH:mm");
        length = (int) ((float) screenWidth * WHOLE_TIMEBAR_TOTAL_SECONDS / timebarTickCriterion.getTotalSecondsInOneScreen());
        timebarTickCriterion.setViewLength(length);
        timebarTickCriterionMap.put(1, timebarTickCriterion);

        timebarTickCriterion = new TimebarTickCriterion();
        timebarTickCriterion.setTotalSecondsInOneScreen(60 * 60 * 3);
        timebarTickCriterion.setKeyTickInSecond(60 * 30);
        timebarTickCriterion.setMinTickInSecond(60 * 10);
        timebarTickCriterion.setDataPattern("HH:mm");
        length = (int) ((float) screenWidth * WHOLE_TIMEBAR_TOTAL_SECONDS / timebarTickCriterion.getTotalSecondsInOneScreen());
        timebarTickCriterion.setViewLength(length);
        timebarTickCriterionMap.put(2, timebarTickCriterion);

        timebarTickCriterion = new TimebarTickCriterion();
        timebarTickCriterion.setTotalSecondsInOneScreen(60 * 60 * 5);
        timebarTickCriterion.setKeyTickInSecond(60 * 60);
        timebarTickCriterion.setMinTickInSecond(60 * 30);
        timebarTickCriterion.setDataPattern("HH:mm");
        length = (int) ((float) screenWidth * WHOLE_TIMEBAR_TOTAL_SECONDS / timebarTickCriterion.getTotalSecondsInOneScreen());
        timebarTickCriterion.setViewLength(length);
        timebarTickCriterionMap.put(3, timebarTickCriterion);

        timebarTickCriterion = new TimebarTickCriterion();
        timebarTickCriterion.setTotalSecondsInOneScreen(60 * 60 * 24);
        timebarTickCriterion.setKeyTickInSecond(60 * 60 * 2);
        timebarTickCriterion.setMinTickInSecond(60 * 60);
        timebarTickCriterion.setDataPattern("HH:mm");
        length = (int) ((float) screenWidth * WHOLE_TIMEBAR_TOTAL_SECONDS / timebarTickCriterion.getTotalSecondsInOneScreen());
        timebarTickCriterion.setViewLength(length);
        timebarTickCriterionMap.put(4, timebarTickCriterion);

        // Five after this method, so the count follows the map rather than the field's starting
        // value.
        timebarTickCriterionCount = timebarTickCriterionMap.size();
    }

    /**
     * For AT_MOST and EXACTLY the given size is taken as the content width and screenWidth is
     * added as padding; as a side effect it sets pixelsPerSecond and fires onBarScaled on every
     * such measure pass.
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                // With no constraint from the parent the view takes its suggested minimum and
                // keeps the old scale.
                result = getSuggestedMinimumWidth();
                break;

            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                result = specSize + screenWidth;
                // Uses the spec size, not the padded result, so a spec of 8640 with a one-day
                // range gives 0.1 px per second.
                pixelsPerSecond = (float) specSize / WHOLE_TIMEBAR_TOTAL_SECONDS;

                if (mOnBarScaledListener != null) {
                    mOnBarScaledListener.onBarScaled(getScreenLeftTimeInMillisecond(), getScreenRightTimeInMillisecond(), currentTimeInMillisecond);
                }
                break;
            default:
                //未知
                break;
        }
        return result;
    }

    /**
     * Sets the layout width to the current criterion's standard length; setLayoutParams requests a
     * new layout, whose measure pass adds the padding and updates the scale, and it fails if the
     * view has no layout params yet.
     */
    private void resetToStandardWidth() {
        setCurrentTimebarTickCriterionIndex(currentTimebarTickCriterionIndex);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = timebarTickCriterionMap.get((currentTimebarTickCriterionIndex)).getViewLength();
        setLayoutParams(layoutParams);
    }

    public long getCurrentTimeInMillisecond() {
        return currentTimeInMillisecond;
    }

    public int getCurrentTimebarTickCriterionIndex() {
        return currentTimebarTickCriterionIndex;
    }

    /**
     * One of NONE, DRAG or ZOOM as set by onTouchEvent.
     */
    public int getMode() {
        return mode;
    }

    public long getMostLeftTimeInMillisecond() {
        return mostLeftTimeInMillisecond;
    }

    public long getMostRightTimeInMillisecond() {
        return mostRightTimeInMillisecond;
    }

    public long getScreenLeftTimeInMillisecond() {
        // Half a screen converted to milliseconds: with 1080 px at 0.1 px per second that is 1080
        // * 1000 / 2 / 0.1 = 5,400,000 ms, so the left edge is 1.5 hours before the current time.
        screenLeftTimeInMillisecond = getCurrentTimeInMillisecond() - (long)(screenWidth * 1000f / 2 / pixelsPerSecond);
        return screenLeftTimeInMillisecond;
    }

    public long getScreenRightTimeInMillisecond() {
        // Same half-screen span added to the current time.
        screenRightTimeInMillisecond = getCurrentTimeInMillisecond() + (long)(screenWidth * 1000f / 2 / pixelsPerSecond);
        return screenRightTimeInMillisecond;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        return videoHourOfDayInfoList;
    }

    /**
     * The total seconds must be updated before the criteria are rebuilt, and the criteria before
     * the standard width is applied, since each step reads the one before.
     */
    public void initTimebarLengthAndPosition(long mostLeftTimeInMillisecond,
                                             long mostRightTimeInMillisecond, long currentTimeInMillisecond) {
        this.mostLeftTimeInMillisecond = mostLeftTimeInMillisecond;
        this.mostRightTimeInMillisecond = mostRightTimeInMillisecond;
        this.currentTimeInMillisecond = currentTimeInMillisecond;

        WHOLE_TIMEBAR_TOTAL_SECONDS = (mostRightTimeInMillisecond - mostLeftTimeInMillisecond) / 1000;
        initTimebarTickCriterionMap();
        resetToStandardWidth();
    }

    public boolean isJustScaledByPressingButton() {
        return justScaledByPressingButton;
    }

    /**
     * True until the first onDraw, or after setNotInited(true).
     */
    public boolean isNotInited() {
        return notInited;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The first frame draws nothing; resetToStandardWidth triggers a new layout, and drawing
        // starts from the frame after it.
        if(notInited) {
            notInited = false;
            resetToStandardWidth();
            return;
        }

        // Read from the actual width so the scale matches what was laid out.
        pixelsPerSecond = (float) (getWidth() - screenWidth) / WHOLE_TIMEBAR_TOTAL_SECONDS;


        Calendar calendar = Calendar.getInstance();
        // ZONE_OFFSET excludes daylight saving; ticks and range checks are compared in these
        // shifted seconds so marks land on local wall-clock multiples.
        int zoneOffsetSeconds = calendar.get(Calendar.ZONE_OFFSET) / 1000;
        // Left end of the span that needs ticks: half a screen before the centre, less one minor
        // step so a tick just off screen is still drawn; the right end mirrors it.
        long vacantSecondsLeftForOneScreen = (long) (((currentTimeInMillisecond / 1000) - (screenWidth / pixelsPerSecond / 2) -
                timebarTickCriterionMap.get(currentTimebarTickCriterionIndex).getMinTickInSecond()));

        long vacantSecondsRightForOneScreen = (long) ((currentTimeInMillisecond / 1000) + (screenWidth / pixelsPerSecond / 2) +
                timebarTickCriterionMap.get(currentTimebarTickCriterionIndex).getMinTickInSecond());

        long i = vacantSecondsLeftForOneScreen + zoneOffsetSeconds;
        long end = vacantSecondsRightForOneScreen + zoneOffsetSeconds;
        long firstTickSecond = -1;
        long mostLeftTimeInSecond = mostLeftTimeInMillisecond / 1000 + zoneOffsetSeconds;
        long mostRightTimeInSecond = mostRightTimeInMillisecond / 1000 + zoneOffsetSeconds;

        // Scans forward one second at a time until a local multiple of the minor step; with a 600
        // s step and a local left edge at 36,123 s it stops at 36,600, and the result is shifted
        // back to UTC seconds; it stays -1 only if no multiple lies in the span.
        for(; i<=end; i++) {
            if (i % timebarTickCriterionMap.get(currentTimebarTickCriterionIndex).getMinTickInSecond() == 0) {
                firstTickSecond = i - zoneOffsetSeconds;
                break;
            }
        }

        //画时间轴的横线，时间轴的横线位于控件的 2/3 高度处
        int timebarLineHeight = getHeight() * 2 / 3;
        timebarPaint.setColor(getResources().getColor(R.color.black));
        timebarPaint.setStyle(Paint.Style.FILL);
        // The horizontal line spans the whole view width, padding included.
        canvas.drawLine(0, timebarLineHeight, getWidth(), timebarLineHeight, timebarPaint);

        //画大小刻度
        int drawTickCount = (int)(screenWidth / pixelsPerSecond / timebarTickCriterionMap.get(
                currentTimebarTickCriterionIndex).getMinTickInSecond()) + 2;
        // Baseline for labels, one tick-text margin above the top of a big tick.
        float keyTickTextTop = timebarLineHeight - BIG_TICK_HEIGHT - TICK_TEXT_TO_TICK_MARGIN;
        for(int index = 0; index <= drawTickCount; index++) {
            long tickTime = firstTickSecond + (index * timebarTickCriterionMap.get(currentTimebarTickCriterionIndex
            ).getMinTickInSecond());
            long tickTimeFixedZone = tickTime + zoneOffsetSeconds;
            // Ticks outside the range are skipped; both sides are in the same zone-shifted
            // seconds.
            if( tickTimeFixedZone > mostRightTimeInSecond || tickTimeFixedZone < mostLeftTimeInSecond) {
                continue;
            }

            // A tick whose local time is a multiple of the key step gets a tall mark and a label;
            // other ticks get the short mark.
            if(tickTimeFixedZone % timebarTickCriterionMap.get(currentTimebarTickCriterionIndex).getKeyTickInSecond
                    () == 0) {
                timebarPaint.setColor(getResources().getColor(R.color.black));
                timebarPaint.setStyle(Paint.Style.FILL);

                // For a tick two hours after the left bound at 0.1 px per second with 1080 px: 540
                // + 7200 * 0.1 = 1260.
                float keyTickPositionX = (screenWidth / 2f + (tickTime -
                        mostLeftTimeInMillisecond / 1000) * pixelsPerSecond);
                // BIG_TICK_HALF_WIDTH / 2 is integer division, so at 3 px per dp (6 px) the mark
                // is 3 px wide.
                canvas.drawRect(new RectF(keyTickPositionX, timebarLineHeight - BIG_TICK_HEIGHT,
                        keyTickPositionX + BIG_TICK_HALF_WIDTH / 2, timebarLineHeight), timebarPaint);

                //画文字
                String tickTimeString = getTimeStringFromLong(tickTime * 1000);
                // Text is centred on the tick by moving left half its measured width;
                // getTimeStringFromLong formats in the default zone with the current criterion's
                // pattern.
                canvas.drawText(tickTimeString, keyTickPositionX - keyTickTextPaint.measureText(
                        tickTimeString) / 2, keyTickTextTop, keyTickTextPaint);
            } else if (tickTimeFixedZone % timebarTickCriterionMap.get(currentTimebarTickCriterionIndex
                    ).getMinTickInSecond() == 0) {
                timebarPaint.setColor(getResources().getColor(R.color.black));
                timebarPaint.setStyle(Paint.Style.FILL);

                float tickPositionX = (screenWidth / 2f + (tickTime -
                        mostLeftTimeInMillisecond / 1000) * pixelsPerSecond);
                canvas.drawRect(new RectF(tickPositionX, timebarLineHeight - SMALL_TICK_HEIGHT, tickPositionX +
                        SMALL_TICK_HALF_WIDTH / 2, timebarLineHeight), timebarPaint);
            }
        }

        //画录像分布图
        if(videoHourOfDayInfoList != null && videoHourOfDayInfoList.size() > 0) {
            timebarPaint.setStyle(Paint.Style.FILL);

            for(int index=0; index<videoHourOfDayInfoList.size(); index++) {
                VideoHourOfDayInfo videoHourOfDayInfo = videoHourOfDayInfoList.get(index);
                // Works in milliseconds, dividing by 1000 after scaling: a start 10,800,000 ms
                // after the left bound at 0.1 px per second gives 540 + 1080 = 1620.
                float startPosX = screenWidth / 2f + (videoHourOfDayInfo.getStartTimeInMillisecond() -
                        mostLeftTimeInMillisecond) * pixelsPerSecond / 1000f;
                float endPosX = screenWidth / 2f + (videoHourOfDayInfo.getEndTimeInMillisecond() -
                        mostLeftTimeInMillisecond) * pixelsPerSecond / 1000f;

                // Segments fill from the baseline down to the bottom of the view.
                RectF rectF = new RectF(startPosX, timebarLineHeight,
                        endPosX, getHeight() );
                // The colour is chosen by the entry's type code; codes not listed use the "other"
                // colour.
                switch (videoHourOfDayInfo.getType()) {
                    case 8:
                        //IO
                        timebarPaint.setColor(getResources().getColor(R.color.timebar_time_color_io));
                        break;

                    case 1:
                    case 262144:
                        //Normal
                        timebarPaint.setColor(getResources().getColor(R.color.timebar_time_color_normal));
                        break;


                    case 4:
                        //Motion
                        timebarPaint.setColor(getResources().getColor(R.color.timebar_time_color_motion));
                        break;

                    case 2:
                        //Alarm
                        timebarPaint.setColor(getResources().getColor(R.color.timebar_time_color_alarm));
                        break;

                    case 128:
                    case 512:
                    case 1024:
                    case 2048:
                        //intell
                        timebarPaint.setColor(getResources().getColor(R.color.timebar_time_color_intell));
                        break;

                    case 65536:
                        //Pir
                        timebarPaint.setColor(getResources().getColor(R.color.timebar_time_color_pir));
                        break;

                    case 524288:
                        timebarPaint.setColor(getResources().getColor(R.color.green_bg));
                        break;

                    default:
                        //Other
                        timebarPaint.setColor(getResources().getColor(R.color.timebar_time_color_other));
                        break;
                }
                canvas.drawRect(rectF, timebarPaint);
                // Entries after the first one that ends at or past the right bound are not drawn.
                if (videoHourOfDayInfoList.get(index).getEndTimeInMillisecond() >= mostRightTimeInMillisecond) {
                    break;
                }
            }
        }

        //画中间竖线
        if(middleCursorVisible) {
            timebarPaint.setColor(getContext().getResources().getColor(R.color.show_timebar_line_color));
            timebarPaint.setStyle(Paint.Style.FILL);

            // Uses the same mapping as the ticks; after the relayout below moves the view left by
            // the current offset, this x lands at screenWidth / 2 on screen.
            float cursorLeftPositionX = screenWidth / 2f + (currentTimeInMillisecond / 1000 -
                    mostLeftTimeInMillisecond / 1000) * pixelsPerSecond;

            // The view is then laid out again with its left edge at minus (current - mostLeft)
            // seconds times pixelsPerSecond, e.g. -2160 for six hours at 0.1 px per second, which
            // puts the current time at the screen centre.
            canvas.drawRect(new RectF(cursorLeftPositionX, 0,
                    cursorLeftPositionX + MIDDLE_CURSOR_WIDTH, getHeight()), timebarPaint);
        }

        //按当前时间重新定位控件，使当前时间位于屏幕中间
        layout(0 - (int)(((currentTimeInMillisecond - mostLeftTimeInMillisecond)/1000) * pixelsPerSecond),
                getTop(),
                getWidth() - (int)(((currentTimeInMillisecond - mostLeftTimeInMillisecond)/1000) * pixelsPerSecond),
                getTop() + getHeight() );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring the width first refreshes pixelsPerSecond, so onBarScaleFinish below reports
        // screen edges at the new scale.
        setMeasuredDimension(measureWidth(widthMeasureSpec), heightMeasureSpec);

        // Firing once clears the flag, so one finished scale gives one onBarScaleFinish.
        if(justScaledByPressingButton && mOnBarScaledListener != null) {
            justScaledByPressingButton = false;
            mOnBarScaledListener.onBarScaleFinish(getScreenLeftTimeInMillisecond(), getScreenRightTimeInMillisecond(), currentTimeInMillisecond);
        }
    }

    /**
     * Raw screen coordinates are used because the view itself moves while dragging, which would
     * shift view-relative positions.
     */
    float lastX, lastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first; while a pinch is in progress the drag logic
        // below is skipped.
        scaleGestureDetector.onTouchEvent(event);

        if (scaleGestureDetector.isInProgress()) {
            return true;
        }

        int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            // 触摸屏幕时刻
            case MotionEvent.ACTION_DOWN:
                mode = DRAG;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;

            // 抬起手机时刻
            case MotionEvent.ACTION_UP:
                if (mode == DRAG) {
                    // Pixels the content has been scrolled; screenActLine is the content width, so
                    // the time is that fraction of the range: 2160 px of 8640 over one day gives
                    // 21,600,000 ms, six hours after the left bound.
                    int left = 0 - getLeft();
                    int screenActLine = getWidth() - screenWidth;

                    currentTimeInMillisecond = (mostLeftTimeInMillisecond +
                            left * WHOLE_TIMEBAR_TOTAL_SECONDS * 1000L / screenActLine);

                    if (mOnBarMoveListener != null) {
                        mOnBarMoveListener.OnBarMoveFinish(currentTimeInMillisecond);
                    }
                }

                mode = NONE;
                break;

            // 第一个手指离开屏幕
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers leaves the mode at ZOOM.
                break;

            // 滑动手机时刻
            case MotionEvent.ACTION_MOVE:
                if (mode == ZOOM) {
                    break;
                }
                else if(mode == DRAG) {
                    // 横向移动的距离
                    int dx = (int)(event.getRawX() - lastX);

                    // 纵向移动的距离
                    int dy = (int)(event.getRawY() - lastY);

                    // Returning without updating lastX lets sub-pixel moves add up until they
                    // reach a whole pixel.
                    if((dx == 0)){
                        return true;
                    }

                    int top = getTop();
                    int left = getLeft() + dx;
                    int right = left + getWidth();
                    int bottom = top + getHeight();

                    // Clamps so the view's left edge stays within [-(width - screenWidth), 0]: the
                    // range start cannot pass right of the screen centre, nor the range end left
                    // of it; for 9720 px and 1080 px, left stays in [-8640, 0].
                    if (left >= 0) {
                        right = getWidth();
                        left = 0;
                    }
                    if (right < screenWidth) {
                        right = screenWidth;
                        left = right - getWidth();
                    }

                    // Moves the view directly without changing layout params, so no new measure
                    // pass runs during a drag.
                    layout(left, top, right, bottom);
                    invalidate();

                    // Updated only after a move is applied, so the next dx is measured from here.
                    lastX = event.getRawX();
                    lastY = event.getRawY();

                    int screenActLine = getWidth() - screenWidth;
                    // Same pixel-to-time mapping as on ACTION_UP, reported on every applied move.
                    currentTimeInMillisecond = (mostLeftTimeInMillisecond +
                            (0 - left) * WHOLE_TIMEBAR_TOTAL_SECONDS * 1000L / screenActLine);

                    if (mOnBarMoveListener != null) {
                        mOnBarMoveListener.onBarMove(currentTimeInMillisecond);
                    }
                }

                break;

            // 有非主要的手指按下(即按下之前已经有手指在屏幕上)
            case MotionEvent.ACTION_POINTER_DOWN:
                // Any extra finger stops panning for the rest of the gesture.
                mode = ZOOM;
                break;
        }

        return true;
    }

    public void scaleTimebarByFactor(float factor, boolean justScaledByPressingButton) {
        // Scales the content width, without padding; the chains below clamp it to criterion 4's
        // length and criterion 0's length and pick the criterion with the nearest standard width,
        // using midpoints as limits: for 1080 px they are 44064, 17280, 6912 and 3132, so 8640 *
        // 1.5 = 12960 selects index 2.
        int newWidth = (int)((getWidth() - screenWidth) * factor);

        if (newWidth > timebarTickCriterionMap.get(0).getViewLength()) {
            setCurrentTimebarTickCriterionIndex(0);
            newWidth = timebarTickCriterionMap.get(0).getViewLength();
        }
        else if((float)newWidth < timebarTickCriterionMap.get(0).getViewLength() &&
                (float)newWidth >= getAverageWidthForTwoCriterion(0, 1) ) {
            setCurrentTimebarTickCriterionIndex(0);
        }
        else if((float)newWidth < getAverageWidthForTwoCriterion(0, 1) &&
                (float)newWidth >= getAverageWidthForTwoCriterion(1, 2)) {
            setCurrentTimebarTickCriterionIndex(1);
        }
        else if((float)newWidth < getAverageWidthForTwoCriterion(1, 2) &&
                (float)newWidth >= getAverageWidthForTwoCriterion(2, 3)) {
            setCurrentTimebarTickCriterionIndex(2);
        }
        else if( (float)newWidth < getAverageWidthForTwoCriterion(2, 3) &&
                (float)newWidth >= getAverageWidthForTwoCriterion(3, 4)) {
            setCurrentTimebarTickCriterionIndex(3);
        }
        else if( (float)newWidth < getAverageWidthForTwoCriterion(3, 4) &&
                newWidth >= timebarTickCriterionMap.get(4).getViewLength()) {
            setCurrentTimebarTickCriterionIndex(4);
        }
        else if(newWidth < timebarTickCriterionMap.get(4).getViewLength()) {
            setCurrentTimebarTickCriterionIndex(4);
            newWidth = timebarTickCriterionMap.get(4).getViewLength();
        }

        // Only raises the flag; a false argument leaves a pending flag from a pinch as it is.
        if(justScaledByPressingButton) {
            this.justScaledByPressingButton = true;
        }

        // Applying the width requests a layout; measureWidth then adds the padding, updates the
        // scale and fires onBarScaled.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = newWidth;
        setLayoutParams(layoutParams);
    }

    public void setCurrentTimeInMillisecond(long currentTimeInMillisecond) {
        this.currentTimeInMillisecond = currentTimeInMillisecond;
        // Only the right bound moves, to one day after the given time; the left bound, total
        // seconds and criteria keep their values.
        mostRightTimeInMillisecond = currentTimeInMillisecond + SECONDS_PER_DAY * 1000L;
        invalidate();
    }

    public void setCurrentTimebarTickCriterionIndex(int currentTimebarTickCriterionIndex) {
        this.currentTimebarTickCriterionIndex = currentTimebarTickCriterionIndex;
    }

    public void setJustScaledByPressingButton(boolean justScaledByPressingButton) {
        this.justScaledByPressingButton = justScaledByPressingButton;
    }

    public void setLeftOffset(int left) {
        // Only the change of this offset comes off the width, and the tick criteria are rebuilt
        // for the new width.
        screenWidth = screenWidth + leftOffset - left;
        // For a width of 1080, an offset change from 0 to 40 gives 1040, and a later change to 60
        // gives 1020; the layout width changes only at the next standard-width reset or scale.
        leftOffset = left;
        initTimebarTickCriterionMap();
    }

    public void setMiddleCursorVisible(boolean middleCursorVisible) {
        this.middleCursorVisible = middleCursorVisible;
        invalidate();
    }

    public void setMostLeftTimeInMillisecond(long mostLeftTimeInMillisecond) {
        // Only the left bound changes; the total seconds and criteria stay until
        // initTimebarLengthAndPosition.
        this.mostLeftTimeInMillisecond = mostLeftTimeInMillisecond;
    }

    public void setNotInited(boolean notInited) {
        // Passing true makes the next onDraw reapply the standard width and skip that frame.
        this.notInited = notInited;
    }

    public void setOnBarMoveListener(OnBarMoveListener mOnBarMoveListener) {
        this.mOnBarMoveListener = mOnBarMoveListener;
    }

    public void setOnBarScaledListener(OnBarScaledListener mOnBarScaledListener) {
        this.mOnBarScaledListener = mOnBarScaledListener;
    }

    public void setRightOffset(int right) {
        // Same as setLeftOffset.
        screenWidth = screenWidth + rightOffset - right;
        rightOffset = right;
        initTimebarTickCriterionMap();
    }

    public void setScreenWidth(int screenWidth) {
        // The criteria are not rebuilt here, so their view lengths keep the old width until
        // initTimebarTickCriterionMap runs again.
        this.screenWidth = screenWidth;
    }

    public void setVideoHourOfDayInfoList(List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
        // The caller's list is kept by reference, so later changes to it show on the next redraw.
        this.videoHourOfDayInfoList = videoHourOfDayInfoList;
        invalidate();
    }

    private float getAverageWidthForTwoCriterion(int criterionIndex1, int criterionIndex2) {
        // The sum is halved in int arithmetic and only then widened: 5184 + 1080 gives 3132.
        return (timebarTickCriterionMap.get(criterionIndex1).getViewLength() +
                timebarTickCriterionMap.get(criterionIndex2).getViewLength()) / 2;
    }

    private String getTimeStringFromLong(long timeInMillisecond) {
        // A new formatter is built for each label, in the default time zone; format accepts the
        // Long as milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timebarTickCriterionMap.get(
                currentTimebarTickCriterionIndex).getDataPattern());
        return simpleDateFormat.format(timeInMillisecond);
    }

    /**
     * onBarScaled fires on each measure pass with a bounded width spec; onBarScaleFinish fires
     * once after a pinch ends or after a scale flagged by the caller.
     */
    public interface OnBarScaledListener {
        void onBarScaled(long screenLeftTimeInMillisecond, long screenRightTimeInMillisecond, long currentTimeInMillisecond);
        void onBarScaleFinish(long screenLeftTimeInMillisecond, long screenRightTimeInMillisecond, long currentTimeInMillisecond);
    }

    /**
     * onBarMove fires on each applied drag step; OnBarMoveFinish fires when the finger lifts in
     * DRAG mode.
     */
    public interface OnBarMoveListener {
        void onBarMove(long currentTimeInMillisecond);
        void OnBarMoveFinish(long currentTimeInMillisecond);
    }


}
