/*
 * Turns one recording-segment description string into bindable fields for a thumbnail list item:
 * start and end timestamps, a formatted duration, the start time of day, and the hour bucket it
 * falls in. The caller supplies the item's index and sets the playing flag.
 */
package com.dallatia.camviewplus.model.data;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;

import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ThumbnailsItemData {

    public final ObservableField<String> path = new ObservableField<>("");
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableInt index = new ObservableInt();
    public final ObservableLong bTimeStamp = new ObservableLong();
    public final ObservableLong eTimeStamp = new ObservableLong();
    public final ObservableField<String> timeSize = new ObservableField<>();
    public final ObservableBoolean isPlaying = new ObservableBoolean(false);
    public final ObservableField<String> createHour = new ObservableField<>();
    /**
     * The pattern has no separator between date and time, because the constructor joins the date
     * and time tokens directly.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss", Locale.getDefault());

    public ThumbnailsItemData(String dateData,  int index){
        // The input must have at least five space-separated tokens. Tokens 0 and 1 are the start
        // date and time, and tokens 3 and 4 are the end date and time. Token 2 is not read.
        String[] array = dateData.split(" ");
        long bTimeStamp = TimeUtils.string2Millis(array[0] + array[1], DATE_FORMAT);
        long eTimeStamp = TimeUtils.string2Millis(array[3] + array[4], DATE_FORMAT);
        this.bTimeStamp.set(bTimeStamp);
        this.eTimeStamp.set(eTimeStamp);
        // The millisecond difference is converted to whole seconds before formatting. For example,
        // a 300000 ms span is passed as 300.
        timeSize.set(AppUtils.getTimeSize((int) ((eTimeStamp - bTimeStamp) / 1000)));
        time.set(array[1]);
        // Keeps only the hour from the start time, so "10:15:30" becomes "10:00".
        createHour.set(array[1].split(":")[0] +":00");
        this.index.set(index);
    }
}
