/*
 * Per-row About view model: holds the row's PageBean and forwards a click, as its page id, to the
 * registered AboutItemInterface.
 */
package com.dallatia.camviewplus.about;

import com.dallatia.camviewplus.model.PageBean;

import java.io.Serializable;

/**
 * 关于界面ViewModel
 */
public class AboutItemViewModel implements Serializable{
    private AboutItemInterface itemInterface;
    public PageBean itemData;
    /**
     * Does nothing until a listener is set; itemData must be set before a click once a listener
     * exists.
     */
    public void aboutItemClicked() {
        if (itemInterface != null) {
            itemInterface.onAboutItemClick(itemData.getPage());
        }
    }
    public void setAboutItemInterface(AboutItemInterface itemInterface) {
        this.itemInterface = itemInterface;
    }
    public void setItemData(PageBean itemData) {
        this.itemData = itemData;
    }
}
