package com.dallatia.camviewplus.faceintelligence.data;

import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Carries requests from a view model to its screen as intents: work given to subscribe runs on a
 * background thread, and every intent it emits reaches the screen's consumer on the main thread.
 */
public class RXHandler {
    private final Consumer<Intent> consumer;

    public RXHandler(Consumer<Intent> consumer) {
        this.consumer = consumer;
    }

    public void subscribe(ObservableOnSubscribe<Intent> source) {
        Observable.create(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, Throwable::printStackTrace);
    }

    /** Hands the screen an intent with this action. */
    public void subscribeAction(String action) {
        Observable.just(new Intent(action))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, Throwable::printStackTrace);
    }
}
