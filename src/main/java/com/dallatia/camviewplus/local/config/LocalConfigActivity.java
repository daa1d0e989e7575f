/*
 * Builds a settings page chosen by the "localConfigType" intent extra and hosts it as a
 * LocalConfigFragment. getData turns stored preferences, string arrays and the group and device
 * repositories into LocalConfigItemModel rows; some rows are parents holding child rows. When the
 * fragment reports a parent click through changeFragment, a new fragment showing that parent's
 * child list replaces the current one on the back stack. Parent and child fragments work on the
 * same model objects by reference, so a choice made in a child list is visible on the parent list
 * after going back.
 */
package com.dallatia.camviewplus.local.config;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.LocalConfigItemModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.GroupRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalConfigActivity extends AppCompatActivity implements View.OnClickListener, ConfigChangeListener {
    private TextView mTitleBarTv;
    private ImageView mTitleMenuImg;
    /**
     * Page type: 0 edits configMaxSizeStreamType, 1 edits configVideoAspectRatio, 2 edits
     * configLaunch. It is read once from the intent, defaulting to 0; any other value gives an
     * empty list and an empty title.
     */
    private int mViewType;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Pages hold their list by reference only, so they are rebuilt here instead of restored.
        super.onCreate(null);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_local_config);
        mTitleMenuImg = (ImageView) findViewById(R.id.iv_title_menu);
        mTitleBarTv = (TextView) findViewById(R.id.tv_title);
        StatusBarUtils.setDrawable(this,getResources().getDrawable(R.drawable.shape_statusbar_bg));
        mViewType = getIntent().getIntExtra("localConfigType", 0);
        setUpToolbar(R.drawable.ic_back);
        // The first level is always created with isChild false, which makes its onResume refresh
        // the selection from preferences.
        LocalConfigFragment fragment = LocalConfigFragment.newInstance(mViewType, false);
        fragment.setChangeFragInterface(this);
        // The list must be handed over before the commit, because the fragment builds its adapter
        // from it in onActivityCreated.
        fragment.initData(getData());

        // Added without a back stack entry, so pressing back on the first level leaves the
        // activity.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit();
    }

    /**
     * 获取数据源
     *
     * @return List 数据源
     */
    private List<LocalConfigItemModel> getData() {
        // Stays empty for any page type other than 0, 1 or 2.
        List<LocalConfigItemModel> list = new ArrayList<>();
        switch (mViewType) {
            case 0:
                // Stored values 0 and 1 are represented by the two children of the first row; 2
                // and 3 are top-level rows whose index equals the stored value.
                int isMainSet = PreferenceUtils.getInt(this, "configMaxSizeStreamType", ProductFactory.product.getDefaultStreamTypeInFullWindow());
                String[] config = getResources().getStringArray(R.array.live_video_quality_values);
                String[] configValue = getResources().getStringArray(R.array.live_video_quality_default_values);
                // The parent's index is -1 so it never equals a stored stream type; it counts as
                // selected when either of its children is.
                LocalConfigItemModel fatherOne = new LocalConfigItemModel(-1, 0, config[0], isMainSet == 0 || isMainSet == 1);
                LocalConfigItemModel sonOne = new LocalConfigItemModel(0, 0, configValue[0], isMainSet == 0, true, 0);
                LocalConfigItemModel sonsecond = new LocalConfigItemModel(1, 1, configValue[1], isMainSet == 1, true, 0);
                fatherOne.addChildItemModel(sonOne);
                fatherOne.addChildItemModel(sonsecond);
                // Stored 0 shows configValue[0], stored 1 shows configValue[1], and stored 2 or 3
                // leaves the parent's value text empty.
                fatherOne.setTitleValue(isMainSet == 0 || isMainSet == 1 ? isMainSet == 0 ? configValue[0] : configValue[1] : "");
                fatherOne.setIsParent(true);
                LocalConfigItemModel secondOne = new LocalConfigItemModel(2, 2, config[1], isMainSet == 2);
                LocalConfigItemModel thirdOne = new LocalConfigItemModel(3, 3, config[2], isMainSet == 3);
                list.add(fatherOne);
                list.add(secondOne);
                list.add(thirdOne);
                break;
            case 1:
                // Each row's index is the aspect ratio value it stores, so at most one row starts
                // selected; an out-of-range stored value selects none.
                int videoAspectRatio = PreferenceUtils.getInt(this, "configVideoAspectRatio", 1);
                String[] videoSize = getResources().getStringArray(R.array.live_video_size_values);
                LocalConfigItemModel fatherOneSize = new LocalConfigItemModel(0, 0, videoSize[0], videoAspectRatio == 0);
                LocalConfigItemModel fatherSecondSize = new LocalConfigItemModel(1, 1, videoSize[1], videoAspectRatio == 1);
                LocalConfigItemModel fatherThirdSize = new LocalConfigItemModel(2, 2, videoSize[2], videoAspectRatio == 2);
                list.add(fatherOneSize);
                list.add(fatherSecondSize);
                list.add(fatherThirdSize);
                break;
            case 2:
                // Rows 1 and 2 become parents whose children are groups and devices, and row 0 and
                // row 3 have no children.
                int default_launch = PreferenceUtils.getInt(this, "configLaunch", ProductFactory.product.getDefaultLaunchType());
                String[] launchSetting = getResources().getStringArray(R.array.launch_setting);
                LocalConfigItemModel one = new LocalConfigItemModel(0, 0, launchSetting[0], default_launch == 0);
                LocalConfigItemModel second = new LocalConfigItemModel(1, 1, launchSetting[1], default_launch == 1);
                // Defaults to -1, so no group matches unless a group's primary key is -1.
                long configLaunchGroupId = PreferenceUtils.getLong(LocalConfigActivity.this, "configLaunchGroupId", -1L);
                List<RSGroup> groupList = GroupRepostiory.INSTANCE.getList();
                int groupIndex = -1;
                // One child per group: its index is the list position and its value is the group's
                // primary key, which is what gets stored when it is picked. With duplicate keys
                // the last match wins.
                for (int i = 0; i < groupList.size(); i++) {
                    long primaryKey = groupList.get(i).getModel().getPrimaryKey();
                    if (configLaunchGroupId == primaryKey) {
                        groupIndex = i;
                    }
                    LocalConfigItemModel son = new LocalConfigItemModel(i, primaryKey, groupList.get(i).getModel().getGroupName(), configLaunchGroupId == primaryKey, true, 1);
                    second.addChildItemModel(son);
                }
                second.setIsParent(true);
                // The parent shows the group name only when the launch type is 1 and the stored
                // group still exists in the repository.
                if (default_launch == 1 && groupIndex != -1) {
                    second.setTitleValue(second.getmChildItemModel().get(groupIndex).getTitle().get());
                }
                LocalConfigItemModel third = new LocalConfigItemModel(2, 2, launchSetting[2], default_launch == 2);
                long configLaunchDeviceId = PreferenceUtils.getLong(LocalConfigActivity.this, "configLaunchDeviceId", -1L);
                List<RSDevice> deviceList = DeviceRepostiory.INSTANCE.getList();
                int deviceIndex = -1;
                // Same scheme as the group loop, using device names and configLaunchDeviceId.
                for (int i = 0; i < deviceList.size(); i++) {
                    long primaryKey = deviceList.get(i).getModel().getPrimaryKey();
                    if (configLaunchDeviceId == primaryKey) {
                        deviceIndex = i;
                    }
                    LocalConfigItemModel son = new LocalConfigItemModel(i, primaryKey, deviceList.get(i).getModel().getDevName(), configLaunchDeviceId == primaryKey, true, 2);
                    third.addChildItemModel(son);
                }
                third.setIsParent(true);
                // Example: launch type 2 with a stored device id equal to the third device's key
                // sets the row's value text to that device's name.
                if (default_launch == 2 && deviceIndex != -1) {
                    third.setTitleValue(third.getmChildItemModel().get(deviceIndex).getTitle().get());
                }
                LocalConfigItemModel fourth = new LocalConfigItemModel(3, 3, launchSetting[3], default_launch == 3);
                list.add(one);
                list.add(second);
                list.add(third);
                list.add(fourth);
                break;
        }
        return list;
    }


    /**
     * 配置标题栏
     *
     * @param resid 标题对应的图标
     */
    private void setUpToolbar(int resid) {
        // Stays empty for an unknown page type.
        String title = "";
        switch (mViewType) {
            case 0:
                title = getString(R.string.LOCALSETTING_LIVE_VIDEO_QUALITY_TITLE);
                break;
            case 1:
                title = getString(R.string.LOCALSETTING_VIDEO_ASPECT_RATIO);
                break;
            case 2:
                title = getString(R.string.LOCALSETTING_LAUNCH_SETTING);
                break;
        }
        mTitleBarTv.setText(title);
        // Resource ids are positive, so passing 0 hides the image instead of loading it.
        if (resid > 0) {
            mTitleMenuImg.setImageDrawable(getResources().getDrawable(resid));
            mTitleMenuImg.setVisibility(View.VISIBLE);
        } else {
            mTitleMenuImg.setVisibility(View.GONE);
        }
        // The listener is attached even when the image is hidden; a click on it behaves like back.
        mTitleMenuImg.setOnClickListener(this);
    }

    @Override
    public void changeFragment(List<LocalConfigItemModel> dataModels, boolean isChild) {
        // isChild true tells the new fragment that its rows are children; its onResume uses this
        // to decide whether to refresh.
        LocalConfigFragment frag = LocalConfigFragment.newInstance(mViewType, isChild);
        frag.setChangeFragInterface(this);
        // The child list is passed by reference, so selections made on it update the parent's
        // model objects directly.
        frag.initData(dataModels);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Replacing with a back stack entry lets back, including the fragment's own onBackPressed
        // call after a child pick, return to the parent list.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, frag)
                .addToBackStack(null)
                .commit();

    }



    @Override
    public void onClick(View v) {
        // Only the title image is handled here; other ids are ignored.
        switch (v.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
        }
    }

}
