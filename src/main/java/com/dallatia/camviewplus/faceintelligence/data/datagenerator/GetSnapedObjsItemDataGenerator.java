/*
 * Turns the capture results held by a GetSnapedFacesResultManager into row view models for two
 * screens: a thumbnail pager and a search-result list. Both builders walk indices 0 to
 * getCount()-1 and read every field by that index from the manager, so the manager's per-index
 * getters must describe the same capture at the same index. Each row formats the capture start
 * time with the date format from FaceIntelligenceUtil and stores getSnapedInfo(i) as the model's
 * data. Pager rows also carry a decoded Bitmap. List rows carry a channel name and the similarity
 * value. A null manager gives an empty list from either public method.
 */
package com.dallatia.camviewplus.faceintelligence.data.datagenerator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.dallatia.camviewplus.faceintelligence.manager.GetSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchResultItemViewModel;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class GetSnapedObjsItemDataGenerator {

    /**
     * Creates a fresh model for each index, so no model is shared between positions. The returned
     * order is the manager's index order.
     */
    private static List<FaceThumbnailsPagerViewModel> faceThumbnailsSnapedObjsData(GetSnapedFacesResultManager dataManager) {
        List<FaceThumbnailsPagerViewModel> data = new ArrayList<>();
        if (dataManager == null) {
            return data;
        }
        // The start time is multiplied by 1000L, so the product is computed in long and cannot
        // wrap. For example, 3,000,000 times 1000 gives 3,000,000,000, which is past
        // Integer.MAX_VALUE (2,147,483,647). TimeUtils.getTimezoneOffset() is added before the
        // value is formatted.
        for (int i = 0; i < dataManager.getCount(); i++) {
            // 时间，按一定格式拼接
            String time = TimeUtils.millis2String(TimeUtils.getTimezoneOffset() + dataManager.getStartTime(i) * 1000L, FaceIntelligenceUtil.INSTANCE.getDateFormat());
            // 图片，取背景图，若无背景图取人脸图，若无人脸图取目标图
            String imagePath = dataManager.getBackground(i);
            // TextUtils.isEmpty treats null and "" the same way, so a null path and an empty path
            // both fall through to the next source.
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = dataManager.getFaceImage(i);
            }
            if (TextUtils.isEmpty(imagePath)) {
                imagePath = dataManager.getObjectImage(i);
            }
            byte[] decode = EncodeUtils.base64Decode(imagePath);
            // BitmapFactory.decodeByteArray returns null for bytes it cannot decode, so
            // obserBitmap can hold null, and anything bound to it must allow for that.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);

            FaceThumbnailsPagerViewModel model = new FaceThumbnailsPagerViewModel<>();
            model.setData(dataManager.getSnapedInfo(i));
            model.obserTime.set(time);
            model.obserBitmap.set(bitmap);
            data.add(model);
        }
        return data;
    }

    /**
     * Copies the helper's result into a new ArrayList, so the caller gets its own mutable list.
     * The list is empty when dataManager is null.
     */
    public static List<FaceThumbnailsPagerViewModel> getFaceThumbnailsPagerData(GetSnapedFacesResultManager dataManager){
        List<FaceThumbnailsPagerViewModel> data = new ArrayList<>();
        data.addAll(faceThumbnailsSnapedObjsData(dataManager));
        return data;
    }

    /**
     * Same wrapping as getFaceThumbnailsPagerData, here for the search-result rows.
     */
    public static List<FaceSearchResultItemViewModel> getShowGetSnapedObsData(GetSnapedFacesResultManager dataManager) {
        List<FaceSearchResultItemViewModel> data = new ArrayList<>();
        data.addAll(showGetSnapedObjsData(dataManager));
        return data;
    }

    /**
     * Fetches the device once, before the loop, so every row resolves its channel against the same
     * RSDevice. The channel name goes in the left text, the formatted time in the centre and the
     * similarity on the right.
     */
    private static List<FaceSearchResultItemViewModel> showGetSnapedObjsData(GetSnapedFacesResultManager dataManager) {
        List<FaceSearchResultItemViewModel> data = new ArrayList<>();
        if (dataManager == null) {
            return data;
        }
        RSDevice rsDevice = FaceIntelligenceUtil.INSTANCE.getDevice();
        String channelName = "";
        // channelName is declared outside the loop and reset for each item. When an item's channel
        // is not found, or there is no device, the row shows "".
        for (int i = 0; i < dataManager.getCount(); i++) {
            channelName = "";
            if (rsDevice != null) {
                // The lookup key is the channel number from getChn(i). For example, if getChn(i)
                // is 3, the row shows the name of whatever getChannelByNo(3) returns; if that is
                // null, the row keeps the empty name.
                RSChannel rsChannel = rsDevice.getChannelByNo(dataManager.getChn(i));
                if (rsChannel != null)
                    channelName = rsChannel.getModel().getChannelName();
            }
            FaceSearchResultItemViewModel model = new FaceSearchResultItemViewModel<>();
            model.setOberTvLeft(channelName);
            // 按一定格式拼接时间
            String time = TimeUtils.millis2String(TimeUtils.getTimezoneOffset() + dataManager.getStartTime(i) * 1000L, FaceIntelligenceUtil.INSTANCE.getDateFormat());
            model.setData(dataManager.getSnapedInfo(i));
            model.setObserTvCenter(time);
            // 识别结果（相似度）
            model.setObserTvRight(dataManager.getSimilarity(i));
            data.add(model);
        }
        return data;
    }

}
