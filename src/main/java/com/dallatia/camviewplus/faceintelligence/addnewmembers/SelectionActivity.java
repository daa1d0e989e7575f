/*
 * Shows a list whose title and content depend on the request code in the launching intent, and
 * returns the user's pick to the caller. SelectionViewModel owns the list adapter and reports a
 * chosen item through rxHandler as a GetDataWhenClickItem intent. The handler copies whichever
 * content, position and DetectPolicyType extras are present into a RESULT_OK result and finishes.
 * REQUEST_CODE must be read before the toolbar and view model are built, and the view model must
 * exist before the recycler gets its adapter.
 */
package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivitySelectionBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import io.reactivex.functions.Consumer;

public class SelectionActivity extends FaceBaseActivity implements View.OnClickListener {

    ActivitySelectionBinding mViewBinding;
    private SelectionViewModel mViewModel;
    /**
     * Read from the "requestCode" extra, -1 when missing; it picks the toolbar title and is passed
     * to SelectionViewModel.
     */
    private int REQUEST_CODE;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_selection;
    }

    @Override
    protected void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        operationIntent();
        setUpToolBar();
        initView();
        mViewModel = new SelectionViewModel(this, rxHandler, REQUEST_CODE);
        mViewBinding.setViewModel(mViewModel);
        initRecyclerView();
    }

    private void operationIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            REQUEST_CODE = intent.getIntExtra("requestCode", -1);
        }
    }

    /**
     * The back icon is set up for every code. The title text and its visibility are set only for
     * the listed codes; any other code returns early and leaves the title view untouched.
     */
    private void setUpToolBar() {
        mViewBinding.selectionToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mViewBinding.selectionToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mViewBinding.selectionToolbar.ivTitleMenu.setOnClickListener(this);
        switch (REQUEST_CODE) {
            case 257:
                mViewBinding.selectionToolbar.tvTitle.setText(R.string.FACE_FACES_ADD_SEX);
                break;
            case 258:
                mViewBinding.selectionToolbar.tvTitle.setText(R.string.FACE_FACES_ADD_COUNTRY);
                break;
            case 516:
                mViewBinding.selectionToolbar.tvTitle.setText(R.string.FACE_GROUP_EDIT_ALARM);
                break;
            case 517:
                mViewBinding.selectionToolbar.tvTitle.setText(R.string.FACE_GROUP_EDIT_ALARM_LATCHTIME);
                break;
            case 515:
                mViewBinding.selectionToolbar.tvTitle.setText(R.string.FACE_GROUP_EDIT_ALARM_BUZZER);
                break;
            case 513:
                mViewBinding.selectionToolbar.tvTitle.setText(R.string.FACE_GROUP_EDIT_POLICY);
                break;
            case 528:
                mViewBinding.selectionToolbar.tvTitle.setText(R.string.FACE_GROUP_EDIT_CHN_POLICY);
                break;
            default:
                return;
        }
        mViewBinding.selectionToolbar.tvTitle.setVisibility(View.VISIBLE);
    }

    private void initView() {
    }

    private void initRecyclerView() {
        mViewBinding.selectionRecycler.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mViewBinding.selectionRecycler.addItemDecoration(itemDecoration);
        mViewBinding.selectionRecycler.setAdapter(mViewModel.mAdapter);
    }

    /**
     * The result logic runs only on the main thread; an intent arriving on another thread is
     * dropped, not re-posted. A -1 position or DetectPolicyType and an empty content are left out
     * of the result, so the caller must treat a missing extra as not chosen. For example, position
     * 3 with no content and no DetectPolicyType returns a result that holds only position 3.
     */
    RXHandler rxHandler = new RXHandler(new Consumer<Intent>() {
        @Override
        public void accept(Intent intent) throws Exception {
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                return;
            }
            if (intent != null && RSDefine.ActionEventType.GetDataWhenClickItem.getValue().equals(intent.getAction())) {
                String countryName = intent.getStringExtra("content");
                int position = intent.getIntExtra("position", -1);
                int detectPolicyType = intent.getIntExtra("DetectPolicyType", -1);
                Intent intentValue = new Intent();
                if (!TextUtils.isEmpty(countryName)) {
                    intentValue.putExtra("content", countryName);
                }
                if (position != -1) {
                    intentValue.putExtra("position", position);
                }
                if (detectPolicyType != -1) {
                    intentValue.putExtra("DetectPolicyType", detectPolicyType);
                }
                setResult(Activity.RESULT_OK, intentValue);
                finish();
            }
        }
    });

    /**
     * The back icon finishes without calling setResult, so by Android's default the caller
     * receives RESULT_CANCELED; tv_title_next is passed to the view model.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_title_menu:
                finish();
                break;
            case R.id.tv_title_next:
                mViewModel.onTvTitleNext();
                break;
            default:
                break;
        }
    }
}
