/*
 * Edits a face group's details: a RecyclerView lists editable rows from the view model's LiveData,
 * and a toolbar sends back presses to the host activity and save presses to the view model. When
 * the view model raises a sex, country or channel-alarm event, showView opens a child ListFragment
 * in the container and sets showSelectionView; choosing an item or backing out removes that child
 * and clears the flag. The host activity must implement OnFragmentInteractionListener, which
 * onAttach enforces.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.base.BaseLifecycleFragment;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.list.ListFragment;
import com.dallatia.camviewplus.customwidget.list.ListViewModel;
import com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class FaceInfoModifyFragment extends
        BaseLifecycleFragment<FaceInfoModifyBinding, FaceInfoModifyViewModel> implements
        OnFragmentInteractionListener {
    private static final String TAG = "FaceInfoModifyActivity";
    /**
     * Host activity set in onAttach and cleared in onDetach, so the toolbar's back action only
     * reaches it while this fragment is attached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Builds a vertical list with shape_line dividers and installs the adapter from getAdapter,
     * the same instance that bindViewModel later refills.
     */
    private void initRecyclerView() {
        mDataBinding.faceinfomodifyRecycler
                .setLayoutManager(new LinearLayoutManager(getContext().getApplicationContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getContext().getApplicationContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mDataBinding.faceinfomodifyRecycler.addItemDecoration(itemDecoration);
        mDataBinding.faceinfomodifyRecycler.setAdapter(getAdapter());
    }

    public static FaceInfoModifyFragment newInstance() {
        return new FaceInfoModifyFragment();
    }

    /**
     * 列表中修改完某项，移除该列表
     * @param data
     */
    private void onSelected(MultiItemData data) {
        // Closes the topmost shown child fragment, the open selection list, before applying the
        // value. Type 1 carries an Integer sex and type 2 a String country; any other type only
        // closes the list.
        removeListView(FragmentUtils.getTopShow(getChildFragmentManager()));
        switch (data.getDataType()) {
            case 1:
                mViewModel.setSex((Integer) data.getData());
                break;
            case 2:
                mViewModel.setCountry((String) data.getData());
                break;
        }

    }

    MultipleItemAdapter mAdapter;
    /**
     * Created lazily on first call with the data list the view model holds at that moment; later
     * changes arrive through setNewData in the observer.
     */
    MultipleItemAdapter getAdapter() {
        if (mAdapter == null)
            mAdapter = new MultipleItemAdapter(
                    R.layout.layout_edittexttype1,
                    R.layout.layout_edittexttype2,
                    R.layout.layout_textviewtype1,
                    -1,
                    mViewModel.getData().getValue(),
                    mViewModel);
        return mAdapter;
    }

    private void setUpToolBar() {
        // The title is read once from the current LiveData value, so a later title change is not
        // shown here.
        mDataBinding.faceinfomodifyToolbar
                .setTitle(mViewModel.getTitle().getValue());
        mDataBinding.faceinfomodifyToolbar
                .setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
                    @Override
                    public void onMenu() {
                        // Delegates back navigation to the host, passing this fragment so the host
                        // knows which one to close.
                        mListener.onBack(FaceInfoModifyFragment.this);
                    }

                    @Override
                    public void onRightText1() {
                        // 保存按钮
                        mViewModel.doSave();
                    }
                });

    }

    @Override
    protected ViewModelProvider.Factory getFactory() {
        // The view model factory receives the hosting activity.
        return new FaceInfoModifyViewModel.Factory(getActivity());
    }

    @Override
    protected Class<FaceInfoModifyViewModel> getModelClass() {
        return FaceInfoModifyViewModel.class;
    }

    @Override
    protected void bindViewModel() {
        // The observer follows this fragment's lifecycle, and each emitted list replaces the
        // adapter's whole data set.
        mViewModel.getData().observe(this, new Observer<List<MultiItemData>>() {
            @Override
            public void onChanged(@Nullable List<MultiItemData> data) {
                getAdapter().setNewData(data);
            }
        });
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 状态栏透明
        StatusBarUtils.setTranslucentForActivity(getActivity(),
                getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        setUpToolBar();
        initRecyclerView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time instead of failing
        // later on a null listener.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mListener != null) {
            // The host is told about the detach before the reference is dropped.
            mListener.onFragmentDetach(this);
            mListener = null;
        }
    }

    /**
     * Nothing to do when a child reports a detach.
     */
    @Override
    public void onFragmentDetach(Fragment fragment) {

    }

    @Override
    public void onBack(Fragment fragment) {
        // 处理listfragment 返回事件
        if (fragment instanceof ListFragment) {
            removeListView(fragment);
        }
    }

    @Override
    protected boolean showView(ViewEvent viewEvent) {
        // Returning false reports the event as not handled.
        if (viewEvent == null) {
            return false;
        }
        List<Integer> resIds = new ArrayList<>();
        String title = null;
        List<MultiItemData> data = null;
        ListViewModel.OnListViewListener listener = null;
        FragmentActivity activity = null;
        FragmentManager fragmentManager = null;
        ListFragment listFragment = null;
        String tag = null;
        // Separate list captured by the switch listener: filled from the view model's current
        // channel alarms, changed on each toggle, and persisted only when onSave runs.
        final List<RSChannel> channelAlarms = new ArrayList<>();
        switch (viewEvent.getType()) {
            // Event types must match these strings exactly, leading space included. Both share one
            // setup: subData is the list title, data is the rows, and the type doubles as the
            // child fragment's tag.
            case " selected sex":
            case " selected country":
                mViewModel.showSelectionView.set(true);
                resIds.add(R.layout.rv_item_selection);
                title = (String) viewEvent.getSubData();
                data = (List<MultiItemData>) viewEvent.getData();
                activity = getActivity();
                fragmentManager = getChildFragmentManager();
                listFragment = ListFragment.SelectionFragment.newInstance();
                tag = viewEvent.getType();
                listener = new ListViewModel.OnListViewListener() {
                    @Override
                    public void onItemClick(MultiItemData data) {
                        // Picking an entry goes through onSelected, which closes the list and
                        // stores the value.
                        onSelected(data);
                    }
                };
                break;

            case "save switch channel alarm":
                mViewModel.showSelectionView.set(true);
                resIds.add(R.layout.rv_item_saveswitch);
                title = getResources().getString(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM);
                tag = viewEvent.getType();
                data = (List<MultiItemData>) viewEvent.getData();
                channelAlarms.clear();
                channelAlarms.addAll(mViewModel.getFaceEnableChannelAlarm());
                activity = getActivity();
                fragmentManager = getChildFragmentManager();
                listFragment = ListFragment.SaveSwitchFragment.newInstance();
                listener = new ListViewModel.OnListViewListener() {
                    @Override
                    public boolean onSwich(MultiItemData data) {
                        // 切换开关，保存channelNO &status
                        if (data instanceof SaveSwitchItemViewModel) {
                            SaveSwitchItemViewModel viewModel = (SaveSwitchItemViewModel) data;
                            // The switch is flipped first, so its new state is what gets recorded
                            // for the channel number taken from the row's RSChannel; a switch that
                            // was off is recorded as true.
                            viewModel.switchField.set(!viewModel.switchField.get());
                            mViewModel.setFaceEnableChannelAlarm(channelAlarms,
                                    ((RSChannel)viewModel.getData()).getModel().getChannelNO(),
                                    viewModel.switchField.get());
                        }
                        // Returns true even when the row is not a SaveSwitchItemViewModel and
                        // nothing changed.
                        return true;
                    }

                    @Override
                    public boolean onSave(List<MultiItemData> data) {
                        // 保存channelalarms
                        mViewModel.saveFaceEnableChannelAlarm(channelAlarms);
                        return true;
                    }
                };
                break;

            default:
                // Unrecognised events are passed to the base class, and its result is returned.
                return super.showView(viewEvent);
        }
        // Only reached by the three cases above; it shows the chosen list fragment in
        // faceinfomodify_container with enter and exit animations.
        ListFragment.showListView(activity, fragmentManager, listFragment, R.id.faceinfomodify_container,
                tag, R.anim.anim_fragment_enter, R.anim.anim_fragment_exit, title, data, resIds, listener);

        return true;
    }

    /**
     * 移除列表子菜单
     * @param listfragment
     */
    public void removeListView(Fragment listfragment) {
        // Removing the child and clearing the flag together keeps showSelectionView matched to
        // what is on screen.
        FragmentUtils.remove(listfragment);
        mViewModel.showSelectionView.set(false);
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_faceinfomodify;
    }
}
