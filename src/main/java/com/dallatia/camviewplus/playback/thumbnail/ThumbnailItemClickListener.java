package com.dallatia.camviewplus.playback.thumbnail;

import com.dallatia.camviewplus.model.data.ThumbnailsItemData;

/**
 * Told which thumbnail was tapped.
 */
public interface ThumbnailItemClickListener {
    void thumbnailItemClick(ThumbnailsItemData itemData);
}
