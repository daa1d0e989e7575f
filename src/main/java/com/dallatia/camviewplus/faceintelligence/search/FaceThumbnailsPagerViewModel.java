package com.dallatia.camviewplus.faceintelligence.search;

import android.databinding.ObservableField;
import android.graphics.Bitmap;

/**
 * One page of the thumbnails pager (layout_pager_thumbnails): the snapped picture and its time.
 */
public class FaceThumbnailsPagerViewModel<T> {

    public ObservableField<Bitmap> obserBitmap = new ObservableField<>();
    public ObservableField<String> obserTime = new ObservableField<>("");
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
