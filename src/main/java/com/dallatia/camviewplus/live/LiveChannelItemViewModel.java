/*
 * Drives the look of one channel row from the channel's observable state. setChannel moves the
 * property callback from the old RSChannel to the new one, and every change to isOnline or
 * isPreviewPlaying recomputes the icon, text colour, background and pair button through
 * setChannelStatus. Clicks reach OnChannelDeviceActionListener only when the channel state allows
 * them. The static binding adapters let layouts bind the Integer fields to android:src and
 * android:textColor.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

public class LiveChannelItemViewModel extends BaseObservable {

    /**
     * iconResource holds a drawable id, and textColorResource holds a colour value already
     * resolved from resources, not a resource id; all three fields are written only by
     * setChannelStatus.
     */
    public final ObservableField<Integer> iconResource = new ObservableField<>();
    public final ObservableField<Integer> textColorResource = new ObservableField<>();
    public final ObservableField<Drawable> textBgResource = new ObservableField<>();

    private RSChannel channel;
    private OnChannelDeviceActionListener mChannelItemInterface;
    private RSDevice device;

    /**
     * True only for an offline channel whose device is wireless and does not support long power
     * supply.
     */
    public final ObservableBoolean showPair = new ObservableBoolean(false);

    /**
     * With no channel yet, setChannelStatus shows the offline look; mContext must be assigned
     * before that call because the colours are read from its resources.
     */
    public LiveChannelItemViewModel(Context context) {
        mContext = context;

        setChannelStatus();
    }

    /**
     * The same instance is added to and removed from both properties, so
     * unRegisterPropertyCallback detaches exactly what was registered.
     */
    private Observable.OnPropertyChangedCallback mChannelStatusChangeCallback = new Observable.OnPropertyChangedCallback() {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            setChannelStatus();
        }
    };
    private Context mContext;


    @BindingAdapter(value = {"android:textColor"})
    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    @BindingAdapter(value = {"android:src"})
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }

    /**
     * Does nothing for a row without a channel or for an offline channel.
     */
    public void channelClicked() {
        if (channel == null) {
            return;
        }
        if (mChannelItemInterface != null) {
            if (channel.isOnline.get()) {
                mChannelItemInterface.channelItemClick(device, channel);

            }
        }
    }

    /**
     * Reports only an online channel that is not already previewing. Returns false, so the long
     * click is not marked as consumed.
     */
    public boolean channelLongClicked(View view) {
        if (mChannelItemInterface != null) {
            if (channel.isOnline.get() && !channel.isPreviewPlaying.get()) {
                mChannelItemInterface.channelItemLongClick(view, channel);
            }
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
     * Unlike the other clicks, this forwards whatever the channel state is.
     */
    public void onPairClicked() {
        if (mChannelItemInterface != null) {
            mChannelItemInterface.channelPairClick(device, channel);
        }
    }

    /**
     * Syncs the fields right after subscribing, because the callbacks fire only on later changes.
     */
    public void registerPropertyCallback() {
        if (null != channel) {
            channel.isPreviewPlaying.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            channel.isOnline.addOnPropertyChangedCallback(mChannelStatusChangeCallback);
            setChannelStatus();
        }
    }

    /**
     * Returning early for the same channel avoids adding the callback twice. The old channel is
     * detached first so it stops updating this row once the row shows another channel.
     */
    public void setChannel(RSChannel channel) {
        if (channel == this.channel)
            return;
        unRegisterPropertyCallback();
        this.channel = channel;
        registerPropertyCallback();
    }

    public void setChannelItemInterface(OnChannelDeviceActionListener mActionListener) {
        mChannelItemInterface = mActionListener;
    }

    /**
     * Online and previewing gives the playing icon and white text on the selected background.
     * Online and idle gives the online icon and normal text on white. Offline gives the offline
     * icon and offline text on white.
     */
    public void setChannelStatus() {
        if (channel == null) {
            iconResource.set(R.drawable.ic_channel_offline);
            textColorResource.set(mContext.getResources().getColor(R.color.item_offline_text_color));
            showPair.set(false);
            return;
        }
        if (channel.isOnline.get()) {

            if (channel.isPreviewPlaying.get() ) {
                iconResource.set(R.drawable.ic_channel_playing);
                textColorResource.set(mContext.getResources().getColor(R.color.white));
                textBgResource.set(mContext.getResources().getDrawable(R.drawable.shape_channel_sel_bg));
            } else {
                iconResource.set(R.drawable.ic_channel_online);
                textColorResource.set(mContext.getResources().getColor(R.color.item_text_color));
                textBgResource.set(mContext.getResources().getDrawable(R.drawable.shape_white));
            }

        } else {
            iconResource.set(R.drawable.ic_channel_offline);
            textColorResource.set(mContext.getResources().getColor(R.color.item_offline_text_color));
            textBgResource.set(mContext.getResources().getDrawable(R.drawable.shape_white));

            // This is the only place the pair button is shown; every other path ends in
            // showPair.set(false).
            if (channel.getmDevice().isWirelessDevice() && !channel.isSupportLongPowerSupply()) {
                showPair.set(true);
                return;
            }

        }
        showPair.set(false);
    }

    public void setDevice(RSDevice device) {
        this.device = device;
    }


    public void unRegisterPropertyCallback() {
        if (null != channel) {
            channel.isPreviewPlaying.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
            channel.isOnline.removeOnPropertyChangedCallback(mChannelStatusChangeCallback);
        }
    }
}
