/*
 * Screen for editing one group: it renames the group and picks its channels from every device in
 * the list. The host calls setRsGroup before the fragment's views exist. onCreateView inflates the
 * binding, and onActivityCreated then binds views, builds the view model, sets up the toolbar and
 * fills the expandable list in a fixed order. The back icon in the title bar asks the host
 * activity to switch back to the "Live" fragment.
 */
package com.dallatia.camviewplus.live.group;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.EditGroupChannelExpandableListAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.databinding.LiveEditGroupBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class EditGroupFragment extends BaseFragment {

    private static final String TAG = "EditGroupFragment";

    private ExpandableListView mExpandableListView;
    /**
     * The same host object as mainActivity, stored under its callback type so fragment switches
     * can be requested.
     */
    private FragmentCallback ifragmentCallBack;
    private MainActivity mainActivity;
    /**
     * Inflated in onCreateView; the list, the toolbar and the view model binding are all reached
     * through it.
     */
    private LiveEditGroupBinding mBindingView;
    /**
     * Stays null when no group was set, because initData only builds it for a non-null group.
     */
    private EditGroupViewModel mEditGroupViewModel;
    private RSGroup rsGroup;
    private EditGroupChannelExpandableListAdapter mAdapter;

    @BindView(R.id.ll_title)
    LinearLayout titleLayout;
    @BindView(R.id.ll_title_menu)
    FrameLayout titleMenuLayout;
    @BindView(R.id.iv_title)
    ImageView titleImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    /**
     * When rsGroup is set its name is read here, even if the caller passes an empty title; when it
     * is null the title image is left alone. For the default group the title image is left as laid
     * out and renaming is turned off in the view model, so initData must already have run.
     */
    private void changeToolbar(String title, int menuImgId) {
        titleBarTv.setText(title);
        if (rsGroup != null && !getString(R.string.LIVE_FAVORITE_DEFAULT_GROUP).equals(rsGroup.getModel().getGroupName()))
            titleImg.setVisibility(View.VISIBLE);
        else if (rsGroup != null) {
            mEditGroupViewModel.setChangeNameable(false);
        }

        // Any positive resource id shows the menu icon and zero or below hides it. setUpToolBar
        // always passes ic_back, so the back icon is shown on this screen.
        if (menuImgId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuImgId));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else
            titleMenuImg.setVisibility(View.GONE);
    }

    /**
     * Requires setRsGroup to have been called already; otherwise the binding and the list listener
     * receive a null view model.
     */
    private void initData() {
        if (rsGroup != null)
            mEditGroupViewModel = new EditGroupViewModel(mainActivity, rsGroup);
    }

    private void initRecycler() {
        mExpandableListView = mBindingView.recycler;

        // Rows are the repository's devices, with the edited group passed along so the adapter can
        // relate each channel to it.
        mAdapter = new EditGroupChannelExpandableListAdapter(mainActivity, DeviceRepostiory.INSTANCE.getList(), rsGroup);
        // The view model's group click handler returns false, so the list still expands and
        // collapses device rows itself.
        mExpandableListView.setOnGroupClickListener(mEditGroupViewModel);
        mExpandableListView.setAdapter(mAdapter);

        // The first device is opened only when at least one exists, since expanding index 0 of an
        // empty list is not possible.
        if (DeviceRepostiory.INSTANCE.getList().size() > 0)
            mExpandableListView.expandGroup(0);
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be bound before setUpToolBar, because changeToolbar writes to titleBarTv,
        // titleImg and titleMenuImg.
        ButterKnife.bind(this, mBindingView.getRoot());

        // initData has to come before setUpToolBar and initRecycler: changeToolbar may call
        // setChangeNameable, and the list uses the view model as its click listener.
        initData();
        mBindingView.setViewModel(mEditGroupViewModel);
        setUpToolBar(mBindingView.getRoot());
        StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout
                , getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        initRecycler();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainActivity host is stored; it is cast to FragmentCallback as well, so that host
        // must implement that interface.
        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
            this.ifragmentCallBack = (FragmentCallback) context;
        }
    }

    @OnClick({R.id.ll_title_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_title_menu:
                // Hands navigation to the host, which replaces this screen with the "Live"
                // fragment and passes no extra data.
                ifragmentCallBack.changeFragmentCallback("Live", null);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        com.tencent.bugly.crashreport.BuglyLog.i(TAG, "onCreateView");
        // With no host activity, no view is inflated and the fragment gets a null view.
        if (mainActivity == null) {
            com.tencent.bugly.crashreport.BuglyLog.i(TAG, "mainActivity is null");
            return null;
        }

        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        mBindingView = DataBindingUtil.inflate(inflater, R.layout.live_edit_group, container, false);
        return mBindingView.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so it is not kept after detaching; a later onCreateView
        // then returns null until onAttach runs again.
        mainActivity = null;
    }

    /**
     * Must be called before onActivityCreated, since initData and setUpToolBar read the group only
     * then.
     */
    public void setRsGroup(RSGroup rsGroup) {
        this.rsGroup = rsGroup;
    }

    public static EditGroupFragment newInstance() {
        // The bundle stays empty; the group is handed over through setRsGroup, not through
        // arguments.
        Bundle args = new Bundle();
        EditGroupFragment fragment = new EditGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setUpToolBar(View root) {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        // The layout's toolbar becomes the support action bar. Its built-in title and home button
        // are turned off so the custom title views are the only ones shown.
        mainActivity.setSupportActionBar(toolbar);

        ActionBar actionBar = mainActivity.getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        // With no group the title is empty, and changeToolbar then leaves the title image and
        // rename flag untouched.
        changeToolbar(rsGroup != null ? rsGroup.getModel().getGroupName() : "", R.drawable.ic_back);
    }
}
