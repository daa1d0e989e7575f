/*
 * Declares eight callbacks for actions on devices and channels. Each one passes the device or
 * channel involved, together with a list position, the view that was touched, or the new state of
 * an alarm switch.
 */
package com.dallatia.camviewplus.live;

import android.view.View;
import android.widget.CompoundButton;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

public interface OnChannelDeviceActionListener {

    void devCheckClick(RSDevice device, int position);

    void channelItemClick(RSDevice device, RSChannel rsChannel);

    void channelItemLongClick(View view, RSChannel rsChannel);

    void deviceItemClick(RSDevice device, int position);

    void deviceItemLongClick(View view, RSDevice device);

    /**
     * The button and isChecked arguments have the same types as those of
     * CompoundButton.OnCheckedChangeListener.onCheckedChanged.
     */
    void deviceAlarmSwitch(RSDevice device, CompoundButton buttonView, boolean isChecked);

    void channelPairClick(RSDevice device, RSChannel rsChannel);

    void deviceStatusChanged(RSDevice device, int position);
}
