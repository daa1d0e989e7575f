/*
 * Screen that shows playback thumbnails in a two-column grid and returns the start time of the
 * item the user picks. onCreate binds the layout, hands the intent's currentTime to a
 * ThumbnailViewModel, shows a progress dialog, watches the view model's list and registers on
 * EventBus. A sticky event of type 7 carrying PlaybackInfo starts the thumbnail search. Each list
 * the view model publishes rebuilds the grid and dismisses the dialog. onDestroy unregisters and
 * stops the search.
 */
package com.dallatia.camviewplus.playback.thumbnail;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ThumbnailsListAdapter;
import com.dallatia.camviewplus.adapter.decoration.ThumbnailListDecoration;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.databinding.ThumbnailLayoutBinding;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.ThumbnailsItemData;
import com.dallatia.camviewplus.playback.PlaybackInfo;
import com.dallatia.camviewplus.playback.RemotePlaybackVideoViewViewModelEvent;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThumbnailActivity extends DialogBaseActivity {

	@BindView(R.id.iv_title_menu)
	ImageView titleMenuImg;
	@BindView(R.id.tv_title)
	TextView titleBarTv;
	Toolbar toolbar;

	private ThumbnailLayoutBinding mBindingView;
	private RecyclerView thumnailRv;
	private ThumbnailViewModel viewModel;
	private List<ThumbnailsItemData> thumnailList = new ArrayList<>();
	private ThumbnailsListAdapter adapter;
	private ThumbnailListDecoration decoration;
	private GridLayoutManager layoutManager;

	@Override
	public int getLayoutResId() {
		return R.layout.thumbnail_layout;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mBindingView = DataBindingUtil.setContentView(this, getLayoutResId());
		ButterKnife.bind(this);

		// -1 is used when the caller passes no currentTime, and the view model then compares item
		// timestamps against -1 when it chooses the playing index.
		long time = getIntent().getLongExtra("currentTime", -1);
		viewModel = new ThumbnailViewModel(this);
		viewModel.setCurrentTime(time);
		mBindingView.setViewmodel(viewModel);

		StatusBarUtils.setDrawable(this,getResources().getDrawable(R.drawable.shape_statusbar_bg));
		setUpToolBar();
		// Within this class, only the list callback below dismisses this dialog.
		showProgressDialog();
		addPropertyChangedCallback();
		// Registration comes last because a sticky event can be delivered immediately. viewModel
		// and the list observer must already exist when it arrives.
		registerEvent();

	}

	@Override
	protected void onDestroy() {
		// Unregistering before stopping keeps any further event from starting a new search after
		// the stop.
		unRegisterEvent();
		viewModel.stopThumbnail();
		super.onDestroy();
	}

	@Override
	protected long setDialogShowDelay() {
		return 15000;
	}

	private void addPropertyChangedCallback(){
		viewModel.observableList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable sender, int propertyId) {
				// Only observableList.set() reaches this callback, and it replaces the whole list
				// and rebuilds the adapter, decoration and layout manager. Path updates inside
				// single items do not come through here.
				thumnailList = viewModel.observableList.get();
				setUpAdapter();
				dismissProgressDialog();
			}
		});
	}

	private void setUpAdapter(){
		thumnailRv = mBindingView.thumbnailList;
		// This method runs on every list change. Clearing old decorations first keeps each rebuild
		// from stacking another decoration and its offsets.
		while (thumnailRv.getItemDecorationCount() > 0) {
			thumnailRv.removeItemDecorationAt(0);
		}
		adapter = new ThumbnailsListAdapter(this,R.layout.thumbnail_item,thumnailList,viewModel);
		thumnailRv.setAdapter(adapter);

		decoration = new ThumbnailListDecoration(this, adapter,2);
		thumnailRv.addItemDecoration(decoration);

		layoutManager = new GridLayoutManager(this,2);
		// Positions the decoration records as headers take their stored span, for example 2 for a
		// full row. Every other cell takes one of the two columns.
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				int index = decoration.getHeaderSpanArray().indexOfKey(position);
				if (index >= 0) {
					return decoration.getHeaderSpanArray().valueAt(index);
				}
				return 1;
			}
		});
		thumnailRv.setLayoutManager(layoutManager);
		// Scrolls to the item the view model marked as playing when it built the list.
		layoutManager.scrollToPosition(viewModel.getPlayingIndex());
	}

	private void setUpToolBar(){
		toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setHomeButtonEnabled(false);
		changeToolbar(getString(R.string.PLAYBACK_THUMBNAIL_TITLE_THUMBNAIL),
				R.drawable.ic_back);
	}

	private void changeToolbar(String title, int icon) {
		titleBarTv.setText(title);
		// An icon of 0 or less hides the menu image instead of loading a resource.
		if (icon > 0) {
			titleMenuImg.setImageDrawable(getResources().getDrawable(icon));
			titleMenuImg.setVisibility(View.VISIBLE);
		} else {
			titleMenuImg.setVisibility(View.GONE);
		}
	}

	@OnClick({ R.id.iv_title_menu, R.id.tv_title })
	public void onClick(View view) {
		int i = view.getId();
		// Only the back image closes the screen. Title clicks are bound to this method but change
		// nothing.
		if (i == R.id.iv_title_menu) {
			finish();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void Event(RemotePlaybackVideoViewViewModelEvent eventData) {
		// Type 7 is the only event handled here. Its sticky copy is removed so that later
		// registrations do not receive it again. A failed start is undone with stopThumbnail and a
		// toast.
		if (eventData.getEventType() == 7) {
			PlaybackInfo playbackInfo = (PlaybackInfo) eventData.getData();
			EventBus.getDefault().removeStickyEvent(eventData);

			// 移除临时文件夹
			FileUtils.deleteFilesInDir(AppUtils.TEMP_DIR);

			// Open thumbnail call back
			RSDefine.RSErrorCode errorCode = viewModel.startThumbnails(playbackInfo);
			if (errorCode != RSDefine.RSErrorCode.rs_success) {
				viewModel.stopThumbnail();
				ToastUtils.showShort(R.string.REMOTESETTING_DEVICE_LOAD_FAILED);
			}
		}
	}

	@Override
	public void registerEvent() {
		EventBus.getDefault().register(this);
	}

	@Override
	public void unRegisterEvent() {
		// The check keeps unregister from running on an object EventBus does not currently hold.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
}
