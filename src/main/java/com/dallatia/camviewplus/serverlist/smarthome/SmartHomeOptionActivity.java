/*
 * Lists the smart home services that one device supports and opens the matching setup screen when
 * one is tapped. onCreate reads the "DevicePrimaryKey" extra and loads the device from
 * DeviceRepostiory. setUpAdapter then fills smarthomeList from a string array, minus the titles
 * the device does not support. That same list backs the adapter and is read by onItemClick, which
 * compares the tapped text with three title strings to open SmartHomeContentActivity (type 0 for
 * Google Smart Home, 1 for Amazon) or SetUpGoogleHomeActivity.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.SmartHomeOptionAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.base.recyclerview.RecyclerViewDivider;
import com.dallatia.camviewplus.databinding.ActivitySmarthomeOptionBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.googlehome.SetUpGoogleHomeActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SmartHomeOptionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.rv_smarthome)
    RecyclerView rvSamrtHome;

    private SmartHomeOptionAdapter smarthomeOptionAdapter;
    private ActivitySmarthomeOptionBinding mBindingView;
    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    private RSDevice mDevice;
    private long devicePrimaryKey ;
    private SmartHomeOptionViewModel smartHomeOptionViewModel;
    /**
     * Shared by the adapter and onItemClick; a click position indexes straight into it, so it must
     * not change without notifying the adapter.
     */
    List<String> smarthomeList = new ArrayList<>();
    @Override
    public int getLayoutResId() {
        return R.layout.activity_smarthome_option;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingView = DataBindingUtil.setContentView(this, getLayoutResId());
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // The toolbar uses the ButterKnife-bound title views, so this must follow
        // ButterKnife.bind.
        setUpToolBar();
        smartHomeOptionViewModel = new SmartHomeOptionViewModel(this.getBaseContext());
        mBindingView.setViewModel(smartHomeOptionViewModel);
        devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey",-1l);
        // setUpAdapter reads the support flags from this device, so the lookup has to happen
        // before it.
        mDevice = deviceRepostiory.getDeviceByPrimaryKey(devicePrimaryKey);
        setUpAdapter();
    }

    private void setUpAdapter(){
        rvSamrtHome.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewDivider divider = new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL);
        rvSamrtHome.addItemDecoration(divider);

        String[] smarthomeValues = getResources().getStringArray(R.array.smart_home_values);
        smarthomeList.clear();
        // The three flags decide which titles stay in the list; every entry starts in the list and
        // is removed below if its flag is false.
        boolean isSupportGoogleHome = mDevice.isSupportGoogleHome();
        boolean isSupportGoogleSmartHome = mDevice.isSupportGoogleSmartHome();
        boolean isSupportAwsSmartHome = mDevice.isSupportAwsSmartHome();

        for (int i = 0;i<smarthomeValues.length;i++){
            smarthomeList.add(smarthomeValues[i]);
        }

        // List.remove(Object) drops the first entry equal to the title and does nothing if none
        // matches. For example, if the array holds exactly the three titles and only
        // isSupportAwsSmartHome is true, the list ends with just the Amazon title.
        if(!isSupportGoogleHome){
            smarthomeList.remove(getResources().getString(R.string.SMARTHOME_TITLE_GOOGLE_HOME));
        }

        if(!isSupportGoogleSmartHome){
            smarthomeList.remove(getResources().getString(R.string.SMARTHOME_TITLE_GOOGLE_SMART_HOME));
        }

        if(!isSupportAwsSmartHome){
            smarthomeList.remove(getResources().getString(R.string.SMARTHOME_TITLE_AMAZON_SMART_HOME));
        }

        // The removals finish before the adapter receives the list, so positions shown match
        // positions read in onItemClick.
        smarthomeOptionAdapter = new SmartHomeOptionAdapter(R.layout.remote_setting_value_item,smarthomeList);
        smarthomeOptionAdapter.setOnItemClickListener(this);
        rvSamrtHome.setAdapter(smarthomeOptionAdapter);
        smarthomeOptionAdapter.notifyDataSetChanged();

    }

    private void setUpToolBar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);    // 禁用掉默认的标题栏
        actionBar.setDisplayHomeAsUpEnabled(false);   // 禁用掉默认的返回桉钮
        actionBar.setHomeButtonEnabled(false);
        // ic_back is a positive id, so changeToolbar shows the back icon that onClick uses to
        // finish.
        changeToolbar(getString(R.string.SMARTHOME_TITLE_SMARTHOME_HOME), R.drawable.ic_back);
    }

    private void changeToolbar(String title, int menuImg) {
        titleBarTv.setText(title);
        if (menuImg > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuImg));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_title_menu, R.id.iv_title_next})
    public void onClick(View v) {
        // Only the menu icon finishes the activity; the next icon matches no case.
        switch (v.getId()) {
            case R.id.iv_title_menu:
                finish();
                break;

        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // -1 is the default from onCreate when the extra was missing, and in that case no screen
        // is opened.
        if (devicePrimaryKey == -1) {
            ToastUtils.showShort(R.string.PLAYBACK_DEVICE_ERROR);
            return;
        }
        // Matching is by text, so array entries must equal the title strings exactly; a tapped
        // entry that matches none of the three titles opens nothing.
        String smarthomeType = smarthomeList.get(position);

        if (smarthomeType.equals(getResources().getString(R.string.SMARTHOME_TITLE_GOOGLE_SMART_HOME))) {
            Intent startIntent = new Intent(this, SmartHomeContentActivity.class);
            startIntent.putExtra("DevicePrimaryKey", devicePrimaryKey);
            // 0 and 1 must match SMART_GOOGLE and SMART_AMAZON in SmartHomeContentActivity, which
            // reads this extra with SMART_GOOGLE as the default.
            startIntent.putExtra("smartHomeType",0);
            startActivity(startIntent);
        }

        if (smarthomeType.equals(getResources().getString(R.string.SMARTHOME_TITLE_AMAZON_SMART_HOME))) {
            Intent startIntent = new Intent(this, SmartHomeContentActivity.class);
            startIntent.putExtra("DevicePrimaryKey", devicePrimaryKey);
            startIntent.putExtra("smartHomeType",1);
            startActivity(startIntent);
        }

        if(smarthomeType.equals(getResources().getString(R.string.SMARTHOME_TITLE_GOOGLE_HOME))){
            // Google Home opens a separate screen and receives only the device key, with no
            // smartHomeType.
            Intent startIntent = new Intent(this, SetUpGoogleHomeActivity.class);
            startIntent.putExtra("DevicePrimaryKey", devicePrimaryKey);
            startActivity(startIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
