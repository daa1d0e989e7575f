/*
 * Translates a channel's block-region mask between an array of byte values and a set of selected
 * grid cells in an AreaSetView. initData reads the grid size and the stored mask from the
 * arguments, starts the preview through the view model and decodes the mask into points for the
 * view. getBlockRegion encodes the view's current selection back into a fresh array.
 * setAreaSetView and setVideoViewModel must be called before initData, which uses both.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;

import com.dallatia.camviewplus.customwidget.AreaSetView;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.AppUtils;

import java.util.HashSet;

public class BlockRegionController {

    /**
     * Length of every encoded array; entries past the grid's own bytes are carried over unchanged
     * from the mask given to initData.
     */
    private static final int              BLOCK_COUNT  = 200;

    private              AreaSetView      areaSetView;
    private              DeviceRepostiory deviceRepository;
    private              int              channelNo;
    /**
     * Number of grid cells, mbCol * mbRow, set in initData; both conversions treat it as the count
     * of meaningful bits.
     */
    private              int              mbCount;
    private              int              mbCol;
    private              int              mbRow;
    private              long             devicePrimaryKey;
    private              int[]            blockRegion;
    private              RemoteVideoViewModel videoViewModel;

    private boolean wireless;
    private Context context;

    public BlockRegionController(Context context) {
        deviceRepository = DeviceRepostiory.INSTANCE;
        this.context = context;
    }

    public void setAreaSetView(AreaSetView areaSetView) {
        this.areaSetView = areaSetView;
    }

    public void setVideoViewModel(RemoteVideoViewModel videoViewModel) {
        this.videoViewModel = videoViewModel;
    }

    /**
     * Packs cells row by row, eight per entry, with the first cell of each group in the lowest
     * bit; the string is built first-cell-first and reversed before being parsed as binary.
     * Example: 4 columns by 3 rows gives mbCount 12, bytesUsed 2 and fillToByte 4; if only (0,0)
     * is selected the first entry is 00000001, i.e. 1, and cells 9 to 12 get four padding zeros to
     * form the second entry.
     */
    private int[] culBlockRegion(HashSet<Point> selectPoints) {
        int index = 0;
        int compare = 1;
        StringBuilder builder = new StringBuilder();
        int bytesUsed = (int) Math.ceil(mbCount / 8.0);
        int[] newBlockRegion = new int[BLOCK_COUNT];

        int fillToByte = bytesUsed * 8 - mbCount;

        for (int i = 0; i < mbRow; i++) {
            for (int j = 0; j < mbCol; j++, compare++) {
                if (selectPoints.contains(new Point(j, i))) {
                    builder.append(1);
                } else {
                    builder.append(0);
                }

                // When mbCount is a multiple of eight the last cell is handled here, so the
                // padding branch runs only for a partial final group.
                if (compare % 8 == 0) {
                    newBlockRegion[index++] = Integer.parseInt(builder.reverse().toString(), 2);
                    builder.delete(0, builder.length());
                } else if (compare == mbCount) {
                    for (int k = 0; k < fillToByte; k++) {
                        builder.append("0");
                    }
                    newBlockRegion[index] = Integer.parseInt(builder.reverse().toString(), 2);
                }
            }
        }

        // Entries from bytesUsed onward keep the original mask's values, so that mask must hold at
        // least BLOCK_COUNT entries.
        System.arraycopy(blockRegion, bytesUsed, newBlockRegion, bytesUsed, BLOCK_COUNT - bytesUsed);
        return newBlockRegion;
    }

    /**
     * Inverse of culBlockRegion: each entry becomes eight binary characters, reversed so the
     * lowest bit comes first, and cell number n maps to Point(n % mbCol, n / mbCol); with 4
     * columns, n = 5 gives (1, 1). Returning once n reaches mbCount ignores padding bits and all
     * later entries.
     */
    private HashSet<Point> culSelectPoints(int[] blockRegion) {
        int point = 0;
        HashSet<Point> selectPoints = new HashSet<>();
        for (int i = 0; i < blockRegion.length; i++) {
            int blockValue = blockRegion[i];

            String blockReg = AppUtils.toBinary(blockValue, 8);
            String reverse = new StringBuilder(blockReg).reverse().toString();

            for (int j = 0; j < reverse.length(); j++, point++) {
                if (point >= mbCount) {
                    return selectPoints;
                }

                char c = reverse.charAt(j);
                if (c == '1') {
                    selectPoints.add(new Point(point % mbCol, point / mbCol));
                }
            }
        }
        return selectPoints;
    }

    /**
     * True only for a wireless channel with no cell selected.
     */
    public boolean checkOutAreaIsEmpty(){
        if (wireless && areaSetView.isEmpty()){
            return true;
        }
        return false;
    }

    public void clearAll() {
        areaSetView.clearAll();
    }

    public int[] getBlockRegion() {
        int[] result = culBlockRegion(areaSetView.getSelectRect());
        return result;
    }

    public void initData(Bundle arguments) {
        devicePrimaryKey = arguments.getLong("DevicePrimaryKey");
        channelNo = arguments.getInt("ChannelNo");
        blockRegion = arguments.getIntArray("BlockRegion");
        mbCol = arguments.getInt("MbCol");
        mbRow = arguments.getInt("MbRow");
        wireless = arguments.getBoolean("IsWireless", false);
        mbCount = mbCol * mbRow;

        RSChannel channel = deviceRepository.getChannelByDeviceAndChannelNo(devicePrimaryKey, channelNo);
        videoViewModel.setRsChannel(channel);
        videoViewModel.startPlay();

        areaSetView.setXYCount(mbCol, mbRow);
        HashSet<Point> selectPoints = culSelectPoints(blockRegion);
        areaSetView.setSelectRect(selectPoints);
    }

    public void selectAll() {
        areaSetView.selectAll();
    }

    public void stopPlay() {
        videoViewModel.stopPlay();
    }
}
