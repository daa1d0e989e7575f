/*
 * Builds an import list from every stored device, then lets the user tick rows and upload them.
 * onCreate checks the host and token extras and converts each repository entry into a
 * DeviceImportBean. It then creates the view model with the host, the token and a random id, and
 * wires up the list and the import button. The selection count and the upload both come from the
 * beans' checked flags through getCheckedDevices. The result comes back as an ImportDeviceEvent on
 * the main thread, and that event decides when the screen closes.
 */
package com.dallatia.camviewplus.serverlist;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ImportDeviceListRecyclerAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityImportDeviceBinding;
import com.dallatia.camviewplus.functions.DeviceConnection;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.ImportDeviceEvent;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened from a scanned "RSDev://devices/import" link (extras host, token): lists the stored
 * devices, and sends the checked ones to that web host through ImportDeviceModel.
 */
public class ImportDeviceActivity extends BaseActivity {

    private ActivityImportDeviceBinding mBinding;
    private ImportDeviceModel mModel;
    /**
     * Filled once in onCreate, in repository order; the adapter is handed this same list object,
     * so flags set on its beans are the ones getCheckedDevices reads.
     */
    private final List<DeviceImportBean> mDevices = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_import_device;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        setUpToolBar();
        // Registered before the extras check, so even an early finish has a matching unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        String host = getIntent().getStringExtra("host");
        String token = getIntent().getStringExtra("token");
        // If either extra is missing the screen ends at once, before any bean, model or adapter is
        // built.
        if (host == null || token == null) {
            ToastUtils.showShort(R.string.SERVERLIST_IMPORT_FAILED);
            finish();
            return;
        }
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            DeviceModel model = device.getModel();
            // Example: an address whose P2P type is "ip" gets an empty P2PID; any other address is
            // sent both as P2PID and as Address.
            String p2pId = "ip".equals(new DeviceConnection().getP2PType(model.getAddress())) ? "" : model.getAddress();
            // The version is the fixed string version2 for every bean, and the numeric device type
            // is turned into text.
            mDevices.add(new DeviceImportBean("version2", model.getDevName(), String.valueOf(device.getmDeviceType()),
                    p2pId, model.getAddress(), model.getPort(), model.getUserName(), model.getPassword()));
        }
        // A new random UUID string is made each time the screen is created and passed along with
        // the host and token.
        mModel = new ImportDeviceModel(this, host, token, UUID.randomUUID().toString());
        mBinding.setViewModel(mModel);
        ImportDeviceListRecyclerAdapter adapter = new ImportDeviceListRecyclerAdapter(mDevices);
        adapter.setOnItemSelectListener(new ImportDeviceListRecyclerAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelected(DeviceImportBean importDevice, boolean selected) {
                // Recounts over the whole list instead of adding or subtracting one, so the count
                // stays right even if the same row reports twice.
                mModel.setSelectCount(getCheckedDevices().size());
            }
        });
        mBinding.rvImportDevice.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvImportDevice.setAdapter(adapter);
        mBinding.btImportDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever is checked at click time, in list order; if nothing is ticked,
                // the list passed is empty.
                mModel.sendDeviceData(getCheckedDevices());
            }
        });
    }

    private List<DeviceImportBean> getCheckedDevices() {
        List<DeviceImportBean> checked = new ArrayList<>();
        for (DeviceImportBean bean : mDevices) {
            if (bean.isChecked()) {
                checked.add(bean);
            }
        }
        return checked;
    }

    /**
     * Reuses the shared title bar. The action bar's own title is hidden in favour of the tv_title
     * text, the left icon becomes a back arrow that finishes the screen, and the right-hand icon
     * is hidden.
     */
    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.SERVERLIST_IMPORT_TITLE);
        ImageView back = findViewById(R.id.iv_title_menu);
        back.setImageResource(R.drawable.ic_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_title_next).setVisibility(View.GONE);
    }

    /**
     * Type 1 is the client-ready step, type 2 the upload; a failure of either ends the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImportDeviceEvent event) {
        // A successful event of any type other than 2, such as the client-ready step, changes
        // nothing and keeps the screen open.
        if (!event.isSuccess()) {
            ToastUtils.showShort(R.string.SERVERLIST_IMPORT_FAILED);
            finish();
        } else if (event.getType() == 2) {
            ToastUtils.showShort(R.string.SERVERLIST_IMPORT_SUCCESS);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
