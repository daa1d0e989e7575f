/*
 * Shows each channel of the strategy with the group's allow/deny choice for it, lets one choice be
 * changed through an overlay selection list, and saves the whole group through the strategy.
 * onCreate pads the group's ChnPolicy so every shown channel number has an entry, which lets the
 * picker write by channel number with set(). Edits go straight into the GroupBean the strategy
 * holds, and nothing reaches the device until Save calls save().
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.customwidget.list.ListFragment;
import com.dallatia.camviewplus.customwidget.list.ListViewModel;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.databinding.ActivityChannelpolicyBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.SeletionItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.ChannelPolicyItemModel;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.RecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.manager.AbsFaceGroupInfoStrategy;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The policy (allow or deny) of the group being edited on each channel, kept in the group's
 * ChnPolicy by channel number; a channel without an entry follows the group's policy. Save sends
 * the group (AI_modifyGroup).
 */
public class ChannelPolicyActivity extends FaceBaseActivity<ActivityChannelpolicyBinding, LifecycleViewModel>
        implements OnFragmentInteractionListener, OnItemClickCallback {
    /**
     * Holds the group being edited; edits made here change its GroupBean, and that bean is what
     * save() sends.
     */
    private final AbsFaceGroupInfoStrategy strategy = FaceIntelligenceUtil.INSTANCE.getGroupInfoStrategy();
    /**
     * One row per channel, in the order getChannels returns; click positions index this list, not
     * channel numbers.
     */
    private final List<ChannelPolicyItemModel> items = new ArrayList<>();
    /**
     * Labels from Face_Policy; a policy value is used directly as an index into this array.
     */
    private String[] policyArr;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_channelpolicy;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        policyArr = getResources().getStringArray(R.array.Face_Policy);
        GroupBean group = strategy.getGroupBean();
        // A group without ChnPolicy gets a new list that is stored back on the group, so later
        // set() calls change the group and not a detached list.
        List<Integer> chnPolicy = group.getChnPolicy() == null ? new ArrayList<>() : group.getChnPolicy();
        group.setChnPolicy(chnPolicy);
        for (RSChannel channel : (List<RSChannel>) strategy.getChannels()) {
            // Pads with the group policy up to and including this channel number, so get() and
            // set() by channel number stay in range; for example, channels 0 and 3 on an empty
            // list give four entries, with 1 and 2 also set to the group policy.
            while (chnPolicy.size() <= channel.getModel().getChannelNO()) {
                chnPolicy.add(strategy.getPolicy());
            }
            ChannelPolicyItemModel item = new ChannelPolicyItemModel();
            item.setData(channel);
            item.setLeftTextView(channel.channelNameObservable.get(), View.VISIBLE);
            item.setRightTextView(policyText(chnPolicy.get(channel.getModel().getChannelNO())), View.VISIBLE);
            items.add(item);
        }
        mDataBinding.channelpolicyToolbar.setTitle(R.string.FACE_GROUP_EDIT_CHN_POLICY);
        mDataBinding.channelpolicyToolbar.setRightText1Text(R.string.IDS_SAVE);
        mDataBinding.channelpolicyToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                finish();
            }

            @Override
            public void onRightText1() {
                save();
            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mDataBinding.channelpolicyRecycler.addItemDecoration(divider);
        mDataBinding.channelpolicyRecycler.setLayoutManager(new LinearLayoutManager(this));
        // This activity is passed as the click callback, so row taps arrive at onItemClick below.
        mDataBinding.channelpolicyRecycler.setAdapter(new RecyclerQuickAdapter<>(this, R.layout.layout_channelpolicyitem, -1, items, this));
    }

    private String policyText(int policy) {
        // A value outside the array, such as a negative or unknown policy, shows as an empty label
        // instead of throwing.
        return policy >= 0 && policy < policyArr.length ? policyArr[policy] : "";
    }

    /**
     * A channel's row opens the allow/deny list over the screen.
     */
    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        ChannelPolicyItemModel item = items.get(position);
        // Only the first two labels are offered to the picker.
        String[] types = {policyArr[0], policyArr[1]};
        List<MultiItemData> data = new ArrayList<>(SeletionItemDataServer.getPolicySelectionItem(position, types, strategy));
        ListFragment.showListView(this, getSupportFragmentManager(), ListFragment.SelectionFragment.newInstance(),
                R.id.channelpolicy_container, "selection channel policy", item.viewStatus.tvLeftTextContent.get(), data,
                Collections.singletonList(R.layout.rv_item_selection), new ListViewModel.OnListViewListener() {
                    @Override
                    public void onItemClick(MultiItemData selected) {
                        // The picked row's data is the policy number. It is written by channel
                        // number, which the padding in onCreate keeps valid. The label is then set
                        // by hand.
                        int policy = (Integer) selected.getData();
                        strategy.getGroupBean().getChnPolicy().set(item.getData().getModel().getChannelNO(), policy);
                        item.setRightTextView(policyText(policy), View.VISIBLE);
                        // Closes the overlay list that showListView put on top.
                        onBack(FragmentUtils.getTopShow(getSupportFragmentManager()));
                    }
                });
    }

    private void save() {
        showProgressDialog();
        // save tells at once whether the request went out; the device reply comes later in
        // aiModifyGroupCallback.
        RSDefine.RSErrorCode code = strategy.save(new FaceSimpleDataCallBack() {
            @Override
            public void aiModifyGroupCallback(Object info, List<Integer> codes) {
                // Unregisters itself first, so a later reply is not handled again by this request.
                strategy.getIntelligenceUtil().removeFaceParamCallbackParam(this);
                dismissProgressDialog();
                // Success only when the first result code equals AORT_SUCCESS; a null or empty
                // list counts as failure.
                boolean ok = codes != null && !codes.isEmpty() && codes.get(0) == SdkConstants.AiResultCode.AORT_SUCCESS.getValue();
                showToast(ok ? R.string.FACE_GROUP_EDIT_MODIFYSUCCESS : R.string.FACE_GROUP_EDIT_MODIFYERROR);
            }
        });
        // A request that was not sent gets no reply, so the dialog is closed here.
        if (code != RSDefine.RSErrorCode.rs_success) {
            dismissProgressDialog();
            showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    @Override
    public void onBack(Fragment fragment) {
        if (fragment != null) {
            FragmentUtils.remove(fragment);
        }
    }

    @Override
    public void onFragmentDetach(Fragment fragment) {
    }

    @Override
    public void onCheckBoxClick(int position) {
    }

    @Override
    public void onSwitchCompatClick(int position) {
    }
}
