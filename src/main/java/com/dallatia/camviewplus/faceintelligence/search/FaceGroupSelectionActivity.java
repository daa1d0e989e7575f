/*
 * Screen that lists face groups so the user can pick them. It reads a request code and group data
 * from the launching Intent, builds FaceGroupSelectionViewModel with them, and binds that model's
 * adapter to a vertical RecyclerView. For request codes 769 and 771 a confirm button appears in
 * the toolbar. Pressing it collects the checked group ids from the view model and returns them
 * under "selectedList" with RESULT_OK, or shows a toast when none is checked. The view model's
 * callback registration follows the activity lifecycle through onResume and onStop.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivityFacegroupselectionBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;

public class FaceGroupSelectionActivity extends FaceBaseActivity implements View.OnClickListener {

    /**
     * Stays -1 when the Intent carries no "requestCode", so neither the confirm button nor the
     * group-id extras are set up.
     */
    private int REQUEST_CODE = -1;
    private String groupIdListJson;
    /**
     * Only filled for request code 1026; it is passed to the view model so the current group can
     * be left out of the list.
     */
    private long groupId = -1;

    private FaceGroupSelectionViewModel mViewModel;
    private ActivityFacegroupselectionBinding mViewBinding;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_facegroupselection;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because every later step reaches the views through mViewBinding.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // Reads the Intent before setUpToolBar and initViewModel, since both branch on
        // REQUEST_CODE.
        operationIntent();
        setUpToolBar();
        initView();
        initViewModel();
        // Runs after initViewModel because the adapter it attaches is created inside the view
        // model.
        initRecyclerView();
    }

    private void initView() {
    }

    private void operationIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            REQUEST_CODE = intent.getIntExtra("requestCode", -1);

            switch (REQUEST_CODE) {
                case 769:
                case 771:
                    // JSON text of the preselected ids; the view model parses it into a Long list.
                    groupIdListJson = intent.getStringExtra("Group id list");
                    break;

                case 1026:
                    groupId = intent.getLongExtra("Group id", -1L);
                    break;
            }
        }
    }

    private void setUpToolBar() {
        mViewBinding.facegroupselectionToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mViewBinding.facegroupselectionToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mViewBinding.facegroupselectionToolbar.ivTitleMenu.setOnClickListener(this);

        mViewBinding.facegroupselectionToolbar.tvTitle.setText(R.string.FACE_FACES_ADD_GROUP);
        mViewBinding.facegroupselectionToolbar.tvTitle.setVisibility(View.VISIBLE);

        // Only 769 and 771 get a confirm button. Other codes act on a single item tap inside the
        // view model instead.
        switch (REQUEST_CODE) {
            case 769:
            case 771:
                mViewBinding.facegroupselectionToolbar.tvTitleNext.setText(R.string.FACE_FACES_SEARCH_TIME_CONFIRM);
                mViewBinding.facegroupselectionToolbar.tvTitleNext.setOnClickListener(this);
                mViewBinding.facegroupselectionToolbar.tvTitleNext.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initViewModel() {
        mViewModel = new FaceGroupSelectionViewModel(this, REQUEST_CODE, groupIdListJson, this);
        mViewModel.setGroupId(groupId);
        mViewBinding.setViewModel(mViewModel);
    }

    private void initRecyclerView() {
        mViewBinding.facegroupselectionRecycler.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mViewBinding.facegroupselectionRecycler.addItemDecoration(itemDecoration);
        mViewBinding.facegroupselectionRecycler.setAdapter(mViewModel.mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_menu://back
                // Leaves without calling setResult, so the caller receives the default canceled
                // result.
                finish();
                break;
            case R.id.tv_title_next:
                onTvTitleNext();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers the view model's data callback; onStop removes it again.
        mViewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.onStop();
    }

    private void onTvTitleNext() {
        switch (REQUEST_CODE) {
            case 769:
            case 771:
                subscribeGroupIds();
                break;
        }
    }

    private void subscribeGroupIds() {
        ArrayList<Long> groupList = mViewModel.getSelectedItemList();
        // An empty selection keeps the screen open with a short toast instead of returning an
        // empty list.
        if (groupList != null && !groupList.isEmpty()) {
            intentBackByGroupList(groupList);
        } else {
            ToastUtils.showShort("请选择组!");
        }
    }

    //Back to and send the group ids
    private void intentBackByGroupList(ArrayList<Long> groupList) {
        Intent intent = new Intent();
        if (groupList != null) {
            // The ids go in as a Serializable ArrayList<Long> under "selectedList".
            intent.putExtra("selectedList", groupList);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
