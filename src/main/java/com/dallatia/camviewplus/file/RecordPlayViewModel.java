/*
 * Runs the playback screen for one local recording by passing play, pause, speed, seek, sound and
 * capture requests to the injected video view model. It also publishes observable progress, time
 * text, pause state, layout visibility and thumbnail values for data binding. A repeating Timer
 * polls the playback timestamp and posts it to a Handler, which turns it into an offset from the
 * file's begin time; when playback is no longer running, the bar jumps to its maximum. A one-shot
 * Timer hides the control layout after 5 s. While the seek bar is dragged, thumbnails from
 * PlaybackThumbnails come back through the callback and are shown only while the static drag flag
 * is set. startPlay loads the begin and end timestamps that the progress maths depends on.
 */
package com.dallatia.camviewplus.file;

import android.annotation.SuppressLint;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.PlaybackThumbnails;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.callback.LocalThumbnailCallback;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class RecordPlayViewModel extends BaseObservable implements LocalThumbnailCallback {
  private static final int COMPLETE_PLAY = 2;
  private static final int HIDE_PLAY_LAYOUT = 3;
  private static final int UPDATE_PLAY_UI = 1;
  /**
   * Shared by every instance, and each constructor sets its zone to GMT, so all time text is
   * formatted without the device's offset.
   */
  private static final SimpleDateFormat DATE_FORMAT =
      new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
  /**
   * Created lazily on first use and then kept for all instances, so it uses whatever phoneYear
   * held at that moment.
   */
  private static Bitmap defaultBitmap;
  /**
   * Static because the static binding adapter below has to read it.
   */
  private static boolean isDraggingTimeBar;
  private static int phoneYear = 0;

  private PlaybackThumbnails rsThumbnails;

  public ObservableBoolean isPort = new ObservableBoolean();
  public final ObservableBoolean isPause = new ObservableBoolean(false);
  public final ObservableBoolean isOpenSound = new ObservableBoolean(false);
  public final ObservableInt progress = new ObservableInt();
  public final ObservableInt progressMax = new ObservableInt();

  public final ObservableField<String> currentDate = new ObservableField<>();

  public final ObservableBoolean isShowPlayLayout = new ObservableBoolean(true);
  public ObservableField<Bitmap> thumbnail = new ObservableField<>();
  @Inject public RecordPlayVideoViewModel videoViewModel;

  @Inject String filePath;
  @Inject SnapShotUtil mSnapShotUtil;
  private long beginTimeStamp, endTimeStamp;
  private Timer mSbTimer, mLayoutTimer;
  private int bottomBarTop;
  private int playSpeedLevel;
  private TimerTask mSbTimerTask, mLayoutTimerTask;
  private View finalView;

  public RecordPlayViewModel() {
    DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
    rsThumbnails = new PlaybackThumbnails();
  }

  private void setFileTime() {
    long[] filetime = videoViewModel.getFileTime(filePath);
    beginTimeStamp = filetime[0];
    endTimeStamp = filetime[1];
    currentDate.set(TimeUtils.millis2String(beginTimeStamp, DATE_FORMAT));
    // The bar's maximum is the file length minus 500 ms; with begin 1000 and end 61000 it is
    // 59500.
    progressMax.set((int) (endTimeStamp - beginTimeStamp - 500));
  }

  @SuppressLint("HandlerLeak")
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      switch (msg.what) {
        case UPDATE_PLAY_UI:
          long cTimeStamp = (Long) msg.obj;

          currentDate.set(TimeUtils.millis2String(cTimeStamp, DATE_FORMAT));
          // The polled timestamp becomes an offset from the file start; with begin 1000 and
          // current 31000, progress is 30000.
          progress.set((int) (cTimeStamp - beginTimeStamp));
          break;
        case COMPLETE_PLAY:
          progress.set(progressMax.get());
          break;
        case HIDE_PLAY_LAYOUT:
          isShowPlayLayout.set(false);
          break;
      }
    }
  };

  /**
   * Shows the real bitmap only when it is non-null and a drag is in progress; in every other case
   * it falls back to the shared default image.
   */
  @BindingAdapter("thumbnail")
  public static void setImageViewThumbnail(ImageView imageView, Bitmap bitmap) {
    if (bitmap == null || !isDraggingTimeBar) {
      if (defaultBitmap == null) {
        defaultBitmap = BitmapUtils.getBitmap(R.drawable.ic_thumbnails, phoneYear);
      }
      bitmap = defaultBitmap;
    }
    imageView.setImageBitmap(bitmap);
  }

  /**
   * Cancelling first keeps a single polling timer; because stop nulls both objects, a new Timer
   * and TimerTask are always built, since cancelled ones can't be rescheduled. The first poll runs
   * after 100 ms and then every 200 ms.
   */
  private synchronized void startSbTimer() {
    stopSbTimer();

    if (mSbTimer == null) mSbTimer = new Timer();
    if (mSbTimerTask == null) {
      mSbTimerTask =
          new TimerTask() {
            @Override
            public void run() {
              updateProgress();
            }
          };
    }
    mSbTimer.schedule(mSbTimerTask, 100, 200);
  }

  private synchronized void stopSbTimer() {
    if (mSbTimer != null) {
      mSbTimer.cancel();
      mSbTimer = null;
    }

    if (mSbTimerTask != null) {
      mSbTimerTask.cancel();
      mSbTimerTask = null;
    }
  }

  /**
   * Levels -4 to 4 map to mode strings; any other value sends no mode but is still logged.
   */
  private void switchSpeed(int speedLevel) {
    switch (speedLevel) {
      case -4:
        videoViewModel.switchPlayMode("16 times slower");
        break;
      case -3:
        videoViewModel.switchPlayMode("8 times slower");
        break;
      case -2:
        videoViewModel.switchPlayMode("4 times slower");
        break;
      case -1:
        videoViewModel.switchPlayMode("2 times slower");
        break;
      case 0:
        videoViewModel.switchPlayMode("normal");
        break;
      case 1:
        videoViewModel.switchPlayMode("2 times faster");
        break;
      case 2:
        videoViewModel.switchPlayMode("4 times faster");
        break;
      case 3:
        videoViewModel.switchPlayMode("8 times faster");
        break;
      case 4:
        videoViewModel.switchPlayMode("16 times faster");
        break;
    }
    LogUtils.e("play_speed", "" + speedLevel);
  }

  /**
   * Runs on the timer thread. Once playback stops it cancels its own timer and posts a completion
   * message; a zero timestamp is treated as invalid and is not posted.
   */
  private void updateProgress() {
    if (!videoViewModel.playing.get()) {
      stopSbTimer();
      Message msg = new Message();
      msg.what = COMPLETE_PLAY;
      mHandler.sendMessage(msg);
    } else {
      long cTimeStamp = videoViewModel.getCurrentTimeMillisecond();

      if (cTimeStamp != 0) {
        Message msg = new Message();
        msg.what = UPDATE_PLAY_UI;
        msg.obj = cTimeStamp;
        mHandler.sendMessage(msg);
      } else {
        LogUtils.e("cTimeStamp", "error" + ">>>>>>");
      }
    }
  }

  /**
   * The media path prefix joins the device key, device name, channel key and channel name with
   * "%^%". A successful capture is then passed to the snapshot helper along with the video view's
   * size and window position and the bottom bar's top.
   */
  public void capture() {
    FileItemData fileItem = new FileItemData(filePath);
    String snapPath =
        AppUtils.getMediaFilePath(
            fileItem.devicePKey.get()
                + "%^%"
                + fileItem.deviceName.get()
                + "%^%"
                + fileItem.channelPKey.get()
                + "%^%"
                + fileItem.channelName.get()
                + "%^%",
            "IMAGE");
    String captureFilePath = videoViewModel.capture(snapPath);
    if (captureFilePath != null) {
      RecordPlayVideoView view = videoViewModel.getVideoView();
      int viewWidth = view.getWidth(), viewHeight = view.getHeight();
      int[] location = new int[2];
      view.getLocationInWindow(location);
      mSnapShotUtil
          .setFilePath(captureFilePath)
          .setSourceWidth(viewWidth)
          .setSourceHeight(viewHeight)
          .setFinalPostion(bottomBarTop)
          .setSourcePosition(location)
          .saveSnapShot();
    } else {
      ToastUtils.showShort(R.string.LIVE_CAPTURE_ERROR);
    }
  }

  public void dragSeekByTime(String date) {
    videoViewModel.dragSeekByTime(date);
    // If the pause flag is set, pause mode is sent again after the seek.
    if (isPause.get()) {
      videoViewModel.switchPlayMode("pause");
      isPause.set(true);
    }
  }

  /**
   * Speed goes up one level and skips 0, so from -1 it moves straight to 1 (2x faster); it is
   * capped at 4. Setting isPause makes the next playOrPause take its resume branch, which restores
   * normal speed.
   */
  public void fastPlay() {
    if (!videoViewModel.playing.get()) return;
    playSpeedLevel++;
    if (playSpeedLevel == 0) playSpeedLevel = 1;
    if (playSpeedLevel > 4) playSpeedLevel = 4;
    isPause.set(true);
    startSbTimer();
    switchSpeed(playSpeedLevel);
  }

  public String getCurrentTime() {
    return videoViewModel.getCurrentTime();
  }

  /**
   * Only user drags update the time text and thumbnail request; the timestamp is begin plus the
   * bar value.
   */
  public void onProgressChanged(SeekBar seekBar, int p, boolean fromUser) {
    if (fromUser) {
      LogUtils.e("localPlay", "progress change" + ">>>>>>>>>>>>>>>>>>>>>>");
      long timestamp = beginTimeStamp + p;
      currentDate.set(TimeUtils.millis2String(timestamp, DATE_FORMAT));
      rsThumbnails.inputLocalPlaybackTime(timestamp);
    }
  }

  /**
   * Polling stops so timer updates don't move the bar during the drag. The hide timer is only
   * stopped in landscape, which matches startPlay starting it only there.
   */
  public void onStartTrackingTouch(SeekBar seekBar) {
    LogUtils.e("localPlay", "progress start" + ">>>>>>>>>>>>>>>>>>>>>>");
    isDraggingTimeBar = true;
    stopSbTimer();
    if (!isPort.get()) stopLayoutTimer();
    rsThumbnails.startLocalPlayBackThumbnails(filePath, this);
  }

  /**
   * When playback has ended, play restarts and then seeks; otherwise the seek resumes polling and
   * the hide timer and clears the pause flag. The stored speed level is applied again afterwards;
   * after a restart this is 0, which is normal speed.
   */
  public void onStopTrackingTouch(SeekBar seekBar) {
    LogUtils.e("localPlay", "progress stop" + ">>>>>>>>>>>>>>>>>>>>>>");
    String seekTime =
        TimeUtils.millis2String(beginTimeStamp + seekBar.getProgress(), DATE_FORMAT);
    if (!videoViewModel.playing.get()) {
      startPlay();
      videoViewModel.dragSeekByTime(seekTime);
    } else {
      videoViewModel.dragSeekByTime(seekTime);
      startSbTimer();
      startLayoutTimer();
      isPause.set(false);
    }
    switchSpeed(playSpeedLevel);
    isDraggingTimeBar = false;
    rsThumbnails.stopLocalPlaybackThumbnails();
    if (defaultBitmap == null) {
      defaultBitmap = BitmapUtils.getBitmap(R.drawable.ic_thumbnails, phoneYear);
    }
    thumbnail.set(defaultBitmap);
  }

  public void pausePlay() {
    if (videoViewModel.playing.get()) {
      videoViewModel.switchPlayMode("pause");
      isPause.set(true);
    }
  }

  public void pauseRender() {
    videoViewModel.pauseRender();
  }

  /**
   * There are three cases: nothing playing starts playback and returns without flipping isPause;
   * playing and unpaused pauses and stops polling; paused resumes at normal speed with the level
   * reset. The last two then flip the pause flag.
   */
  public void playOrPause() {
    if (!videoViewModel.playing.get()) {
      startPlay();
      return;
    } else if (!isPause.get()) {
      videoViewModel.switchPlayMode("pause");
      stopSbTimer();
    } else {
      videoViewModel.switchPlayMode("normal");
      playSpeedLevel = 0;
      startSbTimer();
    }
    isPause.set(!isPause.get());
  }

  @Override
  public void playlocal_thumbnails_callback(final byte[] data) {
    // The image bytes are decoded and set on the Handler's thread.
    mHandler.post(
        new Runnable() {
          @Override
          public void run() {
            thumbnail.set(ConvertUtils.bytes2Bitmap(data));
          }
        });
  }

  public void resumeRender() {
    videoViewModel.resumeRender();
  }

  public void setBottomBarTop(int bottomBarTop) {
    this.bottomBarTop = bottomBarTop;
  }

  public void setFinalView(View finalView) {
    this.finalView = finalView;
  }

  public void setPhoneYear(int year) {
    phoneYear = year;
  }

  /**
   * Toggles visibility; only showing it schedules the 5 s auto-hide.
   */
  public void showPlayLayout() {
    isShowPlayLayout.set(!isShowPlayLayout.get());

    if (isShowPlayLayout.get()) {
      startLayoutTimer();
    }
  }

  public void singleFramePlay() {
    if (!videoViewModel.playing.get()) {
      return;
    }
    // Marks the state as paused so the next playOrPause resumes at normal speed.
    isPause.set(true);
    videoViewModel.switchPlayMode("single frame");
  }

  /**
   * The mirror of fastPlay: the level skips 0, so from 1 it moves to -1, and it is capped at -4.
   */
  public void slowPlay() {
    if (!videoViewModel.playing.get()) return;
    playSpeedLevel--;
    if (playSpeedLevel == 0) playSpeedLevel = -1;
    if (playSpeedLevel < -4) playSpeedLevel = -4;
    isPause.set(true);
    startSbTimer();
    switchSpeed(playSpeedLevel);
  }

  public void soundOpenOrClose() {
    if (isOpenSound.get()) {
      videoViewModel.closeSound();
    } else {
      videoViewModel.openSound();
    }
    isOpenSound.set(!isOpenSound.get());
  }

  /**
   * A one-shot task posts the hide message after 5000 ms; any pending task is cancelled first.
   */
  public void startLayoutTimer() {
    stopLayoutTimer();
    if (mLayoutTimer == null) mLayoutTimer = new Timer();
    if (mLayoutTimerTask == null) {
      mLayoutTimerTask =
          new TimerTask() {
            @Override
            public void run() {
              Message msg = new Message();
              msg.what = HIDE_PLAY_LAYOUT;
              mHandler.sendMessage(msg);
            }
          };
    }
    mLayoutTimer.schedule(mLayoutTimerTask, 5000);
  }

  /**
   * After the file starts, the current sound flag is applied, the progress and speed state are
   * reset and the file's time range is loaded before polling begins. The auto-hide timer runs only
   * in landscape.
   */
  public void startPlay() {
    videoViewModel.startPlay(filePath);

    if (isOpenSound.get()) {
      videoViewModel.openSound();
    } else {
      videoViewModel.closeSound();
    }

    progress.set(0);
    isPause.set(false);
    setFileTime();
    playSpeedLevel = 0;
    startSbTimer();
    if (!isPort.get()) {
      startLayoutTimer();
    }
  }

  public void stopLayoutTimer() {
    if (mLayoutTimer != null) {
      mLayoutTimer.cancel();
      mLayoutTimer = null;
    }

    if (mLayoutTimerTask != null) {
      mLayoutTimerTask.cancel();
      mLayoutTimerTask = null;
    }
  }

  /**
   * Both timers are cancelled before sound and playback are stopped on the video view model.
   */
  public void stopPlay() {
    stopSbTimer();
    stopLayoutTimer();
    videoViewModel.closeSound();
    videoViewModel.stopPlay();
  }
}
