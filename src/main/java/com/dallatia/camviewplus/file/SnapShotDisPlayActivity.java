/*
 * Shows full-screen, swipeable covers of saved snapshots and recordings. The files come either
 * from a "mPathList" intent extra or from FileItemLoader, and the "position" extra picks the first
 * page. The pager adapter inflates each page, loads its cover with Glide and hides the spinner
 * once the cover is ready. Video pages get a play icon that opens RecordPlayActivity. The
 * toolbar's back button closes the screen, and delete is handed to SnapShotDisPlayViewModel, which
 * is given the pager, the adapter and the list. onRestart reloads the files and rebuilds every
 * page, and an empty list closes the activity.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.ViewPagerFixed;
import com.dallatia.camviewplus.databinding.SnapshotdisplayBinding;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.FileItemLoader;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

public class SnapShotDisPlayActivity extends BaseActivity {
  private int position;
  private List<FileItemData> dataList = new ArrayList<>();
  private int positionTag;

  private ImagePagerAdapter imagePagerAdapter;
  SnapshotdisplayBinding mBinding;
  SnapShotDisPlayViewModel mViewModel;

  @BindView(R.id.snapshot_viewpager)
  ViewPagerFixed mViewPager;

  @BindView(R.id.tv_title)
  TextView titleBarTv;

  @BindView(R.id.iv_title_menu)
  ImageView titleMenuImg;

  @BindView(R.id.iv_title_next)
  ImageView titleNextImg;

  /**
   * An icon id of 0 or less hides that toolbar button instead of setting an image.
   */
  private void changeToolbar(String mainTitle, int menuIcon, int nextIcon) {
    titleBarTv.setText(mainTitle);

    if (menuIcon > 0) {
      titleMenuImg.setImageDrawable(getResources().getDrawable(menuIcon));
      titleMenuImg.setVisibility(View.VISIBLE);
    } else {
      titleMenuImg.setVisibility(View.GONE);
    }

    if (nextIcon > 0) {
      titleNextImg.setImageDrawable(getResources().getDrawable(nextIcon));
      titleNextImg.setVisibility(View.VISIBLE);
    } else {
      titleNextImg.setVisibility(View.GONE);
    }
  }

  /**
   * The loader branch assigns a new list to the field and records its size in positionTag for
   * onRestart. The path-list branch clears and refills the existing list object. The adapter reads
   * the field on every call, so it sees whichever list is current.
   */
  private void initData() {
    ArrayList<String> mPathList = getIntent().getStringArrayListExtra("mPathList");
    if (mPathList == null) {
      dataList = FileItemLoader.loadFiles();
      positionTag = dataList.size();
    } else {
      dataList.clear();
      for (String path : mPathList) {
        FileItemData data = new FileItemData(path);
        dataList.add(data);
      }
    }
  }

  /**
   * The adapter is created once and reused. The notify call finishes the activity if the list is
   * empty.
   */
  private void initViewPager() {
    if (imagePagerAdapter == null) {
      imagePagerAdapter = new ImagePagerAdapter(this);
    }
    mViewPager.setAdapter(imagePagerAdapter);
    mViewPager.setCurrentItem(position);
    imagePagerAdapter.notifyDataSetChanged();
  }

  private void setUpToolBar() {
    android.support.v7.widget.Toolbar toolBar =
        (android.support.v7.widget.Toolbar) this.findViewById(R.id.toolbar);
    this.setSupportActionBar(toolBar);
    ActionBar actionBar = this.getSupportActionBar();
    actionBar.setDisplayShowTitleEnabled(false);
    actionBar.setDisplayHomeAsUpEnabled(false);
    actionBar.setHomeButtonEnabled(false);
    changeToolbar(
        this.getString(R.string.FILE_DISPLAY_TITLE),
        R.drawable.ic_back,
        R.drawable.ic_delete_snapshot);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.snapshotdisplay;
  }

  @OnClick({R.id.iv_title_menu, R.id.iv_title_next})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_title_menu:
        this.finish();

        break;

      case R.id.iv_title_next:
        mViewModel.deleteFile();
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Data binding sets the content view before ButterKnife binds, so the bound views already
    // exist.
    mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
    ButterKnife.bind(this);
    StatusBarUtils.setDrawable(
        this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
    setUpToolBar();

    position = this.getIntent().getIntExtra("position", 0);

    initData();
    initViewPager();

    // Built after initViewPager because it needs the adapter to be non-null.
    mViewModel = new SnapShotDisPlayViewModel(this, mViewPager, imagePagerAdapter, dataList);

    mBinding.setViewModel(mViewModel);
  }

  @Override
  protected void onRestart() {
    super.onRestart();

    // Shifts the page on screen by the change in file count since the last loader-based load. For
    // 10 files then and 12 now, position grows by 2, and initData then stores 12.
    position = mViewPager.getCurrentItem();
    if (getIntent().getStringArrayListExtra("mPathList") == null) {
      int deleteCount = FileItemLoader.loadFiles().size() - positionTag;
      position += deleteCount;
    }
    initData();
    initViewPager();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  class ImagePagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private View currentView;
    /**
     * Keys each page's ImageView by position so destroyItem can cancel that page's Glide load. A
     * page created again at the same position replaces the entry.
     */
    private Map<Integer, ImageView> mViewMap = new HashMap<Integer, ImageView>();

    public ImagePagerAdapter(Context context) {
      this.mContext = context;
      this.inflater = getLayoutInflater();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      View view = (View) object;
      ImageView imageView = mViewMap.get(position);
      if ( imageView != null) {
        Glide.with(mContext).clear(imageView);
      }
      container.removeView(view);
    }

    @Override
    public int getCount() {
      return dataList.size();
    }

    public View getCurrentView() {
      return currentView;
    }

    @Override
    public int getItemPosition(Object object) {
      // Returning POSITION_NONE makes the pager destroy and rebuild every page on each notify, so
      // deleted or reloaded files are shown.
      return POSITION_NONE;
    }

    @Override
    public @NonNull Object instantiateItem(@NonNull ViewGroup container, final int position) {
      View imageLayout = inflater.inflate(R.layout.image_pager_item, container, false);
      PhotoView image = imageLayout.findViewById(R.id.photo_view);
      final ImageView videoPlayIcon = imageLayout.findViewById(R.id.video_play);
      final ProgressBar progressBar = imageLayout.findViewById(R.id.progressBar);

      final PagerItemHolder holder = new PagerItemHolder();
      holder.photoView = image;
      holder.videoPlayIcon = videoPlayIcon;
      holder.progressBar = progressBar;

      mViewMap.put(position, image);

      imageLayout.setTag(holder);

      String coverPath = dataList.get(position).coverPath.get();
      Glide.with(mContext)
          .load(coverPath)
          .into(
              new DrawableImageViewTarget(holder.photoView) {
                @Override
                public void onResourceReady(
                    @NonNull Drawable resource, @Nullable Transition<? super Drawable> trans) {
                  super.onResourceReady(resource, trans);
                  holder.progressBar.setVisibility(View.GONE);
                }
              });

      if (dataList.get(position).isVideoFile()) {
        holder.videoPlayIcon.setVisibility(View.VISIBLE);
        holder.videoPlayIcon.setOnClickListener(
            new View.OnClickListener() {

              @Override
              public void onClick(View v) {
                Intent intent =
                    new Intent(SnapShotDisPlayActivity.this, RecordPlayActivity.class);
                // The path is looked up by position when the icon is clicked, using the list held
                // in the field at that moment.
                intent.putExtra("filePath", dataList.get(position).filePath.get());
                com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
              }
            });
      } else {
        holder.videoPlayIcon.setVisibility(View.GONE);
      }

      container.addView(imageLayout, 0);
      return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    /**
     * Closes the screen when no files are left to show.
     */
    @Override
    public void notifyDataSetChanged() {
      if (SnapShotDisPlayActivity.this.dataList.size() == 0) {
        SnapShotDisPlayActivity.this.finish();
      } else {
        super.notifyDataSetChanged();
      }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      super.setPrimaryItem(container, position, object);
      // Records the page now on screen so getCurrentView can return it.
      currentView = (View) object;
    }

    private class PagerItemHolder {
      PhotoView photoView;
      ImageView videoPlayIcon;
      ProgressBar progressBar;
    }
  }
}
