/*
 * Runs push-to-talk and full-talk sessions for a live video channel, exposing observable icon,
 * name and visibility fields for data binding. setLiveVideoViewViewModel must be called first.
 * Until then doTalk, stopTalk and onClose do nothing, and onEndCall reads the stored model
 * directly. Pressing the talk image mutes preview sound and starts a ChannelTalker session.
 * Releasing stops the session on an io thread and restores state on the main thread. Talker status
 * callbacks and the end and close actions post LiveTalkViewModelEvent messages on the default
 * EventBus for the timer, the view and device talk.
 */
package com.dallatia.camviewplus.customwidget.talk;

import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.ChannelTalker;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AudioRouteManager;
import com.dallatia.sdkwrapper.callback.TalkCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TalkViewModel implements TalkCallback{

    /**
     * Null until setLiveVideoViewViewModel is called.
     */
    private LiveVideoViewViewModel mVideoViewModel;

    /**
     * Drawable resource ids swapped by the talk and speaker actions. Bound views refresh when
     * these are set.
     */
    public final ObservableField<Integer> talkSrc = new ObservableField<>(R.drawable.ic_presstotalk);
    public final ObservableField<Integer> speakerSrc = new ObservableField<>(R.drawable.ic_talk_speaker_on);
    public final ObservableField<String> talkDevName = new ObservableField<>("Device 001");
    /**
     * Decided in setLiveVideoViewViewModel. It chooses between ending a call and merely closing,
     * and whether preview sound comes back after stopping.
     */
    public final ObservableBoolean showFullTalk = new ObservableBoolean(false);

    /**
     * 1 selects the device-talk support check and 2 the channel full-talk check. Any other value
     * forces full talk. Value 1 also makes onEndCall post close-device-talk instead of stopping.
     */
    private int deviceTalkMode = 2;

    /**
     * Set in doTalk and cleared only on the main thread after the stop result arrives. This blocks
     * double starts and stops without a start.
     */
    private boolean isTalking = false;

    ChannelTalker mRSChannelTalk = new ChannelTalker();

    @Inject
    public TalkViewModel(){

    }

    /**
     * Returning true on ACTION_DOWN keeps the rest of the gesture coming here, so the matching UP
     * or CANCEL reaches stopTalk.
     */
    public android.view.View.OnTouchListener onTouchListener = new android.view.View.OnTouchListener() {
        @Override
        public boolean onTouch(android.view.View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN){
                doTalk();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopTalk();

            }
            return true;
        }
    };

    /**
     * Binding adapter that maps the onTouch layout attribute to setOnTouchListener on an
     * ImageView.
     */
    @BindingAdapter(value = {"onTouch"}, requireAll = false)
    public static void setOnTouchListener(ImageView imageView, android.view.View.OnTouchListener listener) {
        imageView.setOnTouchListener(listener);
    }

    /**
     * False without a live view model. Otherwise it follows the channel's full-talk support.
     */
    private boolean isShowChannelTalkLayout() {
        if(mVideoViewModel == null) {
            return false;
        }
        if(mVideoViewModel.getRsChannel().isSupportFullTalk()) {
            return true;
        }
        return false;
    }

    /**
     * Same as above, but follows the channel's device and its device-talk support.
     */
    private boolean isShowDevTalkLayout() {
        if(mVideoViewModel == null) {
            return false;
        }
        if(mVideoViewModel.getRsChannel().getmDevice().isSupportDeviceTalk()) {
            return true;
        }
        return false;
    }

    public void doTalk() {
        // isTalking is set before the start call, so repeated presses are ignored. It stays true
        // even if the start fails, so the release still runs stopTalk and restores the icon and
        // sound.
        if(mVideoViewModel == null || mVideoViewModel.getRsPreview() == null || isTalking) {
            return;
        }
        isTalking = true;
        // Preview sound stays closed while talking. stopTalk reopens it only when the full talk
        // view is not shown.
        mVideoViewModel.getRsPreview().closeSound();
        talkSrc.set(R.drawable.ic_presstotalk_on);

        // Passes this as the TalkCallback, so status JSON from the session arrives in
        // talkCallback.
        if(mRSChannelTalk.startToChannelTalk(mVideoViewModel.getRsChannel(), this) != RSDefine.RSErrorCode.rs_success) {
            ToastUtils.showShort("open talk failed");
        }

    }

    public void stopTalk() {
        if(mVideoViewModel == null || mVideoViewModel.getRsPreview() == null || !isTalking) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) {
                // Maps the talker's result to 1 on success and 0 on any other code.
                int result = mRSChannelTalk.stopTalk() != RSDefine.RSErrorCode.rs_success ? 0 : 1;
                e.onNext(result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer result) {
                        // Clearing isTalking only here means a press before the stop completes is
                        // ignored.
                        isTalking = false;
                        if(!showFullTalk.get()) {
                            mVideoViewModel.getRsPreview().openSound();
                        }
                        talkSrc.set(R.drawable.ic_presstotalk);
                        // result is only 0 or 1, so the toast shows exactly when the stop failed.
                        if(result <= 0) {
                            ToastUtils.showShort("close talk failed");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void talkCallback(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString gives an empty string when status is absent, which matches neither branch.
            String status = jsonObject.optString("status");
            if("talk close".equals(status)) {
                if(showFullTalk.get()) {
                    onEndCall();
                } else {
                    onClose();
                }
                ToastUtils.showShort(Utils.getApp().getString(R.string.LIVE_TALKER_OPEN_CHANNEL_FAILED));
            } else if ("talk busy".equals(status)) {
                if(showFullTalk.get()) {
                    onEndCall();
                } else {
                    onClose();
                }
                ToastUtils.showShort(Utils.getApp().getString(R.string.LIVE_TALKER_CHANNEL_BUSY));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts timer stop first. It then either requests device talk closure, when the live view
     * reports talking or the mode is 1, or stops channel talk itself. Finally it closes via
     * onClose.
     */
    public void onEndCall() {
        EventBus.getDefault().post(new LiveTalkViewModelEvent(LiveTalkViewModelEvent.EVENT_TYPE_TALK_TIMER_STOP, this));
        // No null check here, so setLiveVideoViewViewModel must already have run.
        if(mVideoViewModel.talking.get() || deviceTalkMode == 1) {
            EventBus.getDefault().post(new LiveTalkViewModelEvent(LiveTalkViewModelEvent.EVENT_TYPE_TALK_CLOSE_DEVICE_TALK, this));
        } else {
            stopTalk();
        }
        onClose();
    }

    public void onClose() {
        // The view event is posted unconditionally. The timer reset follows only with a preview
        // present and full talk shown.
        EventBus.getDefault().post(new LiveTalkViewModelEvent(LiveTalkViewModelEvent.EVENT_TYPE_TALK_VIEW, this));
        if(mVideoViewModel == null || mVideoViewModel.getRsPreview() == null || !showFullTalk.get()) {
            return;
        }
        EventBus.getDefault().post(new LiveTalkViewModelEvent(LiveTalkViewModelEvent.EVENT_TYPE_TALK_TIMER_RESET, this));
    }

    public void onSpeaker() {
        // Toggles by comparing the icon id. Off becomes on and opens speaker mode, and anything
        // else becomes off and closes it.
        if(speakerSrc.get() == R.drawable.ic_talk_speaker_off) {
            speakerSrc.set(R.drawable.ic_talk_speaker_on);
            AudioRouteManager.getManager().openSpeakerMode();
        } else {
            speakerSrc.set(R.drawable.ic_talk_speaker_off);
            AudioRouteManager.getManager().closeSpeakerMode();
        }
    }

    public void updateTalkDevName() {
        // Resets audio routing and sets the speaker icon to on before taking the device's name.
        AudioRouteManager.getManager().resetSpeakMode();
        speakerSrc.set(R.drawable.ic_talk_speaker_on);
        if(mVideoViewModel != null) {
            talkDevName.set(mVideoViewModel.getRsChannel().getmDevice().deviceNameObservable.get());
        }
    }

    public void showChannelFullTalkView() {
        AudioRouteManager.getManager().resetSpeakMode();
        speakerSrc.set(R.drawable.ic_talk_speaker_on);
        // Only acts in full talk: it shows the channel name, posts timer start, then starts
        // talking without a press.
        if(showFullTalk.get()) {
            if(mVideoViewModel != null) {
                talkDevName.set(mVideoViewModel.getRsChannel().channelNameObservable.get());
            }
            EventBus.getDefault().post(new LiveTalkViewModelEvent(LiveTalkViewModelEvent.EVENT_TYPE_TALK_TIMER_START, this));
            doTalk();
        }
    }

    public void setLiveVideoViewViewModel(LiveVideoViewViewModel liveVideoViewViewModel, int deviceTalkMode) {
        mVideoViewModel = liveVideoViewViewModel;
        this.deviceTalkMode = deviceTalkMode;
        // For example, mode 1 on a device without device talk gives false, mode 2 follows channel
        // support, and mode 3 gives true.
        if(deviceTalkMode == 1) {
            showFullTalk.set(isShowDevTalkLayout());
        } else if(deviceTalkMode == 2){
            showFullTalk.set(isShowChannelTalkLayout());
        } else {
            showFullTalk.set(true);
        }
    }
}
