/*
 * Shows face search results for one image. It reads a title, request code, JSON key and image path
 * from the launching intent, builds a view model from them and binds it to the layout. The view
 * model supplies two adapters, one for a divided vertical list and one for a three-column picture
 * grid, and receives the activity's resume and stop callbacks. For four request codes the list is
 * re-anchored under the toolbar. A result for request 771 hands its selected list back to the view
 * model.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.decoration.arounditemdivider.AroundItemDivider;
import com.dallatia.camviewplus.databinding.ActivitySearchsnapedfacesBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.io.Serializable;
import java.util.List;

public class FaceSearchSnapedFacesActivity extends FaceBaseActivity implements
    View.OnClickListener {

  private static final String TAG = "FaceSearchSnapedFacesActivity";

  private FaceSearchSnapedFacesViewModel mViewModel;
  private ActivitySearchsnapedfacesBinding mViewBinding;

  private String title;
  private int requestCode;
  private String jsonKey;
  private String imagePath;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_searchsnapedfaces;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding sets the content view itself, so no separate setContentView call is made.
    mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId());
    StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));

    // Intent extras must be read first: the toolbar uses the title, the view model uses the path,
    // code and key, and initView switches on the request code.
    operationIntent();
    setUpToolBar();
    mViewModel = new FaceSearchSnapedFacesViewModel(this, imagePath, requestCode, jsonKey, this);
    mViewBinding.setViewModel(mViewModel);
    // Both recycler setups read adapters from mViewModel, so they must run after it is created.
    initView();
    initRecyclerView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Lifecycle events are forwarded so the view model can start and stop its own work alongside
    // the screen.
    mViewModel.onResume();
  }

  @Override
  protected void onStop() {
    super.onStop();
    mViewModel.onStop();
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.iv_title_menu) {
      finish();
    }
  }


  private void operationIntent() {
    Intent intent = getIntent();
    // With no intent the fields keep their defaults (null strings, request code 0), which leaves
    // the layout unchanged in initView.
    if (intent != null) {
      title = intent.getStringExtra("mTitle");
      // A missing code becomes -1, which falls to the default branch in initView.
      requestCode = intent.getIntExtra("requestCode", -1);
      jsonKey = intent.getStringExtra("jsonKey");
      imagePath = intent.getStringExtra("imagePath");
    }
  }


  private void setUpToolBar() {
    mViewBinding.searchsnapedfacesToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
    mViewBinding.searchsnapedfacesToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
    mViewBinding.searchsnapedfacesToolbar.ivTitleMenu.setOnClickListener(this);

    // An empty or missing title falls back to the search-by-image string.
    if (!TextUtils.isEmpty(title)) {
      mViewBinding.searchsnapedfacesToolbar.tvTitle.setText(title);
    } else {
      mViewBinding.searchsnapedfacesToolbar.tvTitle.setText(R.string.FACE_TITLE_SEARCHBYIMAGE);
    }
    mViewBinding.searchsnapedfacesToolbar.tvTitle.setVisibility(View.VISIBLE);
  }

  private void initDataRecyclerView() {
    mViewBinding.searchsnapedfacesRecycler.setLayoutManager(new LinearLayoutManager(this));
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
        DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
    mViewBinding.searchsnapedfacesRecycler.addItemDecoration(dividerItemDecoration);
    mViewBinding.searchsnapedfacesRecycler.setAdapter(mViewModel.mDataAdapter);
  }

  private void initPictureRecyclerView() {
    mViewBinding.searchsnapedfacesPictureRecycler
        .setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
    // The dp_4 dimension is converted to pixels and passed twice to the divider for spacing around
    // grid cells.
    int decoration = getResources().getDimensionPixelSize(R.dimen.dp_4);
    AroundItemDivider dividerItemDecoration = new AroundItemDivider(0, decoration, decoration);
    mViewBinding.searchsnapedfacesPictureRecycler.addItemDecoration(dividerItemDecoration);
    mViewBinding.searchsnapedfacesPictureRecycler.setAdapter(mViewModel.mPictureAdapter);
  }

  private void initRecyclerView() {
    initDataRecyclerView();
    initPictureRecyclerView();
  }

  private void initView() {
    switch (requestCode) {
      case 1283:
      case 1284:
      case 1285:
      case 1286:
        // Attach the list below the toolbar instead of stretching it over the whole layout
        if (mViewBinding.searchsnapedfacesRecycler.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
          ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBinding.searchsnapedfacesRecycler
              .getLayoutParams();
          // -1 is ConstraintLayout's unset value, so this clears the old top and bottom
          // constraints before the list is pinned below the toolbar.
          layoutParams.topToTop = -1;
          layoutParams.topToBottom = R.id.searchsnapedfaces_toolbar;
          layoutParams.bottomToBottom = -1;
          layoutParams.bottomToTop = -1;
          // Setting the params again makes the view lay out with the edited constraints.
          mViewBinding.searchsnapedfacesRecycler.setLayoutParams(layoutParams);
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // This requestCode is the callback parameter, which hides the field. The value 771 is what
    // reaches setupGroup.
    if (requestCode == 771) {
      // 选择筛选组
      if (data != null && mViewModel != null) {
        Serializable serializable = data.getSerializableExtra("selectedList");
        // A missing extra is null and fails the instanceof check, so only an actual List reaches
        // the view model.
        if (serializable instanceof List) {
          List deviceOrGroupEntitys = (List) serializable;
          mViewModel.setupGroup(requestCode, deviceOrGroupEntitys);
        }
      }
    }
  }
}
