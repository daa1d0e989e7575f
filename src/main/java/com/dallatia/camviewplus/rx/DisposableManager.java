/*
 * Keeps one process-wide CompositeDisposable behind static methods. clear disposes the held items
 * and still accepts new ones, while unsubscribe disposes the composite itself. Null arguments are
 * ignored.
 */
package com.dallatia.camviewplus.rx;

/**
 * 监听管理器
 */

public class DisposableManager {

    private static io.reactivex.disposables.CompositeDisposable disposables =
            new io.reactivex.disposables.CompositeDisposable();

    public static void add(io.reactivex.disposables.Disposable disposable) {
        if (disposable != null)
            disposables.add(disposable);
    }

    public static void clear() {
        disposables.clear();
    }

    public static boolean hasSubscriptions(){
        return disposables.size() != 0;
    }

    public static boolean isUnsubscribed(){
        return disposables.isDisposed();
    }

    public static void remove(io.reactivex.disposables.Disposable disposable) {
        if (disposable != null) disposables.remove(disposable);
    }

    public static void unsubscribe() {
        disposables.dispose();
    }
}
