/*
 * Shows the saved files either as a list or as a two-column grid, driven by a FileViewModel whose
 * observable flags and list trigger a rebuild of the single RecyclerView. onAttach captures the
 * hosting MainActivity and onCreateView inflates the data-bound layout. onActivityCreated then
 * creates the view model, the list adapter, the toolbar and the property callbacks, so it depends
 * on both earlier steps. Each onResume reloads the data and subscribes to the alarm unread count
 * to keep a badge on the title icon current. onPause unsubscribes, and onStop clears the search
 * text and every selection.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.FileListRecyclerAdapter;
import com.dallatia.camviewplus.adapter.decoration.FileListGridLayoutDecoration;
import com.dallatia.camviewplus.adapter.decoration.FileListRecyclerDecoration;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.base.callback.FragmentCallback;
import com.dallatia.camviewplus.customwidget.badgeview.Badge;
import com.dallatia.camviewplus.customwidget.badgeview.QBadgeView;
import com.dallatia.camviewplus.databinding.FileFragBinding;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.List;

public class FileFragment extends BaseFragment {
    private static final String TAG = "FileFragment";
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    private MainActivity mainActivity;
    private FragmentCallback ifragmentCallBack;
    private FileFragBinding mBindingView;
    private FileViewModel mFileViewModel;
    private RecyclerView mFileListRv;
    private FileListRecyclerAdapter currentAdapter;
    private FileListRecyclerAdapter mFileGridListAdapter;
    private FileListRecyclerAdapter mFileListAdapter;
    private FileListRecyclerDecoration mDecor;
    private FileListGridLayoutDecoration mGridDecor;
    private List<FileItemData> mItemDataList;
    private StickyRecyclerHeadersTouchListener mLinearListener, mGridListener;
    private LayoutInflater mInflater;
    private ViewGroup mContainer;
    Toolbar toolbar;
    private Badge badge;
    /**
     * Kept as a field so that onPause can remove the same instance that onResume added. It reacts
     * only to changes of the unread count and refreshes the badge.
     */
    Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender == mFileViewModel.alarmInfoRepostiory.obserUnselectedCount) {
                initBadge(mainActivity, titleMenuImg);
            }
        }
    };


    private void addAlarmInfoPropertyCallback() {
        mFileViewModel.alarmInfoRepostiory.obserUnselectedCount.addOnPropertyChangedCallback(callback);
    }

    private void removeAlarmInfoPropertyCallback() {
        mFileViewModel.alarmInfoRepostiory.obserUnselectedCount.removeOnPropertyChangedCallback(callback);
    }

    /**
     * These three callbacks stay attached to the view model for as long as it lives. A new list or
     * a changed layout flag rebuilds the RecyclerView, and the select-all flag is forwarded to
     * whichever adapter is on screen.
     */
    private void addPropertyChangedCallback() {
        this.mFileViewModel.fileListObservale.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The list has to be stored before the rebuild, because both branches of
                // changeRvLayoutManager hand mItemDataList to their adapter.
                mItemDataList = mFileViewModel.fileListObservale.get();
                changeRvLayoutManager();
            }
        });
        this.mFileViewModel.isLinearRv.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changeRvLayoutManager();
            }
        });
        this.mFileViewModel.isSelectAll.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                currentAdapter.selectAll(mFileViewModel.isSelectAll.get());
            }
        });
    }

    /**
     * Everything the previous layout installed is removed first, so switching back and forth never
     * stacks decorations or sticky-header touch listeners. The linear branch reuses the adapter
     * and decoration built in setupAdapter. The grid branch builds a new adapter and decoration on
     * every call.
     */
    private void changeRvLayoutManager() {
        // Removes index 0 repeatedly until the RecyclerView reports no decorations left.
        while (mFileListRv.getItemDecorationCount()>0) {
            mFileListRv.removeItemDecorationAt(0);
        }
        mFileListRv.removeOnItemTouchListener(mLinearListener);
        mFileListRv.removeOnItemTouchListener(mGridListener);
        if (mFileViewModel.isLinearRv.get()) {
            currentAdapter = mFileListAdapter;
            mLinearListener = new StickyRecyclerHeadersTouchListener(mFileListRv, mDecor);
            mFileListRv.setLayoutManager(new LinearLayoutManager(mainActivity));
            mFileListRv.addItemDecoration(mDecor);
            mFileListRv.addOnItemTouchListener(mLinearListener);
            mFileListRv.setAdapter(mFileListAdapter);
            // The reused linear adapter still holds the old list, so the current one is pushed
            // into it.
            mFileListAdapter.replaceData(mItemDataList);
        } else {
            mFileGridListAdapter = new FileListRecyclerAdapter(R.layout.file_grid_item, mItemDataList, mainActivity, mFileListRv, mFileViewModel, false);
            currentAdapter = mFileGridListAdapter;
            mFileListRv.setAdapter(mFileGridListAdapter);
            // The span count of 2 must match the GridLayoutManager below, so that headers computed
            // by the decoration fill a whole row.
            mGridDecor = new FileListGridLayoutDecoration(mainActivity, mFileGridListAdapter, 2);
            mFileListRv.addItemDecoration(mGridDecor);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mainActivity, 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // header positions span the width stored by the decoration
                    int indexOfKey = mGridDecor.getHeaderSpanArray().indexOfKey(position);
                    // For example, if the span array maps position 0 to 2, the header at 0 takes
                    // the whole row. Position 1 is not a key, so indexOfKey is negative and it
                    // gets span 1, and two items share each row.
                    return indexOfKey >= 0 ? mGridDecor.getHeaderSpanArray().valueAt(indexOfKey) : 1;
                }
            });
            mFileListRv.setLayoutManager(gridLayoutManager);
            mGridListener = new StickyRecyclerHeadersTouchListener(mFileListRv, mGridDecor);
            mFileListRv.addOnItemTouchListener(mGridListener);
        }
    }

    /**
     * Installs the layout's toolbar as the action bar and turns off its built-in title and home
     * button. The custom title text and icon views are used instead.
     */
    private void setUpToolBar(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mainActivity.setSupportActionBar(toolbar);
        ActionBar activityToolBar = mainActivity.getSupportActionBar();
        activityToolBar.setDisplayShowTitleEnabled(false);
        activityToolBar.setDisplayHomeAsUpEnabled(false);
        activityToolBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.FILE_TITLE), R.drawable.ic_back);

    }

    /**
     * An iconId above 0 shows that drawable. Zero or a negative value hides the icon entirely.
     */
    private void changeToolbar(String title, int iconId) {
        titleBarTv.setText(title);
        if (iconId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(iconId));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    /**
     * Only the linear adapter and its decoration are built here; the grid versions are created on
     * demand in changeRvLayoutManager.
     */
    private void setupAdapter() {
        mFileListRv = mBindingView.fileList;
        mFileListAdapter = new FileListRecyclerAdapter(R.layout.file_list_item, mItemDataList, mainActivity, mFileListRv, mFileViewModel, true);
        mDecor = new FileListRecyclerDecoration(mainActivity, mFileListAdapter);

    }

    @Override
    public String getLogTAG() {
        return TAG;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mainActivity is null when the host is not a MainActivity, and onCreateView then returned
        // no view. All setup is skipped in that case.
        if (mainActivity == null) {
            com.tencent.bugly.crashreport.BuglyLog.i(TAG, "mainActivity is null");
            return;
        }
        mainActivity.onDrawerSlideOpenAble(false);
        StatusBarUtils.setDrawableNoTranslucentForDrawerLayout(mainActivity, mainActivity.mDrawerLayout, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        // Order matters here. The view model must exist before setupAdapter passes it to the
        // adapter. ButterKnife must bind before setUpToolBar writes to titleBarTv. The callbacks
        // are added last because changeRvLayoutManager needs mFileListRv.
        mFileViewModel = new FileViewModel(getContext());
        mBindingView.setViewmodel(mFileViewModel);
        setupAdapter();
        ButterKnife.bind(this, mBindingView.getRoot());
        setUpToolBar(mBindingView.getRoot());
        addPropertyChangedCallback();
        setupHideKeyBoard(rootView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainActivity host is captured, and the same object is also cast to
        // FragmentCallback.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
            ifragmentCallBack = (FragmentCallback) context;
        }
    }

    @OnClick({R.id.iv_title_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                // Tapping the title icon asks the activity to switch to the "Live" fragment.
                mainActivity.changeFragmentCallback("Live", null);
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        if (mainActivity == null) {
            com.tencent.bugly.crashreport.BuglyLog.i(TAG, "mainActivity is null");
            return null;
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mBindingView = DataBindingUtil.inflate(inflater, R.layout.file_frag, container, false);
            return mBindingView.getRoot();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity references so the fragment does not hold on to a detached activity.
        mainActivity = null;
        ifragmentCallBack = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        removeAlarmInfoPropertyCallback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading the list fires the list callback, which rebuilds the RecyclerView with fresh
        // data.
        mFileViewModel.initData();
        addAlarmInfoPropertyCallback();
        // The badge is refreshed immediately, because the callback only fires on later changes to
        // the count.
        initBadge(mainActivity, titleMenuImg);
    }

    @Override
    public void onStop() {
        // Resets the screen so the next visit starts with no filter text and nothing selected.
        // Clearing badge makes initBadge bind a new one on the next resume.
        etSearch.getText().clear();
        for (FileItemData fileItemData : mItemDataList) {
            fileItemData.selected.set(false);
        }
        this.badge = null;
        super.onStop();
    }

    /**
     * Walks the view tree recursively and gives every view except an EditText a touch listener
     * that hides the soft keyboard. The listener returns false so the touch is still handled
     * normally. It replaces any touch listener those views already had.
     */
    public void setupHideKeyBoard(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(FileFragment.this.mainActivity);
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setupHideKeyBoard(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    //初始化badge
    private void initBadge(Context context, View target) {
        // The badge is created once, on the first call that has a context and a target. Later
        // calls only update the number, and exact mode shows the count as is.
        if (badge == null && context != null && target != null) {
            badge = new QBadgeView(context).bindTarget(target).setBadgeTextColor(Color.WHITE)
                    .setBadgeGravity(Gravity.TOP | Gravity.END)
                    .setBadgeBackgroundColor(Color.RED).setExactMode(true);
        }
        if (badge != null) {
            badge.setBadgeNumber(mFileViewModel.alarmInfoRepostiory.obserUnselectedCount.get());
        }

    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static FileFragment newInstance() {
        Bundle args = new Bundle();
        FileFragment fragment = new FileFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
