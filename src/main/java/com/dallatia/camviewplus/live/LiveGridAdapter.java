/*
 * Keeps the live-view grid's playback in step with its slot layout. channelMap maps a slot index
 * to the channel assigned there, and playerMap maps a slot index to the view model of the cell
 * that getView last built or reused for it. Page changes, drags, swaps, double taps and device
 * events edit channelMap. The adapter then stops the players outside the current page and starts
 * those on it, comparing channels by identity. The listener hears about selection, page, tap and
 * split changes. setShowView recomputes the page count from the highest used slot and redraws the
 * grid.
 */
package com.dallatia.camviewplus.live;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import com.dallatia.camviewplus.customwidget.RSGridView.RSBaseGridAdapter;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSDeviceEvent;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.ChannelMapSorter;
import com.dallatia.camviewplus.utils.LogUtils;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveGridAdapter extends RSBaseGridAdapter {
    /**
     * Tag passed to both LogUtils and BuglyLog.
     */
    private final static String LOG_TAG = "g";
    /**
     * 初始选中的位置
     */
    private static final int INITIAL_INDEX = 0;

    /**
     * Read each time startPlay runs, so a change applies only to streams started afterwards.
     */
    private boolean disableHWDecode;

    /**
     * Slot numbers can have gaps after removals or swaps. The page count and getPlayChannels both
     * depend on which keys are present.
     */
    private Map<Integer, RSChannel> channelMap = new HashMap<>();

    /**
     * Filled only by getView and changed by exchangeView. A slot with no cell built yet has no
     * entry, so most actions on it return early.
     */
    private Map<Integer, LiveVideoViewViewModel> playerMap = new HashMap<>();
    LayoutInflater layoutInflater;
    private Context appContext;
    private LiveGridListener listener;
    // current position of the video.
    private int currentPosition = INITIAL_INDEX;

    /**
     * Assigns the channels to slots 0 to n-1 in list order. The application context is kept so
     * that cells built later do not hold on to the caller's context.
     */
    public LiveGridAdapter(Context context, List<RSChannel> list, LiveGridListener listener) {
        layoutInflater = LayoutInflater.from(context);
        appContext = context.getApplicationContext();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                channelMap.put(i, list.get(i));
            }
        }
        this.listener = listener;
    }

    /**
     * Uses the highest slot number, not the number of channels. For example, with slots up to 9
     * and 4 cells per page, 9 / 4 + 1 gives 3 pages. An empty map gives 1 page.
     */
    private int calculationTotalPageCount() {
        int maxItem = 0;
        for (int item : channelMap.keySet()) {
            if (maxItem < item) maxItem = item;
        }
        return maxItem / getmShowView() + 1;
    }

    /**
     * The current page covers slots [page * showView, (page + 1) * showView). With page 1 and 4
     * cells per page, that is slots 4 to 7. Every player outside that range is cleared.
     */
    private void closeNoCurrentPageVideo() {
        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : playerMap.entrySet()) {
            int index = entry.getKey();
            LiveVideoViewViewModel player = entry.getValue();

            int minIndex = mCurrentPageIndex * getmShowView();
            int maxIndex = (mCurrentPageIndex + 1) * getmShowView();

            if ((index >= minIndex) && (index < maxIndex)) {
                continue;
            }
            stopPlay(player);
        }
    }

    /**
     * Keeps only the channels whose isOnline flag is set. The result can be empty, and
     * dragEventProcess rejects that case.
     */
    private List<RSChannel> getChannelList(@NonNull RSDevice rsDevice) {
        List<RSChannel> channelList = new ArrayList<>();
        for (RSChannel channel : rsDevice.getChannelList()) {
            if (channel.isOnline.get()) channelList.add(channel);
        }
        return channelList;
    }

    // Obtain the position corresponding to the channel info
    private int getPositionByChannel(RSChannel rsChannel) {
        for (Map.Entry<Integer, RSChannel> entry : channelMap.entrySet()) {
            if (entry.getValue() == rsChannel) {
                return entry.getKey();
            }
        }
        return -1;
    }

    // Obtains the position corresponding to the view model
    private int getPositionByModel(@NonNull LiveVideoViewViewModel model) {
        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : playerMap.entrySet()) {
            int position = entry.getKey();
            if (model == entry.getValue()) {
                return position;
            }
        }
        return -1;
    }

    /**
     * Only players on the current page are touched. If the slot's channel is the same object the
     * player already holds, nothing happens. A different channel stops the old stream first. When
     * the slot is empty, the stop still happens but startPlay returns without playing.
     */
    private void playCurrentPageVideo() {
        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : playerMap.entrySet()) {
            int index = entry.getKey();
            LiveVideoViewViewModel model = entry.getValue();

            int minIndex = mCurrentPageIndex * getmShowView();
            int maxIndex = (mCurrentPageIndex + 1) * getmShowView();

            if ((index < minIndex) || (index >= maxIndex)) {
                continue;
            }
            RSChannel oldChannel = model.getRsChannel();
            RSChannel newChannel = channelMap.get(index);

            if (oldChannel == null) {
                if (newChannel == null) continue;
            } else {
                if (oldChannel == newChannel) continue;
                stopPlay(model);
            }
            startPlay(model, newChannel);
        }
    }

    /**
     * The channel and the decode flag must be set before startPlay, because the player reads them
     * when it starts.
     */
    private void startPlay(@Nullable LiveVideoViewViewModel player, @Nullable RSChannel channel) {
        if (player == null || channel == null) {
            return;
        }
        player.setRsChannel(channel);
        player.setDisableHWDecode(disableHWDecode);
        player.startPlay();
    }

    private void stopPlay(LiveVideoViewViewModel player) {
        if (player == null) return;
        player.clear();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void Event(RSDeviceEvent event) {
        int eventType = event.getEventType();
        RSDevice rsDevice;
        Object object;
        RSChannel rsChannel;

        rsDevice = (RSDevice) event.getObject();
        object = event.getData();

        switch (eventType) {
            case 2:
                rsChannel = (RSChannel) object;
                removeChannel(rsChannel);
                break;
        }
    }

    @Override
    public boolean canInterceptTouchEvent(int position) {
        LiveVideoViewViewModel model = playerMap.get(position);
        // Returns false only when the slot has a player with a channel and its sleep overlay is
        // visible. In every other case the grid may take the touch.
        if (model == null || model.getRsChannel() == null || !model.sleepVisible.get()) return true;
        return false;
    }

    /**
     * playerMap is left as it is, so the cells can be reused. Passing true also forgets every slot
     * assignment.
     */
    public void cleanAllPlayers(boolean isClearList) {
        stopAllPlay();
        if (isClearList) {
            channelMap.clear();
        }
    }

    @Override
    public boolean closePlayView(int position) {
        // If the slot already has no channel, there is nothing to do. Otherwise the slot is
        // emptied and its player cleared. The result is true in both cases.
        LiveVideoViewViewModel model = playerMap.get(position);
        if (model.getRsChannel() == null) {
            return true;
        }
        channelMap.remove(position);
        model.clear();
        return true;
    }

    /**
     * @return if no event consumed，return false，otherwise return true;
     */
    @Override
    public boolean dragEventProcess(int position, DragEvent dragEvent) {
        LiveVideoViewViewModel model = playerMap.get(position);

        // Only drops are handled. Every other drag action falls through and is reported as
        // consumed.
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DROP:
                // get dragged data
                ClipData clipData = dragEvent.getClipData();
                if (clipData == null) return false;
                ClipDescription clipDescription = clipData.getDescription();
                if (clipDescription == null) return false;
                // Only the first clip item is read.
                ClipData.Item item = clipData.getItemAt(0);

                if (item == null) return false;
                // handle channel drag event
                if ("channel".equals(clipDescription.getLabel())) {
                    if (model == null) return false;
                    String clipDataContent = item.getText().toString();
                    // The text must be exactly two comma-separated numbers. For example, "12,3"
                    // looks up channel key 3 on device key 12; any other number of parts is
                    // rejected.
                    String[] split = clipDataContent.split(",");
                    if (split.length != 2) return false;
                    long deviceKey = Long.parseLong(split[0]);
                    long channelKey = Long.parseLong(split[1]);

                    RSChannel rsChannel = DeviceRepostiory.INSTANCE.getChannelByDeviceAndChannelKey(deviceKey, channelKey);
                    if (rsChannel == null) return false;
                    insertData(position, rsChannel);
                } else if ("device".equals(clipDescription.getLabel())) {
                    // handle device drag event: show all online channels of the device
                    RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(Long.parseLong(item.getText().toString()));
                    if (rsDevice == null) return false;
                    List<RSChannel> channelList = getChannelList(rsDevice);
                    if (channelList.size() <= 0) return false;
                    replaceListData(channelList);
                } else {
                    return false;
                }
                break;
        }
        return true;
    }

    @Override
    public void exchangeView(int positionA, int positionB) {
        RSChannel rsChannelA = channelMap.get(positionA);
        RSChannel rsChannelB = channelMap.get(positionB);

        LiveVideoViewViewModel playerA = playerMap.get(positionA);
        LiveVideoViewViewModel playerB = playerMap.get(positionB);

        // exchange map
        if (rsChannelA != null) {
            channelMap.put(positionB, rsChannelA);
        } else {
            channelMap.remove(positionB);
        }

        if (rsChannelB != null) {
            channelMap.put(positionA, rsChannelB);
        } else {
            channelMap.remove(positionA);
        }

        //exchange view
        if (playerA != null) {
            playerMap.put(positionB, playerA);
        } else {
            playerMap.remove(positionB);
        }

        if (playerB != null) {
            playerMap.put(positionA, playerB);
        } else {
            playerMap.remove(positionA);
        }

        // The stored position is updated last so that each model reports the slot it now sits
        // under in playerMap.
        if (playerA != null) {
            playerA.setPostion(positionB);
        }

        if (playerB != null) {
            playerB.setPostion(positionA);
        }
    }

    public RSChannel getChannel(int position) {
        return channelMap.get(position);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Nullable
    public ArrayList<RSChannel> getPlayChannels() {
        ArrayList<RSChannel> channels;

        // Returns null rather than an empty list when no slot is assigned. Slot gaps disappear,
        // because only the map's values are kept.
        if (channelMap != null && channelMap.size() > 0) {
            Map<Integer, RSChannel> sortedMap = ChannelMapSorter.sortMapByKey(channelMap);
            channels = new ArrayList<>(sortedMap.values());
        } else {
            channels = null;
            LogUtils.e(LOG_TAG, "channel map is null");
        }

        return channels;
    }

    public String getStopChannels() {
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<Integer, RSChannel> entry : channelMap.entrySet()) {
            int page = entry.getKey();
            RSChannel rsChannel = entry.getValue();
            if (rsChannel == null)
                continue;
            // Each entry is written as "primaryKey:slot;". For example, key 5 in slot 2 gives
            // "5:2;". The order follows HashMap iteration, and an empty map gives "".
            stringBuffer.append(rsChannel.getModel().getPrimaryKey()).append(":").append(page).append(";");
        }
        return stringBuffer.toString();
    }

    /**
     * Builds or reuses a LiveVideoView and registers its model under the requested slot. getView
     * itself starts no playback.
     */
    @Override
    public View getView(int position, View convertView, ViewParent parent) {
        LiveVideoViewViewModel model;

        // init view
        if (convertView == null) {
            LiveVideoView liveVideoView = new LiveVideoView(appContext);
            convertView = liveVideoView;
            model = liveVideoView.getVideoViewModel();
        } else {
            LiveVideoView videoViewer = (LiveVideoView) convertView;
            model = videoViewer.getVideoViewModel();
        }

        model.setPostion(position);
        int oldPosition = getPositionByModel(model);
        // A reused cell is first removed from its old slot's entry, so each model appears under at
        // most one slot in playerMap.
        if (oldPosition != position) {
            if (oldPosition != -1) {
                playerMap.remove(oldPosition);
            }
            playerMap.put(position, model);
        }
        return convertView;
    }

    /**
     * Does nothing if no cell has been built for the slot.
     */
    public void insertData(int position, @NonNull RSChannel rsChannel) {
        // Is the view valid?
        LiveVideoViewViewModel model = playerMap.get(position);
        if (model == null) {
            return;
        }

        // Does the stream of the channel exist somewhere else?
        int sourcePosition = getPositionByChannel(rsChannel);
        // Because the channel leaves its old slot first, it plays in only one slot at a time when
        // it arrives through this method.
        if (sourcePosition != -1) {
            LiveVideoViewViewModel sourceModel = playerMap.get(sourcePosition);
            stopPlay(sourceModel);
            channelMap.remove(sourcePosition);

            if (sourceModel != null) {
                sourceModel.setRsChannel(null);
            }
        }

        // is there previous stream?
        RSChannel originChannel = model.getRsChannel();
        // The old stream is stopped only while its preview is playing. Either way, the put below
        // overwrites the slot's entry.
        if (originChannel != null && originChannel.isPreviewPlaying.get()) {
            stopPlay(model);
            channelMap.remove(position);
        }

        // start video
        startPlay(model, rsChannel);
        // Stored under the model's own position, which getView and exchangeView keep equal to its
        // playerMap key.
        channelMap.put(model.getPostion(), rsChannel);
    }

    public boolean isDisableHWDecode() {
        return disableHWDecode;
    }

    @Override
    public boolean onDoubleTap(int index) {
        LiveVideoViewViewModel model = playerMap.get(index);

        if (model != null && model.getRsChannel() != null) {
            // Switches between one cell and the count from getPreShowView, and also resets the
            // page with animation. A tap on an empty slot changes nothing. The tap is reported as
            // consumed in every case.
            setShowView((getmShowView() == 1) ? getPreShowView() : 1, true, true);
        }

        return true;
    }

    @Override
    public void onSingleTap() {
        if (listener != null)
            listener.onSingleTap();
    }

    @Override
    public void pageIndexChanged(int oldPageIndex, int newPageIndex) {
        // The base class handles the change first. Off-page players are then stopped before
        // on-page ones start, using mCurrentPageIndex for the page.
        super.pageIndexChanged(oldPageIndex, newPageIndex);
        closeNoCurrentPageVideo();
        playCurrentPageVideo();
        if (listener != null)
            listener.pageIndexChanged(oldPageIndex, newPageIndex);
    }

    public void removeChannel(@NonNull RSChannel rsChannel) {
        int position = getPositionByChannel(rsChannel);
        if (position == -1) return;

        // The player is stopped only while its preview is playing. If a playing slot has no cell,
        // the method returns early and the channel keeps its slot entry.
        if (rsChannel.isPreviewPlaying.get()) {
            LiveVideoViewViewModel model = playerMap.get(position);
            if (model == null) return;
            stopPlay(model);
        }
        channelMap.remove(position);
    }

    public void replaceListData(@NonNull List<RSChannel> list) {
        // An empty list is ignored, so the current grid stays as it is.
        if (list.size() <= 0) return;
        //stop the channels being played
        stopAllPlay();
        channelMap.clear();
        for (int i = 0; i < list.size(); i++) {
            channelMap.put(i, list.get(i));
        }
        // The page and the selection are reset to 0 before setShowView, which is why it is called
        // with bResetCurPage set to false.
        int showView = AppUtils.getShowView(list.size());
        mCurrentPageIndex = 0;
        mSelectedPosition = 0;
        //set show count
        setShowView(showView, false, false);
    }

    public void replaceMapData(Map<Integer, RSChannel> channelMap) {
        // Keeps the caller's map object itself, so later changes made on either side are seen by
        // both.
        this.channelMap = channelMap;
    }

    @Override
    public void selectedViewChanged(int position) {
        super.selectedViewChanged(position);
        LiveVideoViewViewModel model = playerMap.get(position);
        if (model == null) {
            return;
        }
        // currentPosition changes only when the slot has a cell; otherwise neither it nor the
        // listener is updated.
        currentPosition = position;
        if (listener != null) {
            listener.selectedView(model);
        }
    }

    public void setDisableHWDecode(boolean disableHWDecode) {
        this.disableHWDecode = disableHWDecode;
    }

    // notify the adapter to update its data, in most scene is change the show view.
    public void setShowView(int showView, boolean bResetCurPage, boolean withAnimation) {
        BuglyLog.e(LOG_TAG, "setShowView:" + showView);
        super.setmShowView(showView);
        // Must follow setmShowView, because the page count divides by the new cell count.
        mTotalPageCount = calculationTotalPageCount();
        if (bResetCurPage) {
            super.resetCurPageIndex();
        }
        notifyDataSetChanged();
        if (listener != null) {
            // The listener is told only whether the grid now shows a single cell.
            listener.onSplitChangeed(showView == 1, withAnimation);
        }
    }

    public void stopAllPlay() {
        // Clears every registered player but leaves channelMap as it is, so the slot assignments
        // survive.
        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : playerMap.entrySet()) {
            LiveVideoViewViewModel player = entry.getValue();
            player.clear();
        }
    }

    @Override
    public void willReleaseView(int position) {

    }

    @Override
    public void willShowView(int position) {

    }
}
