/*
 * Builds the list of playback setting rows, currently one switch row for synchronized play. The
 * row's on state comes from the saved "configSyncPlay" preference, falling back to the product
 * default. The list is built once in the constructor and returned as is, so callers share and can
 * modify it.
 */
package com.dallatia.camviewplus.playback;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.LocalItemModel;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class PlaybackItemList {

    private List<LocalItemModel> playbackItemModels = new ArrayList<>();

    /**
     * init replaces this value from the saved preference. The initializer only covers the time
     * before the constructor runs.
     */
    private boolean syncPlayEnabled = ProductFactory.product.isDefaultSync();

    public PlaybackItemList() {
        init();
    }

    private void init() {
        if (playbackItemModels == null) return;
        playbackItemModels.clear();
        syncPlayEnabled = PreferenceUtils.getBoolean(Utils.getApp(), "configSyncPlay",
                ProductFactory.product.isDefaultSync());
        LocalItemModel syncPlay = new LocalItemModel(Utils.getApp().getString(R.string.PLAYBACK_SYNC_PLAY), 1);
        syncPlay.isOpenSwitch.set(syncPlayEnabled);
        playbackItemModels.add(syncPlay);
    }

    public List<LocalItemModel> getPlaybackItemModels() {
        return playbackItemModels;
    }
}
