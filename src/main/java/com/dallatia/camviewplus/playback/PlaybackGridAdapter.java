/*
 * Drives a paged grid of remote playback video cells, keeping PlaybackInfo records and view models
 * in two maps keyed by the same grid position. With n cells per page, page p covers positions n*p
 * up to but not including n*(p+1). On a page change, cells off that range are stopped and cells in
 * it are started. In sync mode an info's current time is overwritten with the shared sync time
 * before it is replayed. cleanAllPlayers moves the live infos into a saved snapshot and
 * replacePlaybackInfoMap copies them back, so the first must run before the second restores
 * anything. The listener receives selection, page, tap and split-layout events.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import com.dallatia.camviewplus.customwidget.RSGridView.RSBaseGridAdapter;
import com.dallatia.camviewplus.functions.SyncPlayback;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaybackGridAdapter extends RSBaseGridAdapter {
    private PlaybackControlListener listener;
    /**
     * Playback requests keyed by grid position; keys can have gaps, e.g. after closePlayView or
     * removeChannel.
     */
    private Map<Integer,PlaybackInfo> playbackInfos = new HashMap<>();
    /**
     * Filled by getView; every per-page operation walks this map, so a cell not yet built is never
     * started, stopped or searched.
     */
    private Map<Integer, RemotePlaybackViewModel> viewModels = new HashMap<>();
    /**
     * Snapshot written by cleanAllPlayers and read by replacePlaybackInfoMap; it is not cleared on
     * restore, so a second restore brings back the same infos again.
     */
    private Map<Integer,PlaybackInfo> savedPlaybackInfos = new HashMap<>();
    LayoutInflater inflater;
    private Context appContext ;
    private boolean syncPlayEnabled = false;
    private boolean alarmEnabled = false;

    @Override
    public boolean canInterceptTouchEvent(int position) {
        return true ;
    }

    /**
     * Puts each saved entry back under its old key and overwrites any live entry at that key; when
     * sync is on, each one is restamped with the shared sync time first.
     */
    public void replacePlaybackInfoMap() {
        for(Map.Entry<Integer, PlaybackInfo> entry : savedPlaybackInfos.entrySet()){
            PlaybackInfo info = entry.getValue();
            if (syncPlayEnabled) info.setmCurrentTime(getSyncCurrentTime());
            playbackInfos.put(entry.getKey() , info);
        }
        notifyDataSetChanged();
    }

    /**
     * Infos are keyed by list index 0..size-1; an empty list leaves the map empty.
     */
    public PlaybackGridAdapter(Context context, List<PlaybackInfo> infos, PlaybackControlListener listener){
        super();
        inflater = LayoutInflater.from(context);
        appContext = context.getApplicationContext();
        if (infos.size() > 0){
            for(int i = 0 ; i < infos.size(); i++){
                playbackInfos.put(i ,infos.get(i));
            }
        }
        this.listener = listener ;
    }

    /**
     * A recycled convertView is cast and reused, and its view model is re-registered under the new
     * position so later page, time and search calls reach it.
     */
    @Override
    public View getView(int position, View convertView, ViewParent viewParent) {
        RemotePlaybackVideoView retView = null ;
        RemotePlaybackViewModel viewModel = null ;
        if (convertView == null) {
            retView = new RemotePlaybackVideoView(appContext) ;
            viewModel = retView.getVideoViewModel() ;
        } else {
            retView = (RemotePlaybackVideoView) convertView ;
            viewModel = retView.getVideoViewModel() ;
        }
        viewModel.setPostion(position);
        viewModels.put(position , viewModel);
        return retView ;
    }

    /**
     * Returns false when the cell has no view model or no bound channel. Otherwise both map
     * entries are dropped and playback is cleared without saving the current time back, unlike
     * stopPlay.
     */
    @Override
    public boolean closePlayView(int position) {
        RemotePlaybackViewModel viewModel = viewModels.get(position);
        if (null == viewModel) {
            return false;
        }
        RSChannel channel = viewModel.getRsChannel();
        if (null == channel) {
            return false;
        }
        viewModels.remove(position);
        playbackInfos.remove(position) ;
        viewModel.clearPlayback();
        return true;
    }

    @Override
    public boolean dragEventProcess(int position, DragEvent event) {
        return false ;
    }

    /**
     * The listener is told only when a view model exists at the new position.
     */
    @Override
    public void selectedViewChanged(int position) {
        super.selectedViewChanged(position);
        RemotePlaybackViewModel viewModel = viewModels.get(position);
        if (viewModel == null )  {
            return ;
        }else  if (listener != null) {
            listener.selectedView(viewModel);
        }
    }

    /**
     * Off-page cells are stopped before current-page cells are started, and the listener is told
     * last.
     */
    @Override
    public void pageIndexChanged(int preIndex, int currentIndex) {
        super.pageIndexChanged(preIndex, currentIndex);

        closeNoCurrentPageVideo();
        playCurrentPageVideo();

        if (listener != null){
            listener.pageIndexChanged(preIndex, currentIndex);
        }
    }

    /**
     * Toggles between one cell and the previous layout: from 4 cells it goes to 1, and from 1 it
     * goes back to getPreShowView(); the page index is reset.
     */
    @Override
    public boolean onDoubleTap(int position) {
        int temp = getmShowView();
        temp = temp == 1 ? getPreShowView() : 1 ;
        this.setShowView(temp,true);
        return true;
    }

    @Override
    public void willShowView(int position) {

    }

    @Override
    public void willReleaseView(int position) {

    }

    @Override
    public void onSingleTap() {
        if (listener != null){
            listener.onSingleTap();
        }
    }

    /**
     * Swaps both maps. A side with no entry removes the key on the other side, so src=0 holding A
     * and dst=3 empty ends with 3 holding A and 0 empty. The view models' own positions are
     * updated too, because stopPlay looks up the info by getPostion().
     */
    @Override
    public void exchangeView(int src, int dst) {
        PlaybackInfo srcInfo = playbackInfos.get(src) ;
        PlaybackInfo dstInfo = playbackInfos.get(dst) ;
        RemotePlaybackViewModel srcViewModel = viewModels.get(src);
        RemotePlaybackViewModel dstViewModel = viewModels.get(dst);

        if (null != srcInfo) {
            playbackInfos.put(dst, srcInfo);
        } else {
            playbackInfos.remove(dst);
        }

        if (null != dstInfo) {
            playbackInfos.put(src, dstInfo);
        } else {
            playbackInfos.remove(src);
        }

        if (null != srcViewModel) {
            viewModels.put(dst, srcViewModel);
        } else {
            viewModels.remove(dst);
        }

        if (null != dstViewModel) {
            viewModels.put(src, dstViewModel);
        } else {
            viewModels.remove(src);
        }


        if (null != srcViewModel) {
            srcViewModel.setPostion(dst);
        }
        if (null != dstViewModel) {
            dstViewModel.setPostion(src);
        }
    }


    /**
     * Counts cells as highest key + 1, not map size, so gaps are included. Keys {0,5} with 4 per
     * page give 6 cells: 6/4=1, plus 1 for the remainder 2, so 2 pages. An empty map gives 1 cell,
     * and so 1 page.
     */
    private int calculationTotalPageCount(){
        int maxValue = 0 ;
        Iterator<Integer> iterator = playbackInfos.keySet().iterator() ;
        while (iterator.hasNext()){
            int temp = iterator.next();
            if (maxValue < temp){
                maxValue = temp ;
            }
        }

        maxValue += 1 ;
        // total page = totalChannelCount / showView, rounded up ;
        int totalCount = maxValue / getmShowView() + ((maxValue % getmShowView()) > 0 ? 1 : 0);
        return totalCount > 0 ? totalCount : 1  ;
    }

    /**
     * Matches by reference (==), not equals, and returns the first hit in HashMap order, or -1
     * when no info holds that channel.
     */
    private int getPositionByChannel(RSChannel channel) {
        Iterator<Map.Entry<Integer,PlaybackInfo>> iterator = playbackInfos.entrySet().iterator();
        int position = -1;
        while (iterator.hasNext()) {
            Map.Entry<Integer,PlaybackInfo> entry = iterator.next();
            PlaybackInfo tmpInfo = entry.getValue();
            RSChannel tmp = tmpInfo.getmChannel();
            if (tmp == channel) {
                position = entry.getKey();
                break;
            }
        }
        return position;
    }

    /**
     * Falls back to the start of today when no shared sync time is set.
     */
    private String getSyncCurrentTime() {
        if (null == SyncPlayback.getInstance().getSyncCurrentTime()) {
            return TimeUtils.getNowDayStart();
        }
        return SyncPlayback.getInstance().getSyncCurrentTime();
    }

    /**
     * Silently does nothing on a null model, info or channel. The channel and the current sync
     * flag are bound before playback starts.
     */
    private void startPlay(RemotePlaybackViewModel viewModel, PlaybackInfo info) {
        if (null == viewModel || null == info) {
            return;
        }
        RSChannel channel = info.getmChannel();
        if (channel == null) {
            return;
        }
        viewModel.setRsChannel(channel);
        viewModel.setSyncPlay(syncPlayEnabled);
        viewModel.startPlayBack(info, true);
    }

    /**
     * For each built cell on the current page: a cell with no channel and no info channel stays
     * idle, and one already bound to the info's channel is left playing. A cell bound to another
     * channel is stopped and then started with the info. When the info is null, startPlay returns
     * at once, so that cell ends up cleared.
     */
    private void playCurrentPageVideo(){

        Iterator<Map.Entry<Integer,RemotePlaybackViewModel>> iterator = viewModels.entrySet().iterator() ;
        // Page 1 with 4 cells gives the window 4..7.
        int minValue = getmShowView() * mCurrentPageIndex ;
        int maxValue = getmShowView() * (mCurrentPageIndex + 1);
        while (iterator.hasNext()){
            Map.Entry<Integer,RemotePlaybackViewModel> entry = iterator.next() ;
            int position = entry.getKey() ;
            RemotePlaybackViewModel viewModel = entry.getValue() ;

            if (position < minValue || position >= maxValue){
                continue;
            }
            RSChannel channel = viewModel.getRsChannel() ;
            PlaybackInfo info = playbackInfos.get(position);
            RSChannel infoChannel = null ;
            if (info != null) {
                infoChannel = info.getmChannel() ;
                // Sync time is applied only in sync mode outside alarm mode.
                if (syncPlayEnabled && !alarmEnabled) info.setmCurrentTime(getSyncCurrentTime());
            }
            if (null == channel) {
                if (null == infoChannel) {
                    continue;
                }
            } else if (channel == infoChannel) {
                continue;
            } else {
                stopPlay(viewModel);
            }
            startPlay(viewModel, info);
        }

    }


    /**
     * Stops every registered cell whose key falls outside the current page window.
     */
    private void closeNoCurrentPageVideo(){

        Iterator<Map.Entry<Integer,RemotePlaybackViewModel>> iterator = viewModels.entrySet().iterator() ;
        int minValue = getmShowView() * mCurrentPageIndex ;
        int maxValue = getmShowView() * (mCurrentPageIndex + 1);

        while (iterator.hasNext()){
            Map.Entry<Integer,RemotePlaybackViewModel> entry = iterator.next() ;
            int position = entry.getKey() ;
            RemotePlaybackViewModel viewModel = entry.getValue() ;

            if (position < minValue || position >= maxValue){
               stopPlay(viewModel);
            }
        }
    }

    /**
     * The view model's current time is copied into its info before clearPlayback, so a later
     * startPlay of that info resumes from there. Cells with no bound channel are left untouched.
     */
    private void stopPlay(RemotePlaybackViewModel model) {
        if (model == null) return;
        RSChannel channel = model.getRsChannel();
        if (channel == null) return;
        PlaybackInfo info = playbackInfos.get(model.getPostion());
        if (null != info) {
            String curTime = model.getCurrentTime();
            if (null != curTime) {
                info.setmCurrentTime(curTime);
            }
        }
        model.clearPlayback();
    }


    /**
     * Adopts the caller's map object itself, so later edits on either side are shared; the page
     * count is not recomputed here.
     */
    public void replaceMapData(Map<Integer, PlaybackInfo> map){
        playbackInfos = map;
        notifyDataSetChanged();
    }

    /**
     * The cell is stopped only when the channel is flagged as playing. If it is playing but its
     * cell has no view model, the method returns early and the info stays in the map.
     */
    public void removeChannel(RSChannel channel){
        int position = getPositionByChannel(channel);
        if (position == -1) {
            return;
        }
        if (channel.isPlaybackPlaying.get()) {
            RemotePlaybackViewModel viewModel = viewModels.get(position) ;
            if (viewModel == null) return;
            stopPlay(viewModel);
        }

        playbackInfos.remove(position) ;
    }

    /**
     * Does nothing unless a view model exists at the target. If the channel already sits in
     * another cell, that cell is stopped, emptied and unbound, so the channel moves rather than
     * being duplicated.
     */
    public void insertData(int position, PlaybackInfo info) {
        RemotePlaybackViewModel viewModel = viewModels.get(position) ;

        if (viewModel == null) {
            return ;
        }

        int meetPosition = getPositionByChannel(info.getmChannel());
        if (meetPosition != -1) {
            RemotePlaybackViewModel meetViewModel = viewModels.get(meetPosition);
            stopPlay(meetViewModel);
            playbackInfos.remove(meetPosition) ;
            if (meetViewModel != null) meetViewModel.setRsChannel(null);
        }
        RSChannel channel = viewModel.getRsChannel();
        // The target cell is stopped and its old info dropped only if its channel is playing; the
        // new info is then started and stored under the view model's own position.
        if (syncPlayEnabled) info.setmCurrentTime(getSyncCurrentTime());
            if (channel != null &&  channel.isPlaybackPlaying.get()) {
                stopPlay(viewModel);
                playbackInfos.remove(position);
            }

        startPlay(viewModel, info);
        playbackInfos.put(viewModel.getPostion() ,info) ;

    }

    /**
     * An empty list is ignored and the current grid is kept. Otherwise all cells are stopped, the
     * infos are reindexed from 0, page and selection are reset, and the layout becomes 4 cells for
     * more than one channel or 1 cell for a single channel.
     */
    public void replaceListData(List<PlaybackInfo> infos){
        if (infos.size() <= 0 ) {
            return;
        }
        stopAllPlay();
        playbackInfos.clear() ;

        for(int i = 0 ; i < infos.size(); i++){
            playbackInfos.put(i ,infos.get(i));
        }

        mCurrentPageIndex = 0 ;
        mSelectedPosition = 0 ;
        int temp = infos.size() > 1 ? 4 : 1 ;
        setShowView(temp, false);
    }


    /**
     * The cell count is set before the page count is recomputed, since that calculation divides by
     * it. The listener gets true only for the single-cell layout.
     */
    public void setShowView(int count , boolean resetPageIndex) {
        setmShowView(count);
        mTotalPageCount = calculationTotalPageCount() ;
        if (resetPageIndex){
            super.resetCurPageIndex();
        }
        notifyDataSetChanged();

        if (listener != null) {
            listener.onSplitChangeed(count == 1);
        }
    }

    /**
     * Every info gets the new begin time, which also resets its current time and day, but only
     * current-page cells are told to seek; other cells change only in their infos.
     */
    public void setPlayTime(String time) {
        Collection<PlaybackInfo> collection = playbackInfos.values() ;
        Iterator<PlaybackInfo> infoes = collection.iterator();
        while (infoes.hasNext()) {
            PlaybackInfo currentInfo = infoes.next();
            if (null == currentInfo) {
                continue;
            }
            currentInfo.setmBeginTime(time);
        }
        // 根据时间设置时间轴信息
        changeCurrentPagePlayTime(time);
    }

    /**
     * Updates every info, but only current-page cells are told to switch record type.
     */
    public void setRecordType(int recordType) {
        Collection<PlaybackInfo> infoes = playbackInfos.values();
        Iterator<PlaybackInfo> iterator = infoes.iterator();
        while (iterator.hasNext()) {
            PlaybackInfo info = iterator.next();
            if (null == info) {
                continue;
            }
            info.setRecordType(recordType);
        }
        changeCurrentPageRecordType(recordType);
    }


    private void changeCurrentPageRecordType(int recordType){
        Iterator<Map.Entry<Integer,RemotePlaybackViewModel>> iterator = viewModels.entrySet().iterator() ;
        int minValue = getmShowView() * mCurrentPageIndex ;
        int maxValue = getmShowView() * (mCurrentPageIndex + 1);

        while (iterator.hasNext()){
            Map.Entry<Integer,RemotePlaybackViewModel> entry = iterator.next() ;
            int position = entry.getKey() ;
            RemotePlaybackViewModel viewModel = entry.getValue() ;
            if (position < minValue || position >= maxValue){
                continue;
            }
            viewModel.playbackChangeRecordType(recordType);
        }
    }

    private void changeCurrentPagePlayTime(String time){
        Iterator<Map.Entry<Integer,RemotePlaybackViewModel>> iterator = viewModels.entrySet().iterator() ;
        int minValue = getmShowView() * mCurrentPageIndex ;
        int maxValue = getmShowView() * (mCurrentPageIndex + 1);

        while (iterator.hasNext()){
            Map.Entry<Integer,RemotePlaybackViewModel> entry = iterator.next() ;
            int position = entry.getKey() ;
            RemotePlaybackViewModel viewModel = entry.getValue() ;
            if (position < minValue || position >= maxValue){
                continue;
            }
            viewModel.playbackChangePlayTime(time);
        }
    }

    /**
     * Read by playCurrentPageVideo when deciding whether to stamp the sync time.
     */
    public void setAlarm(boolean alarm) {
        alarmEnabled = alarm;
    }

    /**
     * Takes effect at the next startPlay, replaceMapData restore or insertData; cells already
     * playing are not changed.
     */
    public void setSyncPlay(boolean sync) {
        syncPlayEnabled = sync;
    }

    /**
     * Shared sync playback is stopped as well. The snapshot is cleared first so that it holds only
     * the current infos, and times are not saved back into the infos because stopAllPlay bypasses
     * stopPlay.
     */
    public void cleanAllPlayers() {
        stopAllPlay();
        savedPlaybackInfos.clear();
        SyncPlayback.getInstance().stopSyncPlay();
        Iterator<Map.Entry<Integer,PlaybackInfo>> iterator = playbackInfos.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer,PlaybackInfo> entry = iterator.next();
            PlaybackInfo info = entry.getValue();
            savedPlaybackInfos.put(entry.getKey(), info);
        }
        playbackInfos.clear();
    }

    /**
     * Serialises each info that has a channel and a channel model into a JSON array, e.g. "[]" for
     * an empty map. The time is the cell's live current time when one is available, otherwise the
     * info's begin time. A JSONException drops only that entry.
     */
    public String getStopChannelsInfo() {
        JSONArray array = new JSONArray();
        Iterator<Map.Entry<Integer,PlaybackInfo>> iterator = playbackInfos.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer,PlaybackInfo> entry = iterator.next();
            int position = entry.getKey();
            PlaybackInfo info = entry.getValue();
            if (null == info) {
                continue;
            }
            RSChannel channel = info.getmChannel();
            if (null == channel) {
                continue;
            }
            ChannelModel model = channel.getModel();
            if (null == model) {
                continue;
            }

            JSONObject object = new JSONObject();
            try {
                object.put("channelKeyPlayBackInfo", model.getPrimaryKey());
                object.put("indexPlaybackInfo", position);
                RemotePlaybackViewModel viewModel = viewModels.get(position);
                if (null != viewModel) {
                    String curTime = viewModel.getCurrentTime();
                    if (null != curTime) {
                        object.put("ctimePlaybackInfo", curTime);
                    } else {
                        object.put("ctimePlaybackInfo", info.getmBeginTime());
                    }
                } else {
                    object.put("ctimePlaybackInfo", info.getmBeginTime());
                }
                object.put("recordTypePlaybackInfo", info.getRecordType());
                object.put("streamTypePlaybackInfo", info.getmStreamType());
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array.toString();
    }

    /**
     * Clears every registered cell without writing times back; both maps keep their entries.
     */
    public void stopAllPlay() {
        Iterator<Map.Entry<Integer, RemotePlaybackViewModel>> iterator = viewModels.entrySet().iterator();

        while (iterator.hasNext()){
            Map.Entry<Integer,RemotePlaybackViewModel> entry = iterator.next() ;
            entry.getValue().clearPlayback();
        }
    }



    public boolean isSyncPlay() {
        return syncPlayEnabled;
    }

    /**
     * Clears the shared sync time only in sync mode, so the next getSyncCurrentTime falls back to
     * the start of the day.
     */
    public void onDestroy() {
        if (syncPlayEnabled) SyncPlayback.getInstance().setSyncCurrentTime(null);
    }

    public boolean isAlarm() {
        return alarmEnabled;
    }

    /**
     * Searches only current-page cells and always asks for the main stream, whatever stream type
     * the info holds.
     */
    public void startMonthSearch(String monthString , int searchMask) {
        Iterator<Map.Entry<Integer, RemotePlaybackViewModel>> iterator = viewModels.entrySet().iterator();
        int minValue = getmShowView() * mCurrentPageIndex ;
        int maxValue = getmShowView() * (mCurrentPageIndex + 1);

        while (iterator.hasNext()){
            Map.Entry<Integer,RemotePlaybackViewModel> entry = iterator.next() ;
            int position = entry.getKey() ;
            RemotePlaybackViewModel viewModel = entry.getValue() ;
            if (position < minValue || position >= maxValue){
                continue;
            }
            viewModel.searchRecordByMonth(monthString, RSDefine.StreamType.MainStream , searchMask);
        }

    }

    /**
     * Returns null for an empty position.
     */
    public PlaybackInfo getInfo(int position) {
        return playbackInfos.get(position);
    }

}
