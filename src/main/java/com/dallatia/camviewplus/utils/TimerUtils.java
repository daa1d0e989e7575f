/*
 * Runs one-shot delays and per-second countdowns on RxJava, delivering every callback on the
 * Android main thread. Both starters store their subscription in one static field, replacing the
 * previous one without disposing it. So cancel can stop only the timer started last, and an
 * earlier one keeps running until it ends.
 */
package com.dallatia.camviewplus.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * One-shot timers and second countdowns delivered on the main thread. One timer runs at a time:
 * cancel stops the one started last.
 */
public class TimerUtils {

    /**
     * Holds the latest subscription from timer or countdownTimer; it stays set after the timer
     * finishes, and cancel then finds it already disposed.
     */
    private static Disposable mDisposable;

    private TimerUtils() {
    }

    public interface TimerCallback {
        void doNext(long number);
    }

    public interface CountDownListener {
        void doNext(long number);

        void onComplete();
    }

    /**
     * Calls callback.doNext once, milliseconds from now.
     */
    public static void timer(long milliseconds, final TimerCallback callback) {
        // Observable.timer emits the single value 0 after the delay, so doNext always receives 0;
        // observeOn moves that call onto the main thread.
        mDisposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        if (callback != null) {
                            callback.doNext(number);
                        }
                    }
                });
    }

    /**
     * Counts down from seconds to 0, one doNext a second with the seconds left, then onComplete.
     */
    public static void countdownTimer(final int seconds, final CountDownListener listener) {
        // interval fires at once and then every second; take(seconds + 1) keeps elapsed counts 0
        // to seconds. The map turns them into seconds left: with seconds 3, doNext gets 3, 2, 1
        // and 0 over three seconds, then onComplete runs.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long elapsed) {
                        return seconds - elapsed;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long left) {
                        listener.doNext(left);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.e("TimerUtils", throwable.toString());
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        listener.onComplete();
                    }
                });
    }

    public static void cancel() {
        // Does nothing when no timer was started or the last one already ended; otherwise
        // disposing stops any further doNext and onComplete calls.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
