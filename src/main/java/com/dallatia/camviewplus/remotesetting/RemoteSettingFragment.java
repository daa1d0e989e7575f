/*
 * Lists every device from DeviceRepostiory in a RecyclerView, and a tap passes that device's
 * primary key to RemoteSettingActivity. When hosted by MainActivity, it also installs its toolbar
 * as the action bar. In that case the back icon asks the activity, through FragmentCallback, to
 * switch to the Live fragment. The activity references are held only between onAttach and
 * onDetach, and every use of them is null-checked.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.databinding.RemoteSettingLayoutBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * The "remote_setting" screen: the devices, a tap opens the chosen device's settings page.
 */
public class RemoteSettingFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "RemoteSettingFragment";

    private RemoteSettingLayoutBinding mViewBinding;
    private MainActivity mMainActivity;
    private FragmentCallback mIfragmentCallBack;

    public static RemoteSettingFragment newInstance() {
        RemoteSettingFragment fragment = new RemoteSettingFragment();
        // The arguments are an empty Bundle; no argument is read anywhere in this class.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainActivity host sets these fields. The cast to FragmentCallback throws
        // ClassCastException unless MainActivity implements that interface.
        if (context instanceof MainActivity) {
            mMainActivity = (MainActivity) context;
            mIfragmentCallBack = (FragmentCallback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing both lets the activity be released, and makes onActivityCreated and onClick
        // skip their work once the fragment is detached.
        mMainActivity = null;
        mIfragmentCallBack = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.remote_setting_layout, container, false);
        mViewBinding.remoteSettingToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mViewBinding.remoteSettingToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mViewBinding.remoteSettingToolbar.ivTitleMenu.setOnClickListener(this);
        mViewBinding.remoteSettingToolbar.tvTitle.setText(R.string.REMOTESETTING_TITLE);
        mViewBinding.remoteSettingToolbar.tvTitle.setVisibility(View.VISIBLE);

        BaseRecyclerQuickAdapter<RSDevice> adapter = new BaseRecyclerQuickAdapter<>(getContext(), R.layout.remotesetting_device_item, -1, DeviceRepostiory.INSTANCE.getList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item at that position is cast to RSDevice; if getItem gives null for a
                // position outside the list, openSetting returns early.
                openSetting((RSDevice) adapter.getItem(position));
            }
        });
        mViewBinding.remoteSettingRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.remoteSettingRecyclerview.setAdapter(adapter);
        return mViewBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The toolbar is installed here, where both the binding and the attached activity exist;
        // without a MainActivity host it never becomes the action bar.
        if (mMainActivity != null) {
            mMainActivity.setSupportActionBar(mViewBinding.remoteSettingToolbar.toolbar);
            mMainActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * The settings of one device: its firmware upgrade and the setting pages.
     */
    private void openSetting(RSDevice device) {
        if (device == null) {
            return;
        }
        Intent intent = new Intent(getContext(), RemoteSettingActivity.class);
        // Cast so the extra is stored as a long, which is what RemoteSettingActivity reads with
        // getLongExtra.
        intent.putExtra("DevicePrimaryKey", (long) device.getModel().getPrimaryKey());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the title icon is handled, and only while a callback host is attached; otherwise
        // the click does nothing.
        if (v.getId() == R.id.iv_title_menu && mIfragmentCallBack != null) {
            mIfragmentCallBack.changeFragmentCallback("Live", null);
        }
    }
}
