package com.amazon.whisperplay.install;

import java.util.concurrent.Future;

/**
 * A device (Fire TV) whose install service can report and install apps by product id.
 */
public interface InstallClient {

    /** The pending result of a call; a listener hears when it is done. */
    interface InstallResult<T> extends Future<T> {
        void addListener(InstallResultListener<T> listener);
    }

    interface InstallResultListener<T> {
        void onComplete(Future<T> result);
    }

    /** The installed version of the app, "PACKAGE_NOT_INSTALLED" when it is not installed. */
    InstallResult<String> getInstalledVersion(String productId);

    InstallResult<Void> installPackage(String productId);

    String getDeviceName();

    String getDeviceId();
}
