package com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem;

/**
 * Clicks on a row of a multi-item list, by the row's position.
 */
public interface OnItemClickCallback {
    void onItemClick(int position);

    void onCheckBoxClick(int position);

    void onSwitchCompatClick(int position);
}
