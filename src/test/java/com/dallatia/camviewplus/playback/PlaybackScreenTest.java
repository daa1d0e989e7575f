package com.dallatia.camviewplus.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.model.data.DeviceRepostioryTest;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.calview.CalendarLayout;
import com.dallatia.camviewplus.file.FileJobsTest;
import com.dallatia.camviewplus.functions.SyncPlayback;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaybackScreenTest {

    private static TextView day(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            TextView found = day(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void allAt(RemotePlayBackFragment screen, String minute) {
        for (int i = 0; i < 4; i++) {
            RemotePlaybackVideoView cell = (RemotePlaybackVideoView) screen.mRSGridView.getChildAt(i);
            String time = JniHandler.rs_get_current_time(cell.getVideoViewModel().getRsPlayback().getSessionid());
            assertTrue(time, time.startsWith(minute));
        }
    }

    @Test
    public void channelsFromLivePlayInSyncAndFollowTheBarAndTheCalendar() {
        PreferenceUtils.setBoolean(RuntimeEnvironment.getApplication(), "configSyncPlay", true);
        // The stand-in records 08:00-09:00 and 12:00-12:10 every day.
        List<RSChannel> channels = FileJobsTest.device("10.0.7.1").getChannelList();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("firstOpenMain", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Bundle hand = new Bundle();
        hand.putBoolean("fromIntentLive", true);
        hand.putSerializable("playChannels", new ArrayList<>(channels));
        main.changeFragmentCallback("remote_playback", hand);
        DeviceRepostioryTest.settle();
        RemotePlayBackFragment screen = (RemotePlayBackFragment) main.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        String today = TimeUtils.getNowDayStart().split(" ")[0];

        assertEquals(4, screen.mRSGridView.getChildCount());
        screen.mRSGridView.setVideoViewSelected(0); // a tap on the first cell
        DeviceRepostioryTest.settle();
        assertTrue(SyncPlayback.getInstance().getSession_id() > 0);
        allAt(screen, today + " 08:00");
        assertEquals(2, screen.mScalableTimebarView.getVideoHourOfDayInfoList().size());

        long noon = TimeUtils.string2Millis(today + " 12:05:00");
        screen.mRemoteplaybackViewModel.onBarMove(noon);
        screen.mRemoteplaybackViewModel.OnBarMoveFinish(noon);
        allAt(screen, today + " 12:05");

        main.findViewById(R.id.ll_show_canlendar).performClick();
        DeviceRepostioryTest.settle();
        CalendarLayout calendar = main.findViewById(R.id.mycalendar);
        int dayOfMonth = Integer.parseInt(today.substring(8));
        assertTrue(calendar.hasRecord(dayOfMonth));
        day(calendar, String.valueOf(dayOfMonth)).performClick();
        DeviceRepostioryTest.settle();
        allAt(screen, today + " 08:00");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
