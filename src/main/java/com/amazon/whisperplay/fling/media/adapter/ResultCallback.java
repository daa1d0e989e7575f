package com.amazon.whisperplay.fling.media.adapter;

import java.util.concurrent.Future;

/**
 * Told when a ResultFuture has finished; get() on the future then returns at once.
 */
public interface ResultCallback<T> {
    void futureIsNow(Future<T> result);
}
