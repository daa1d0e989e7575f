/*
 * Maps an error text reported for a stream to a localized message from the app's string resources,
 * or to an empty string when there is no message.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.content.res.Resources;

import com.dallatia.camviewplus.R;

public class StreamErrorUtils {

    /**
     * value must be non-null, since equals is called on it, and matching is exact and
     * case-sensitive. Unlisted texts and the two listed cases without a message both yield "", so
     * an empty result means there is nothing to show.
     */
    public static String checkStreamError(String value, Context context) {
        String result = "";
        if (value.equals("device playback")) {
            result = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_PLAYBACKING);
        } else if (value.equals("hdd format")) {
            result = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_HDD_FORMATING);
        } else if (value.equals("not enough bandwidth")) {
            result = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_BANDWIDTH_NOT_ENOUGH);
        } else if (value.equals("no authority")) {
            result = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_NO_AUTHORITY);
        } else if (value.equals("modify hdd")) {
            result = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_HDD_MODIFYING);
        } else if (value.equals("preview active failed")) {
            // 无对应提示文字
        } else if (value.equals("record no data")) {
            result = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_RECORD_NO_DATA);
        } else if (value.equals("record I frame end")) {
            result = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_RECORD_IFRAME_END);
        } else if (value.equals("unknown error")) {
            // 无对应提示文字
        } else if (value.equals("max preivew number")) {
            result = context.getResources().getString(R.string.PLAYBACK_SEARCH_RECORD_MSG_MAX_PREVIEW_NUMBER);
        }
        return result;
    }
}
