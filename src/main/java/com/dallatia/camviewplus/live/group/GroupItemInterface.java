package com.dallatia.camviewplus.live.group;

import com.dallatia.camviewplus.model.data.RSGroup;

/**
 * Told which favourite group was picked.
 */
public interface GroupItemInterface {
    void groupItemClick(RSGroup group);
}
