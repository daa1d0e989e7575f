/*
 * Runs the face-group editing screen, which uses one container that swaps between the editing page
 * and list pages. onCreate places a new FaceGroupModifyFragment in the container. showView handles
 * two view-event types, "selection policy" and "save switch channel alarm", by replacing the
 * container with a list fragment. That list fragment's listener writes the user's choice into
 * FaceGroupModifyViewModel, fetched through ViewModelProviders with this activity as owner. The
 * fragments report back through onBack and onFragmentDetach, which either finish the activity or
 * show the editing page again.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.list.ListFragment;
import com.dallatia.camviewplus.customwidget.list.ListViewModel;
import com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel;
import com.dallatia.camviewplus.databinding.ActivityFacegroupmodifyContentBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.manager.AbsFaceGroupInfoStrategy;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity implements OnFragmentInteractionListener so that both the editing fragment and the
 * list fragments can tell it when they close.
 */
public class FaceGroupModifyActivity extends FaceBaseActivity<ActivityFacegroupmodifyContentBinding, LifecycleViewModel> implements OnFragmentInteractionListener {

    private static final String TAG = "FaceGroupModifyActivity";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_facegroupmodify_content;
    }

    @Override
    protected Class<LifecycleViewModel> getModelClass() {
        return LifecycleViewModel.class;
    }

    /**
     * Left empty because the generic LifecycleViewModel has nothing to observe; the editing state
     * is held in FaceGroupModifyViewModel instead.
     */
    @Override
    protected void bindViewModel() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This also runs when the activity is recreated with saved state, so any fragment restored
        // into the container is replaced by a fresh editing page.
        showGroupModifyView();
    }


    @Override
    public void onBack(Fragment fragment) {
        if (fragment instanceof FaceGroupModifyFragment) {
            finish();
        } else if (fragment instanceof ListFragment) {
            showGroupModifyView();
        }
    }

    @Override
    public void onFragmentDetach(Fragment fragment) {
        if (fragment instanceof ListFragment) {
            String tag = fragment.getTag();
            if ("selection policy".equals(tag)) {
                showGroupModifyView();
            }
        }
    }

    /**
     * Each call builds a new fragment instance, so the page shows whatever the view model holds at
     * that moment.
     */
    void showGroupModifyView() {
        FragmentUtils.replace(getSupportFragmentManager(), FaceGroupModifyFragment.newInstance(), R.id.groupmodify_container);
    }


    @Override
    protected boolean showView(ViewEvent event) {
        if (event == null) {
            return false;
        }

        FragmentManager fragmentManager;
        ListFragment selectionFragment;
        String title;
        String type;
        List<MultiItemData> data;
        ArrayList<Integer> layoutRs;
        ListViewModel.OnListViewListener listener;

        switch (event.getType()) {
            case "selection policy":
                layoutRs = new ArrayList<>();
                layoutRs.add(R.layout.rv_item_selection);

                title = getResources().getString(R.string.FACE_GROUP_EDIT_POLICY);
                fragmentManager = getSupportFragmentManager();
                selectionFragment = ListFragment.SelectionFragment.newInstance();
                type = event.getType();
                // This is an unchecked cast. Event data that is not a list of MultiItemData is not
                // caught here and only fails later, when the items are used.
                data = (List<MultiItemData>) event.getData();

                listener = new ListViewModel.OnListViewListener() {
                    @Override
                    public void onItemClick(MultiItemData multiItemData) {
                        // The clicked item's data must be an Integer policy value. The view model
                        // is keyed to this activity, so the factory is used only if no instance
                        // exists yet. After storing the value, the list is replaced by the editing
                        // page.
                        ViewModelProviders.of(FaceGroupModifyActivity.this, new FaceGroupModifyViewModel.Factory(getApplicationContext())).get(FaceGroupModifyViewModel.class).updatePolicyItem((Integer) multiItemData.getData());
                        showGroupModifyView();
                    }
                };

                ListFragment.showListView(this, fragmentManager, selectionFragment, R.id.groupmodify_container, type, title, data, layoutRs, listener);
                break;
            case "save switch channel alarm":
                layoutRs = new ArrayList<>();
                layoutRs.add(R.layout.rv_item_saveswitch);

                title = getResources().getString(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM);
                fragmentManager = getSupportFragmentManager();
                selectionFragment = ListFragment.SaveSwitchFragment.newInstance();
                type = event.getType();
                data = (List<MultiItemData>) event.getData();

                listener = new ListViewModel.OnListViewListener() {
                    @Override
                    public boolean onSwich(MultiItemData multiItemData) {
                        // Only switch rows are acted on. Any other item is ignored, yet true is
                        // still returned.
                        if (multiItemData instanceof SaveSwitchItemViewModel) {
                            SaveSwitchItemViewModel saveSwitchItemViewModel = (SaveSwitchItemViewModel) multiItemData;
                            // The observable field is flipped first, so the value then passed to
                            // setEnableChannelAlarm is the new state. The row's data must be an
                            // RSChannel, whose channel number identifies the alarm to change.
                            saveSwitchItemViewModel.switchField.set(!saveSwitchItemViewModel.switchField.get());
                            ViewModelProviders.of(FaceGroupModifyActivity.this, new FaceGroupModifyViewModel.Factory(getApplicationContext())).get(FaceGroupModifyViewModel.class).getGroupInfoStrategy().setEnableChannelAlarm(((RSChannel)saveSwitchItemViewModel.getData()).getModel().getChannelNO(), saveSwitchItemViewModel.switchField.get());
                        }
                        return true;
                    }

                    @Override
                    public boolean onSave(List<MultiItemData> data) {
                        // The progress dialog is closed on one of two paths: in the reply
                        // callback, or below when save reports an error straight away.
                        showProgressDialog();
                        AbsFaceGroupInfoStrategy strategy = ViewModelProviders.of(FaceGroupModifyActivity.this, new FaceGroupModifyViewModel.Factory(getApplicationContext())).get(FaceGroupModifyViewModel.class).getGroupInfoStrategy();
                        RSDefine.RSErrorCode errorCode = strategy.save(new FaceSimpleDataCallBack() {
                            @Override
                            public void aiModifyGroupCallback(Object info, List<Integer> codes) {
                                // The callback unregisters itself before acting, so later group
                                // replies are not routed to this instance.
                                strategy.getIntelligenceUtil().removeFaceParamCallbackParam(this);
                                dismissProgressDialog();
                                // The code stays at -1 when the reply carries no codes. Only the
                                // first code is compared with the success value.
                                int code = -1;
                                if (null != codes && codes.size() > 0) {
                                    code = codes.get(0);
                                }
                                if (code != SdkConstants.AiResultCode.AORT_SUCCESS.getValue()) {
                                    ToastUtils.showShort(R.string.FACE_GROUP_EDIT_MODIFYERROR);
                                    return;
                                }
                                ToastUtils.showShort(R.string.FACE_GROUP_EDIT_MODIFYSUCCESS);
                            }
                        });
                        // A non-success return from save means the request was not accepted. The
                        // dialog is closed and a toast shown here, without waiting for the
                        // callback.
                        if (RSDefine.RSErrorCode.rs_success.getValue() != errorCode.getValue()) {
                            dismissProgressDialog();
                            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                        }
                        return true;
                    }
                };

                ListFragment.showListView(this, fragmentManager, selectionFragment, R.id.groupmodify_container, type, title, data, layoutRs, listener);
                break;
            default:
                return super.showView(event);

        }

        // Both handled event types end here and report the event as consumed.
        return true;
    }

}
