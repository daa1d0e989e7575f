package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.databinding.ActivityFacelistBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;

/**
 * The faces of the group being edited: edit mode (toolbar text) to select, delete or move faces;
 * add a face from the camera.
 */
public class FaceListActivity extends FaceBaseActivity<ActivityFacelistBinding, FaceListViewModel> implements OnFragmentInteractionListener {
    private FaceInfoBean editedFace;
    private int editedPosition;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_facelist;
    }

    @Override
    protected Class<FaceListViewModel> getModelClass() {
        return FaceListViewModel.class;
    }

    @Override
    protected ViewModelProvider.Factory getFactory() {
        return new FaceListViewModel.Factory(this);
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
        mViewModel.titleData.observe(this, title -> mDataBinding.facelistToolbar.setTitle(title));
        mViewModel.titleNextData.observe(this, text -> mDataBinding.facelistToolbar.setRightText1Text(text));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding.facelistRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        mDataBinding.facelistRecycler.setAdapter(mViewModel.mAdapter);
        // The faces come in batches: the end of the list asks for the next one, if any is left.
        mViewModel.mAdapter.setOnLoadMoreListener(() -> {
            if (mViewModel.getAddedFacesById() == 0) {
                mViewModel.mAdapter.loadMoreComplete();
            }
        }, mDataBinding.facelistRecycler);
        mViewModel.enterEditModel(false);
        mDataBinding.facelistToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                finish();
            }

            @Override
            public void onRightText1() {
                mViewModel.onTitleNext();
            }
        });
    }

    @Override
    public void onBack(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        mViewModel.showFragment.set(View.GONE);
    }

    @Override
    public void onFragmentDetach(Fragment fragment) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera (263) opens the add screen over itself and is left by back, so it answers no
        // OK: whatever it returns, faces added meanwhile are fetched.
        if (requestCode == 263) {
            mViewModel.getAISearchAddedFaces();
        } else if (requestCode == 1026 && resultCode == RESULT_OK && data != null) {
            mViewModel.showMoveFaceDialog(data.getStringExtra("GroupBean"));
        }
    }

    /**
     * A tapped face opens its edit page over the list; other events go to that page.
     */
    @Override
    protected boolean showView(ViewEvent event) {
        if (event == null) {
            return false;
        }
        if (FaceListViewModel.FRAGMENT_FACEINFO_MODIFY.equals(event.getType())) {
            editedFace = (FaceInfoBean) event.getData();
            editedPosition = (Integer) event.getSubData();
            mViewModel.showFragment.set(View.VISIBLE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.facelist_container, FaceInfoModifyFragment.newInstance()).commit();
            return true;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.facelist_container);
        return fragment instanceof FaceInfoModifyFragment && ((FaceInfoModifyFragment) fragment).showView(event);
    }

    FaceInfoBean getEditedFace() {
        return editedFace;
    }

    void onFaceInfoModified(FaceInfoBean face) {
        mViewModel.updateFaceInfo(face, editedPosition);
    }
}
