package com.dallatia.camviewplus.adapter.multiAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

/**
 * A row of a multi-type list: its view type, its position and click callback (set by the
 * adapter), a data type (what the row stands for, often a string id) and its data.
 */
public abstract class MultiItemData implements MultiItemEntity {
    private int itemType;
    protected int position;
    protected OnItemClickCallback mItemClickCallback;
    private int dataType;
    private Object data;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setItemClickCallback(OnItemClickCallback itemClickCallback) {
        this.mItemClickCallback = itemClickCallback;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public abstract void onItemClick();
}
