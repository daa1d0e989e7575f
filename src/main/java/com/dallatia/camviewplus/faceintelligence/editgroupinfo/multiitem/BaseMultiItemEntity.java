package com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem;

import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;

/**
 * A multi-type row whose data is a T.
 */
public abstract class BaseMultiItemEntity<T> extends MultiItemData {

    @SuppressWarnings("unchecked")
    @Override
    public T getData() {
        return (T) super.getData();
    }
}
