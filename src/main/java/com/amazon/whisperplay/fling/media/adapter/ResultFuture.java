package com.amazon.whisperplay.fling.media.adapter;

import java.util.concurrent.Future;

/**
 * The result of a remote player call; the callback runs once the call has finished.
 */
public interface ResultFuture<T> extends Future<T> {
    void setCallback(ResultCallback<T> callback);
}
