/*
 * Loads the RSDevice whose primary key came in the DevicePrimaryKey extra and shows its name in
 * the toolbar. It lists the names from R.array.remote_setting_pages and binds an
 * FtpUpgradeController, which starts a new-version check for that device. A row tap forwards to
 * RemoteSettingContentActivity the device key, the row position as Page, whether the device is
 * wireless, and whether it holds PERMISSION_PARAMETER.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.Arrays;

/**
 * One device's settings (extra DevicePrimaryKey): its firmware upgrade panel and the setting
 * pages; a page opens in RemoteSettingContentActivity.
 */
public class RemoteSettingActivity extends BaseActivity {

    private ActivityRemoteSettingBinding mViewBinding;
    private RSDevice device;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remote_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        // Callers must pass a key that DeviceRepostiory knows: device is read right below without
        // a null check, and -1 is only the default when the extra is absent.
        device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1));

        setSupportActionBar(mViewBinding.include.toolbar);
        // The action-bar title is turned off so the included tvTitle is the only title shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mViewBinding.include.tvTitle.setText(device.deviceNameObservable.get());
        mViewBinding.include.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mViewBinding.include.ivTitleMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The pages in Constants.SettingPages.SettingPage order: a row's position is its Page.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.remote_setting_value_item,
                Arrays.asList(getResources().getStringArray(R.array.remote_setting_pages))) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.getView(R.id.tv_value_item)).setText(item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reordering the string array remaps which Page each row opens.
                openPage(position);
            }
        });
        mViewBinding.rvSetting.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.rvSetting.setAdapter(adapter);

        FtpUpgradeController ftpUpgradeController = new FtpUpgradeController(this);
        // The controller is bound to the layout before its check starts, so the layout observes
        // whatever the check sets.
        mViewBinding.setViewModel(ftpUpgradeController);
        ftpUpgradeController.checkDeviceFtpNewVersion(device);
    }

    private void openPage(int page) {
        Intent intent = new Intent(this, RemoteSettingContentActivity.class);
        // Cast so the extra is stored as a long; getLongExtra, as in onCreate above, returns its
        // default for an int extra.
        intent.putExtra("DevicePrimaryKey", (long) device.getModel().getPrimaryKey());
        intent.putExtra("Page", page);
        // IsWireless and HasPermission are read from the device at tap time, not when the list was
        // built.
        intent.putExtra("IsWireless", device.isWirelessDevice());
        intent.putExtra("HasPermission", device.hasPermission(RSDevice.PERMISSION_PARAMETER));
        startActivity(intent);
    }
}
