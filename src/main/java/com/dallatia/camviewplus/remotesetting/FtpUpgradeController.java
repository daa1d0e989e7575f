/*
 * Backs a device FTP-upgrade panel through observable fields for data binding.
 * checkDeviceFtpNewVersion shows or hides the panel depending on product support and, for a device
 * that supports FTP update, asks an FtpUpgrade helper to look for a new version. The helper
 * reports back through ftpCallback, which updates the status text, the version or progress text
 * and whether upgrading is enabled. onFtpUpgrade starts the upgrade and does nothing until a check
 * has created the helper.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.FtpUpgrade;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.product.ProductFactory;

public class FtpUpgradeController {

    private FtpUpgrade ftpUpgrader;
    private final Context context;

    public final ObservableField<String>  statusText        = new ObservableField<>("");
    public final ObservableField<Boolean> upgradeEnabled    = new ObservableField<>(false);
    public final ObservableField<String>  newVersionText    = new ObservableField<>("");
    public final ObservableField<Integer> visibility        = new ObservableField<>(View.INVISIBLE);
    public final ObservableField<Integer> progressVisibility= new ObservableField<>(View.INVISIBLE);

    public FtpUpgradeController(Context context) {

        this.context = context;
    }

    public void checkDeviceFtpNewVersion(RSDevice mDevice) {
        if (mDevice == null) {
            return;
        }

        if (ProductFactory.product.isSupportUpgradeFTP()) {
            visibility.set(View.VISIBLE);
            if (mDevice.isSupportFTPUpdate()){
                // The helper is built once, with the first device passed in; later checks reuse
                // it, even for another device.
                if (ftpUpgrader == null){
                    ftpUpgrader = new FtpUpgrade(mDevice, ftpCallback);
                }
                ftpUpgrader.checkDeviceFtpNewVersion();
            }
        } else {
            visibility.set(View.GONE);
        }
    }

    FtpUpgrade.FtpUpgradeListener ftpCallback = new FtpUpgrade.FtpUpgradeListener() {

        @Override
        public void ftpStatusCallback(int newversion) {
            if (ftpUpgrader == null){
                return;
            }

            progressVisibility.set(View.VISIBLE);

            // A value of 1 means a newer version was found and enables the upgrade action; any
            // other value shows the current-version status and disables it.
            if (newversion == 1) {
                statusText.set(context.getString(R.string.REMOTESETTING_DEVICE_FTP_UP_GRADE));
                newVersionText.set(context.getString(R.string.REMOTESETTING_DEVICE_FTP_FIND_NEW_VERSION));
                upgradeEnabled.set(true);
            } else {
                statusText.set(context.getString(R.string.REMOTESETTING_DEVICE_FTP_VERSION_STATUS));
                newVersionText.set("");
                upgradeEnabled.set(false);
            }
        }

        @Override
        public void ftpProgressCallback(int which, int progress) {
            // Every progress report disables the upgrade action; which 0 ends with the
            // version-status text, while which 1 shows the percentage in the version text, e.g.
            // 42%.
            upgradeEnabled.set(false);

            switch (which) {

                case 0:
                    statusText.set(context.getString(R.string.REMOTESETTING_DEVICE_FTP_GRADE_SUCCESS));
                    statusText.set(context.getString(R.string.REMOTESETTING_DEVICE_FTP_VERSION_STATUS));
                    break;
                case 1:
                    newVersionText.set(progress + "%");
                    break;
            }
        }
    };

    public void onFtpUpgrade() {
        if (ftpUpgrader == null){
            return;
        }

        ftpUpgrader.upgradeFtp();
    }

}
