/*
 * Runs the thumbnail search through PlaybackThumbnails and turns its JSON callbacks into the
 * observable list the activity draws. A day-search callback builds the time-slot list and marks
 * the slot containing currentTime as playing. Each thumbnail-search callback sets the file path of
 * the item with the matching index, and a null callback stops the search. Callbacks are passed to
 * a Handler, so list changes happen on the thread that created this object. Clicking an item
 * returns its start time to the activity and closes it.
 */
package com.dallatia.camviewplus.playback.thumbnail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;

import com.dallatia.camviewplus.functions.PlaybackThumbnails;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.ThumbnailsItemData;
import com.dallatia.camviewplus.playback.PlaybackInfo;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.sdkwrapper.callback.ThumbnailsCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThumbnailViewModel extends BaseObservable implements ThumbnailItemClickListener,
		ThumbnailsCallback {

	private static final String DAY_SEARCH = "day search";
	private static final String THUMBNAIL_SEARCH = "thumbnail search";
	private static final int MSG_DAY_SEARCH = 0;
	private static final int MSG_THUMBNAIL_SEARCH = 1;
	private static final int MSG_SEARCH_FINISH = 2;

	public final ObservableField<List<ThumbnailsItemData>> observableList = new ObservableField<>();
	private PlaybackThumbnails rsThumbnails;
	private ThumbnailActivity mActivity;

	/**
	 * 当前时间戳，ThumbnailActivity传进来
	 */
	private long currentTime;

	/**
	 * 从时间戳搜索PlayingIndex的上一个index
	 */
	private int playingIndex = 0;

	public ThumbnailViewModel(final ThumbnailActivity context) {
		rsThumbnails = new PlaybackThumbnails();
		mActivity = context;
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_DAY_SEARCH:
					JSONArray array = (JSONArray) msg.obj;
					List<ThumbnailsItemData> list = new ArrayList<>();
					try {
						// A malformed entry stops parsing at that point, and the items read before
						// it are kept.
						for (int i = 0; i < array.length(); i++) {
							JSONObject object = array.getJSONObject(i);
							String time = object.getString("time");
							int index = object.getInt("index");
							list.add(new ThumbnailsItemData(time, index));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// An empty list gives -1, so no item is marked. Otherwise the result is always
					// a valid index.
					playingIndex = searchPlayingIndex(list);
					if (playingIndex >= 0) {
						list.get(playingIndex).isPlaying.set(true);
					}
					observableList.set(list);
					break;
				case MSG_THUMBNAIL_SEARCH:
					String str = (String) msg.obj;
					int index = msg.arg1;
					// Only the first item with a matching index is updated. Its path field
					// notifies the bound cell, not observableList.
					for (int i = 0; i < observableList.get().size(); i++) {
						if (observableList.get().get(i).index.get() == index) {
							observableList.get().get(i).path.set(str);
							break;
						}
					}
					break;
				case MSG_SEARCH_FINISH:
					stopThumbnail();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * 打开Thumnail
	 */
	public RSDefine.RSErrorCode startThumbnails(PlaybackInfo playbackInfo) {
		return rsThumbnails.startPlayBackThumbnails(playbackInfo, this, true);
	}

	/**
	 * 关闭Thumnail
	 */
	public void stopThumbnail() {
		rsThumbnails.stopPlayBackThumbnails();
	}

	/**
	 * 搜索PlayingIndex的上一个Index
	 */
	private int searchPlayingIndex(List<ThumbnailsItemData> list) {
		// Binary search in which compare < 0 (currentTime before the item's start) moves the
		// search to higher indexes and compare > 0 moves it to lower ones. Example: with three
		// items and currentTime inside item 1's range, mid = (0+2)>>>1 = 1 and compareData returns
		// 0, so the result is 1. If nothing matches, the last index is returned.
		int low = 0;
		int high = list.size() - 1;
		while (low <= high) {
			// The unsigned shift keeps the midpoint correct even if low + high overflows int.
			int mid = (low + high) >>> 1;
			int compare = compareData(mid, list);

			if (compare < 0) {
				low = mid + 1;
			} else if (compare > 0) {
				high = mid - 1;
			} else {
				return mid;
			}
		}
		return list.size() - 1;
	}

	private int compareData(int index, List<ThumbnailsItemData> list) {
		ThumbnailsItemData data = list.get(index);
		// Returns 0 when currentTime lies in [bTimeStamp, eTimeStamp). Past the end, it also
		// returns 0 if currentTime is at or before the previous item's start. Index 0 skips
		// that check (index - 1 >= 0) and returns 0.
		if (currentTime >= data.bTimeStamp.get()) {
			if (currentTime < data.eTimeStamp.get()) {
				return 0;
			} else {
				if (index - 1 >= 0) {
					ThumbnailsItemData data1 = list.get(index - 1);
					if (currentTime <= data1.bTimeStamp.get()) {
						return 0;
					} else {
						return 1;
					}
				} else {
					return 0;
				}
			}
		} else {
			return -1;
		}
	}

	@Override
	public void thumbnailItemClick(ThumbnailsItemData itemData) {
		Intent intent = new Intent();
		// The activity's caller receives the item's start timestamp under "time". setResult must
		// come before finish() for the result to be delivered.
		intent.putExtra("time", itemData.bTimeStamp.get());
		mActivity.setResult(Activity.RESULT_OK, intent);
		mActivity.finish();
	}

	@Override
	public void thumbnailsCallback(String info) {
		// A null info marks the end of the search, and stopThumbnail then runs on the handler's
		// thread.
		if (info == null) {
			Message msg = new Message();
			msg.what = MSG_SEARCH_FINISH;
			mHandler.sendMessage(msg);

			LogUtils.e("thumbnailsCallback", "success");
			return;
		}
		try {
			JSONObject object = new JSONObject(info);
			String type = object.getString("callback type");
			JSONArray array = object.getJSONArray("detail info");
			if (type.equals(DAY_SEARCH)) {
				Message msg = new Message();
				msg.what = MSG_DAY_SEARCH;
				msg.obj = array;
				mHandler.sendMessage(msg);

				LogUtils.e("thumbnailsCallback", DAY_SEARCH);
			} else if (type.equals(THUMBNAIL_SEARCH)) {
				String path = object.getString("file name");
				// Only the first detail entry's index is used to find the item that gets this
				// file.
				int index = array.getJSONObject(0).getInt("index");

				Message msg = new Message();
				msg.what = MSG_THUMBNAIL_SEARCH;
				msg.obj = path;
				msg.arg1 = index;
				mHandler.sendMessage(msg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public int getPlayingIndex() {
		return playingIndex;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}
}
