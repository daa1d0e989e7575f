package com.dallatia.camviewplus.rx;

/**
 * 监听管理器
 */

public class DisposableManager {

    /**
     * Static, so one container is shared by every caller in the process. add and remove ignore
     * null.
     */
    private static io.reactivex.c.b_2 disposables =
            new io.reactivex.c.b_2();

    public static void add(io.reactivex.c.c_2 disposable) {
        if (disposable != null)
            disposables.a(disposable);
    }

    public static void clear() {
        disposables.a();
    }

    public static boolean hasSubscriptions(){
        return disposables.b() != 0;
    }

    public static boolean isUnsubscribed(){
        return disposables.isDisposed();
    }

    public static void remove(io.reactivex.c.c_2 disposable) {
        if (disposable != null) disposables.b(disposable);
    }

    public static void unsubscribe() {
        disposables.dispose();
    }
}
