/*
 * Lazily created singleton: the first getInstance call builds it, and the private constructor then
 * fetches and keeps the shared onviflib instance.
 */
package vv.stream.proto;

import vv.jnilib.onviflib;

public class OnvifManager {

    private static OnvifManager instance = null;

    private onviflib onvifLib = null;

    private OnvifManager() {
        onvifLib = onviflib.getInstance();
    }

    public static synchronized OnvifManager getInstance() {
        if (instance == null) {
            instance = new OnvifManager();
        }
        return instance;
    }
}
