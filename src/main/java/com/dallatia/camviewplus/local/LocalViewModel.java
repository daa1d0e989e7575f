/*
 * Builds the rows of the local settings list from a string array resource, turning each title into
 * either a switch row seeded from a saved preference or a plain row that opens another page. It
 * also exposes the process-wide AlarmInfoRepostiory instance, so the fragment can watch its
 * unselected count.
 */
package com.dallatia.camviewplus.local;

import android.databinding.BaseObservable;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.LocalItemModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;

import java.util.ArrayList;
import java.util.List;

public class LocalViewModel extends BaseObservable {
    public List<LocalItemModel> mLocalItemModels = new ArrayList<>();
    public AlarmInfoRepostiory alarmInfoRepostiory = AlarmInfoRepostiory.INSTANCE;

    /**
     * The list is cleared first, so calling this again rebuilds the rows instead of adding
     * duplicates; the fragment's adapter holds this same list object.
     */
    public void initData(){
        mLocalItemModels.clear();
        String[] localConfigTitles = Utils.getApp().getResources().getStringArray(R.array.local_config_values);
        for (String value : localConfigTitles) {
            LocalItemModel localItemModel = null;
            // view type 1: item with a switch, 0: item that opens another page
            if (StringUtils.getString(R.string.LOCALSETTING_LOCKED_SCREEN).equals(value)){
                // With no saved "configLockScreen" value, the switch defaults to the current
                // product's lock-screen setting.
                boolean isLockOpen = PreferenceUtils.getBoolean(Utils.getApp(), "configLockScreen", ProductFactory.product.isLockScreen());
                localItemModel = new LocalItemModel(value, 1);
                localItemModel.isOpenSwitch.set(isLockOpen);
            } else if (StringUtils.getString(R.string.LOCALSETTING_DISABLE_HARDWARE_DECODE).equals(value)){
                // The hardware-decode switch defaults to off when nothing is saved.
                boolean isDisableHardwareDecode = PreferenceUtils.getBoolean(Utils.getApp(), "configHardwareDecode", false);
                localItemModel = new LocalItemModel(value, 1);
                localItemModel.isOpenSwitch.set(isDisableHardwareDecode);
            } else {
                // When the product disables it, the launch-setting title gets no row at all, which
                // moves every later row up one position.
                if(!ProductFactory.product.enableLaunchSetting() && StringUtils.getString(R.string.LOCALSETTING_LAUNCH_SETTING).equals(value)){
                    continue;
                }
                localItemModel = new LocalItemModel(value, 0);
            }
            mLocalItemModels.add(localItemModel);
        }
        if("com.client.rxcamview".equals("com.cdoublespro.client")){
            boolean isCleanCache = PreferenceUtils.getBoolean(Utils.getApp(), "configClearCache", true);
            LocalItemModel localItemModel = new LocalItemModel(StringUtils.getString(R.string.ids_clean_cache), 1);
            localItemModel.isOpenSwitch.set(isCleanCache);
            mLocalItemModels.add(localItemModel);
        }
    }

}
