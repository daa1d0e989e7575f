/*
 * Hosts the alarm-action rows of FaceAlarmSettingViewModel and turns its selection events into an
 * overlay list fragment. The view model raises a ViewEvent whose type, row data and title drive
 * showView. A pick is handed back to onSelected, which rebuilds the rows, and then the overlay is
 * removed. showSelectionView is raised while the overlay is up and lowered in onBack.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.list.ListFragment;
import com.dallatia.camviewplus.customwidget.list.ListViewModel;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;

import java.util.Collections;
import java.util.List;

/**
 * The alarm actions of the group being edited (FaceAlarmSettingViewModel); the lists to pick a
 * channel, buzzer or latch time open over it.
 */
public class FaceAlarmSettingActivity extends FaceBaseActivity<FacealarmsettingBinding, FaceAlarmSettingViewModel> implements OnFragmentInteractionListener {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_facealarmsetting;
    }

    @Override
    protected Class<FaceAlarmSettingViewModel> getModelClass() {
        return FaceAlarmSettingViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory getFactory() {
        // The factory gets the application context, so the view model does not keep this activity.
        return new FaceAlarmSettingViewModel.Factory(getApplicationContext());
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is read once here, when the screen opens.
        mDataBinding.facealarmsettingToolbar.setTitle(mViewModel.getTitle());
        mDataBinding.facealarmsettingToolbar.setRightText1Text(R.string.IDS_SAVE);
        mDataBinding.facealarmsettingToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                finish();
            }

            @Override
            public void onRightText1() {
                // Saving is left to the view model, which shows the progress dialog and the result
                // toast.
                mViewModel.doSave();
            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mDataBinding.facealarmsettingRecycler.addItemDecoration(divider);
        mDataBinding.facealarmsettingRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Two row layouts, one for text rows that open lists and one for switch rows; the view
        // model is both data source and click handler, so taps reach its onItemClick and
        // onSwitchCompatClick.
        mDataBinding.facealarmsettingRecycler.setAdapter(new MultipleItemAdapter<>(-1, -1,
                R.layout.layout_textviewtype1, R.layout.layout_switchtype1, mViewModel.getData(), mViewModel));
    }

    @Override
    protected boolean showView(ViewEvent event) {
        // A null event is reported as not handled.
        if (event == null) {
            return false;
        }
        switch (event.getType()) {
            // All three selection kinds share one overlay. The event's type, its data (the rows)
            // and its sub-data (the title) are passed to showListView unchanged.
            case FaceAlarmSettingViewModel.SELECTION_CHANNEL:
            case FaceAlarmSettingViewModel.SELECTION_BUZZER:
            case FaceAlarmSettingViewModel.SELECTION_LATCHTIME:
                mViewModel.showSelectionView.set(true);
                List<Integer> layouts = Collections.singletonList(R.layout.rv_item_selection);
                ListFragment.showListView(this, getSupportFragmentManager(), ListFragment.SelectionFragment.newInstance(),
                        R.id.alarmsetting_container, event.getType(), (String) event.getSubData(),
                        (List<MultiItemData>) event.getData(), layouts, new ListViewModel.OnListViewListener() {
                            @Override
                            public void onItemClick(MultiItemData item) {
                                // The view model applies the pick and rebuilds its rows before the
                                // overlay is closed.
                                mViewModel.onSelected(item);
                                onBack(FragmentUtils.getTopShow(getSupportFragmentManager()));
                            }
                        });
                return true;
            default:
                // Any other event goes to the base activity.
                return super.showView(event);
        }
    }

    @Override
    public void onBack(Fragment fragment) {
        if (fragment != null) {
            FragmentUtils.remove(fragment);
        }
        // Cleared even when no fragment was found, so the flag does not stay raised after going
        // back.
        mViewModel.showSelectionView.set(false);
    }

    @Override
    public void onFragmentDetach(Fragment fragment) {
    }
}
