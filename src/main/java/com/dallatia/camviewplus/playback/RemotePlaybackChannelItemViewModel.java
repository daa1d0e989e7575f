/*
 * Backs one channel row in the remote playback channel list. It watches the channel's online and
 * playback-playing flags and maps them, together with the device's connection state, to an icon, a
 * text color and a background held in observable fields for data binding. setChannel moves the
 * single shared callback from the old channel to the new one, so only the current channel drives
 * updates. Taps reach the listener only when the device is connected. Long presses reach it only
 * when the channel is online and not already playing.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.OnChannelDeviceActionListener;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

public class RemotePlaybackChannelItemViewModel extends BaseObservable {

    /**
     * When null, taps and long presses do nothing.
     */
    private OnChannelDeviceActionListener mChannelItemInterface;

    /**
     * device is set separately from channel and is what channelClicked hands to the listener,
     * while the connection check reads the channel's own device.
     */
    private RSDevice device;
    private RSChannel channel;

    private Context mContext;

    public final ObservableField<Integer> iconResource = new ObservableField<>();
    public final ObservableField<Integer> textColorResource = new ObservableField<>();
    public final ObservableField<Drawable> textBgResource = new ObservableField<>();

    /**
     * Runs setChannelStatus before any channel is set, giving the offline icon and color until
     * setChannel is called.
     */
    public RemotePlaybackChannelItemViewModel(Context context) {
        this.mContext = context;
        setChannelStatus();
    }

    /**
     * Shared by both watched flags. A change to either one recomputes the whole status.
     */
    private Observable.OnPropertyChangedCallback mChannelStatusChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setChannelStatus();
        }
    };

    /**
     * Static because data binding calls adapters without an instance. It lets layouts bind an int
     * resource id to android:src.
     */
    @BindingAdapter(value = "android:src")
    public static void setImageViewResource(ImageView view, int resource) {
        view.setImageResource(resource);
    }

    /**
     * Takes a resolved color value, not a resource id, which is why setChannelStatus resolves
     * colors with getColor before storing them.
     */
    @BindingAdapter(value = "android:textColor")
    public static void setTextColor(TextView view, int textColor) {
        view.setTextColor(textColor);
    }

    /**
     * channel must already be set, because its device is read before any null check on the
     * channel.
     */
    public void channelClicked() {
        RSDevice currentDevice = channel.getmDevice();
        if (currentDevice == null) return;
        if (mChannelItemInterface != null && currentDevice.isConnected.get()) {
            mChannelItemInterface.channelItemClick(device, channel);
        }
    }

    /**
     * Returns false in every case, so the view does not treat the long click as consumed.
     */
    public boolean channelLongClicked(View view) {
        if (mChannelItemInterface != null && channel.isOnline.get() && !channel.isPlaybackPlaying.get()) {
            mChannelItemInterface.channelItemLongClick(view, channel);
        }
        return false;
    }

    public RSChannel getChannel() {
        return channel;
    }

    public RSDevice getDevice() {
        return device;
    }

    /**
     * Passing the current channel again returns early, so the callback is never registered twice.
     * Passing null only unregisters from the old channel and leaves the displayed status as it
     * was.
     */
    public void setChannel(RSChannel channel) {
        if (channel == this.channel){
            return;
        }
        unRegisterPropertyCallback();
        this.channel = channel;
        registerPropertyCallback();
    }

    private void registerPropertyCallback() {
        if (channel != null){
            channel.isPlaybackPlaying.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            channel.isOnline.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            setChannelStatus();
        }
    }

    /**
     * Call this when the row is discarded, so the channel no longer holds a reference to this
     * callback.
     */
    public void unRegisterPropertyCallback(){
        if (channel != null) {
            channel.isPlaybackPlaying.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
            channel.isOnline.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
        }
    }

    public void setChannelItemInterface(OnChannelDeviceActionListener mChannelItemInterface) {
        this.mChannelItemInterface = mChannelItemInterface;
    }

    /**
     * With no channel or device, textBgResource keeps its previous drawable, whereas the
     * disconnected branch resets it to the white shape.
     */
    public void setChannelStatus(){
        if (channel == null || channel.getmDevice() == null){
            iconResource.set(R.drawable.ic_channel_offline);
            textColorResource.set(mContext.getResources().getColor(R.color.item_offline_text_color));
            return;
        }
        // Connection is checked before playback, so a disconnected device shows as offline even if
        // its channel still reports playing.
        if (channel.getmDevice().isConnected.get()){
            if (channel.isPlaybackPlaying.get()){
                iconResource.set(R.drawable.ic_channel_playing);
                textColorResource.set(mContext.getResources().getColor(R.color.white));
                textBgResource.set(mContext.getResources().getDrawable(R.drawable.shape_channel_sel_bg));
            }else {
                iconResource.set(R.drawable.ic_channel_online);
                textColorResource.set(mContext.getResources().getColor(R.color.item_text_color));
                textBgResource.set(mContext.getResources().getDrawable(R.drawable.shape_white));
            }
        }else {
            iconResource.set(R.drawable.ic_channel_offline);
            textColorResource.set(mContext.getResources().getColor(R.color.item_offline_text_color));
            textBgResource.set(mContext.getResources().getDrawable(R.drawable.shape_white));
        }
    }

    public void setDevice(RSDevice device) {
        this.device = device;
    }

}
