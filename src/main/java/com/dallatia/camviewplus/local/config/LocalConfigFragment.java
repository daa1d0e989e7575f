/*
 * Shows one level of a settings list in a RecyclerView and writes the user's choice to
 * preferences. The list arrives by reference through initData before the fragment is attached,
 * while the page type and child flag come from arguments and are read in onResume. Clicking a
 * parent row makes sure one child is selected and asks the listener to open the child list;
 * clicking a child saves it and goes back; clicking a plain row changes the selection in place.
 * onResume rereads the stored value and reselects rows, so a parent list reflects a choice made
 * one level down.
 */
package com.dallatia.camviewplus.local.config;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LocalConfigAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.model.LocalConfigItemModel;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import java.util.List;

public class LocalConfigFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    private static final String TAG = "LocalConfigFragment";
    private static final String LOCALCONFIGTYPE = "localConfigType";
    private static final String LOCALCONFIGISCHILD = "localConfigIsChild";

    private RecyclerView mRvConfig;
    private LocalConfigActivity activity;
    private LocalConfigAdapter adapter;
    private ConfigChangeListener mConfigInterface;
    /**
     * Shared with the host activity or with the parent fragment's model, so changes here are
     * visible there.
     */
    private List<LocalConfigItemModel> mConfigList;
    /**
     * Assigned only in onResume; until then it is 0.
     */
    private int mViewType;
    private int index =0;

    private void initRvConfig() {
        // The adapter wraps mConfigList itself, so selection changes made on the models show after
        // notifyDataSetChanged without rebuilding the list.
        adapter = new LocalConfigAdapter<>(R.layout.item_local_config, mConfigList);
        // Uses the activity captured in onAttach, which has already run when onActivityCreated
        // calls this.
        DividerItemDecoration ItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        ItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mRvConfig.addItemDecoration(ItemDecoration);
        mRvConfig.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvConfig.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * 外部提供创建方法，为了方便传值
     *
     * @param viewType 标题 viewType
     * @param isChild  是否是子布局
     * @return LocalConfigFragment
     */
    public static LocalConfigFragment newInstance(int viewType, boolean isChild) {
        // Type and child flag go in arguments, which the framework keeps when recreating the
        // fragment; the model list is not kept and has to be supplied again.
        Bundle bundle = new Bundle();
        bundle.putInt(LOCALCONFIGTYPE, viewType);
        bundle.putBoolean(LOCALCONFIGISCHILD, isChild);
        LocalConfigFragment localFragment = new LocalConfigFragment();
        localFragment.setArguments(bundle);
        return localFragment;
    }

    public void setChangeFragInterface(ConfigChangeListener ConfigInterface) {
        mConfigInterface = ConfigInterface;
    }

    /**
     * 更新数据，根据所选条目的状态更新选中状态
     *
     * @param selectIndex 被选中的 index
     */
    private void updateData(int selectIndex) {
        // selectIndex is compared with row indexes, so it only means the stored value on levels
        // where indexes equal stored values.
        switch (mViewType) {
            case 2:
                // The matching row is selected and, if it is a parent, takes the name of its
                // selected child as its value text; every other row is deselected and parents lose
                // their value text. Child selections are left unchanged.
                for (LocalConfigItemModel itemModel : mConfigList) {
                    if (itemModel.getIndex() == selectIndex) {
                        itemModel.setIsSelect(true);
                        if (itemModel.isParent.get()) {
                            for (LocalConfigItemModel childModel : itemModel.getmChildItemModel()) {
                                if (childModel.getIsSelect()) {
                                    itemModel.setTitleValue(childModel.getTitle().get());
                                }
                            }
                        }
                    } else {
                        itemModel.setIsSelect(false);
                        if (itemModel.isParent.get()) {
                            itemModel.setTitleValue("");
                        }
                    }
                }
                break;
            case 0:
                // Because the parent's index is -1, stored 0 or 1 selects the parent through the
                // matching child. Example: selectIndex 1 selects the second child, the parent, and
                // sets the parent's value text; selectIndex 3 selects row 3 and clears the parent,
                // its text and both children.
                for (LocalConfigItemModel itemModel : mConfigList) {
                    if (itemModel.getIndex() == selectIndex) {
                        itemModel.setIsSelect(true);
                    } else {
                        if (itemModel.isParent.get()) {
                            itemModel.setIsSelect(false);
                            itemModel.setTitleValue("");
                            for (LocalConfigItemModel childModel : itemModel.getmChildItemModel()) {
                                if (childModel.getIndex() == selectIndex) {
                                    childModel.setIsSelect(true);
                                    itemModel.setIsSelect(true);
                                    itemModel.setTitleValue(childModel.title.get());
                                } else {
                                    childModel.setIsSelect(false);
                                }
                            }
                        } else {
                            itemModel.setIsSelect(false);
                        }
                    }

                }
                break;

            default:
                // Plain single choice: exactly the rows whose index equals selectIndex end up
                // selected.
                for (LocalConfigItemModel itemModel : mConfigList) {
                    itemModel.setIsSelect(itemModel.getIndex() == selectIndex);
                }
                break;
        }
    }

    @Override
    public String getLogTAG() {
        return TAG;
    }

    public void initData(List<LocalConfigItemModel> dataList) {
        mConfigList = dataList;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter needs both the view from onCreateView and the list from initData, so it is
        // built here, after both exist.
        initRvConfig();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be LocalConfigActivity, otherwise this cast throws ClassCastException.
        this.activity = (LocalConfigActivity) context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View config = inflater.inflate(R.layout.frag_local_config, container, false);
        mRvConfig = (RecyclerView) config.findViewById(R.id.rv_config);
        return config;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Empty list or negative position: the click is ignored.
        if (mConfigList == null || mConfigList.size() <= 0 || position < 0) {//空集合
            return;
        }
        LocalConfigItemModel localConfigModel = mConfigList.get(position);
        if (localConfigModel.isParent.get()) {//点击父部局
            List<LocalConfigItemModel> mChildModelList = localConfigModel.getmChildItemModel();
            // A parent with no children ignores the click; on the launch page this means the
            // launch type is not stored either, for example when there are no groups.
            if (mChildModelList.size() <= 0) {
                return;
            }
            // True when none of the children is selected yet.
            boolean isEmptySelect = true;
            for (LocalConfigItemModel childConfigModel : mChildModelList) {//遍历子布局集合,判断是否选中，选择的为true

                if (childConfigModel.getIsSelect()) {
                    isEmptySelect = false;
                    break;
                }
            }
            if (mViewType == 2) {
                // On the launch page, opening group or device children already stores that row's
                // index as the launch type.
                PreferenceUtils.setInt(activity, "configLaunch", localConfigModel.getIndex());
            }
            // With nothing selected, the first child is chosen and stored, so returning without
            // picking still leaves a valid choice: stream type 0, or the first group's or device's
            // primary key.
            if (isEmptySelect) {
                switch (mViewType) {
                    case 0:
                        mChildModelList.get(0).setIsSelect(true);
                        PreferenceUtils.setInt(activity, "configMaxSizeStreamType", 0);
                        break;

                    case 2:
                        mChildModelList.get(0).setIsSelect(true);
                        if (localConfigModel.getIndex() == 1) {
                            PreferenceUtils.setLong(activity, "configLaunchGroupId", (Long) mChildModelList.get(0).getValue());
                        } else if (localConfigModel.getIndex() == 2) {
                            PreferenceUtils.setLong(activity, "configLaunchDeviceId", (Long) mChildModelList.get(0).getValue());
                        }
                        break;
                }
            }
            // Needs setChangeFragInterface to have been called, otherwise this throws
            // NullPointerException.
            mConfigInterface.changeFragment(mChildModelList, true);
        } else {
            if (localConfigModel.getIsChild()) {//点击子布局
                switch (mViewType) {
                    case 0:
                        // The children of page 0 are not parents, so updateData matches their
                        // index directly and selects one of the two.
                        updateData(localConfigModel.getIndex());
                        PreferenceUtils.setInt(activity, "configMaxSizeStreamType", localConfigModel.getIndex());
                        break;
                    case 2:
                        // Single choice within this child list; the parent index decides whether
                        // the primary key is stored as the group id or the device id.
                        if (localConfigModel.getParentIndex() == 1) {
                            for (LocalConfigItemModel childConfigModel : mConfigList) {
                                childConfigModel.setIsSelect(false);
                            }
                            localConfigModel.setIsSelect(true);
                            PreferenceUtils.setLong(activity, "configLaunchGroupId", (Long) localConfigModel.getValue());
                        } else if (localConfigModel.getParentIndex() == 2) {
                            for (LocalConfigItemModel childConfigModel : mConfigList) {
                                childConfigModel.setIsSelect(false);
                            }
                            localConfigModel.setIsSelect(true);
                            PreferenceUtils.setLong(activity, "configLaunchDeviceId", (Long) localConfigModel.getValue());
                        }
                        break;
                }
                adapter.notifyDataSetChanged();
                // Going back pops to the parent list, whose onResume then refreshes from
                // preferences.
                activity.onBackPressed();
            } else {
                // Top-level row without children: its index is stored as the page's value.
                updateData(localConfigModel.getIndex());
                adapter.notifyDataSetChanged();
                switch (mViewType) {
                    case 0:
                        PreferenceUtils.setInt(activity, "configMaxSizeStreamType", localConfigModel.getIndex());
                        break;
                    case 1:
                        PreferenceUtils.setInt(activity, "configVideoAspectRatio", localConfigModel.getIndex());
                        break;
                    case 2:
                        PreferenceUtils.setInt(activity, "configLaunch", localConfigModel.getIndex());
                        break;
                }
            }

        }
    }

    @Override
    public void onResume() {
        Log.e(TAG, "onResume: ");
        // The page type is read here, so click handling relies on onResume having run first.
        mViewType = getArguments().getInt(LOCALCONFIGTYPE);
        boolean isChild = getArguments().getBoolean(LOCALCONFIGISCHILD, false);
        // Refreshes top-level lists of every page and the child list of page 0, whose indexes
        // equal stream types. Launch-page child lists are skipped because their indexes are list
        // positions, not launch types.
        if (mConfigList != null && (mViewType == 0 || !isChild)) {
            switch (mViewType) {
                case 0://实时视频
                    index = PreferenceUtils.getInt(activity, "configMaxSizeStreamType", ProductFactory.product.getDefaultStreamTypeInFullWindow());
                    break;
                case 1://视频长宽比
                    index = PreferenceUtils.getInt(activity, "configVideoAspectRatio", 1);
                    break;
                case 2://启动设置
                    index = PreferenceUtils.getInt(activity, "configLaunch", ProductFactory.product.getDefaultLaunchType());
                    break;
            }
            // Example: after picking a group and returning, configLaunch is 1, so row 1 is
            // selected and shows the selected group's name.
            updateData(index);
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }
}
