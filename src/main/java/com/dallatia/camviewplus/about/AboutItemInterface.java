package com.dallatia.camviewplus.about;

/**
 * Handles a click on an about row; type is the row's string resource id.
 */
public interface AboutItemInterface {
    void onAboutItemClick(int type);
}
