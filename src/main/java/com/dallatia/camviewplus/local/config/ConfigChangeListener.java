package com.dallatia.camviewplus.local.config;

import com.dallatia.camviewplus.model.LocalConfigItemModel;

import java.util.List;

/**
 * Opens the page for a list of config rows (a parent row's children).
 */
public interface ConfigChangeListener {
    void changeFragment(List<LocalConfigItemModel> dataModels, boolean isChild);
}
